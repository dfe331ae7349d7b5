/*
 * Runs an endless polling loop that turns pager pages while a selection handle is dragged into the
 * container's left or right edge zone. Each pass reads the drag position, asks the paging
 * controller for an edge direction, records it in the shared scheduler state, and animates to the
 * neighbouring page when the scheduler allows it and no scroll is running. The scheduler state is
 * reset whenever no drag is active, and the loop ends only by cancellation.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction.StoryCanvasEdgePagingConfig
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction.StoryCanvasEdgePagingScheduler
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction.StoryCanvasEdgePagingState
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction.StoryCanvasSelectionConfig
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction.StoryCanvasSelectionPagingController

import io.github.darkryh.textselection.driver.SelectionDriver
import io.github.darkryh.textselection.driver.TextSelectionState

import kotlinx.coroutines.delay

private suspend fun handleStoryCanvasEdgePaging(
    selectionState: TextSelectionState,
    selectionConfig: StoryCanvasSelectionConfig,
    pagerState: PagerState,
    edgePagingConfig: StoryCanvasEdgePagingConfig,
    selectionDriver: SelectionDriver,
    handleEdgePagingState: MutableState<StoryCanvasEdgePagingState>,
    pagerWidthPx: MutableState<Int>,
    edgeClockOrigin: Long,
    latestPageCount: State<Int>
) {
    // Small cooldown between checks. Once a page turn lands we run
    // one more loop iteration right away (no cooldown) to finish the
    // turn before the regular cooldown applies again.
    var justTurnedPage = false
    // Kept across passes so the post-turn step reuses the position read before the animation
    // started instead of reading a new one.
    var dragPosition: Offset? = null

    while (true) {
        if (justTurnedPage) {
            // Immediate step after a completed page turn: re-extend the
            // selection to the (already-captured) pointer location so the
            // range reflects where the finger is on the NEW page, then
            // mark the turn as completed.
            val frozenDrag = checkNotNull(dragPosition)
            selectionDriver.extendActiveHandleTo(frozenDrag)
            handleEdgePagingState.value = StoryCanvasEdgePagingScheduler.markTurnCompleted(
                state = handleEdgePagingState.value,
                nowMs = edgeNowMs(edgeClockOrigin)
            )
            justTurnedPage = false
            // The normal cooldown resumes once the turn has been marked completed.
            delay(edgePagingConfig.edgeCooldownMs)
            continue
        }

        dragPosition = selectionState.handleDragPosition
        // Stop paging when no handle drag is active.
        if (dragPosition == null) {
            handleEdgePagingState.value = StoryCanvasEdgePagingScheduler.resetSession()
            delay(edgePagingConfig.edgeCooldownMs)
            continue
        }

        // The direction depends on the latest measured pager width, so a stale width shifts where
        // the edge zones fall.
        val direction = StoryCanvasSelectionPagingController.edgeDirection(
            pointerX = dragPosition.x,
            textWidth = pagerWidthPx.value.toFloat(),
            edgeWidth = selectionConfig.edgeWidthPx
        )
        // The direction update and the turn check share this one timestamp, so both judge the same
        // instant.
        val nowMs = edgeNowMs(edgeClockOrigin)
        handleEdgePagingState.value = StoryCanvasEdgePagingScheduler.onEdgeDirectionChanged(
            state = handleEdgePagingState.value,
            direction = direction,
            nowMs = nowMs
        )

        // A turn needs all three: an edge direction, a pager that is not already scrolling, and
        // the scheduler's permission. This prevents a second turn from being queued while an
        // animation is still running.
        val nextPage = if (
            direction != null &&
            !pagerState.isScrollInProgress &&
            StoryCanvasEdgePagingScheduler.canTurn(
                state = handleEdgePagingState.value,
                config = edgePagingConfig,
                nowMs = nowMs
            )
        ) {
            // The current page is clamped to the latest count before the neighbour is looked up,
            // so page 7 with 5 pages becomes 4. A null result means there is no turn this pass.
            StoryCanvasSelectionPagingController.nextPage(
                currentPage = pagerState.currentPage.coerceIn(
                    minimumValue = 0,
                    maximumValue = latestPageCount.value - 1
                ),
                pageCount = latestPageCount.value,
                direction = direction
            )
        } else {
            null
        }

        if (nextPage != null) {
            // The turn is marked as in progress before the suspending animation, so the scheduler
            // state shows it while the pager is moving.
            handleEdgePagingState.value = StoryCanvasEdgePagingScheduler.markTurning(
                state = handleEdgePagingState.value
            )
            // This suspends until the animation finishes, so the next pass runs with the new page
            // settled.
            pagerState.animateScrollToPage(nextPage)
            // Re-enter the loop immediately (no cooldown). The next
            // iteration will hit the `justTurnedPage` branch above and
            // re-extend the selection.
            justTurnedPage = true
            continue
        }
        // This is the regular wait after a pass without a turn, whether the handle sits outside
        // the edges or the turn was refused.
        delay(edgePagingConfig.edgeCooldownMs)
    }
}

/** Milliseconds on the monotonic clock since [origin] (itself a reading of the same clock, in ms). */
internal fun edgeNowMs(origin: Long): Long = System.nanoTime() / 1_000_000L - origin
