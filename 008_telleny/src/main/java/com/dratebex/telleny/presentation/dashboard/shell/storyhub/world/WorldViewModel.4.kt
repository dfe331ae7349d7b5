/*
 * Keeps the world canvas screen state in one state flow and changes it in response to user
 * actions: lens choice, focus, scope drill-in and back-navigation, and container collapse. The
 * title comes from the backend, with the locally cached story hub used if that call fails.
 * Continuity kinds are fetched for the graph's continuity nodes and merged into the state. Every
 * scope change first reads the live camera through the probe and persists it, then rewrites the
 * scope stack and clears the selection. Lens and collapse changes persist preferences after the
 * state is updated.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.world.StoryGraphResponseDTO
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import com.dratebex.telleny.feature.dashboard.data.local.StoryHubLocalDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WorldViewModel(
    internal val gateway: DashboardBackendGateway,
    private val storyHub: StoryHubLocalDataSource,
) : ViewModel() {
    /**
     * All writes go through update, which retries atomically, so launched coroutines and UI calls
     * cannot overwrite each other's changes.
     */
    internal val _state = MutableStateFlow(WorldUiState())

    // Reads the live camera (scale, offsetX, offsetY) of the canvas.
    private var cameraProbe: (() -> Triple<Float, Float, Float>?)? = null

    // Remote title first; the locally cached story hub is the fallback on failure.
    private fun loadStoryTitle(storyId: String) {
        viewModelScope.launch {
            val title = when (val remote = gateway.getStoryHub(storyId)) {
                is Result.OnSuccess -> remote.data.storyTitle
                is Result.OnFailure -> storyHub.getStoryHub(storyId)?.storyTitle
            }
            // If the remote call fails and there is no cached hub, the current title is kept.
            if (title != null) {
                _state.update { it.copy(title = title) }
            }
        }
    }

    // Collects the continuity node ids and loads their kinds in the background.
    private fun loadContinuityKinds(storyId: String, graph: StoryGraphResponseDTO) {
        val continuityIds = graph.nodes
            .filter { it.ref.type == StoryNodeType.CONTINUITY }
            .map { it.ref.id }
        // Skips the network call entirely when the graph has no continuity nodes.
        if (continuityIds.isEmpty()) return
        viewModelScope.launch {
            val remote = gateway.getContinuityKinds(storyId, continuityIds)
            if (remote is Result.OnSuccess) {
                // Map plus merges the results: ids in the response replace existing entries and
                // other ids are kept. A failed call changes nothing.
                _state.update { it.copy(continuityKindById = it.continuityKindById + remote.data) }
            }
        }
    }

    fun setLens(lens: WorldLens) {
        val p = preset(lens)
        // Highlights are cleared, and node types and edge categories are replaced by the lens
        // preset, so earlier filter choices are discarded.
        _state.update {
            it.copy(
                lens = lens,
                highlightedNodeId = null,
                highlightedEdgeId = null,
                nodeTypes = p.nodeTypes,
                edgeCategories = p.edgeCategories,
            )
        }
        loadAnnotations()
        persistPrefs()
    }

    fun setFocus(nodeId: String?) { _state.update { it.copy(focusNodeId = nodeId) } }

    // Drill in to a scope.
    fun enterScope(nodeId: String) {
        val g = _state.value.graph ?: return
        // A node whose id is missing from the counts is treated as 0. Such a node, or one with
        // count 0, is not entered and no camera is persisted.
        if ((containerContentsCounts(g)[nodeId] ?: 0) <= 0) return
        // Freeze the CURRENT scope's camera before leaving it.
        persistCurrentCamera()
        _state.update { it.copy(scopeStack = enterScopeFrame(it.scopeStack, it.graph, nodeId)) }
        clearSelection()
    }

    // Pop one back-chip level.
    fun popScope() {
        persistCurrentCamera()
        _state.update { it.copy(scopeStack = popScopeFrame(it.scopeStack)) }
        clearSelection()
    }

    // Warp back to back-chip index (-1 = root).
    fun popToIndex(index: Int) {
        persistCurrentCamera()
        _state.update { it.copy(scopeStack = popScopeFrameToIndex(it.scopeStack, index)) }
        clearSelection()
    }

    // Live camera at the moment scope changes, so all exits (back-chip, breadcrumb,
    // enter) freeze the scope being left.
    private fun persistCurrentCamera() {
        // With no probe set, or a probe that returns null, nothing is persisted, but the scope
        // change still goes ahead.
        cameraProbe?.invoke()?.let { (s, x, y) -> persistCamera(s, x, y) }
    }

    fun popToRoot() { popToIndex(-1) }

    fun collapseContainer(nodeId: String) {
        _state.update { it.copy(collapsedContainerIds = it.collapsedContainerIds + nodeId) }
        persistPrefs()
    }

    fun expandContainer(nodeId: String) {
        _state.update { it.copy(collapsedContainerIds = it.collapsedContainerIds - nodeId) }
        persistPrefs()
    }

    fun toggleCollapse(nodeId: String) {
        if (nodeId in _state.value.collapsedContainerIds) expandContainer(nodeId) else collapseContainer(nodeId)
    }
}
