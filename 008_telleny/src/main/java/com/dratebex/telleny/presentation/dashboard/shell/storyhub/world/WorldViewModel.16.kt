/*
 * Holds the world canvas UI state in one MutableStateFlow and changes it only through update
 * calls, each of which copies the latest state. Timeline scrubbing sets its anchor at once, then
 * fetches that chapter's graph on viewModelScope and drops replies for an anchor that has since
 * changed. The multi-select functions treat a non-null multiSelect as "multi-select on" and clear
 * selectedNodeId when they start or replace it. Bulk hide only grows the local hiddenNodeIds,
 * while bulk delete calls the gateway and puts the selection back if the call fails.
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

/**
 * VM for the WORLD canvas. Backend calls go through [DashboardBackendGateway].
 */
class WorldViewModel(
    internal val gateway: DashboardBackendGateway,
) : ViewModel() {
    /**
     * Every change goes through update, which re-runs its lambda if another write lands first, so
     * coroutine results never overwrite newer fields.
     */
    internal val _state = MutableStateFlow(WorldUiState())
    private val state: StateFlow<WorldUiState> = _state.asStateFlow()

    /**
     * Cancel every transient timeline view: scrub frame, open diff sheet, open spoiler
     * drawer.
     */
    private fun closeTimelineState() {
        // Also resets spoilerRevealed, so the next time the drawer opens it starts unrevealed.
        _state.update {
            it.copy(
                timelineOpen = false,
                timelineAnchorId = null,
                timelineGraph = null,
                timelineDiffOpen = false,
                spoilerDrawerOpen = false,
                spoilerRevealed = false,
            )
        }
    }

    /** Scrub to a chapter (or back to PRESENT). */
    fun scrubTo(chapterId: String?) {
        // A null chapter returns to PRESENT. A request still in flight is later discarded by the
        // anchor check, because null never equals its chapterId.
        if (chapterId == null) {
            _state.update {
                it.copy(
                    timelineAnchorId = null,
                    timelineGraph = null,
                    timelineLoading = false,
                )
            }
            return
        }
        // storyId is captured now, but activeContinuityId is read only when the coroutine runs.
        val storyId = _state.value.storyId
        _state.update {
            it.copy(timelineAnchorId = chapterId, timelineLoading = true)
        }
        viewModelScope.launch {
            val result = gateway.getWorldAt(
                storyId = storyId,
                anchorKind = "CHAPTER",
                anchorId = chapterId,
                continuityId = _state.value.activeContinuityId,
            )
            // Example: scrub to A, then to B before A replies; A's graph arrives while the anchor
            // is B, so it is dropped and loading stays true until B's reply.
            when (result) {
                is Result.OnSuccess -> _state.update {
                    // Ignore a result for a chapter that is no longer the scrub anchor.
                    if (it.timelineAnchorId != chapterId) return@update it
                    it.copy(
                        timelineGraph = result.data,
                        timelineLoading = false,
                    )
                }
                is Result.OnFailure -> _state.update { it.copy(timelineLoading = false) }
            }
        }
    }

    fun setDiffOpen(open: Boolean) = _state.update {
        it.copy(timelineDiffOpen = open)
    }

    /** Spoiler preview drawer. */
    fun setSpoilersOpen(open: Boolean) = _state.update {
        it.copy(spoilerDrawerOpen = open)
    }

    // ---- Multi-select & bulk ------------------------------------------------

    /** Start multi-select with [seedId] as its only member; clears the single selection. */
    fun startMultiSelect(seedId: String) = _state.update {
        it.copy(selectedNodeId = null, multiSelect = setOf(seedId))
    }

    /** Toggle a node in/out of the multi-selection; no-op while multi-select is off. */
    fun toggleSelected(nodeId: String) = _state.update {
        val s = it.multiSelect ?: return@update it
        // Example: with {a, b}, toggling b gives {a}. Toggling a after that gives an empty set,
        // not null, so multi-select stays on.
        val next = if (nodeId in s) s - nodeId else s + nodeId
        it.copy(multiSelect = next)
    }

    fun clearMultiSelect() = _state.update {
        it.copy(multiSelect = null)
    }

    /**
     * Replace the multi-selection. An empty set collapses to null so an empty selection
     * never lingers as "multi-select on, nothing picked". Clears the single selection.
     */
    fun setMultiSelect(ids: Set<String>) = _state.update {
        it.copy(selectedNodeId = null, multiSelect = ids.takeIf { set -> set.isNotEmpty() })
    }

    /**
     * Shift-click: toggles the node when multi-select is on; otherwise a different selected
     * node and the clicked node become the new set, else multi-select starts from the node.
     */
    fun extendMultiSelect(nodeId: String) {
        val current = _state.value
        when {
            current.multiSelect != null -> toggleSelected(nodeId)
            // With no single selection, or a click on the selected node itself, the set starts
            // from the clicked node alone. Example: n1 selected, shift-click n2 gives {n1, n2} and
            // no single selection.
            current.selectedNodeId == null || current.selectedNodeId == nodeId ->
                startMultiSelect(nodeId)
            else -> _state.update {
                it.copy(
                    multiSelect = setOf(current.selectedNodeId, nodeId),
                    selectedNodeId = null,
                )
            }
        }
    }

    /** Bulk-hide every selected node. Local-only view state; resets multi-select. */
    fun bulkHide() = _state.update {
        // With no multi-selection nothing is added, but multiSelect is still set to null.
        val ids = it.multiSelect ?: emptySet()
        it.copy(hiddenNodeIds = it.hiddenNodeIds + ids, multiSelect = null)
    }

    /**
     * Bulk-delete every selected node on the backend. Does nothing while no graph is
     * loaded; multi-select is cleared before the request starts.
     */
    fun bulkDelete() {
        val ids = _state.value.multiSelect ?: emptySet()
        // The method returns here when no graph is loaded, before the selection is cleared, so the
        // selection survives.
        val g = _state.value.graph ?: return
        val s = _state.value
        // Clear bulk selection up front.
        _state.update {
            it.copy(multiSelect = null)
        }
        viewModelScope.launch {
            val result = gateway.deleteNodes(s.storyId, ids)
            _state.update {
                // On success, the deleted ids join hiddenNodeIds so they disappear without a
                // reload. On failure, the ids become the selection again, replacing any picked
                // since, and the message is stored in error.
                when (result) {
                    is Result.OnSuccess -> it.copy(hiddenNodeIds = it.hiddenNodeIds + ids)
                    is Result.OnFailure -> it.copy(
                        multiSelect = ids,
                        error = result.message,
                    )
                }
            }
        }
    }
}
