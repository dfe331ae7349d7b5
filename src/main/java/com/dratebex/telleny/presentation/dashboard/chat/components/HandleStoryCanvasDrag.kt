/*
 * Turns a long-press drag on the story canvas into text selection with edge auto-paging, but only
 * while the canvas is in review mode. It installs the long-press drag detector and forwards start,
 * drag, end and cancel to shared handlers. Those handlers all read and write the same caller-owned
 * holders: the running auto-page job, the auto-paging and selection-dragging flags, the edge
 * paging state, the drag start time and the last drag position. Because the holders are passed in,
 * they outlive a single gesture and are visible to the rest of the canvas.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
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
 * The page count arrives as State rather than Int, so the drag handler reads the current count at
 * each move instead of the value captured when this block started. edgeClockOrigin is passed
 * through unchanged.
 */
internal suspend fun PointerInputScope.handleStoryCanvasDrag(
    state: StoryCanvasState,
    selectionDriver: SelectionDriver?,
    pointerDragSelects: Boolean,
    autoPageJob: MutableState<Job?>,
    isAutoPaging: MutableState<Boolean>,
    isSelectionDragging: MutableState<Boolean>,
    edgePagingState: MutableState<StoryCanvasEdgePagingState?>,
    dragStartUptimeMillis: MutableState<Long?>,
    selectionConfig: StoryCanvasSelectionConfig,
    pagerScope: CoroutineScope,
    lastDragPosition: MutableState<Offset?>,
    pagerWidthPx: MutableState<Int>,
    edgeClockOrigin: Long,
    pagerState: PagerState,
    edgePagingConfig: StoryCanvasEdgePagingConfig,
    latestPageCount: State<Int>,
) {
    // This check runs once, when the pointer input block starts. A later view-mode change only
    // takes effect if that enclosing block is restarted; until then, no drag detector is installed
    // outside REVIEW.
    if (state.viewMode != StoryCanvasViewMode.REVIEW) return

    // Dragging only starts after a long press, which leaves ordinary swipes to the pager. End and
    // cancel receive the same holders as start, so either exit reaches the same shared state.
    detectDragGesturesAfterLongPress(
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
