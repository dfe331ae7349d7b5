/*
 * Holds the world screen's UI state in one MutableStateFlow and turns user actions into gateway
 * calls. Setters copy one field into the state right away. Proposal decisions and cover uploads
 * read their inputs from the current state, then call the gateway in viewModelScope. Successful
 * calls end with refresh. Failures either change nothing (proposals) or set appearanceImageError
 * (covers).
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.world.StateSubjectKind
import com.dratebex.telleny.contracts.world.StoryProposalDecisionRequestDTO
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WorldViewModel(
    internal val gateway: DashboardBackendGateway,
) : ViewModel() {

    /**
     * Every write goes through update with copy, so each change replaces the whole WorldUiState
     * atomically.
     */
    internal val _state = MutableStateFlow(WorldUiState())

    fun setHideSecrets(hide: Boolean) {
        _state.update { it.copy(hideSecrets = hide) }
    }

    fun setContinuity(continuityId: String?) {
        _state.update { it.copy(continuityId = continuityId) }
    }

    fun decideNodeProposal(nodeId: String, approve: Boolean) {
        decideProposal(StateSubjectKind.NODE, nodeId, approve)
    }

    fun decideEdgeProposal(edgeId: String, approve: Boolean) {
        decideProposal(StateSubjectKind.EDGE, edgeId, approve)
    }

    private fun decideProposal(kind: StateSubjectKind, subjectId: String, approve: Boolean) {
        // The story id is read before launching, so the request targets the story that was current
        // when the call was made.
        val storyId = _state.value.storyId
        viewModelScope.launch {
            // A failed decision leaves the state untouched.
            when (gateway.decideProposal(storyId, StoryProposalDecisionRequestDTO(kind, subjectId), approve)) {
                is Result.OnSuccess -> {
                    // A rejected proposal no longer exists, so its selection is dropped.
                    if (!approve) {
                        clearSelection()
                    }
                    refresh(approve)
                }
                is Result.OnFailure -> Unit
            }
        }
    }

    fun uploadCover(mimeType: String, bytes: ByteArray) {
        // The upload only proceeds when a node is open for appearance editing and is still present
        // in the graph; otherwise the call returns without any effect.
        val nodeId = _state.value.appearanceNodeId ?: return
        val node = _state.value.graph?.nodes?.firstOrNull { it.ref.id == nodeId } ?: return
        val storyId = _state.value.storyId
        // Any earlier image error is cleared before the new upload starts.
        _state.update { it.copy(appearanceImageError = null) }
        viewModelScope.launch {
            when (val uploaded = gateway.uploadStoryMedia(storyId, mimeType, bytes)) {
                is Result.OnSuccess -> {
                    if (!setCoverFacet(node, uploaded.data.path)) {
                        // The new file could not be attached to the node, so it is released again.
                        releaseOwnedMedia(storyId, uploaded.data.path)
                        _state.update { it.copy(appearanceImageError = AppearanceImageError.UPLOAD_FAILED) }
                        return@launch
                    }
                    // The replaced cover is no longer referenced.
                    node.cover?.let { releaseOwnedMedia(storyId, it) }
                    // The appearance editor is closed only after the new cover is attached and the
                    // old one is released.
                    _state.update { it.copy(appearanceNodeId = null, appearanceImageError = null) }
                    refresh()
                }
                is Result.OnFailure -> {
                    _state.update { it.copy(appearanceImageError = AppearanceImageError.UPLOAD_FAILED) }
                }
            }
        }
    }
}
