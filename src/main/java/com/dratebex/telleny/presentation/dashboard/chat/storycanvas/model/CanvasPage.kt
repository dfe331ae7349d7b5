/*
 * Groups an ordered list of text blocks under a page index, with start and end offsets.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model

data class CanvasPage(
    val pageIndex: Int,
    val blocks: List<CanvasTextBlock>,
    val startOffset: Int,
    val endOffset: Int,
)
