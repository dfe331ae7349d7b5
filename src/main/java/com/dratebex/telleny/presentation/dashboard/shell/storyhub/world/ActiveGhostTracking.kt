/*
 * Keeps each active ghost node pinned at a fixed offset beside its visible node, with one
 * coroutine per edge that follows that node's position.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset

import io.github.darkryh.spatial.SpatialCanvasState
import io.github.darkryh.spatial.SpatialId

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.math.cos
import kotlin.math.sin

internal suspend fun CoroutineScope.trackActiveGhostEdges(
    activeGhostEdges: List<WorldGhostEdge>,
    canvasState: SpatialCanvasState,
) {
    activeGhostEdges.forEach { edge ->
        launch {
            // The id combines both ends, so two visible nodes that link to the same hidden node
            // get separate ghosts.
            val ghostId = SpatialId("ghost:${edge.visibleNodeId}:${edge.hiddenNodeId}")
            val angle = ghostStubAngle(edge.hiddenNodeId)
            // The stub is 70 units along the angle for the hidden id; for example, angle 0 gives
            // (70, 0).
            val stub = Offset(cos(angle) * 70f, sin(angle) * 70f)
            // Re-emits whenever the anchor moves; a null anchor leaves the ghost at its last
            // position, and collection lasts until the scope is cancelled.
            snapshotFlow { canvasState.positions[SpatialId(edge.visibleNodeId)] }
                .collect { anchor -> if (anchor != null) canvasState.setPosition(ghostId, anchor + stub) }
        }
    }
}
