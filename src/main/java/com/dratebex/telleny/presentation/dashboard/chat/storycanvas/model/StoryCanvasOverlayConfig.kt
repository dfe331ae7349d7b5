/*
 * Holds the tunable defaults for the story canvas overlay bubble: its size, dock slot height,
 * margins and start offset, plus spring and velocity-tuning constants for dragging and release;
 * callers override single values by named arguments or copy().
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model

import androidx.compose.animation.core.Spring
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Dragging uses a critically damped spring with no bounce, while release uses damping 0.82, which
 * lets it overshoot slightly; the two velocity blend weights sum to 1.0.
 */
data class StoryCanvasOverlayConfig(
    val bubbleSize: Dp = StoryCanvasOverlayDimensions.BubbleSize,
    val dockSlotHeight: Dp = 56.dp,
    val bubbleVerticalMargin: Dp = 16.dp,
    val bubbleSideInset: Dp = 2.dp,
    val bubbleInitialBottomOffset: Dp = 520.dp,
    val dragSpringStiffness: Float = 800f,
    val dragSpringDampingRatio: Float = Spring.DampingRatioNoBouncy,
    val releaseSpringStiffness: Float = 300f,
    val releaseSpringDampingRatio: Float = 0.82f,
    val velocityProjectionX: Float = 0.10f,
    val velocityProjectionY: Float = 0.06f,
    val velocityThresholdFactor: Float = 5.5f,
    val edgeBandFactor: Float = 0.55f,
    val deadZoneNormalized: Float = 0.18f,
    val velocityBlendKeep: Float = 0.78f,
    val velocityBlendNew: Float = 0.22f,
)
