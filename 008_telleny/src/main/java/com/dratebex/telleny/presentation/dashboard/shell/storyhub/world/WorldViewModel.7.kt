/*
 * Keeps the world canvas UI state in one StateFlow and moves it between modes: a quick-action
 * menu, connect picking (by tap or drag), and an edge composer for a source/target pair. Connect
 * mode starts with startConnect and ends with a drop, an empty-canvas release or a cancel, each
 * clearing connectFromId and connectArmedByDrag.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class WorldViewModel : ViewModel() {
    /**
     * Every change goes through update with copy, so each transition replaces the whole state at
     * once.
     */
    internal val _state = MutableStateFlow(WorldUiState())
    val state: StateFlow<WorldUiState> = _state

    fun setQuickActionsGroup(group: WorldNodeMenuGroup?) {
        _state.update { it.copy(quickActionsGroup = group) }
    }

    fun closeQuickActions() {
        _state.update { it.copy(quickActionsNodeId = null, quickActionsGroup = null) }
    }

    fun startConnect(fromId: String, armedByDrag: Boolean = false) {
        // Clears quickActionsNodeId but leaves quickActionsGroup as it was.
        _state.update { it.copy(quickActionsNodeId = null, connectFromId = fromId, connectArmedByDrag = armedByDrag) }
    }

    /**
     * Drop released on a node (≠ source): open edge composer directly with the pinned
     * source (dragged entity) and the chosen entity as editable target.
     */
    fun onConnectDrop(targetId: String?) {
        // A drop with no active connect source changes nothing.
        val from = _state.value.connectFromId ?: return
        _state.update {
            // A null target, or a drop back on the source, ends connect mode without a composer;
            // from "a" onto "a" gives edgeComposer null.
            it.copy(
                connectFromId = null,
                connectArmedByDrag = false,
                edgeComposer = targetId
                    ?.takeIf { t -> t != from }
                    ?.let { t -> EdgeComposerState(sourceId = from, targetId = t) },
            )
        }
    }

    /**
     * Drag-to-connect released on empty canvas: close picker mode and open
     * entity creation with the grabbed source endpoint.
     */
    fun releaseConnectDragOnEmpty(fromId: String, x: Float, y: Float) {
        _state.update {
            it.copy(
                connectFromId = null,
                connectArmedByDrag = false,
            )
        }
        // Connect mode is cleared first, then openCreateAt gets the grabbed source.
        openCreateAt(x, y, connectFromId = fromId)
    }

    fun cancelConnectDrag() {
        _state.update {
            it.copy(
                connectFromId = null,
                connectArmedByDrag = false,
            )
        }
    }

    fun dismissEdgeComposer() {
        _state.update { it.copy(edgeComposer = null) }
    }

    fun swapEdgeComposer() {
        _state.update { s ->
            val c = s.edgeComposer ?: return@update s
            // Turns a→b into b→a; with no composer the state comes back unchanged.
            s.copy(edgeComposer = EdgeComposerState(sourceId = c.targetId, targetId = c.sourceId))
        }
    }

}
