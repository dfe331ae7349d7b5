package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import io.github.darkryh.spatial.SpatialCanvasState
import io.github.darkryh.spatial.SpatialId

/**
 * Mirrors the UI state's node selection onto the canvas selection.
 */
internal fun syncMultiSelection(state: WorldUiState, canvasState: SpatialCanvasState) {
    val selection = canvasState.selection
    val multi = state.multiSelect
    // A non-empty multi-selection takes priority over selectedNodeId.
    if (!multi.isNullOrEmpty()) {
        selection.clearSelected()
        // The first id is passed false and every later id is passed true.
        multi.forEachIndexed { index, id -> selection.select(SpatialId(id), index > 0) }
    } else {
        // With neither set, the canvas selection is cleared.
        state.selectedNodeId?.let { selection.select(SpatialId(it)) } ?: selection.clearSelected()
    }
}
