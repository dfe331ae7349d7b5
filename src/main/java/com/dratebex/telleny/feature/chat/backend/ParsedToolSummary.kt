/*
 * Wraps parsed summary entries with a flag marking a list.
 */
package com.dratebex.telleny.feature.chat.backend

data class ParsedToolSummary(
    val isList: Boolean,
    val entries: List<ParsedToolSummaryEntry>,
) {
    /**
     * Null when there are no entries.
     */
    val first: ParsedToolSummaryEntry?
        get() = entries.firstOrNull()

    val isEmpty: Boolean
        get() = entries.isEmpty()
}
