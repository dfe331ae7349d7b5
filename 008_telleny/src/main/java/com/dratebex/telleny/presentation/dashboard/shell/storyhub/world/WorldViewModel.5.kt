package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WorldViewModel(
    internal val gateway: DashboardBackendGateway,
) : ViewModel() {

    internal val _state = MutableStateFlow(WorldUiState())
    val state: StateFlow<WorldUiState> = _state

    /**
     * Counter shared by selectNode and selectEdge; each selection raises it, so selecting the same
     * node twice still yields a CameraTarget with a new token, e.g. tokens 1 then 2.
     */
    private var cameraToken = 0L

    /**
     * Resets every selection-dependent field in one update, so nothing from the previous node or
     * edge stays visible, then fetches connections and history in the background.
     */
    fun selectNode(nodeId: String) {
        cameraToken += 1L
        _state.update { it.copy(
            selectedNodeId = nodeId,
            selectedEdgeId = null,
            dossierDetent = WorldDossierDetent.Half,
            facetsPanelOpen = false,
            selectedDetail = null,
            selectedDetailLoading = false,
            selectedDetailError = null,
            connectionsData = null,
            dossierLoading = true,
            nodeHistoryData = null,
            edgeHistoryData = null,
            nodeActionPending = false,
            nodeActionError = null,
            edgeActionPending = false,
            edgeActionError = null,
            cameraTarget = CameraTarget(nodeIds = listOf(nodeId), token = cameraToken),
        ) }
        // Read after the update and captured before launching, so both requests use the story
        // current at selection time.
        val storyId = _state.value.storyId
        viewModelScope.launch {
            // The two requests run one after the other, not in parallel; history starts only after
            // connections returns.
            val connectionsRes = gateway.getNodeConnections(storyId, nodeId)
            val historyRes = gateway.getNodeHistory(storyId, nodeId)
            _state.update { current ->
                // Drop the result if another node was selected meanwhile
                if (current.selectedNodeId != nodeId) return@update current
                // A failed result becomes null rather than an error, and dossierLoading is cleared
                // even when both calls fail.
                current.copy(
                    connectionsData = (connectionsRes as? Result.OnSuccess)?.data,
                    dossierLoading = false,
                    nodeHistoryData = (historyRes as? Result.OnSuccess)?.data,
                )
            }
        }
    }

    fun selectEdge(edgeId: String) {
        // Looked up before the update; if the graph is null or has no edge with this id,
        // cameraTarget becomes null while the edge stays selected.
        val edge = _state.value.graph?.edges?.find { it.id == edgeId }
        cameraToken += 1L
        _state.update { it.copy(
            selectedNodeId = null,
            selectedEdgeId = edgeId,
            dossierDetent  = WorldDossierDetent.Half,
            facetsPanelOpen = false,
            selectedDetail = null,
            selectedDetailLoading = false,
            selectedDetailError = null,
            connectionsData = null,
            nodeHistoryData = null,
            edgeHistoryData = null,
            nodeActionPending = false,
            nodeActionError = null,
            edgeActionPending = false,
            edgeActionError = null,
            cameraTarget   = edge?.let { e -> CameraTarget(nodeIds = listOf(e.source.id, e.target.id), token = cameraToken) },
        ) }
        val storyId = _state.value.storyId
        viewModelScope.launch {
            // Unlike selectNode, this sets no loading flag, and on failure the state is left
            // untouched, so edgeHistoryData stays null.
            when (val res = gateway.getEdgeHistory(storyId, edgeId)) {
                is Result.OnSuccess -> _state.update { current ->
                    // Drop the result if another edge was selected meanwhile
                    if (current.selectedEdgeId != edgeId) return@update current
                    current.copy(
                        edgeHistoryData   = res.data,
                    )
                }
                is Result.OnFailure -> {}
            }
        }
    }

    fun setDossierDetent(detent: WorldDossierDetent) =
        _state.update { it.copy(dossierDetent = detent) }

    /**
     * Steps through the three detents in a loop, e.g. Strip goes to Half, Half to Full, Full back
     * to Strip.
     */
    fun cycleDossierDetent() = _state.update { it.copy(
        dossierDetent = when (it.dossierDetent) {
            WorldDossierDetent.Strip -> WorldDossierDetent.Half
            WorldDossierDetent.Half  -> WorldDossierDetent.Full
            WorldDossierDetent.Full  -> WorldDossierDetent.Strip
        },
    ) }

    fun setDossierPaneWidth(widthDp: Float) =
        _state.update { it.copy(dossierPaneWidthDp = widthDp) }

    fun setHoveredNode(nodeId: String?) =
        _state.update { it.copy(hoveredNodeId = nodeId) }

    /**
     * Only opening triggers loadNodeDetail; closing changes just the flag and keeps whatever
     * detail is already in the state.
     */
    fun setFacetsOpen(open: Boolean) {
        _state.update { it.copy(facetsPanelOpen = open) }
        if (open) {
            loadNodeDetail()
        }
    }

}
