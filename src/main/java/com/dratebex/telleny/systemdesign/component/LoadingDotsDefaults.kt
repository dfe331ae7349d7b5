/*
 * Holds the sizes, timings and rest-state values for a three-dot loading indicator, with the total
 * width derived from them.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizing and timing for the loading dots indicator.
 */
object LoadingDotsDefaults {
    const val DotCount: Int = 3
    val dotDiameter: Dp = 7.dp
    val dotGap: Dp = 6.dp

    /** Duration of one animation cycle. */
    const val CycleMillis: Int = 1_250

    /** Delay between successive dots. */
    const val StaggerMillis: Int = 180

    /** Alpha of a dot at rest. */
    const val RestAlpha: Float = 0.25f

    /** Scale of a dot at rest. */
    const val RestScale: Float = 0.85f

    /**
     * Gaps fall only between dots: 7.dp × 3 + 6.dp × 2 = 33.dp.
     */
    val width: Dp = dotDiameter * DotCount + dotGap * (DotCount - 1)
}
