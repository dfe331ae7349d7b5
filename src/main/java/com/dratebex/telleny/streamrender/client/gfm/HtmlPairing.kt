/*
 * Finds which raw-HTML container elements stay unclosed in a chunk of markup by treating the
 * tokenizer's Open and Close tokens as pushes and pops on an ordered list. openContainers starts
 * from an empty list and reports what is left; closes continues a list the caller supplies and
 * reports the moment it empties, so one list can be carried across successive chunks.
 */
package com.dratebex.telleny.streamrender.client.gfm

import java.util.Locale

/**
 * Tracks open raw-HTML **container** tags ([HtmlPolicy.containerTags]). Only
 * containers are tracked.
 *
 * Prose delimiters (`<b>`, `<i>`, inline `<code>`, …) are deliberately NOT
 * tracked, so a well-formed `<p><b>x</b></p>` leaves nothing open. Only an
 * unclosed container such as `<table>`, `<pre>`, `<blockquote>` or `<details>`
 * stays on the open list.
 */
internal object HtmlPairing {
    /** Tokenize [raw] and return the list of **open container** tags (in order). */
    fun openContainers(raw: String): List<String> {
        val open = ArrayList<String>()
        walk(raw, open, stopWhenEmpty = false)
        return open
    }

    /**
     * Walks the container open/close tokens of [raw] against [open] (mutated in
     * place). Returns true as soon as a close tag **empties** [open], otherwise false.
     */
    fun closes(raw: String, open: MutableList<String>): Boolean = walk(raw, open, stopWhenEmpty = true)

    // Container open/close tags; self-closers, void tags and prose delimiters are
    // skipped. A close tag pops everything down to and including its latest matching
    // open. `stopWhenEmpty` enables the early "[open] is fully closed" exit.
    private fun walk(raw: String, open: MutableList<String>, stopWhenEmpty: Boolean): Boolean {
        for (token in HtmlTokenizer.tokenize(raw)) {
            when (token) {
                is HtmlToken.Open -> {
                    val tag = token.name.lowercase(Locale.ROOT)
                    if (!token.selfClosing && tag in HtmlPolicy.containerTags) open.add(tag)
                }
                is HtmlToken.Close -> {
                    val tag = token.name.lowercase(Locale.ROOT)
                    // A close tag that matches no open container is ignored; otherwise every
                    // container opened after its match is popped too, e.g. [div, table, tr] closed
                    // by </table> gives at = 1 and leaves [div].
                    val at = open.indexOfLast { it == tag }
                    if (at >= 0) {
                        while (open.size > at) open.removeAt(open.lastIndex)
                        // Returning here skips the remaining tokens, so nothing they would open is
                        // added to [open].
                        if (stopWhenEmpty && open.isEmpty()) return true
                    }
                }
                else -> Unit
            }
        }
        return false
    }
}
