package com.dratebex.telleny.systemdesign.foundation.motion

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.runtime.Immutable

// Motion tokens. Durations in ms.
@Immutable
data class TellenyMotion(
    val durationFast: Int = 150,
    val durationBase: Int = 200,
    val durationMedium: Int = 250,
    val durationSlow: Int = 340,
    /** Slower than the interface durations above. */
    val durationStage: Int = 1000,
    /** Page turn in the reader. */
    val leafTurnDurationMillis: Int = durationSlow,

    val easingStandard: Easing = CubicBezierEasing(0.2f, 0.7f, 0.2f, 1.0f),
    val easingCanvas: Easing = CubicBezierEasing(0.2f, 0.7f, 0.2f, 1.0f),
)
