/*
 * One list item; ordinal and checked may be null, and children hold nested blocks.
 */
package com.dratebex.telleny.streamrender.client

data class MarkdownListItem(
    val id: String,
    val ordinal: Int?,
    val checked: Boolean?,
    val children: List<MarkdownBlock>,
)
