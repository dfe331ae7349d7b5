/*
 * Pure geometry helpers for a draggable bubble: they clamp its movement range, pick which dock
 * strip (top or bottom) it lies over, smooth drag velocity and choose where it settles on release.
 * resolveFloatingReleasePosition needs the bounds from computeBubbleBounds and a velocity such as
 * the one blendDragVelocity returns. resolveDockTarget holds no state of its own; the caller
 * passes back the previous result, and the TargetMetrics enter and exit thresholds turn that into
 * hysteresis.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.BubbleBounds
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.DockTarget
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.StoryCanvasOverlayConfig

import kotlin.math.abs
import kotlin.math.min

/**
 * Bounds apply to the bubble's top-left corner. coerceAtLeast keeps max at or above min when the
 * container is smaller than the bubble, e.g. width 40 and bubble 56 give maxX 0.
 */
internal fun computeBubbleBounds(
    containerSize: Size,
    bubbleSizePx: Float,
    verticalMarginPx: Float
): BubbleBounds {
    val minX = 0f
    val minY = verticalMarginPx
    val maxX = (containerSize.width - bubbleSizePx).coerceAtLeast(minX)
    val maxY = (containerSize.height - bubbleSizePx - verticalMarginPx).coerceAtLeast(minY)
    return BubbleBounds(minX, maxX, minY, maxY)
}

internal fun resolveDockTarget(
    bubbleCenter: Offset,
    previousTarget: DockTarget?,
    topRect: Rect?,
    bottomRect: Rect?,
    bubbleSizePx: Float
): DockTarget? {
    val topMetrics = topRect?.toTargetMetrics(bubbleSizePx)
    val bottomMetrics = bottomRect?.toTargetMetrics(bubbleSizePx)
    val topDistance = topMetrics?.distanceToCenterY(bubbleCenter.y) ?: Float.MAX_VALUE
    val bottomDistance = bottomMetrics?.distanceToCenterY(bubbleCenter.y) ?: Float.MAX_VALUE
    // Ties go to TOP. A missing rect scores Float.MAX_VALUE, so it never wins.
    val nearestTarget = if (topDistance <= bottomDistance && topMetrics != null) {
        DockTarget.TOP
    } else {
        if (bottomMetrics != null) DockTarget.BOTTOM else null
    }
    val nearestDistance = when (nearestTarget) {
        null -> Float.MAX_VALUE
        DockTarget.TOP -> topDistance
        DockTarget.BOTTOM -> bottomDistance
    }
    val previousMetrics = when (previousTarget) {
        null -> null
        DockTarget.TOP -> topMetrics
        DockTarget.BOTTOM -> bottomMetrics
    }
    // Stay docked to the previous target until it is left or another target is clearly entered.
    if (previousMetrics != null) {
        val previousDistance = previousMetrics.distanceToCenterY(bubbleCenter.y)
        val switchTargets = nearestTarget != null && nearestTarget != previousTarget &&
            nearestDistance <= previousMetrics.enterThreshold
        if (previousDistance <= previousMetrics.exitThreshold && !switchTargets) {
            return previousTarget
        }
    }
    return when {
        // A nearest target counts only once the bubble is within its enter threshold.
        nearestTarget == DockTarget.TOP && topDistance <= (topMetrics?.enterThreshold ?: Float.MAX_VALUE) -> DockTarget.TOP
        nearestTarget == DockTarget.BOTTOM && bottomDistance <= (bottomMetrics?.enterThreshold ?: Float.MAX_VALUE) -> DockTarget.BOTTOM
        else -> null
    }
}

