/*
 * Routes the end of a connect-style drag to the view model, chosen by which drag mode the UI state
 * marks as active.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import io.github.darkryh.spatial.SpatialCanvasState
import io.github.darkryh.spatial.SpatialId

// Connection-mode (or multi-merge / path-trace) drag drops.
internal class ConnectDropHandler(
    private val state: WorldUiState,
    private val viewModel: WorldViewModel,
    private val canvasState: SpatialCanvasState,
    private val id: String,
) : (SpatialId?) -> Unit {
    override fun invoke(target: SpatialId?) {
        val dropTarget = target?.value
        // Merge wins over path trace, and both win over connect; a null target means the drop
        // landed on empty canvas.
        when {
            state.mergeFromId != null -> viewModel.onMergeDrop(dropTarget)
            state.pathFromId != null -> viewModel.completePathTrace(dropTarget)
            dropTarget == null && state.connectArmedByDrag -> {
                val fromPos = canvasState.position(SpatialId(id))
                // A source node at (100, 50) dropped on nothing is released at (300, 50).
                viewModel.releaseConnectDragOnEmpty(id, fromPos.x + 200f, fromPos.y)
            }

            else -> viewModel.onConnectDrop(dropTarget)
        }
    }
}
