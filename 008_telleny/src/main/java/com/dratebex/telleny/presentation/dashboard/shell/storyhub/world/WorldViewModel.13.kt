/*
 * Holds the world screen's UI state in one state flow and changes it for two user actions:
 * removing a node's cover and tracing the shortest path between graph nodes. Cover removal blanks
 * the cover facet through the gateway, then deletes the old media and calls refresh. Path tracing
 * takes two calls in order: startPathTrace arms an origin, and completePathTrace then cancels,
 * reports no path, or stores the route's node and edge ids. Both ways of finishing clear the
 * origin.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityUpdateRequestDTO
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.collections.ArrayDeque
import kotlin.text.isBlank
import kotlin.text.substringAfterLast

class WorldViewModel(
    internal val gateway: DashboardBackendGateway,
) : ViewModel() {

    internal val _state = MutableStateFlow(WorldUiState())

    fun removeCover() {
        // Returns quietly when no node is chosen for appearance editing, when that node is not in
        // the graph, or when it has no cover.
        val nodeId = _state.value.appearanceNodeId ?: return
        val node = _state.value.graph?.nodes?.firstOrNull { it.ref.id == nodeId } ?: return
        val storyId = _state.value.storyId
        val oldCover = node.cover ?: return
        _state.update { it.copy(appearanceError = null) }
        viewModelScope.launch {
            val patched = setCoverFacet(node, "")
            // Media is deleted only after the facet update succeeds, so a failed update leaves the
            // node's cover and its media in place.
            if (!patched) {
                return@launch
            }
            releaseOwnedMedia(storyId, oldCover)
            refresh()
        }
    }

    /** Sets the cover facet of [node] to [path]; true when the update succeeded. */
    private suspend fun setCoverFacet(node: StoryGraphNodeDTO, path: String): Boolean {
        // The story id is read from the current state when the call runs.
        val storyId = _state.value.storyId
        val type = node.ref.type.name
        val id = node.ref.id
        val result = gateway.updateStoryEntity(
            storyId, type, id,
            DashboardStoryEntityUpdateRequestDTO(
                kotlinx.serialization.json.buildJsonObject {
                    put("cover", kotlinx.serialization.json.JsonPrimitive(path))
                },
            ),
        )
        // Any result other than success counts as failure.
        return result is Result.OnSuccess
    }

    /** Deletes the story media behind [oldCoverPath]; does nothing when the path holds no media id. */
    private suspend fun releaseOwnedMedia(storyId: String, oldCoverPath: String) {
        // For example, "stories/s1/media/abc" gives "abc", while a path without "/media/" gives an
        // empty id and returns before any delete.
        val mediaId = oldCoverPath.substringAfterLast("/media/", "")
        if (mediaId.isBlank()) return
        gateway.deleteStoryMedia(storyId, mediaId)
    }

    // ── Path-trace (shortest path via edges) ───────────────────────────────

    fun setHighlightOrphans(on: Boolean) {
        _state.update { it.copy(highlightOrphans = on) }
    }

    /** Arms path-trace from [fromId]; [completePathTrace] finishes it. */
    fun startPathTrace(fromId: String) {
        // Clears the selection and any earlier route so stale highlights do not mix with the new
        // trace.
        _state.update {
            it.copy(
                pathFromId = fromId,
                selectedNodeId = null,
                pathNodeIds = emptyList(),
                pathEdgeIds = emptySet(),
                pathNotFound = false,
            )
        }
    }

    fun cancelPathTrace() {
        _state.update { it.copy(pathFromId = null, pathNodeIds = emptyList(), pathEdgeIds = emptySet(), pathNotFound = false) }
    }

    /** Completes a trace to [targetId]: BFS over the node-to-node edges of the graph. */
    fun completePathTrace(targetId: String?) {
        val fromId = _state.value.pathFromId ?: return
        // A missing target or the origin itself ends the trace with no result.
        if (targetId == null || targetId == fromId) {
            cancelPathTrace()
            return
        }
        val graph = _state.value.graph ?: return
        val adjacency = HashMap<String, MutableList<Pair<String, String>>>() // node -> (neighbor, edgeId)
        for (edge in graph.edges) {
            // Only edges joining two nodes are used. Each one is added in both directions, so the
            // search treats edges as undirected.
            if (edge.source.kind == com.dratebex.telleny.contracts.world.WorldEndpointKind.NODE &&
                edge.target.kind == com.dratebex.telleny.contracts.world.WorldEndpointKind.NODE
            ) {
                adjacency.getOrPut(edge.source.id) { mutableListOf() }.add(edge.target.id to edge.id)
                adjacency.getOrPut(edge.target.id) { mutableListOf() }.add(edge.source.id to edge.id)
            }
        }
        // BFS from source to prefer shortest (fewest edges).
        val prev = HashMap<String, Pair<String, String>>() // node -> (parent, viaEdgeId)
        val queue = ArrayDeque<String>().apply { add(fromId) }
        val visited = mutableSetOf(fromId)
        // Nodes are marked visited when queued, so each is queued once. The loop stops as soon as
        // the target is reached, and breadth-first order makes that route the one with the fewest
        // edges.
        while (queue.isNotEmpty() && targetId !in visited) {
            val cur = queue.removeFirst()
            for ((nxt, edgeId) in adjacency[cur].orEmpty()) {
                if (nxt !in visited) {
                    visited.add(nxt)
                    prev[nxt] = cur to edgeId
                    queue.add(nxt)
                }
            }
        }
        if (targetId !in visited) {
            _state.update { it.copy(pathFromId = null, pathNotFound = true) }
            return
        }
        // Walks back from the target through the parent links, adding each node at the front. With
        // A–B via e1 and B–C via e2, a trace from A to C gives nodes [A, B, C] and edges {e2, e1}.
        // getValue cannot fail here because every visited node except the origin has a parent
        // entry.
        val nodes = ArrayDeque<String>().apply { addFirst(targetId) }
        val edges = LinkedHashSet<String>()
        var cur = targetId
        while (cur != fromId) {
            val (parent, edgeId) = prev.getValue(cur)
            edges.add(edgeId)
            nodes.addFirst(parent)
            cur = parent
        }
        _state.update { it.copy(pathFromId = null, pathNodeIds = nodes.toList(), pathEdgeIds = edges, pathNotFound = false) }
    }

}
