/*
 * Holds one page's text and its start and end offsets in the source text.
 */
package com.dratebex.telleny.markdown.reader

data class ReaderPage(
    val pageIndex: Int,
    val text: String,
    val startOffset: Int,
    val endOffset: Int,
)
