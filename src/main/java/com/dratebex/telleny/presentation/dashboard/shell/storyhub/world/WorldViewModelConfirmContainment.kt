/*
 * Moves a child under a new parent, or only detaches it when no new parent is given. The old
 * containment edge is deleted first, then a CONTAINMENT edge from child to parent is created, and
 * the view refreshes in every case.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.StoryEdgeUpsertRequestDTO
import com.dratebex.telleny.contracts.world.StoryGraphResponseDTO
import com.dratebex.telleny.contracts.world.WorldEndpointKind
import com.dratebex.telleny.contracts.world.WorldEndpointRefDTO

/**
 * Drops the child's existing containment edge, then links it into the new parent
 * when both endpoints are present in the current graph.
 */
internal suspend fun WorldViewModel.confirmContainment(pending: PendingContainment, storyId: String) {
    pending.existingEdgeId?.let { gateway.deleteEdge(storyId, it) }
    val intoParentId = pending.intoParentId
    if (intoParentId != null) {
        val graph = _state.value.graph
        val child = endpointFor(graph, pending.childId)
        val parent = endpointFor(graph, intoParentId)
        // If either id is missing from the graph held in state, the old edge stays deleted and no
        // new one is created.
        if (child != null && parent != null) {
            gateway.createEdge(
                storyId,
                StoryEdgeUpsertRequestDTO(child, parent, EdgeCategory.CONTAINMENT),
            )
        }
    }
    refresh()
}

private fun endpointFor(graph: StoryGraphResponseDTO?, id: String): WorldEndpointRefDTO? {
    // A null graph or an unknown id gives null; otherwise the node's type comes from the graph.
    val node = graph?.nodes?.firstOrNull { it.ref.id == id } ?: return null
    return WorldEndpointRefDTO(WorldEndpointKind.NODE, id, node.ref.type)
}
