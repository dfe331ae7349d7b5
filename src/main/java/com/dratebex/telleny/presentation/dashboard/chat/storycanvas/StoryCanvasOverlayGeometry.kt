/*
 * Holds the story canvas overlay's UI state in Compose-observable state and routes each
 * measurement through StoryCanvasOverlayController, which returns the next state. Dp settings from
 * config are turned into pixels with the caller's Density on every call, so nothing pixel-based is
 * cached here. bounds reads containerSize from the current state, so it reflects only measurements
 * that have already gone through the controller.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction.StoryCanvasOverlayController
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction.computeBubbleBounds
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.BubbleBounds
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasPlacement
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.DockTarget
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.StoryCanvasOverlayConfig
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.StoryCanvasOverlayUiState

@Stable
class StoryCanvasOverlayGeometry(
    val config: StoryCanvasOverlayConfig,
    initialPlacement: CanvasPlacement,
) {
    /**
     * Backed by mutableStateOf, so composables that read state or the derived getters recompose
     * whenever any transition replaces it.
     */
    private var uiState by mutableStateOf(
        StoryCanvasOverlayUiState(initialPlacement)
    )

    val state: StoryCanvasOverlayUiState
        get() = uiState

    val placement: CanvasPlacement
        get() = state.placement

    val isDragging: Boolean
        get() = state.isDragging

    val highlightedDockTarget: DockTarget?
        get() = state.highlightedDockTarget

    /**
     * Replaces the whole state with no checks, for transitions the caller computes itself.
     */
    fun update(next: StoryCanvasOverlayUiState) {
        uiState = next
    }

    /**
     * Skips the copy when the placement is already equal, so re-syncing the same placement causes
     * no state write.
     */
    fun syncPlacement(placement: CanvasPlacement) {
        if (state.placement != placement) {
            uiState = state.copy(placement = placement)
        }
    }

    /**
     * Each Dp setting is converted with the given density, and the controller's result becomes the
     * new state in full.
     */
    fun onContainerMeasured(size: Size, originInRoot: Offset, density: Density) {
        uiState = StoryCanvasOverlayController.onContainerMeasured(
            state = uiState,
            containerSize = size,
            containerOriginInRoot = originInRoot,
            bubbleSizePx = with(density) { config.bubbleSize.toPx() },
            verticalMarginPx = with(density) { config.bubbleVerticalMargin.toPx() },
            initialBottomOffsetPx = with(density) { config.bubbleInitialBottomOffset.toPx() },
            sideInsetPx = with(density) { config.bubbleSideInset.toPx() },
        )
    }

    fun onDockMeasured(target: DockTarget, rect: Rect) {
        // The when covers both targets exhaustively, so a new DockTarget value will not compile
        // until it gets a branch here.
        uiState = when (target) {
            DockTarget.TOP -> StoryCanvasOverlayController.onTopDockMeasured(uiState, rect)
            DockTarget.BOTTOM -> StoryCanvasOverlayController.onBottomDockMeasured(uiState, rect)
        }
    }

    /**
     * Recomputed on every call from the stored container size, using the bubble size and vertical
     * margin in pixels for this density.
     */
    fun bounds(density: Density): BubbleBounds {
        return computeBubbleBounds(
            state.containerSize,
            with(density) { config.bubbleSize.toPx() },
            with(density) { config.bubbleVerticalMargin.toPx() },
        )
    }
}
