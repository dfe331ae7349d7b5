/*
 * Holds a dock strip's center and its enter and exit distance thresholds.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction

import kotlin.math.abs

internal data class TargetMetrics(
    val centerY: Float,
    val enterThreshold: Float,
    val exitThreshold: Float
) {
    fun distanceToCenterY(value: Float): Float = abs(value - centerY)
}
