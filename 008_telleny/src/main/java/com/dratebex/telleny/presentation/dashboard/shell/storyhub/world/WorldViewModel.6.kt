/*
 * Holds the world screen's state in one MutableStateFlow and loads the selected node's entity
 * detail and usage from the gateway when their panels open. Each load records which node it
 * belongs to and skips a new request while one is loading or data already exists for that node. A
 * response is applied only if that node is still selected. clearSelection resets selection, panels
 * and both caches together.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WorldViewModel(
    internal val gateway: DashboardBackendGateway,
) : ViewModel() {

    internal val _state = MutableStateFlow(WorldUiState())

    /** Abre el panel de facetas (si no estaba abierto) y carga el detalle del nodo seleccionado. */
    fun openFacetsAndLoadDetail() {
        // Returns the same state when already open, so only the load below runs again.
        _state.update { if (it.facetsOpen) it else it.copy(facetsOpen = true) }
        loadNodeDetail()
    }

    /** Detalle de la entidad del nodo seleccionado. Cachea por nodo. */
    private fun loadNodeDetail() {
        val state0 = _state.value
        val startId = state0.selectedNodeId ?: return
        // Ya cargado para este nodo (o cargando): no repetir la petición.
        if (state0.nodeDetailForId == startId && (state0.nodeDetailLoading || state0.nodeDetail != null)) return
        // Detail needs the node's type from the loaded graph, so a missing graph, node or type
        // ends the call without touching the loading flags.
        val graph = state0.graph ?: return
        val node = graph.nodes?.firstOrNull { it.ref.id == startId } ?: return
        val type = node.ref.type ?: return
        val storyId = state0.storyId
        // Setting the loading flag and nodeDetailForId before launching makes an immediate second
        // call stop at the cache check above.
        _state.update {
            it.copy(nodeDetailLoading = true, nodeDetailForId = startId)
        }
        viewModelScope.launch {
            when (val r = gateway.getStoryEntityDetail(storyId, type.name, startId)) {
                is Result.OnSuccess -> _state.update {
                    // If the request was for node "a" but "b" is now selected, the response is
                    // dropped rather than shown under "b".
                    if (it.selectedNodeId != startId) it
                    else it.copy(
                        nodeDetailLoading = false,
                        nodeDetail = r.data,
                    )
                }
                is Result.OnFailure -> _state.update {
                    if (it.selectedNodeId != startId) it
                    else it.copy(nodeDetailLoading = false)
                }
            }
        }
    }

    /** Abre/cierra el panel de uso; al abrir, carga el uso del nodo. */
    fun setUsageOpen(open: Boolean) {
        _state.update { it.copy(usageOpen = open) }
        // Closing the panel keeps any fetched usage, so reopening for the same node makes no new
        // request.
        if (open) loadNodeUsage()
    }

    /** Uso del nodo seleccionado. Cachea por nodo. */
    private fun loadNodeUsage() {
        val state0 = _state.value
        val startId = state0.selectedNodeId ?: return
        // Same per-node cache rule as the detail load; usage needs only the story and node ids,
        // not the graph.
        if (state0.nodeUsageForId == startId && (state0.nodeUsageLoading || state0.nodeUsage != null)) return
        val storyId = state0.storyId
        _state.update {
            it.copy(
                nodeUsageLoading = true,
                nodeUsageForId = startId,
            )
        }
        viewModelScope.launch {
            when (val r = gateway.getNodeUsage(storyId, startId)) {
                is Result.OnSuccess -> _state.update {
                    if (it.selectedNodeId != startId) it
                    else it.copy(nodeUsageLoading = false, nodeUsage = r.data)
                }
                is Result.OnFailure -> _state.update {
                    if (it.selectedNodeId != startId) it
                    else it.copy(nodeUsageLoading = false)
                }
            }
        }
    }

    /** Cierra la ficha del nodo y limpia sus estados asociados. */
    fun clearSelection() {
        // Nulling the ForId fields disarms both caches, so the next selection always fetches
        // fresh.
        _state.update {
            it.copy(
                selectedNodeId = null, selectedEdgeId = null,
                dossierDetent = WorldDossierDetent.Half,
                nodeDetail = null, nodeDetailForId = null, nodeDetailLoading = false, nodeDetailError = null,
                facetsOpen = false,
                similarEntityLoading = false, similarEntityNodes = null, similarEntityError = null,
                usageOpen = false,
                nodeUsage = null, nodeUsageForId = null, nodeUsageLoading = false,
            )
        }
    }

}
