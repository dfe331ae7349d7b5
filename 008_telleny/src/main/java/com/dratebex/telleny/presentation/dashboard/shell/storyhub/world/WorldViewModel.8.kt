/*
 * Holds the world-graph screen state in one MutableStateFlow and turns UI actions into state
 * updates or backend calls. Edge submission reads the current graph and story id, resolves both
 * endpoints, clears the pending edge, then posts through the gateway and calls refresh on success.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.StoryEdgeUpsertRequestDTO
import com.dratebex.telleny.contracts.world.StoryGraphResponseDTO
import com.dratebex.telleny.contracts.world.WorldEndpointRefDTO
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@StabilityInferred(parameters = 0)
class WorldViewModel : ViewModel() {

    internal val gateway = DashboardBackendGateway()
    internal val _state = MutableStateFlow(WorldUiState())

    fun submitEdge(
        sourceId: String,
        targetId: String,
        category: EdgeCategory,
        label: String?,
        intensity: Int?,
        secret: Boolean,
    ) {
        // If no graph is loaded or either endpoint fails to resolve, submission stops before any
        // state change, so pendingEdge stays set.
        val graph = _state.value.graph ?: return
        val source = submitEdgeEndpoint(graph, sourceId) ?: return
        val target = submitEdgeEndpoint(graph, targetId) ?: return
        val storyId = _state.value.storyId
        // This is cleared before the request, so a failed request also leaves no pending edge and
        // reports nothing.
        _state.update {
            it.copy(
                pendingEdge = null,
            )
        }
        viewModelScope.launch {
            // Blank labels become null, and isSecret is only true or null; for example,
            // secret=false sends null.
            val request = StoryEdgeUpsertRequestDTO(
                source = source,
                target = target,
                category = category,
                label = label?.takeIf { it.isNotBlank() },
                intensity = intensity,
                isSecret = secret.takeIf { it },
            )
            when (gateway.createEdge(storyId, request)) {
                is Result.OnSuccess -> refresh()
                is Result.OnFailure -> {}
            }
        }
    }

    /**
     * Both values are set together, and dismissCreateAt clears both.
     */
    fun openCreateAt(x: Float, y: Float, connectFromId: String? = null) {
        _state.update {
            it.copy(
                createAtCoords = x to y,
                createAtConnectFromEntityId = connectFromId,
            )
        }
    }

    fun dismissCreateAt() {
        _state.update { it.copy(createAtCoords = null, createAtConnectFromEntityId = null) }
    }
}
