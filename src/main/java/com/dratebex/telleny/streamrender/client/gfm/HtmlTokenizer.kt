/*
 * Splits an HTML string into HtmlToken values by scanning for '<' and trying to read one construct
 * at each one. tokenize drives the scan and keeps textStart as the start of pending literal text.
 * readConstruct picks a comment, CDATA, processing instruction, declaration, close tag or open tag
 * by prefix, and the open-tag path calls readAttribute, readName and skipWhitespace in turn. Each
 * reader returns the token and the index just past it, or null, and a null makes tokenize keep
 * that '<' as text and move on by one character.
 */
package com.dratebex.telleny.streamrender.client.gfm

/**
 * A small tokenizer for raw HTML runs inside Markdown.
 *
 * It splits HTML into a flat list of tokens. It does no validation and no tree
 * building.
 */
object HtmlTokenizer {

    /**
     * Returns the tokens in source order, and an empty source yields an empty list. For "a < b"
     * the '<' is not followed by a letter, so no construct is read and the whole string becomes
     * one Text token, because textStart only moves after a construct is taken.
     */
    fun tokenize(source: String): List<HtmlToken> {
        val tokens = mutableListOf<HtmlToken>()
        var textStart = 0
        var index = 0

        // Skips empty runs, so constructs that sit next to each other produce no empty Text tokens
        // between them.
        fun flushText(upTo: Int) {
            if (upTo > textStart) {
                tokens += HtmlToken.Text(source.substring(textStart, upTo))
            }
        }

        while (index < source.length) {
            if (source[index] != '<') {
                index++
                continue
            }

            val tag = readConstruct(source, index)
            if (tag == null) {
                // Not the start of a valid HTML construct; keep the '<' as text.
                index++
                continue
            }

            // Pending text must be flushed before the construct is added to keep tokens in source
            // order, and textStart then restarts just past the construct.
            flushText(index)
            tokens += tag.first
            index = tag.second
            textStart = index
        }
        flushText(source.length)
        return tokens
    }

    /**
     * Reads the HTML construct that begins at [start] (whose first character is
     * `<`). Returns the token and the index just past it, or null if the text is
     * not a well-formed construct.
     */
    private fun readConstruct(source: String, start: Int): Pair<HtmlToken, Int>? {
        // An unterminated comment is not rejected: it swallows the rest of the source as one
        // Comment token.
        if (source.startsWith("<!--", start)) {
            val end = source.indexOf("-->", start + 4)
            val pastEnd = if (end < 0) source.length else end + 3
            return HtmlToken.Comment(source.substring(start, pastEnd)) to pastEnd
        }
        // CDATA must be checked before the general "<!" branch, which would otherwise end it at
        // its first '>'. Without a closing "]]>" the '<' falls back to text.
        if (source.startsWith("<![CDATA[", start)) {
            val end = source.indexOf("]]>", start + 9)
            if (end < 0) return null
            val pastEnd = end + 3
            return HtmlToken.Other(source.substring(start, pastEnd)) to pastEnd
        }
        if (source.startsWith("<?", start)) {
            val end = source.indexOf("?>", start + 2)
            if (end < 0) return null
            val pastEnd = end + 2
            return HtmlToken.Other(source.substring(start, pastEnd)) to pastEnd
        }
        if (source.startsWith("<!", start)) {
            val end = source.indexOf('>', start + 2)
            if (end < 0) return null
            val pastEnd = end + 1
            return HtmlToken.Other(source.substring(start, pastEnd)) to pastEnd
        }
        if (source.startsWith("</", start)) {
            return readCloseTag(source, start)
        }
        return readOpenTag(source, start)
    }

    /**
     * Accepts only "</name" followed by optional whitespace and '>', so attributes or any other
     * text inside a close tag give null.
     */
    private fun readCloseTag(source: String, start: Int): Pair<HtmlToken, Int>? {
        var index = readName(source, start + 2) ?: return null
        val name = source.substring(start + 2, index)
        index = skipWhitespace(source, index)
        if (index >= source.length || source[index] != '>') return null
        return HtmlToken.Close(source.substring(start, index + 1), name) to (index + 1)
    }

