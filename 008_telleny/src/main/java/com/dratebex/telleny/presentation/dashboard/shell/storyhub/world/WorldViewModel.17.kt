/*
 * Keeps the world screen's UI state in a single state flow and changes it through small updaters
 * for the what-if sheet and the heat layer. Creating a continuity runs in the view-model scope. It
 * closes the sheet at once, asks the gateway to create the node, links the node to an event when
 * one is given, then refreshes and records the new id.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityCreateRequestDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityMutationResponseDTO
import com.dratebex.telleny.contracts.world.ContinuityKind
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.StoryEdgeUpsertRequestDTO
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.contracts.world.WorldEndpointKind
import com.dratebex.telleny.contracts.world.WorldEndpointRefDTO
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

class WorldViewModel : ViewModel() {

    internal val gateway: DashboardBackendGateway = DashboardBackendGateway.default()

    /**
     * Every change goes through update, which applies each copy atomically, so concurrent updaters
     * do not overwrite each other's fields.
     */
    internal val _state = MutableStateFlow(WorldUiState())

    /** What-if scenarios — flip the sheet. `aboutNodeId` is kept only while the sheet is open. */
    fun setWhatIfOpen(open: Boolean, aboutNodeId: String? = null) = _state.update {
        // Any open overlay is cleared so the sheet replaces it. Closing drops the about-node id
        // even when one is passed.
        it.copy(openOverlay = null, whatIfOpen = open, whatIfAboutNodeId = if (open) aboutNodeId else null)
    }

    /**
     * Plant a CONTINUITY node after closing the what-if sheet. Once it is created, [forkEventId], if
     * given, is wired to it with a `FORK` edge; then the world re-fetches and the new continuity is
     * remembered. A failed create stops there.
     */
    fun createContinuity(name: String, kind: ContinuityKind, forkEventId: String? = null) {
        // Read before launching so every request targets the story current at call time, even if
        // state changes while they run.
        val storyId = _state.value.storyId
        // The sheet closes right away, before any network work starts.
        _state.update { it.copy(whatIfOpen = false, whatIfAboutNodeId = null) }
        viewModelScope.launch {
            val fields = buildJsonObject {
                put("name", JsonPrimitive(name))
                // The enum constant's name is sent as the kind string.
                put("kind", JsonPrimitive(kind.name))
            }
            val created = gateway.createStoryEntity(storyId, "CONTINUITY", DashboardStoryEntityCreateRequestDTO(fields))
            when (created) {
                is Result.OnSuccess -> {
                    if (forkEventId != null) {
                        // The edge runs from the new continuity node to the event.
                        gateway.createEdge(
                            storyId,
                            StoryEdgeUpsertRequestDTO(
                                fromRef = WorldEndpointRefDTO(WorldEndpointKind.NODE, created.data.entityId, StoryNodeType.CONTINUITY),
                                toRef = WorldEndpointRefDTO(WorldEndpointKind.NODE, forkEventId, StoryNodeType.EVENT),
                                edgeCategory = EdgeCategory.FORK,
                            ),
                        )
                    }
                }
                is Result.OnFailure -> return@launch
            }
            // Reached only after a successful create, because the failure branch returns from the
            // coroutine.
            refresh(keepSelection = false)
            // Set after the refresh. Here created can only be a success, so its entityId is read
            // directly.
            _state.update { it.copy(newestContinuityId = created.data.entityId) }
        }
    }

    /** Turns the heat layer on or off. */
    fun setHeatOn(on: Boolean) = _state.update { it.copy(heatOn = on) }

}
