/*
 * Pure state transitions for the floating story-canvas bubble. Each function takes a
 * StoryCanvasOverlayUiState plus one event and returns an updated copy, and never changes the
 * input. Measurement events record the container and dock rects and give the bubble its first
 * position. onDragStart, onDrag and onDragEnd (or onDragCancel) then track position, velocity and
 * the highlighted dock target during a gesture. On release the gesture becomes a placement. Dock
 * and origin measurements must arrive before drags so that dock hit-testing works in root
 * coordinates.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.BubbleBounds
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasPlacement
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.DockTarget
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.StoryCanvasOverlayConfig
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.StoryCanvasOverlayUiState
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.clamp

internal object StoryCanvasOverlayController {
    fun onModeChanged(
        state: StoryCanvasOverlayUiState,
        mode: ChatMode,
    ): StoryCanvasOverlayUiState {
        // Story mode keeps the state untouched. Any other mode forces FLOATING and clears drag
        // tracking. It also sets the position to Unspecified, so the next onContainerMeasured
        // computes a fresh default position.
        return if (mode == ChatMode.STORY) {
            state
        } else {
            state.copy(
                placement = CanvasPlacement.FLOATING,
                bubblePosition = Offset.Unspecified,
                isDragging = false,
                highlightedDockTarget = null,
                dragVelocity = Offset.Zero,
                lastDragTimestampMillis = null,
            )
        }
    }

    fun onContainerMeasured(
        state: StoryCanvasOverlayUiState,
        containerSize: Size,
        containerOriginInRoot: Offset,
        bubbleSizePx: Float,
        verticalMarginPx: Float,
        initialBottomOffsetPx: Float,
        sideInsetPx: Float,
    ): StoryCanvasOverlayUiState {
        // Size and origin are always stored, even when the bubble is not re-placed. onDrag adds
        // the origin to convert bubble positions into root coordinates.
        val measuredState = state.copy(
            containerSize = containerSize,
            containerOriginInRoot = containerOriginInRoot,
        )

        // Only the first valid measurement places the bubble, and later ones just refresh size and
        // origin. Zero or negative sizes wait for a real layout. For example, a 400x800 container
        // with a 56 px bubble, 16 px inset, 24 px margin and 80 px bottom offset yields (328,
        // 640). coerceAtLeast(0) keeps it at the origin when the container is too small.
        if (
            measuredState.bubblePosition != Offset.Unspecified ||
            containerSize.width <= 0f ||
            containerSize.height <= 0f
        ) {
            return measuredState
        }

        // First valid measurement: place the bubble near the bottom-right corner.
        return measuredState.copy(
            bubblePosition = Offset(
                x = (containerSize.width - bubbleSizePx - sideInsetPx).coerceAtLeast(0f),
                y = (containerSize.height - bubbleSizePx - verticalMarginPx - initialBottomOffsetPx)
                    .coerceAtLeast(0f),
            ),
        )
    }

    fun onTopDockMeasured(
        state: StoryCanvasOverlayUiState,
        rect: Rect,
    ): StoryCanvasOverlayUiState = state.copy(topDockRect = rect)

    fun onBottomDockMeasured(
        state: StoryCanvasOverlayUiState,
        rect: Rect,
    ): StoryCanvasOverlayUiState = state.copy(bottomDockRect = rect)

    /**
     * Clearing the timestamp means the first onDrag of a new gesture cannot blend velocity against
     * an event from an earlier gesture.
     */
    fun onDragStart(
        state: StoryCanvasOverlayUiState,
    ): StoryCanvasOverlayUiState {
        return state.copy(
            isDragging = true,
            dragVelocity = Offset.Zero,
            lastDragTimestampMillis = null,
        )
    }

    /**
     * A cancel drops the highlight without committing anything. The bubble stays where the last
     * onDrag put it, and placement is unchanged.
     */
    fun onDragCancel(
        state: StoryCanvasOverlayUiState,
    ): StoryCanvasOverlayUiState {
        return state.copy(
            isDragging = false,
            highlightedDockTarget = null,
            dragVelocity = Offset.Zero,
            lastDragTimestampMillis = null,
        )
    }

    fun onDrag(
        state: StoryCanvasOverlayUiState,
        dragAmount: Offset,
        eventTimeMillis: Long,
        bounds: BubbleBounds,
        bubbleSizePx: Float,
        config: StoryCanvasOverlayConfig,
    ): StoryCanvasOverlayUiState {
        val previousDragTimestamp = state.lastDragTimestampMillis
        // Velocity is only blended once there is a previous event, using the time between the two
        // events. The first onDrag after onDragStart leaves velocity at zero and just records its
        // timestamp.
        val nextDragVelocity = if (previousDragTimestamp != null) {
            blendDragVelocity(
                previousVelocity = state.dragVelocity,
                dragAmount = dragAmount,
                dtMillis = eventTimeMillis - previousDragTimestamp,
                config = config,
            )
        } else {
            state.dragVelocity
        }
        // An unset position starts the drag from the bounds' minimum corner. The drag amount is
        // added before the result goes through clamp with those bounds.
        val nextPosition = bounds.clamp(
            (
                state.bubblePosition.takeIf { it != Offset.Unspecified }
                    ?: Offset(x = bounds.minX, y = bounds.minY)
            ) + dragAmount,
        )
        // Bubble center in root coordinates, compared against the dock rects.
        val bubbleCenter = Offset(
            x = state.containerOriginInRoot.x + nextPosition.x + bubbleSizePx / 2f,
            y = state.containerOriginInRoot.y + nextPosition.y + bubbleSizePx / 2f,
        )
        // The current highlight is passed back in, so the previous target takes part in choosing
        // the next one. onDragEnd reads the stored result.
        val nextHighlightedDockTarget = resolveDockTarget(
            bubbleCenter = bubbleCenter,
            previousTarget = state.highlightedDockTarget,
            topRect = state.topDockRect,
            bottomRect = state.bottomDockRect,
            bubbleSizePx = bubbleSizePx,
        )

        // eventTimeMillis becomes the reference for the next onDrag's time delta.
        return state.copy(
            bubblePosition = nextPosition,
            highlightedDockTarget = nextHighlightedDockTarget,
            dragVelocity = nextDragVelocity,
            lastDragTimestampMillis = eventTimeMillis,
        )
    }

    fun onDragEnd(
        state: StoryCanvasOverlayUiState,
        bounds: BubbleBounds,
        bubbleSizePx: Float,
        sideInsetPx: Float,
        config: StoryCanvasOverlayConfig,
    ): StoryCanvasOverlayUiState {
        // The highlight at release alone decides placement: TOP or BOTTOM docks, null floats.
        val nextPlacement = when (state.highlightedDockTarget) {
            DockTarget.TOP -> CanvasPlacement.DOCKED_TOP
            DockTarget.BOTTOM -> CanvasPlacement.DOCKED_BOTTOM
            null -> CanvasPlacement.FLOATING
        }
        // Only a floating release uses the accumulated drag velocity to pick a final position. A
        // docked release keeps the last dragged position.
        val nextBubblePosition = if (state.highlightedDockTarget == null) {
            resolveFloatingReleasePosition(
                bubblePosition = state.bubblePosition,
                dragVelocity = state.dragVelocity,
                bounds = bounds,
                bubbleSizePx = bubbleSizePx,
                sideInsetPx = sideInsetPx,
                config = config,
            )
        } else {
            state.bubblePosition
        }

        // All gesture tracking is reset, so the next gesture starts from zero velocity and no
        // timestamp.
        return state.copy(
            placement = nextPlacement,
            bubblePosition = nextBubblePosition,
            isDragging = false,
            highlightedDockTarget = null,
            dragVelocity = Offset.Zero,
            lastDragTimestampMillis = null,
        )
    }
}
