/*
 * Holds an axis-aligned rectangle as minimum and maximum X and Y floats.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model

data class BubbleBounds(
    val minX: Float,
    val maxX: Float,
    val minY: Float,
    val maxY: Float,
)
