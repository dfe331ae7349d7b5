/*
 * Holds the edge band width and delay used for selection edge paging.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction

internal data class StoryCanvasSelectionConfig(
    val edgeWidthPx: Float = 42f,
    val edgeDetectionDelayMs: Long = 220L,
)
