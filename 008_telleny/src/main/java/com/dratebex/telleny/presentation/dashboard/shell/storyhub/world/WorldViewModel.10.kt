/*
 * Holds the worldbuilding screen's UI state in one state flow, and each method replaces it with a
 * copy that changes only a few fields. setPresentation reads the graph and the appearance node
 * synchronously, then sends a one-field entity update through the gateway in viewModelScope and
 * calls refresh only on success. The map registers a camera probe so saveCurrentView can sample
 * pan and zoom on demand, and saving does nothing until a probe is set. Style and grid changes
 * call persistPrefs after the state update.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityUpdateRequestDTO
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/* ── Worldbuilding ─────────────────────────────────────────────────────── */

class WorldViewModel(
    internal val gateway: DashboardBackendGateway
) : ViewModel() {
    internal val _state = MutableStateFlow(WorldUiState())
    /** Live map camera sampler returning (scale, offsetX, offsetY). */
    private var cameraProbe: (() -> Triple<Float, Float, Float>)? = null

    /**
     * Sets the `presentation` of the node shown in the appearance sheet via a partial
     * entity update, then refreshes on success.
     */
    fun setPresentation(presentation: String) {
        // Any missing piece, meaning no open appearance node, no loaded graph or a node id absent
        // from the graph, ends the call silently with no request sent.
        val nodeId = _state.value.appearanceNodeId ?: return
        val graph = _state.value.graph ?: return
        val node = graph.nodes.firstOrNull { it.ref.id == nodeId } ?: return
        val type = node.ref.type
        val storyId = _state.value.storyId
        // The sheet closes and the draft clears before the request, so a failed update still
        // leaves them closed.
        _state.update { it.copy(appearanceNodeId = null, mapCreationDraft = null) }
        viewModelScope.launch {
            // This builds a single-key object such as {"presentation":"hidden"}.
            val fields = buildJsonObject { put("presentation", JsonPrimitive(presentation)) }
            // On failure nothing is restored or reported.
            when (gateway.updateStoryEntity(
                storyId, type.name, nodeId,
                DashboardStoryEntityUpdateRequestDTO(fields)
            )) {
                is Result.OnSuccess -> refresh()
                is Result.OnFailure -> Unit
            }
        }
    }

    fun getCameraProbe(): (() -> Triple<Float, Float, Float>)? = cameraProbe

    fun setCameraProbe(cameraProbe: (() -> Triple<Float, Float, Float>)?) { this.cameraProbe = cameraProbe }

    fun setRoomLevel(level: WorldRoomLevel) = _state.update { it.copy(worldRoomLevel = level) }

    /**
     * Clearing the selection and recordCreateKind keeps viewing a record and creating one from
     * being active together.
     */
    fun openRecord(nodeId: String) = _state.update {
        it.copy(selectedNodeId = null, recordNodeId = nodeId, recordCreateKind = null)
    }

    /**
     * This mirrors openRecord: create mode clears any open record id.
     */
    fun openRecordCreate(entityType: String) = _state.update {
        it.copy(selectedNodeId = null, recordNodeId = null, recordCreateKind = entityType)
    }

    fun dismissRecord() =
        _state.update { it.copy(recordNodeId = null, recordCreateKind = null) }

    /**
     * The requested level applies immediately, and loadBookmarks runs on every open.
     */
    fun openMapAppearance(level: WorldRoomLevel = WorldRoomLevel.Root) {
        _state.update {
            it.copy(
                appearanceMapSheetOpen = true,
                worldRoomLevel = level
            )
        }
        loadBookmarks()
    }

    // Live camera save from the map (current pan/zoom via the probe).
    fun saveCurrentView(name: String) {
        val probe = cameraProbe ?: return
        val (scale, ox, oy) = probe.invoke() ?: return
        saveBookmark(name, scale, ox, oy)
    }

    /**
     * Closing always returns the room level to Root, whatever level openMapAppearance set.
     */
    fun dismissMapAppearance() {
        _state.update {
            it.copy(
                appearanceMapSheetOpen = false,
                worldRoomLevel = WorldRoomLevel.Root
            )
        }
    }

    fun setMapStyle(styleKey: String) {
        _state.update { it.copy(mapStyle = styleKey) }
        // persistPrefs runs after the update, so the new style is already in state.
        persistPrefs()
    }

    fun setShowGrid(show: Boolean) {
        _state.update { it.copy(showGrid = show) }
        persistPrefs()
    }

    /** Open/close the lens sheet. */
    fun setLensSheetOpen(open: Boolean) =
        _state.update { it.copy(lensSheetOpen = open) }

    /** Open/close the tool dial. */
    fun setToolDialOpen(open: Boolean) =
        _state.update { it.copy(toolDialOpen = open) }

}
