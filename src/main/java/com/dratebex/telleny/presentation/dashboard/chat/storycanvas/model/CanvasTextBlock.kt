/*
 * Holds one block's id, text, kind, and its start and end offsets.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model

data class CanvasTextBlock(
    val id: String,
    val text: String,
    val startOffset: Int,
    val endOffset: Int,
    val kind: CanvasBlockKind,
)
