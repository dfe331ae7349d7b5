/*
 * Restores per-story world map preferences into a single UI state flow and writes them back with a
 * new visit time. Stored values are merged over the current state, so a missing record or field
 * keeps what the state already holds. Once the merge is done, the previous visit time is kept for
 * later use and markRecentNodes and loadAnnotations run in that order. Only then is the resulting
 * state saved, so the saved record always matches the state after restoring.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapLocalDataSource
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapPrefs
import kotlin.time.Clock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class WorldViewModel(
    private val worldMap: WorldMapLocalDataSource,
) : ViewModel() {
    /**
     * Holds the one UI state for the map. Restoring and saving both go through it, and changes use
     * update so that each merge is applied atomically against the latest value.
     */
    internal val _state: MutableStateFlow<WorldUiState>
    /**
     * Stays 0 until a restore finds a stored visit stamp. It stays 0 for a story that has never
     * been saved.
     */
    private var pulseSinceEpochMillis: Long = 0L

    /** Applies the stored map prefs of a story to the state, then saves them back with a fresh visit stamp. */
    private fun restorePrefsAndStampVisit(storyId: String, applyPersistedFilters: Boolean) {
        viewModelScope.launch {
            // This is null for a story with no saved record; every field below then falls back to
            // its default or current value.
            val prefs = worldMap.prefs(storyId)
            // Read before savePrefs overwrites the record, so this is the previous visit, not the
            // one being stamped now.
            val lastVisit = prefs?.lastVisitEpochMillis ?: 0L
            // Not every field falls back to current. The edge density, reach and routing fields
            // take whatever fromKey returns for a null key. Pinned rail groups and folded decks
            // become empty when absent, and unknown names in their comma lists are dropped. The
            // inspector seam is clamped, starting from 0.6 if nothing is stored.
            _state.update { current ->
                current.copy(
                    mapStyleKey = prefs?.styleKey ?: current.mapStyleKey,
                    showGrid = prefs?.showGrid ?: current.showGrid,
                    showMinimap = prefs?.showMinimap ?: current.showMinimap,
                    lens = if (applyPersistedFilters) {
                        // The stored lens replaces the current one only when filters are applied
                        // and a lens string exists.
                        prefs?.lens?.let { WorldLens.fromRaw(it) } ?: current.lens
                    } else {
                        // When persisted filters are skipped, lens, node types and edge categories
                        // keep their current values, while all other prefs are still restored.
                        current.lens
                    },
                    activeNodeTypes = if (applyPersistedFilters) {
                        // Parsed node types replace the current set only when a stored string
                        // exists.
                        prefs?.activeNodeTypes?.let(::parseNodeTypes) ?: current.activeNodeTypes
                    } else {
                        current.activeNodeTypes
                    },
                    activeEdgeCategories = if (applyPersistedFilters) {
                        prefs?.activeEdgeCategories?.let(::parseEdgeCategories) ?: current.activeEdgeCategories
                    } else {
                        current.activeEdgeCategories
                    },
                    collapsedContainerIds = prefs?.collapsedContainerIds?.let(::parseIds)
                        ?: current.collapsedContainerIds,
                    edgeDensity = WorldEdgeDensity.fromKey(prefs?.edgeDensity),
                    edgeReach = WorldEdgeReach.fromKey(prefs?.edgeReach),
                    edgeRouting = WorldEdgeRouting.fromKey(prefs?.edgeRouting),
                    pinnedRailGroups = prefs?.railPinned
                        ?.takeIf { it.isNotBlank() }
                        ?.split(",")
                        ?.mapNotNull { token -> runCatching { WorldRailGroup.valueOf(token.trim()) }.getOrNull() }
                        ?.toSet()
                        ?: emptySet(),
                    foldedInspectorDecks = prefs?.inspectorDecksFolded
                        ?.takeIf { it.isNotBlank() }
                        ?.split(",")
                        ?.mapNotNull { token -> runCatching { WorldDeck.valueOf(token.trim()) }.getOrNull() }
                        ?.toSet()
                        ?: emptySet(),
                    inspectorSeam = clampInspectorSeam(prefs?.inspectorSeam ?: 0.6f),
                    navigatorTab = prefs?.navigatorTab
                        ?.takeIf(String::isNotBlank)
                        ?.let { token ->
                            runCatching { WorldNavigatorTab.valueOf(token.trim()) }
                                .getOrDefault(current.navigatorTab)
                        }
                        ?: current.navigatorTab,
                    navigatorCollapsed = prefs?.navigatorCollapsed ?: current.navigatorCollapsed,
                )
            }
            // Pulse reference = last visit stamp (or 0).
            pulseSinceEpochMillis = lastVisit
            // pulseSinceEpochMillis is assigned before these calls, so anything they read from it
            // sees the previous visit rather than the stamp written below.
            markRecentNodes()
            loadAnnotations()
            // Read after both calls so the save includes any state they changed before returning.
            val next = _state.value
            // Rail groups and decks are written in enum declaration order, so the string is stable
            // whatever the set order is. An empty set writes an empty string, which restores as
            // empty. Current filters are saved even when persisted ones were skipped, replacing
            // them.
            worldMap.savePrefs(
                storyId = storyId,
                prefs = WorldMapPrefs(
                    styleKey = next.mapStyleKey,
                    showGrid = next.showGrid,
                    lastVisitEpochMillis = Clock.System.now().toEpochMilliseconds(),
                    showMinimap = next.showMinimap,
                    lens = next.lens.name,
                    activeNodeTypes = serializeTypes(next.activeNodeTypes),
                    activeEdgeCategories = serializeCategories(next.activeEdgeCategories),
                    collapsedContainerIds = serializeIds(next.collapsedContainerIds),
                    edgeDensity = next.edgeDensity.key,
                    edgeRouting = next.edgeRouting.key,
                    edgeReach = next.edgeReach.key,
                    railPinned = WorldRailGroup.entries
                        .filter { it in next.pinnedRailGroups }
                        .joinToString(",") { it.name },
                    inspectorDecksFolded = WorldDeck.entries
                        .filter { it in next.foldedInspectorDecks }
                        .joinToString(",") { it.name },
                    inspectorSeam = next.inspectorSeam,
                    navigatorTab = next.navigatorTab.name,
                    navigatorCollapsed = next.navigatorCollapsed,
                ),
            )
        }
    }

}
