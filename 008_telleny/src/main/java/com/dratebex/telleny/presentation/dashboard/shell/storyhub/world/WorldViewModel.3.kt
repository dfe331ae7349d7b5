/*
 * Loads a story's graph and chronology from the gateway into one state flow, which the UI
 * observes. refresh snapshots the current state and calls load. load fetches both results in a
 * coroutine and writes them to state. It then marks recently changed nodes, calls
 * loadContinuityKinds and finally runs an optional callback. That callback can restore the earlier
 * selection once the new graph is in state. markRecentNodes depends on pulseSinceEpochMillis and
 * on a graph already being stored.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Instant

/** World tab ViewModel: owns the story graph and its selection. */
class WorldViewModel(
    internal val gateway: DashboardBackendGateway
) : ViewModel() {

    /**
     * Every change goes through update, so each write copies from the latest value.
     */
    internal val _state = MutableStateFlow(WorldUiState())
    val state: StateFlow<WorldUiState> = _state.asStateFlow()

    /** Epoch millis after which a node counts as recently changed; 0 or less = no pulse. */
    private var pulseSinceEpochMillis = 0L

    /** Marks nodes recently changed on the graph as `recentlyChangedNodeIds`. */
    private fun markRecentNodes() {
        // Example: with since 1000, a node updated at 1500 is marked, one at 900 is not, and a
        // node with a null or unparseable updatedAt is skipped.
        val since = pulseSinceEpochMillis
        if (since <= 0) return
        val graph = _state.value.graph ?: return
        val recent = graph.nodes
            .mapNotNull { dto ->
                val timestamp = dto.updatedAt ?: return@mapNotNull null
                val epochMillis = runCatching {
                    Instant.parse(timestamp).toEpochMilliseconds()
                }.getOrNull() ?: return@mapNotNull null
                if (epochMillis > since) dto.ref.id else null
            }
            .toSet()
        // The set is replaced rather than merged, so nodes no longer newer than since drop out.
        _state.update { it.copy(recentlyChangedNodeIds = recent) }
    }

    /** Reloads the graph, optionally restoring the previous node and edge selection. */
    fun refresh(keepSelection: Boolean = true) {
        // The snapshot is taken before loading, so the restored ids are the ones selected before
        // the reload.
        val snapshot = _state.value
        // With a blank storyId nothing loads and the callback never runs.
        if (snapshot.storyId.isBlank()) return
        load(snapshot.storyId) {
            // The callback runs only after a successful graph load.
            if (!keepSelection) return@load

            val previousNodeId = snapshot.selectedNodeId
            if (previousNodeId != null) selectNode(previousNodeId)

            val previousEdgeId = snapshot.selectedEdgeId
            if (previousEdgeId != null) selectEdge(previousEdgeId)
        }
    }

    private fun load(storyId: String, onLoaded: (() -> Unit)? = null) {
        // Only show the full loading state when no graph is on screen yet.
        _state.update {
            it.copy(
                isLoading = it.graph == null,
                isError = false
            )
        }
        loadStoryTitle(storyId)
        viewModelScope.launch {
            // The chronology is requested after the graph, even when the graph request fails.
            val graphResult = gateway.getStoryGraph(storyId)
            val chronologyResult = gateway.getChronology(storyId)
            when (graphResult) {
                is Result.OnSuccess -> {
                    val chronologyDto = (chronologyResult as? Result.OnSuccess)?.data
                    // Event ids map to list positions, e.g. events [a, b] give {a=0, b=1}. A
                    // failed chronology still shows the graph with an empty order and a null
                    // chronology.
                    val chronologyOrder = when (chronologyResult) {
                        is Result.OnSuccess ->
                            chronologyResult.data.events
                                .mapIndexed { idx, item -> item.event.id to idx }
                                .toMap()
                        is Result.OnFailure -> emptyMap()
                    }
                    _state.update { current ->
                        current.copy(
                            isLoading = false,
                            graph = graphResult.data,
                            chronologyOrder = chronologyOrder,
                            chronology = chronologyDto,
                            requestedFocusNodeId = current.focusNodeId,
                            scopeStack = resolveScopeStack(current.scopeStack, graphResult.data)
                        )
                    }
                    // This must follow the update above because it reads the graph from state.
                    markRecentNodes()
                    loadContinuityKinds(storyId, graphResult.data)
                    onLoaded?.invoke()
                }
                is Result.OnFailure -> _state.update {
                    it.copy(
                        isLoading = false,
                        isError = true
                    )
                }
            }
        }
    }

}
