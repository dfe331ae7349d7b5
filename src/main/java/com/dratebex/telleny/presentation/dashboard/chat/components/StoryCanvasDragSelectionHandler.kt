/*
 * Installs one drag detector on the pointer input and sends each of its four callbacks (start,
 * drag, end, cancel) to a matching top-level handler. The class keeps no state of its own. The
 * auto-page job, the paging and dragging flags, the edge-paging state, the drag start time, the
 * last position and the pager width all live in MutableState holders the caller passes in, so
 * every callback reads and writes the same values across one gesture. Only the drag callback
 * receives the pager, its coroutine scope, the live page count and both configs.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasState
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasViewMode
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction.StoryCanvasEdgePagingConfig
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction.StoryCanvasEdgePagingState
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction.StoryCanvasSelectionConfig

import io.github.darkryh.textselection.driver.SelectionDriver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Routes drag gestures into [SelectionDriver] for selection with auto-paging at edges,
 * only when pointer drag selects and the canvas is in review mode.
 */
internal class StoryCanvasDragSelectionHandler(
    private val pointerDragSelects: Boolean,
    private val state: StoryCanvasState,
    private val selectionDriver: SelectionDriver,
    private val selectionConfig: StoryCanvasSelectionConfig,
    private val pagerScope: CoroutineScope,
    private val autoPageJob: MutableState<Job?>,
    private val isAutoPaging: MutableState<Boolean>,
    private val isSelectionDragging: MutableState<Boolean>,
    private val edgePagingState: MutableState<StoryCanvasEdgePagingState?>,
    private val dragStartUptimeMillis: MutableState<Long?>,
    private val lastDragPosition: MutableState<Offset?>,
    private val pagerWidthPx: MutableState<Int>,
    private val edgeClockOrigin: Long,
    private val pagerState: PagerState,
    private val edgePagingConfig: StoryCanvasEdgePagingConfig,
    private val latestPageCount: State<Int>,
) : PointerInputEventHandler {
    /**
     * Runs each time the pointer input block starts. The review-mode check below is read once at
     * that point, so a later change of state.viewMode takes effect only when this block is started
     * again.
     */
    override suspend fun PointerInputScope.invoke() {
        // Attach drag gestures only when pointer drag selects and the canvas is in review mode.
        if (!pointerDragSelects || state.viewMode != StoryCanvasViewMode.REVIEW) {
            // Returning here installs no detector, so this handler consumes no events and the
            // shared holders stay as they are.
            return
        }

        // detectDragGestures waits until the pointer moves past touch slop before calling
        // onDragStart, so a plain tap never reaches the start handler. onDragEnd fires when the
        // pointer lifts and onDragCancel when the gesture is cancelled. End and cancel receive the
        // same set of holders, including autoPageJob, so either way of finishing reaches the same
        // job and flags. The drag callback drops the per-event delta and passes the whole
        // PointerInputChange, so its handler works from the change itself rather than from
        // accumulated movement.
        detectDragGestures(
            onDragStart = { offset ->
                handleSelectionDragStart(
                    selectionDriver = selectionDriver,
                    pointerDragSelects = pointerDragSelects,
                    autoPageJob = autoPageJob,
                    isAutoPaging = isAutoPaging,
                    isSelectionDragging = isSelectionDragging,
                    edgePagingState = edgePagingState,
                    dragStartUptimeMillis = dragStartUptimeMillis,
                    startPosition = offset,
                )
            },
            onDragEnd = {
                handleSelectionDragEnd(
                    selectionDriver = selectionDriver,
                    isSelectionDragging = isSelectionDragging,
                    edgePagingState = edgePagingState,
                    dragStartUptimeMillis = dragStartUptimeMillis,
                    isAutoPaging = isAutoPaging,
                    autoPageJob = autoPageJob,
                )
            },
            onDragCancel = {
                handleSelectionDragCancel(
                    selectionDriver = selectionDriver,
                    isSelectionDragging = isSelectionDragging,
                    edgePagingState = edgePagingState,
                    dragStartUptimeMillis = dragStartUptimeMillis,
                    isAutoPaging = isAutoPaging,
                    autoPageJob = autoPageJob,
                )
            },
            onDrag = { change, _ ->
                // Edge paging is handled in the same drag callback as selection.
                handleSelectionDrag(
                    selectionDriver = selectionDriver,
                    pointerDragSelects = pointerDragSelects,
                    selectionConfig = selectionConfig,
                    pagerScope = pagerScope,
                    dragStartUptimeMillis = dragStartUptimeMillis,
                    lastDragPosition = lastDragPosition,
                    pagerWidthPx = pagerWidthPx,
                    edgeClockOrigin = edgeClockOrigin,
                    edgePagingState = edgePagingState,
                    autoPageJob = autoPageJob,
                    pagerState = pagerState,
                    edgePagingConfig = edgePagingConfig,
                    isSelectionDragging = isSelectionDragging,
                    isAutoPaging = isAutoPaging,
                    latestPageCount = latestPageCount,
                    change = change,
                )
            },
        )
    }
}
