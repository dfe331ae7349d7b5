/*
 * Mirrors the UI state's single selected edge onto the canvas.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import io.github.darkryh.spatial.SpatialCanvasState
import io.github.darkryh.spatial.SpatialId

internal fun syncEdgeSelection(state: WorldUiState, canvasState: SpatialCanvasState) {
    val selection = canvasState.selection
    // A null selectedEdgeId clears the canvas edges instead of selecting one.
    state.selectedEdgeId?.let { selection.selectEdge(SpatialId(it)) } ?: selection.clearEdges()
}