internal fun resolveFloatingReleasePosition(
    bubblePosition: Offset,
    dragVelocity: Offset,
    bounds: BubbleBounds,
    bubbleSizePx: Float,
    sideInsetPx: Float,
    config: StoryCanvasOverlayConfig
): Offset {
    // Projects the resting point ahead along the velocity, so a fling lands further out.
    val projectedX = bubblePosition.x + dragVelocity.x * config.velocityProjectionX
    val projectedY = bubblePosition.y + dragVelocity.y * config.velocityProjectionY
    val currentCenterX = projectedX + bubbleSizePx / 2f
    val screenCenterX = (bounds.minX + bounds.maxX + bubbleSizePx) / 2f
    // Spans the whole travel range plus the bubble. Example: minX 0, maxX 300, bubble 60 give
    // center 180 and span 360; a projected bubble center of 270 gives a delta of 0.25.
    val halfScreenSpan = (bounds.maxX - bounds.minX + bubbleSizePx).coerceAtLeast(1f)
    val centerNormalizedDelta = (currentCenterX - screenCenterX) / halfScreenSpan
    val isNearLeft = projectedX <= bounds.minX + bubbleSizePx * config.edgeBandFactor
    val isNearRight = projectedX >= bounds.maxX - bubbleSizePx * config.edgeBandFactor
    val hasStrongVelocity = abs(dragVelocity.x) >= bubbleSizePx * config.velocityThresholdFactor
    val shouldSnap = hasStrongVelocity ||
        isNearLeft ||
        isNearRight ||
        abs(centerNormalizedDelta) >= config.deadZoneNormalized
    // Priority: fling direction, then the edge band, then the side of center. The result is 0 only
    // when the bubble is exactly centered.
    val targetSide = when {
        hasStrongVelocity && dragVelocity.x < 0f -> -1
        hasStrongVelocity && dragVelocity.x > 0f -> 1
        isNearLeft -> -1
        isNearRight -> 1
        centerNormalizedDelta < 0f -> -1
        centerNormalizedDelta > 0f -> 1
        else -> 0
    }
    val snappedX = when {
        // Inset from the edge, capped so it never passes the opposite bound.
        shouldSnap && targetSide < 0 -> (bounds.minX + sideInsetPx).coerceAtMost(bounds.maxX)
        shouldSnap && targetSide > 0 -> (bounds.maxX - sideInsetPx).coerceAtLeast(bounds.minX)
        else -> projectedX.coerceIn(bounds.minX, bounds.maxX)
    }
    // Vertical position is only clamped, never snapped.
    val settledY = projectedY.coerceIn(bounds.minY, bounds.maxY)
    return Offset(snappedX, settledY)
}

internal fun blendDragVelocity(
    previousVelocity: Offset,
    dragAmount: Offset,
    dtMillis: Long,
    config: StoryCanvasOverlayConfig
): Offset {
    // Clamping to 1 ms avoids dividing by zero. Example: 12 px over 16 ms gives 750 px/s.
    val safeDtMillis = dtMillis.coerceAtLeast(1L)
    val measuredVelocity = Offset(
        x = dragAmount.x / safeDtMillis * 1000f,
        y = dragAmount.y / safeDtMillis * 1000f
    )
    return Offset(
        x = previousVelocity.x * config.velocityBlendKeep + measuredVelocity.x * config.velocityBlendNew,
        y = previousVelocity.y * config.velocityBlendKeep + measuredVelocity.y * config.velocityBlendNew
    )
}

private fun Rect.toTargetMetrics(bubbleSizePx: Float): TargetMetrics {
    // Example: height 40 and bubble 56 give radius 40, direct hit 48, enter 40 (floor 14) and exit
    // 47.2 (cap 52).
    val radius = min(height, bubbleSizePx).coerceAtLeast(1f)
    val directHitDistance = height / 2f + bubbleSizePx / 2f
    val enterThreshold = ((directHitDistance) - radius * 0.20f)
        .coerceAtLeast(radius * 0.35f)
    val exitThreshold = (enterThreshold + radius * 0.18f).coerceAtMost(directHitDistance + radius * 0.1f)
    return TargetMetrics(
        centerY = center.y,
        enterThreshold = enterThreshold,
        exitThreshold = exitThreshold
    )
}
