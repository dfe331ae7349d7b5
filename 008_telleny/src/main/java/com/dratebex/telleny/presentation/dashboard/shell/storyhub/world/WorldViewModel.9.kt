/*
 * Holds the world screen's state in one state flow and turns user actions into backend and local
 * map writes. Creating an entity takes the pending position and optional source node from state,
 * clears them, creates the entity through the gateway, then saves its position locally before
 * refreshing. Containment and appearance edits are first staged in state and then either confirmed
 * or dismissed.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityCreateRequestDTO
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapLocalDataSource

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

class WorldViewModel(
    internal val gateway: DashboardBackendGateway,
    private val worldMap: WorldMapLocalDataSource,
) : ViewModel() {

    internal val _state = MutableStateFlow(WorldUiState())

    fun createEntityAt(type: StoryNodeType, name: String, summary: String?) {
        // With no pending create position the call does nothing. The source node and story id are
        // read before the state is cleared, so the coroutine keeps them.
        val at = _state.value.createAt ?: return
        val connectFromId = _state.value.createConnectFromId
        val storyId = _state.value.storyId
        // Clearing createAt at once makes a second call return early rather than create a
        // duplicate.
        _state.update { it.copy(createAt = null, createConnectFromId = null) }
        viewModelScope.launch {
            val fields = buildJsonObject {
                put("name", JsonPrimitive(name))
                // A null or blank summary is left out, so "  " sends only the name.
                if (!summary.isNullOrBlank()) put("summary", JsonPrimitive(summary))
            }
            val result = gateway.createStoryEntity(storyId, type.name, DashboardStoryEntityCreateRequestDTO(fields))
            val created = when (result) {
                is Result.OnSuccess -> result.data.entityId
                is Result.OnFailure -> return@launch
            }
            // The position is keyed by story, the lens at save time and the new id. Its parent is
            // the innermost scope's nodeId, or null at top level.
            val lens = _state.value.lens.name
            // Place the new entity where the user asked, inside the current scope
            worldMap.savePosition(storyId, lens, created, at.first, at.second, _state.value.scopeStack.lastOrNull()?.nodeId)
            refresh(false)
            // A create started from a node opens the edge composer from that node to the new
            // entity. Otherwise the new entity is selected.
            if (connectFromId != null) {
                _state.update { it.copy(composingEdge = EdgeComposerState(connectFromId, created)) }
            } else {
                selectNode(created)
            }
        }
    }

    fun requestContainmentChange(pending: PendingContainment) {
        _state.update { it.copy(pendingContainment = pending) }
    }

    fun dismissContainment() {
        _state.update { it.copy(pendingContainment = null) }
    }

    fun confirmContainment() {
        val pending = _state.value.pendingContainment ?: return
        val storyId = _state.value.storyId
        // The pending change is captured and cleared before the background save starts.
        _state.update { it.copy(pendingContainment = null) }
        viewModelScope.launch { confirmContainmentSave(pending, gateway, storyId, worldMap) }
    }

    fun openAppearance(nodeId: String) {
        // Opening or closing the appearance editor also clears any earlier image error.
        _state.update { it.copy(editingAppearance = nodeId, appearanceImageError = null) }
    }

    fun dismissAppearance() {
        _state.update { it.copy(editingAppearance = null, appearanceImageError = null) }
    }

    fun reportAppearanceImageError(error: AppearanceImageError) {
        _state.update { it.copy(appearanceImageError = error) }
    }
}
