/*
 * Holds the UI state of one story's world canvas in a single state flow, and keeps that state in
 * step with the local graph store, sync ticks and saved view prefs. At startup it loads saved
 * prefs, follows the local story graph for the current user, and lays out each incoming snapshot.
 * It also turns each sync tick into filtered suggestions and clears the rail cache key when
 * certain parts of the state change. Every setter except the rail-group one writes the full prefs
 * record back through persistPrefs, so stored prefs always follow the latest state.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapLocalDataSource
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapPrefs
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlin.time.Clock
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Canvas interaction state, hydrated from the device-local store.
 */
@OptIn(kotlin.uuid.ExperimentalUuidApi::class, ExperimentalCoroutinesApi::class)
@HiltViewModel(assistedFactory = WorldViewModel.Factory::class)
class WorldViewModel @AssistedInject constructor(
    @Assisted("storyId") private val storyId: String,
    private val worldMap: WorldMapLocalDataSource,
    private val localDataSource: WorldGraphLocalDataSource,
    private val remoteDataSource: WorldGraphRemoteDataSource,
    private val reconciler: WorldGraphReconciler,
    private val onlineChecker: RequiresOnline,
    private val authManager: AuthManager,
    private val connectivityMonitor: ConnectivityMonitor,
    private val layoutSimulator: WorldLayoutSimulator,
) : ViewModel() {

    /**
     * Emits the local story graph after each remote sync tick while signed in.
     */
    @OptIn(ExperimentalUuidApi::class)
    private val syncTicks =
        remoteDataSource.tick
            .filter { authManager.isSignedIn.value }
            .flatMapLatest { localDataSource.flow(Uuid.parse(storyId)) }

    // Resolved once on init; empty string means not signed in.
    private val userId: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Starting state before prefs or data arrive: every node type and edge category is active, map
     * settings come from the WorldMapPrefs defaults, and the snapshot is empty. Fields not listed
     * here keep WorldUiState's own defaults until applyPrefs or a snapshot replaces them.
     */
    @OptIn(kotlin.uuid.ExperimentalUuidApi::class)
    private val _state =
        MutableStateFlow(
            WorldUiState(
                storyId = storyId,
                mapStyleKey = WorldMapPrefs.DEFAULT_STYLE,
                showGrid = WorldMapPrefs.DEFAULT_SHOW_GRID,
                lastVisitEpochMillis = WorldMapPrefs.DEFAULT_LAST_VISIT_MILLIS,
                showMinimap = WorldMapPrefs.DEFAULT_SHOW_MINIMAP,
                lens = WorldLens.LAYOUT,
                activeNodeTypes = StoryNodeType.entries.toSet(),
                activeEdgeCategories = EdgeCategory.entries.toSet(),
                collapsedContainerIds = emptySet(),
                snapshot = WorldSnapshot.EMPTY,
                positions = emptyMap(),
                spotlightId = null,
                searchMatchIds = null,
            ),
        )

    /**
     * userId is set before the collectors start, so the first value flatMapLatest sees is already
     * the resolved id rather than the blank starting value.
     */
    init {
        userId.update { authManager.userId ?: "" }
        // Hydrate persisted prefs once at init.
        viewModelScope.launch {
            // If nothing is stored for this story, prefs returns null and the defaults from the
            // starting state stay in place.
            worldMap.prefs(storyId)?.let { saved -> _state.update { it.applyPrefs(saved) } }
        }
        viewModelScope.launch {
            // flatMapLatest drops the previous local flow whenever userId changes, so snapshots
            // only come from the query for the current id.
            userId.flatMapLatest { uid ->
                if (uid.isBlank()) {
                    // A blank id means no user, so the graph is read without a user filter.
                    localDataSource.flow(Uuid.parse(storyId))
                } else {
                    localDataSource.flow(Uuid.parse(storyId), uid)
                }
            }.collect { snapshot ->
                val partial = partialReason(snapshot)
                // The snapshot's own partial reason takes priority. If it has none, the value is
                // null when online and OFFLINE_REASON when offline. Example: snapshot reason null
                // and checkIsOnline reports false gives OFFLINE_REASON; snapshot reason "x" gives
                // "x" whatever the connectivity.
                val resolvedPartial =
                    if (partial != null || connectivityMonitor.checkIsOnline().isOnline) {
                        partial
                    } else {
                        OFFLINE_REASON
                    }
                // The trash-filtered snapshot, not the raw one, is what gets stored, laid out and
                // shown.
                val displayed = filterTrash(snapshot)
                val lens =
                    // When the user is mid-drag, keep the resting positions they started
                    // from; otherwise derive a fresh layout for the current lens.
                    if (_state.value.draggedNodeId != null) {
                        // During a drag the layout is not recomputed, so a snapshot that arrives
                        // mid-drag does not move nodes under the user's finger.
                        _state.value.restingPositions
                    } else {
                        layoutSimulator.layout(displayed, _state.value.lens)
                    }
                // positions comes from advance, which takes the chosen base positions together
                // with the displayed snapshot and the lens in the state at update time.
                _state.update {
                    it.copy(
                        snapshot = displayed,
                        positions = layoutSimulator.advance(lens, displayed, it.lens),
                        partialReason = resolvedPartial,
                        // Invalidate the rail cache whenever a fresh snapshot arrives.
                        railCacheKey = null,
                    )
                }
            }
        }

        // Recompute suggestions on each sync tick.
        viewModelScope.launch {
            // A tick only produces a graph while the user is signed in at that moment.
            // flatMapLatest replaces the previous local subscription, so insights are computed for
            // the graph that follows the latest tick.
            syncTicks.collect { storyWorld ->
                val rawInsights = computeInsights(storyWorld, lastSyncEdited = null)
                // A suggestion is dropped if it is POSITIVE, if its key starts with "konkret-" and
                // it has no step, or if it is COHERENCE_CAST_MATCH while a cast conversion is
                // present in the state.
                val filtered = rawInsights.filter { i ->
                    i.severity != InsightSeverity.POSITIVE &&
                        !(i.key.startsWith("konkret-") && i.step == null) &&
                        !(
                            i.checkId == "COHERENCE_CAST_MATCH" &&
                                _state.value.castConversion != null
                        )
                }
                _state.update {
                    @Suppress("DEPRECATION")
                    it.copy(suggestions = filtered)
                }
            }
        }

        // Rail-cache signal: invalidate when paths/episodes, filters, prefs or suggestions change.
        viewModelScope.launch {
            // combine emits whenever any of the four mapped state flows emits. drop(1) skips the
            // first combined value, so the startup emission does not clear the cache key by
            // itself.
            combine(
                _state.map { it.snapshot.paths to it.snapshot.episodes },
                _state.map {
                    Triple(it.lens, it.activeNodeTypes, it.activeEdgeCategories) to
                        (it.edgeDensity to it.edgeReach)
                },
                _state.map { it.storyId to (it.showMinimap to it.mapStyleKey) },
                _state.map { it.suggestions },
            ) { graph, scope, lock, notices -> listOf(graph, scope, lock, notices) }.distinctUntilChanged().drop(1).collect {
                _state.update { st -> st.copy(railCacheKey = null) }
            }
        }
    }

    /**
     * retryLoading refreshes auth first and then asks the reconciler for this story's world, in
     * that order, inside one coroutine.
     */
    @OptIn(kotlin.uuid.ExperimentalUuidApi::class)
    fun retryLoading() {
        viewModelScope.launch {
            authManager.refresh()
            reconciler.storyWorld(Uuid.parse(storyId))
        }
        // The partial reason is cleared right away, without waiting for the launched refresh. The
        // next snapshot the init collector receives sets it again if the data is still partial or
        // the device is offline.
        _state.update { it.copy(partialReason = null) }
    }

    fun setShowMinimap(show: Boolean) {
        _state.update { it.copy(showMinimap = show) }
        persistPrefs()
    }

    // Selecting the open group again closes it.
    fun setRailGroup(group: WorldRailGroup?) {
        // Example: with group A open, passing A closes it, and passing B switches to B. This
        // choice is not written to prefs.
        _state.update { it.copy(openRailGroup = if (it.openRailGroup == group) null else group) }
    }

    // Pinning a group also opens it; unpinning leaves the open group as it is.
    fun toggleRailPin(group: WorldRailGroup) {
        _state.update {
            // Example: pinning an unpinned group adds it to the pins and opens it. Unpinning a
            // pinned group removes it and leaves openRailGroup unchanged.
            val pinned = group in it.pinnedRailGroups
            val pins = if (pinned) it.pinnedRailGroups - group else it.pinnedRailGroups + group
            it.copy(
                openRailGroup = if (pinned) it.openRailGroup else group,
                pinnedRailGroups = pins,
            )
        }
        persistPrefs()
    }

    /**
     * Each call flips the given deck between folded and unfolded.
     */
    fun toggleInspectorDeck(deck: WorldDeck) {
        _state.update {
            it.copy(
                foldedInspectorDecks =
                    if (deck in it.foldedInspectorDecks) {
                        it.foldedInspectorDecks - deck
                    } else {
                        it.foldedInspectorDecks + deck
                    },
            )
        }
        persistPrefs()
    }

    fun setInspectorSeam(fraction: Float) {
        // The fraction goes through clampInspectorSeam, the same clamp applyPrefs uses when
        // loading, so stored and live values stay in one range.
        _state.update { it.copy(inspectorSeam = clampInspectorSeam(fraction)) }
        persistPrefs()
    }

    fun setNavigatorTab(tab: WorldNavigatorTab) {
        _state.update { it.copy(navigatorTab = tab) }
        persistPrefs()
    }

    fun setNavigatorCollapsed(collapsed: Boolean) {
        _state.update { it.copy(navigatorCollapsed = collapsed) }
        persistPrefs()
    }

    // Writes the current view prefs for the story, keeping the stored last-visit time if any.
    private fun persistPrefs() {
        // The state is read before launching, so the saved record reflects the state at call time
        // even if the write runs later. A blank storyId skips saving altogether.
        val s = _state.value
        if (s.storyId.isBlank()) return
        viewModelScope.launch {
            // The stored last-visit time is carried over. The current clock time is used only when
            // no record exists yet, so the view setters never move that time forward.
            val existing = worldMap.prefs(s.storyId)
            worldMap.savePrefs(
                s.storyId,
                WorldMapPrefs(
                    mapStyleKey = s.mapStyleKey,
                    showGrid = s.showGrid,
                    lastVisitEpochMillis =
                        existing?.lastVisitEpochMillis ?: Clock.System.now().toEpochMilliseconds(),
                    showMinimap = s.showMinimap,
                    lens = s.lens.name,
                    activeNodeTypes = serializeTypes(s.activeNodeTypes),
                    activeEdgeCategories = serializeCategories(s.activeEdgeCategories),
                    collapsedContainerIds = serializeIds(s.collapsedContainerIds),
                    edgeDensity = s.edgeDensity.key,
                    edgeReach = s.edgeReach.key,
                    edgeRouting = s.edgeRouting.key,
                    pinnedRailGroups = s.pinnedRailGroups.serializeWideChromeSet(),
                    foldedInspectorDecks = s.foldedInspectorDecks.serializeWideChromeSet(),
                    inspectorSeam = s.inspectorSeam,
                    navigatorTab = s.navigatorTab.name,
                    navigatorCollapsed = s.navigatorCollapsed,
                ),
            )
        }
    }

    /**
     * Removing the last active type leaves the set empty. It is saved like any other set.
     */
    fun toggleNodeType(type: StoryNodeType) {
        _state.update {
            it.copy(
                activeNodeTypes =
                    if (type in it.activeNodeTypes) it.activeNodeTypes - type else it.activeNodeTypes + type,
            )
        }
        persistPrefs()
    }

    fun toggleEdgeCategory(category: EdgeCategory) {
        _state.update {
            it.copy(
                activeEdgeCategories =
                    if (category in it.activeEdgeCategories) {
                        it.activeEdgeCategories - category
                    } else {
                        it.activeEdgeCategories + category
                    },
            )
        }
        persistPrefs()
    }

    fun setEdgeDensity(density: WorldEdgeDensity) {
        _state.update { it.copy(edgeDensity = density) }
        persistPrefs()
    }

    fun setEdgeReach(reach: WorldEdgeReach) {
        _state.update { it.copy(edgeReach = reach) }
        persistPrefs()
    }

    fun setEdgeRouting(routing: WorldEdgeRouting) {
        _state.update { it.copy(edgeRouting = routing) }
        persistPrefs()
    }

    /**
     * The storyId passed to create is matched to the constructor parameter through the shared
     * "storyId" label, while Hilt injects the other dependencies.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("storyId") storyId: String,
        ): WorldViewModel
    }

    private companion object {
        const val MAX_HISTORY = 100

        // Fallback options.
        val DEFAULT_OPTIONS = WorldLayoutOptions(canvasWidth = 1080, canvasHeight = 1920)

        /**
         * Rebuilds the view state from stored strings. Enum names that no longer match an entry
         * drop out or fall back, instead of failing the load. For rail groups and decks, the
         * comma-separated list skips empty pieces, so "" becomes an empty set. The navigator tab
         * falls back to LIBRARY when its stored name is unknown.
         */
        fun WorldUiState.applyPrefs(saved: WorldMapPrefs): WorldUiState =
            copy(
                mapStyleKey = saved.mapStyleKey,
                showGrid = saved.showGrid,
                lastVisitEpochMillis = saved.lastVisitEpochMillis,
                showMinimap = saved.showMinimap,
                lens = WorldLens.fromKey(saved.lens),
                activeNodeTypes = parseTypes(saved.activeNodeTypes),
                activeEdgeCategories = parseCategories(saved.activeEdgeCategories),
                collapsedContainerIds = parseIds(saved.collapsedContainerIds),
                edgeDensity = WorldEdgeDensity.fromKey(saved.edgeDensity),
                edgeReach = WorldEdgeReach.fromKey(saved.edgeReach),
                edgeRouting = WorldEdgeRouting.fromKey(saved.edgeRouting),
                pinnedRailGroups =
                    saved.pinnedRailGroups
                        .split(',')
                        .filter { it.isNotBlank() }
                        .mapNotNull { key -> runCatching { WorldRailGroup.valueOf(key) }.getOrNull() }
                        .toSet(),
                // Unknown future enum names drop out via mapNotNull.
                foldedInspectorDecks =
                    saved.foldedInspectorDecks
                        .split(',')
                        .filter { it.isNotBlank() }
                        .mapNotNull { key -> runCatching { WorldDeck.valueOf(key) }.getOrNull() }
                        .toSet(),
                inspectorSeam = clampInspectorSeam(saved.inspectorSeam),
                navigatorTab = runCatching { WorldNavigatorTab.valueOf(saved.navigatorTab) }.getOrDefault(WorldNavigatorTab.LIBRARY),
                navigatorCollapsed = saved.navigatorCollapsed,
            )

        /**
         * A blank string means every type is active, which matches the starting state. Otherwise
         * only names that match an entry survive. Example: "A,BOGUS" keeps only A, if A is an
         * entry.
         */
        fun parseTypes(raw: String): Set<StoryNodeType> {
            if (raw.isBlank()) return StoryNodeType.entries.toSet()
            return raw.split(',').mapNotNull { runCatching { StoryNodeType.valueOf(it) }.getOrNull() }.toSet()
        }

        /**
         * Same rules as parseTypes, applied to edge categories: blank gives all categories, and
         * unknown names are dropped.
         */
        fun parseCategories(raw: String): Set<EdgeCategory> {
            if (raw.isBlank()) return EdgeCategory.entries.toSet()
            return raw.split(',').mapNotNull { runCatching { EdgeCategory.valueOf(it) }.getOrNull() }.toSet()
        }

        /**
         * Unlike the enum parsers, a blank string gives an empty set here, and ids are not
         * checked. Example: "a,b" gives {"a","b"}.
         */
        fun parseIds(raw: String): Set<String> = if (raw.isBlank()) emptySet() else raw.split(',').toSet()

        val PATH_STATUS_ORDER = mapOf(PathStatus.ACTIVE to 0, PathStatus.ARCHIVED to 1)
        val EPISODE_STATUS_ORDER =
            mapOf(
                EpisodeStatus.IN_PROGRESS to 0,
                EpisodeStatus.DRAFT to 1,
                EpisodeStatus.READY to 2,
            )
        val EXTENSION_CATEGORY_PREFIXES =
            arrayOf(
                "forsaetning-",
                "konkret-",
                "sammenhaeng-",
                "kvalitet-",
                "theme-coherence-",
                "promise-",
                "cast-",
            )
        /**
         * This text becomes partialReason when a snapshot reports no reason of its own and the
         * connectivity check says the device is offline.
         */
        const val OFFLINE_REASON =
            "Arbejder offline — arkpladers ikke endnu synket til kategorier og noter."
    }
}
