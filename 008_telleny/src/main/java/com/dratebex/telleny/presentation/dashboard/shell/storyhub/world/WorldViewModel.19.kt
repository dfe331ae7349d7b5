/*
 * Holds the world-map screen state in one StateFlow and turns user actions on graph nodes into
 * state changes and backend calls. Confirmations take two steps: a request stores a pending id,
 * and confirm clears it before launching the gateway call, so a second confirm finds nothing
 * pending. A successful merge or deletion clears the selection and refreshes the graph, while a
 * failure leaves the state as it is.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.world.StoryNodeMergeRequestDTO
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapLocalDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WorldViewModel(
    internal val gateway: DashboardBackendGateway,
    private val worldMap: WorldMapLocalDataSource,
) : ViewModel() {

    internal val _state = MutableStateFlow(WorldUiState())

    fun confirmMerge() {
        // Without a pending merge this returns at once. The pending value is read before it is
        // cleared, so the launched call still has both ids.
        val pending = _state.value.pendingMerge ?: return
        val storyId = _state.value.storyId
        _state.update { it.copy(pendingMerge = null) }
        viewModelScope.launch {
            when (gateway.mergeNodes(storyId, pending.keepId, StoryNodeMergeRequestDTO(pending.mergedId))) {
                is Result.OnSuccess -> {
                    clearSelection()
                    refresh(keepSelection = false)
                    // The selection is cleared and the graph refreshed first, then the kept node
                    // is selected again.
                    selectNode(pending.keepId)
                }
                is Result.OnFailure -> Unit
            }
        }
    }

    fun hideNode(nodeId: String) {
        // Hiding adds to a set, so hiding the same node twice has no further effect. It also
        // closes the context menu.
        _state.update { it.copy(contextMenuNodeId = null, hiddenNodeIds = it.hiddenNodeIds + nodeId) }
    }

    fun showHiddenNodes() {
        _state.update { it.copy(hiddenNodeIds = emptySet()) }
    }

    /** Opens the delete confirmation for a node. */
    fun requestDeleteNode(nodeId: String) {
        _state.update { it.copy(contextMenuNodeId = null, pendingDeleteNodeId = nodeId) }
    }

    /** Cancels the delete confirmation. */
    fun dismissDeleteNode() {
        _state.update { it.copy(pendingDeleteNodeId = null) }
    }

    /** Confirms and executes the pending node deletion. */
    fun confirmDeleteNode() {
        val nodeId = _state.value.pendingDeleteNodeId ?: return
        _state.update { it.copy(pendingDeleteNodeId = null) }
        deleteNode(nodeId)
    }

    /**
     * Asks the backend to delete the entity; on success clears the selection
     * and refreshes state.
     */
    private fun deleteNode(nodeId: String) {
        val storyId = _state.value.storyId
        val graph = _state.value.graph ?: return
        // Nothing happens when no graph is loaded, the node is not in it, or its type is null,
        // because the backend call needs the type name.
        val entity = graph.nodes?.firstOrNull { it.ref.id == nodeId } ?: return
        val nodeType = entity.ref.type ?: return
        _state.update { it.copy(contextMenuNodeId = null) }
        viewModelScope.launch {
            when (gateway.deleteStoryEntity(storyId, nodeType.name, nodeId)) {
                is Result.OnSuccess -> {
                    clearSelection()
                    refresh(keepSelection = false)
                }
                is Result.OnFailure -> Unit
            }
        }
    }

    /** Enters "move node" mode for the given node. */
    fun startMove(nodeId: String) {
        _state.update { it.copy(contextMenuNodeId = null, movingNodeId = nodeId) }
    }

    /** Exits "move node" mode without changing position. */
    fun cancelMove() {
        _state.update { it.copy(movingNodeId = null) }
    }

    suspend fun persistedPositions(): Map<String, Pair<Float, Float>> {
        val s = _state.value
        // Positions are keyed by story, lens name and the innermost scope on the stack. An empty
        // stack passes null as the scope id.
        return worldMap.positions(s.storyId, s.lens.name, s.scopeStack.lastOrNull()?.nodeId)
    }
}