    /**
     * For "<a href=x>" the name "a" ends at 2, and skipping whitespace reaches 'h' at 3.
     * readAttribute then returns ("href", "x") with index 9, and the next pass sees '>' and
     * returns the Open token with next index 10. Reaching the end of the source before '>' gives
     * null.
     */
    private fun readOpenTag(source: String, start: Int): Pair<HtmlToken, Int>? {
        var index = readName(source, start + 1) ?: return null
        val name = source.substring(start + 1, index)
        val attributes = mutableListOf<Pair<String, String>>()

        while (true) {
            val afterWhitespace = skipWhitespace(source, index)
            if (afterWhitespace >= source.length) return null

            when (source[afterWhitespace]) {
                '>' -> return HtmlToken.Open(
                    source.substring(start, afterWhitespace + 1),
                    name,
                    attributes,
                    selfClosing = false,
                ) to (afterWhitespace + 1)

                '/' -> return if (source.getOrNull(afterWhitespace + 1) == '>') {
                    // A '/' counts only directly before '>', and anywhere else it rejects the
                    // whole tag.
                    HtmlToken.Open(
                        source.substring(start, afterWhitespace + 2),
                        name,
                        attributes,
                        selfClosing = true,
                    ) to (afterWhitespace + 2)
                } else {
                    null
                }

                else -> {
                    // index is the end of the tag name or of the previous attribute, so equal
                    // values mean no whitespace was skipped, as in <a b="1"c>.
                    if (afterWhitespace == index) {
                        // An attribute must be separated from what precedes it by whitespace.
                        return null
                    }
                    val attribute = readAttribute(source, afterWhitespace) ?: return null
                    attributes += attribute.first
                    index = attribute.second
                }
            }
        }
    }

    /**
     * A name without '=' gets an empty value and returns the index right after the name, not after
     * the whitespace it looked past. The caller therefore still sees that whitespace when it
     * checks separation for the next attribute.
     */
    private fun readAttribute(source: String, start: Int): Pair<Pair<String, String>, Int>? {
        var index = start
        // start is in range because the caller has already found a non-whitespace character there.
        if (!isAttributeNameStart(source[index])) return null
        while (index < source.length && isAttributeName(source[index])) index++
        val name = source.substring(start, index)

        var afterName = skipWhitespace(source, index)
        if (afterName >= source.length || source[afterName] != '=') {
            // Attribute without a value.
            return (name to "") to index
        }

        // Whitespace is allowed on both sides of '='.
        val valueStart = skipWhitespace(source, afterName + 1)
        if (valueStart >= source.length) return null

        when (val quote = source[valueStart]) {
            '"', '\'' -> {
                // The value is the text between the quotes, with no entity decoding, and an
                // unclosed quote rejects the tag.
                val end = source.indexOf(quote, valueStart + 1)
                if (end < 0) return null
                return (name to source.substring(valueStart + 1, end)) to (end + 1)
            }
            else -> {
                // An empty run, as in "a=>", gives null.
                var end = valueStart
                while (end < source.length && !isUnquotedValueEnd(source[end])) end++
                if (end == valueStart) return null
                return (name to source.substring(valueStart, end)) to end
            }
        }
    }

    /**
     * Returns the index just past a name that starts with a letter and goes on with letters,
     * digits or '-'. It returns null when no letter is at start, which is how a bare '<' in text
     * is rejected.
     */
    private fun readName(source: String, start: Int): Int? {
        if (start >= source.length || !source[start].isLetter()) return null
        var index = start
        while (index < source.length && (source[index].isLetterOrDigit() || source[index] == '-')) index++
        return index
    }

    private fun skipWhitespace(source: String, from: Int): Int {
        var index = from
        while (index < source.length && source[index].isWhitespace()) index++
        return index
    }

    private fun isAttributeNameStart(char: Char): Boolean =
        char.isLetter() || char == ':' || char == '_'

    private fun isAttributeName(char: Char): Boolean =
        char.isLetterOrDigit() || char == '_' || char == '.' || char == ':' || char == '-'

    /**
     * Any of these characters as the first character of an unquoted value makes the value empty,
     * so the tag is rejected.
     */
    private fun isUnquotedValueEnd(char: Char): Boolean =
        char.isWhitespace() || char == '"' || char == '\'' || char == '=' || char == '<' ||
            char == '>' || char == '`'
}
