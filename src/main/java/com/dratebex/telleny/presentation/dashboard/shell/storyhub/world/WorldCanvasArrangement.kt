/*
 * Reads persisted positions from the view model, turns story edges into weighted layout edges,
 * seeds and runs one arrangement pass over the base layout, then writes positions, group
 * membership and the pass count into the shared canvas and Compose state, in that order.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

import com.dratebex.telleny.contracts.world.StoryEdgeDTO

import io.github.darkryh.spatial.SpatialCanvasState
import io.github.darkryh.spatial.SpatialId
import io.github.darkryh.spatial.layout.LayoutEdge
import io.github.darkryh.spatial.layout.LayoutNode
import io.github.darkryh.spatial.layout.SpatialRegionLayout
import io.github.darkryh.spatial.layout.computeArrangement

/**
 * Computes the arrangement of the canvas nodes and edges, pushes the resulting
 * positions to the canvas state, stores the group memberships in the
 * arrangement index and bumps the arrangement pass counter.
 *
 * Nodes that have persisted positions are marked pinned, and those positions
 * are used as seed positions for the arrangement.
 */
internal suspend fun arrangeWorldCanvas(
    viewModel: WorldViewModel,
    layoutNodes: List<LayoutNode>,
    effectiveEdges: List<StoryEdgeDTO>,
    baseLayout: SpatialRegionLayout,
    canvasState: SpatialCanvasState,
    arrangementIndex: MutableState<WorldArrangementIndex>,
    arrangementPass: MutableState<Int>,
) {
    val confirmed = viewModel.persistedPositions()
    val nodes = layoutNodes.map { node ->
        node.copy(pinned = node.id.value in confirmed)
    }
    // Null intensity counts as 5, so weight is intensity over 5: null or 5 gives 1.0, 10 gives
    // 2.0, 1 gives 0.2.
    val edges = effectiveEdges.map { edge ->
        LayoutEdge(
            source = SpatialId(edge.source.id),
            target = SpatialId(edge.target.id),
            weight = (edge.intensity ?: 5) / 5f,
        )
    }
    val settle = computeArrangement(
        base = baseLayout,
        nodes = nodes,
        edges = edges,
        initialPositions = buildMap {
            // Seeds are filtered against this set, so positions for nodes no longer in the list
            // are never passed on.
            val ids = nodes.mapTo(mutableSetOf()) { it.id }
            // Settled positions of the current nodes first; persisted positions override them.
            canvasState.settledPositions.forEach { (id, position) ->
                if (id in ids) put(id, position)
            }
            confirmed.forEach { (id, point) ->
                val spatialId = SpatialId(id)
                // Persisted coordinates are converted to Float to build the Offset seed.
                if (spatialId in ids) put(spatialId, Offset(point.first.toFloat(), point.second.toFloat()))
            }
        },
    )
    // The computed positions replace the whole canvas position map rather than merging into it.
    canvasState.positions = settle.positions
    val index = arrangementIndex.value
    // Only the group membership field is replaced; ungrouped nodes are skipped, and nodes a, b in
    // group g and c in group h give g to [a, b], h to [c], in node order.
    arrangementIndex.value = index.copy(
        members = nodes
            .mapNotNull { node -> node.group?.let { it to node.id.value } }
            .groupBy({ it.first }, { it.second }),
    )
    // The counter is incremented only after positions and the index are written.
    arrangementPass.value = arrangementPass.value + 1
}
