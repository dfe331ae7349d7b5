/*
 * Holds world-map UI state in a MutableStateFlow and uses its story id, lens name and innermost
 * scope node to decide where node positions and camera transforms are stored. They go both to a
 * local data source and to an injected in-memory map of live camera snapshots. Persist calls read
 * the state synchronously, then write inside viewModelScope without awaiting the result. Edge
 * deletion goes through the backend gateway, and the private helpers rewrite edge labels on a
 * graph copy and build node endpoint references.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.world.StoryGraphResponseDTO
import com.dratebex.telleny.contracts.world.WorldEndpointKind
import com.dratebex.telleny.contracts.world.WorldEndpointRefDTO
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapCamera
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapLocalDataSource
import io.github.darkryh.spatial.SpatialCameraSnapshot
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class WorldViewModel(
    internal val gateway: DashboardBackendGateway,
    private val worldMap: WorldMapLocalDataSource,
    private val liveCameras: MutableMap<String, SpatialCameraSnapshot>,
) : ViewModel() {

    internal val _state = MutableStateFlow(
        WorldUiState(),
    )

    /** Persist a node's position for the active lens + scope (fire and forget). */
    fun persistPosition(nodeId: String, x: Float, y: Float) {
        // The snapshot is taken before launching, so the write uses the lens and scope active at
        // call time even if state changes before the coroutine runs.
        val snapshot = _state.value
        // The last scope stack entry is the innermost scope, and an empty stack yields null for
        // the top level.
        val scopeNodeId = snapshot.scopeStack.lastOrNull()?.nodeId
        viewModelScope.launch {
            worldMap.savePosition(snapshot.storyId, snapshot.lens.name, nodeId, x, y, scopeNodeId)
        }
    }

    /** Persist the camera transform for the active lens + scope (fire and forget). */
    fun persistCamera(scale: Float, offsetX: Float, offsetY: Float) {
        val snapshot = _state.value
        val scopeNodeId = snapshot.scopeStack.lastOrNull()?.nodeId
        viewModelScope.launch {
            worldMap.saveCamera(
                snapshot.storyId,
                snapshot.lens.name,
                WorldMapCamera(scale, offsetX, offsetY),
                scopeNodeId,
            )
        }
    }

    /** The in-session camera cache key for the active story + lens + scope. */
    private fun cameraKey(): String {
        val snapshot = _state.value
        // Example: story "s1", lens MAP, scope "n7" gives "s1|MAP|n7", and an empty stack gives
        // "s1|MAP|". A null scope and an empty node id therefore share one key.
        return "${snapshot.storyId}|${snapshot.lens.name}|${snapshot.scopeStack.lastOrNull()?.nodeId.orEmpty()}"
    }

    /** Cache the live camera for the active story + lens + scope. */
    fun rememberLiveCamera(snapshot: SpatialCameraSnapshot) {
        // This overwrites any earlier snapshot stored under the same key.
        liveCameras[cameraKey()] = snapshot
    }

    /** The in-session live camera for the active lens + scope, when this visit has one. */
    fun liveCamera(): SpatialCameraSnapshot? = liveCameras[cameraKey()]

    /** The persisted camera for the active lens + scope, when one was saved earlier. */
    suspend fun persistedCamera(): WorldMapCamera? {
        val snapshot = _state.value
        val scopeNodeId = snapshot.scopeStack.lastOrNull()?.nodeId
        // This reads with the same story, lens and scope triple that persistCamera writes with, so
        // saved cameras are found again.
        return worldMap.camera(snapshot.storyId, snapshot.lens.name, scopeNodeId)
    }

    /** Delete an edge; on success clear the selection and refresh. */
    fun deleteEdge(edgeId: String) {
        val storyId = _state.value.storyId
        viewModelScope.launch {
            // A failure is silently ignored and leaves the selection and graph untouched.
            when (gateway.deleteEdge(storyId, edgeId)) {
                is Result.OnFailure -> Unit
                is Result.OnSuccess -> {
                    clearSelection()
                    refresh(keepSelection = false)
                }
            }
        }
    }

    /** Returns the graph with the matching edge's label replaced, or null when there is no graph. */
    private fun applyEdgeLabelLocally(edgeId: String, label: String?, graph: StoryGraphResponseDTO?): StoryGraphResponseDTO? {
        graph ?: return null
        // Every edge with a matching id gets the label, and a null label clears it. If no id
        // matches, an equal copy comes back.
        return graph.copy(
            edges = graph.edges.map { edge ->
                if (edge.id != edgeId) edge else edge.copy(label = label)
            },
        )
    }

    /** Builds a node endpoint reference for the graph node with the given id, if present. */
    private fun submitEdgeEndpoint(graph: StoryGraphResponseDTO, id: String): WorldEndpointRefDTO? {
        // When ids repeat, the first matching node wins. An unknown id returns null instead of a
        // reference.
        val node = graph.nodes.firstOrNull { it.ref.id == id } ?: return null
        // The kind is always NODE, and the type is copied from the found node's ref.
        return WorldEndpointRefDTO(
            kind = WorldEndpointKind.NODE,
            id = id,
            type = node.ref.type,
        )
    }
}
