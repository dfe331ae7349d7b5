/*
 * Decides how far a reveal step may end, so partly streamed markdown neither breaks the string nor
 * shows a half-open construct. safeEnd walks forward from the proposed cut through isSoftSafe,
 * which calls isHardSafe first, then through isHardSafe alone. Each soft check rescans the current
 * line from its start, so its cost grows with line length.
 */
package com.dratebex.telleny.markdown

/**
 * Choosing *where* a reveal step may legally end.
 *
 * - [isSoftSafe] pauses before anything that *looks* open: a doubled delimiter split by the
 *   cut, an unclosed inline-code span, or an `<` that opened a tag whose `>` hasn't arrived.
 * - [isHardSafe] holds back only from what could *corrupt* the string: a lone surrogate, or
 *   an escape backslash that would steal the next character.
 */
object MarkdownReveal {
    /**
     * Doubling any of these characters forms a two-character marker, checked in isSoftSafe.
     */
    private const val DELIMITERS = "*_~`"

    /**
     * The snapped end of a reveal step toward [proposed], never before [from] and never
     * beyond the text. The cut slides forward, at most 48 characters past [proposed], until
     * it is soft-safe, and then further until it is hard-safe.
     */
    fun safeEnd(
        text: String,
        from: Int,
        proposed: Int,
    ): Int {
        val end = text.length
        if (proposed >= end) return end
        // coerceIn throws if from exceeds the text length, so callers must keep from within the
        // text. A proposal before from is raised to from.
        val cut = proposed.coerceIn(from, end)
        // The soft search is capped so a long unclosed code span cannot stall the reveal. From 10
        // in a 100-character text the soft loop stops at 58 and accepts the cut even if still
        // open.
        val ceiling = (proposed + 48).coerceAtMost(end)
        var i = cut
        // This loop always ends, because the text length is hard-safe.
        while (i < ceiling && !isSoftSafe(text, i)) i++
        while (i < end && !isHardSafe(text, i)) i++
        return i
    }

    /** Whether cutting at [index] leaves the string intact. */
    fun isHardSafe(
        text: String,
        index: Int,
    ): Boolean {
        // Cutting at either end of the text cannot split anything.
        if (index <= 0 || index >= text.length) return true
        // A mid-surrogate-pair cut would leave a lone surrogate.
        if (text[index - 1].isHighSurrogate()) return false
        // An unpaired backslash at the tail would escape the next character.
        return !endsWithUnpairedBackslash(text, index)
    }

    /** Whether cutting at [index] leaves no markdown construct half open. */
    fun isSoftSafe(
        text: String,
        index: Int,
    ): Boolean {
        if (index <= 0 || index >= text.length) return true
        if (!isHardSafe(text, index)) return false
        // For "**b**" cut at 1, before and after are both '*', so the cut is refused.
        val before = text[index - 1]
        val after = text[index]
        // Doubled delimiters (`**`, `__`) must not be split by the cut.
        if (before == after && before in DELIMITERS) return false
        return !hasOpenUnrepairedConstruct(text, index)
    }

    private fun endsWithUnpairedBackslash(
        text: String,
        index: Int,
    ): Boolean {
        // Counts the backslashes that end just before index. "a\\\\" has a run of two, an escaped
        // pair, so the cut stands.
        var run = 0
        var i = index - 1
        while (i >= 0 && text[i] == '\\') {
            run++
            i--
        }
        return run % 2 == 1
    }

    /**
     * Scans the current line up to [end] for an inline-code span left open by an unmatched
     * backtick run, or a raw-HTML tag whose `>` hasn't arrived.
     */
    private fun hasOpenUnrepairedConstruct(
        text: String,
        end: Int,
    ): Boolean {
        // If there is no earlier newline, lastIndexOf gives -1 and the scan starts at 0;
        // constructs spanning lines are never tracked.
        val lineStart = text.lastIndexOf('\n', end - 1) + 1
        var inCode = 0
        var angleOpen = false
        var i = lineStart
        while (i < end) {
            val c = text[i]
            if (c == '\\' && inCode == 0) {
                // Skipping two characters keeps an escaped backtick or angle bracket from
                // counting. The jump may pass end, which simply ends the loop.
                i += 2
                continue
            }
            if (c == '`') {
                val run = runLength(text, i, end, '`')
                // Code spans match by backtick-run length: only an equal run closes.
                if (inCode == 0) {
                    // For "``a`b", the run of 2 opens a span, the single backtick is ignored, and
                    // the span stays open, so the cut is unsafe.
                    inCode = run
                } else if (inCode == run) {
                    inCode = 0
                }
                i += run
                continue
            }
            // Inside a code span, angle brackets are literal text.
            if (inCode == 0) {
                if (c == '<' && opensATag(text, i, end)) angleOpen = true
                // Any '>' clears the flag, whether or not a tag was open.
                if (c == '>') angleOpen = false
            }
            i++
        }
        return inCode != 0 || angleOpen
    }

    /**
     * Whether the `<` at [i] opens a tag: it is followed, before [end], by a letter,
     * `/`, `!` or `?`.
     */
    private fun opensATag(
        text: String,
        i: Int,
        end: Int,
    ): Boolean {
        val next = text.getOrNull(i + 1)
        // A '<' that is the last character before the cut is not counted as opening a tag, and
        // neither is "< " followed by a space.
        if (next == null || i + 1 >= end) return false
        return next.isLetter() || next == '/' || next == '!' || next == '?'
    }

    private fun runLength(
        text: String,
        start: Int,
        end: Int,
        c: Char,
    ): Int {
        // The floor of one means the caller's index always advances, even if the run cannot be
        // measured.
        var i = start
        while (i < end && text[i] == c) i++
        return (i - start).coerceAtLeast(1)
    }
}
