/*
 * The four steps of a precise-selection drag on the story canvas, shared by handleStoryCanvasDrag
 * and StoryCanvasDragSelectionHandler: start selects the word under the pointer, each move extends
 * the active handle and, once the drag has lasted the edge detection delay, turns the page while
 * the pointer dwells in an edge band; end keeps the selection and cancel drops it. All state lives
 * in the caller's holders.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction.StoryCanvasEdgePagingConfig
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction.StoryCanvasEdgePagingScheduler
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction.StoryCanvasEdgePagingState
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction.StoryCanvasSelectionConfig
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction.StoryCanvasSelectionPagingController
import io.github.darkryh.textselection.driver.SelectionDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Cancels any running paging job, forgets its handle and clears the auto-paging flag. Start, end
 * and cancel all call it first, so a paging loop left from an earlier drag cannot keep turning
 * pages.
 */
private fun stopAutoPaging(autoPageJob: MutableState<Job?>, isAutoPaging: MutableState<Boolean>) {
    autoPageJob.value?.cancel()
    autoPageJob.value = null
    isAutoPaging.value = false
}

/**
 * Does nothing without a driver or when pointer drags do not select. Otherwise it opens a fresh
 * edge paging session and stamps the start in milliseconds from the monotonic nanosecond clock,
 * which handleSelectionDrag compares against the edge detection delay.
 */
internal fun handleSelectionDragStart(
    selectionDriver: SelectionDriver?,
    pointerDragSelects: Boolean,
    autoPageJob: MutableState<Job?>,
    isAutoPaging: MutableState<Boolean>,
    isSelectionDragging: MutableState<Boolean>,
    edgePagingState: MutableState<StoryCanvasEdgePagingState?>,
    dragStartUptimeMillis: MutableState<Long?>,
    startPosition: Offset,
) {
    if (selectionDriver == null || !pointerDragSelects) return
    stopAutoPaging(autoPageJob, isAutoPaging)
    isSelectionDragging.value = true
    edgePagingState.value = StoryCanvasEdgePagingScheduler.resetSession()
    dragStartUptimeMillis.value = System.nanoTime() / 1_000_000L
    selectionDriver.startSelectionAt(startPosition)
}

/**
 * End and cancel clear the same holders and differ only in the driver call: endSelectionDrag keeps
 * the selection, cancelSelectionDrag drops it. That call comes last and is skipped when the driver
 * is null.
 */
internal fun handleSelectionDragEnd(
    selectionDriver: SelectionDriver?,
    isSelectionDragging: MutableState<Boolean>,
    edgePagingState: MutableState<StoryCanvasEdgePagingState?>,
    dragStartUptimeMillis: MutableState<Long?>,
    isAutoPaging: MutableState<Boolean>,
    autoPageJob: MutableState<Job?>,
) {
    stopAutoPaging(autoPageJob, isAutoPaging)
    isSelectionDragging.value = false
    edgePagingState.value = null
    dragStartUptimeMillis.value = null
    selectionDriver?.endSelectionDrag()
}

internal fun handleSelectionDragCancel(
    selectionDriver: SelectionDriver?,
    isSelectionDragging: MutableState<Boolean>,
    edgePagingState: MutableState<StoryCanvasEdgePagingState?>,
    dragStartUptimeMillis: MutableState<Long?>,
    isAutoPaging: MutableState<Boolean>,
    autoPageJob: MutableState<Job?>,
) {
    stopAutoPaging(autoPageJob, isAutoPaging)
    isSelectionDragging.value = false
    edgePagingState.value = null
    dragStartUptimeMillis.value = null
    selectionDriver?.cancelSelectionDrag()
}

/**
 * Each move extends the active handle to the pointer. After the delay it reports the edge
 * direction to the scheduler and, if the pointer sits in an edge band with no live paging job,
 * launches the loop that turns pages.
 */
internal fun handleSelectionDrag(
    selectionDriver: SelectionDriver?,
    pointerDragSelects: Boolean,
    selectionConfig: StoryCanvasSelectionConfig,
    pagerScope: CoroutineScope,
    dragStartUptimeMillis: MutableState<Long?>,
    lastDragPosition: MutableState<Offset?>,
    pagerWidthPx: MutableState<Int>,
    edgeClockOrigin: Long,
    edgePagingState: MutableState<StoryCanvasEdgePagingState?>,
    autoPageJob: MutableState<Job?>,
    pagerState: PagerState,
    edgePagingConfig: StoryCanvasEdgePagingConfig,
    isSelectionDragging: MutableState<Boolean>,
    isAutoPaging: MutableState<Boolean>,
    latestPageCount: State<Int>,
    change: PointerInputChange,
) {
    // Moves that do not belong to a drag opened by handleSelectionDragStart return here without
    // being consumed.
    if (selectionDriver == null || !pointerDragSelects || !isSelectionDragging.value) return
    // Consuming the change keeps the pager and other gesture handlers from also acting on this
    // movement.
    change.consume()
    val position = change.position
    lastDragPosition.value = position
    selectionDriver.extendActiveHandleTo(position)
    // Edge paging starts only after the drag has lasted the detection delay, so a drag that
    // begins near an edge does not turn the page at once.
    val startedAt = dragStartUptimeMillis.value ?: return
    // For example, if edgeDetectionDelayMs were 300, a move 120 ms after the start would only
    // extend the handle.
    if (System.nanoTime() / 1_000_000L - startedAt < selectionConfig.edgeDetectionDelayMs) return
    val direction = StoryCanvasSelectionPagingController.edgeDirection(
        pointerX = position.x,
        textWidth = pagerWidthPx.value.toFloat(),
        edgeWidth = selectionConfig.edgeWidthPx,
    )
    // The direction is reported on every move after the delay, null included, and the loop below
    // ends once the returned state has no edge direction.
    edgePagingState.value = StoryCanvasEdgePagingScheduler.onEdgeDirectionChanged(
        state = edgePagingState.value ?: StoryCanvasEdgePagingScheduler.resetSession(),
        direction = direction,
        nowMs = edgeNowMs(edgeClockOrigin),
    )
    // Repeated moves inside a band reuse the already running job instead of starting another.
    if (direction == null || autoPageJob.value?.isActive == true) return
    // One job at a time turns pages while the pointer stays in an edge band.
    autoPageJob.value = pagerScope.launch {
        // The holders are read again on each pass, so the loop stops when the drag ends or the
        // edge state is cleared.
        while (isSelectionDragging.value) {
            val paging = edgePagingState.value ?: break
            val edge = paging.edgeDirection ?: break
            val nowMs = edgeNowMs(edgeClockOrigin)
            // With zero pages nothing turns. Otherwise the current page is clamped into
            // 0..pageCount-1; for example, page 7 with 5 pages becomes 4.
            val pageCount = latestPageCount.value
            val nextPage = if (
                pageCount > 0 &&
                !pagerState.isScrollInProgress &&
                StoryCanvasEdgePagingScheduler.canTurn(paging, edgePagingConfig, nowMs)
            ) {
                StoryCanvasSelectionPagingController.nextPage(
                    currentPage = pagerState.currentPage.coerceIn(0, pageCount - 1),
                    pageCount = pageCount,
                    direction = edge,
                )
            } else {
                null
            }
            // A turn happens only when no scroll is in progress and the scheduler allows it; the
            // next page comes from the direction.
            if (nextPage != null) {
                edgePagingState.value = StoryCanvasEdgePagingScheduler.markTurning(paging)
                isAutoPaging.value = true
                // This suspends until the scroll finishes. Cancelling the job from stopAutoPaging
                // ends the loop here.
                pagerState.animateScrollToPage(nextPage)
                // The selection follows the pointer onto the new page.
                lastDragPosition.value?.let(selectionDriver::extendActiveHandleTo)
                edgePagingState.value = edgePagingState.value?.let {
                    StoryCanvasEdgePagingScheduler.markTurnCompleted(it, edgeNowMs(edgeClockOrigin))
                }
                isAutoPaging.value = false
            }
            // Each pass waits the cooldown, whether or not a page turned, before checking again.
            delay(edgePagingConfig.edgeCooldownMs)
        }
        // Leaving the loop through a break must not leave the flag set.
        isAutoPaging.value = false
    }
}
