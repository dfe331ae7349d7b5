/*
 * Holds the world-map screen's state in a StateFlow and sets it up for one story through
 * initialize. initialize applies a requested lens preset, loads the story only when its graph is
 * not already present, enters any requested scope, and then selects a focus edge or node. Per-node
 * camera snapshots stay in an in-memory map. CardLens turns its visible card sections into a short
 * label.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityCreateRequestDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityUpdateRequestDTO
import com.dratebex.telleny.contracts.world.ContinuityKind
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.StateSubjectKind
import com.dratebex.telleny.contracts.world.StoryEdgeUpsertRequestDTO
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.contracts.world.StoryGraphResponseDTO
import com.dratebex.telleny.contracts.world.StoryNodeMergeRequestDTO
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.contracts.world.StoryProposalDecisionRequestDTO
import com.dratebex.telleny.contracts.world.WorldEndpointKind
import com.dratebex.telleny.contracts.world.WorldEndpointRefDTO
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import com.dratebex.telleny.feature.dashboard.data.local.NoopStoryHubLocalDataSource
import com.dratebex.telleny.feature.dashboard.data.local.NoopWorldMapLocalDataSource
import com.dratebex.telleny.feature.dashboard.data.local.StoryHubLocalDataSource
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapBookmark
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapCamera
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapLocalDataSource
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapPrefs
import io.github.darkryh.spatial.SpatialCameraSnapshot
import kotlin.time.Clock
import kotlin.time.Instant
import kotlin.uuid.ExperimentalUuidApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
 * Backing store for the world map. Holds the current graph, the focused node
 * and the lens state. Updates go through MutableStateFlow so the UI re-renders
 * on every change.
 */
@OptIn(ExperimentalUuidApi::class)
class WorldViewModel(
    internal val gateway: DashboardBackendGateway,
    private val worldMap: WorldMapLocalDataSource = NoopWorldMapLocalDataSource,
    private val storyHub: StoryHubLocalDataSource = NoopStoryHubLocalDataSource
) : ViewModel() {

    internal val _state = MutableStateFlow(WorldUiState())
    val state: StateFlow<WorldUiState> = _state.asStateFlow()

    private var cameraToken: Long = 0L
    private var pulseSinceEpochMillis: Long = 0L
    private var edgeLabelNoteToken: Long = 0L
    private var playbackJob: Job? = null
    private var cameraProbe: (() -> Triple<Float, Float, Float>?)? = null

    /** Per-node camera, kept in memory across the session. */
    private val liveCameras: MutableMap<String, SpatialCameraSnapshot> = mutableMapOf()

    fun initialize(
        storyId: String,
        focusNodeId: String? = null,
        focusEdgeId: String? = null,
        lensRaw: String? = null,
        scopeNodeId: String? = null
    ) {
        val current = _state.value
        // A matching storyId alone is not enough: if its graph is still null, the story loads
        // again.
        val sameStory = current.storyId == storyId && current.graph != null
        // When lensRaw is null, requestedLens is null and the lens and filters already in state
        // are kept.
        val requestedLens = lensRaw?.let { WorldLens.fromRaw(it) }
        // Build the start state in one copy: the requested lens seeds its defaults,
        // but the scope is set *after* the initial load.
        val preset = requestedLens?.let { it.preset() }
        _state.update {
            it.copy(
                storyId = storyId,
                lens = requestedLens ?: it.lens,
                focusNodeId = focusNodeId ?: it.focusNodeId,
                activeNodeTypes = preset?.nodeTypes ?: it.activeNodeTypes,
                activeEdgeCategories = preset?.edgeCategories ?: it.activeEdgeCategories
            )
        }
        if (!sameStory) {
            load(storyId) {
                if (scopeNodeId != null) {
                    enterScope(scopeNodeId)
                    if (focusEdgeId != null) {
                        selectEdge(focusEdgeId)
                    } else if (focusNodeId != null) {
                        selectNode(focusNodeId)
                    }
                }
            }
            // When a lens was requested, applyPersistedFilters is false, so the preset's filters
            // are passed along instead of the saved ones.
            restorePrefsAndStampVisit(storyId, applyPersistedFilters = requestedLens == null)
        } else {
            // The same story opened again: its graph is fetched again, as the chat may have changed it.
            load(storyId)
            if (scopeNodeId != null) enterScope(scopeNodeId)
        }
        // A focus edge wins over a focus node, but focusNodeId was still written into state above.
        if (focusEdgeId != null) {
            selectEdge(focusEdgeId)
        } else if (focusNodeId != null) {
            selectNode(focusNodeId)
        }
    }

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
                    activeNodeTypes = next.activeNodeTypes.serializeTypes(),
                    activeEdgeCategories = next.activeEdgeCategories.serializeCategories(),
                    collapsedContainerIds = next.collapsedContainerIds.serializeIds(),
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

    /** Marks nodes recently changed on the graph as `recentlyChangedNodeIds`. */
    private fun markRecentNodes() {
        // Example: with since 1000, a node updated at 1500 is marked, one at 900 is not, and a
        // node with a null or unparseable updatedAt is skipped.
        val since = pulseSinceEpochMillis
        if (since <= 0) return
        val graph = _state.value.graph ?: return
        val recent = graph.nodes
            .mapNotNull { dto ->
                val timestamp = dto.updatedAt ?: return@mapNotNull null
                val epochMillis = runCatching {
                    Instant.parse(timestamp).toEpochMilliseconds()
                }.getOrNull() ?: return@mapNotNull null
                if (epochMillis > since) dto.ref.id else null
            }
            .toSet()
        // The set is replaced rather than merged, so nodes no longer newer than since drop out.
        _state.update { it.copy(recentNodeIds = recent) }
    }

    /** Reloads the graph, optionally restoring the previous node and edge selection. */
    fun refresh(keepSelection: Boolean = true) {
        // The snapshot is taken before loading, so the restored ids are the ones selected before
        // the reload.
        val snapshot = _state.value
        // With a blank storyId nothing loads and the callback never runs.
        if (snapshot.storyId.isBlank()) return
        load(snapshot.storyId) {
            // The callback runs only after a successful graph load.
            if (!keepSelection) return@load

            val previousNodeId = snapshot.selectedNodeId
            if (previousNodeId != null) selectNode(previousNodeId)

            val previousEdgeId = snapshot.selectedEdgeId
            if (previousEdgeId != null) selectEdge(previousEdgeId)
        }
    }

    private fun load(storyId: String, onLoaded: (() -> Unit)? = null) {
        // Only show the full loading state when no graph is on screen yet.
        _state.update {
            it.copy(
                loading = it.graph == null,
                error = false
            )
        }
        loadStoryTitle(storyId)
        viewModelScope.launch {
            // The chronology is requested after the graph, even when the graph request fails.
            val graphResult = gateway.getStoryGraph(storyId)
            val chronologyResult = gateway.getChronology(storyId)
            when (graphResult) {
                is Result.OnSuccess -> {
                    val chronologyDto = (chronologyResult as? Result.OnSuccess)?.data
                    // Event ids map to list positions, e.g. events [a, b] give {a=0, b=1}. A
                    // failed chronology still shows the graph with an empty order and a null
                    // chronology.
                    val chronologyOrder = when (chronologyResult) {
                        is Result.OnSuccess ->
                            chronologyResult.data.events
                                .mapIndexed { idx, item -> item.event.id to idx }
                                .toMap()
                        is Result.OnFailure -> emptyMap()
                    }
                    _state.update { current ->
                        current.copy(
                            loading = false,
                            graph = graphResult.data,
                            chronologyOrder = chronologyOrder,
                            chronology = chronologyDto,
                            scopeStack = resolveScopeStack(current.scopeStack, graphResult.data)
                        )
                    }
                    // This must follow the update above because it reads the graph from state.
                    markRecentNodes()
                    loadContinuityKinds(storyId, graphResult.data)
                    onLoaded?.invoke()
                }
                is Result.OnFailure -> _state.update {
                    it.copy(
                        loading = false,
                        error = true
                    )
                }
            }
        }
    }

    // Remote title first; the locally cached story hub is the fallback on failure.
    private fun loadStoryTitle(storyId: String) {
        viewModelScope.launch {
            val title = when (val remote = gateway.getStoryHub(storyId)) {
                is Result.OnSuccess -> remote.data.storyTitle
                is Result.OnFailure -> storyHub.getStoryHub(storyId)?.storyTitle
            }
            // If the remote call fails and there is no cached hub, the current title is kept.
            if (title != null) {
                _state.update { it.copy(storyTitle = title) }
            }
        }
    }

    // Collects the continuity node ids and loads their kinds in the background.
    private fun loadContinuityKinds(storyId: String, graph: StoryGraphResponseDTO) {
        val continuityIds = graph.nodes
            .filter { it.ref.type == StoryNodeType.CONTINUITY }
            .map { it.ref.id }
        // Skips the network call entirely when the graph has no continuity nodes.
        if (continuityIds.isEmpty()) return
        viewModelScope.launch { loadContinuityKinds(continuityIds, storyId) }
    }

    fun setLens(lens: WorldLens) {
        val p = lens.preset()
        // Highlights are cleared, and node types and edge categories are replaced by the lens
        // preset, so earlier filter choices are discarded.
        _state.update {
            it.copy(
                lens = lens,
                activeNodeTypes = p.nodeTypes,
                activeEdgeCategories = p.edgeCategories,
            )
        }
        loadAnnotations()
        persistPrefs()
    }

    fun setFocus(nodeId: String?) { _state.update { it.copy(focusNodeId = nodeId) } }

    // Drill in to a scope.
    fun enterScope(nodeId: String) {
        val g = _state.value.graph ?: return
        // A node whose id is missing from the counts is treated as 0. Such a node, or one with
        // count 0, is not entered and no camera is persisted.
        if ((containerContentsCounts(g)[nodeId] ?: 0) <= 0) return
        // Freeze the CURRENT scope's camera before leaving it.
        persistCurrentCamera()
        _state.update { it.copy(scopeStack = enterScopeFrame(it.scopeStack, it.graph, nodeId)) }
        clearSelection()
    }

    // Pop one back-chip level.
    fun popScope() {
        persistCurrentCamera()
        _state.update { it.copy(scopeStack = popScopeFrame(it.scopeStack)) }
        clearSelection()
    }

    // Warp back to back-chip index (-1 = root).
    fun popToIndex(index: Int) {
        persistCurrentCamera()
        _state.update { it.copy(scopeStack = popScopeFrameToIndex(it.scopeStack, index)) }
        clearSelection()
    }

    // Live camera at the moment scope changes, so all exits (back-chip, breadcrumb,
    // enter) freeze the scope being left.
    private fun persistCurrentCamera() {
        // With no probe set, or a probe that returns null, nothing is persisted, but the scope
        // change still goes ahead.
        cameraProbe?.invoke()?.let { (s, x, y) -> persistCamera(s, x, y) }
    }

    fun popToRoot() { popToIndex(-1) }

    fun collapseContainer(nodeId: String) {
        _state.update { it.copy(collapsedContainerIds = it.collapsedContainerIds + nodeId) }
        persistPrefs()
    }

    fun expandContainer(nodeId: String) {
        _state.update { it.copy(collapsedContainerIds = it.collapsedContainerIds - nodeId) }
        persistPrefs()
    }

    fun toggleCollapse(nodeId: String) {
        if (nodeId in _state.value.collapsedContainerIds) expandContainer(nodeId) else collapseContainer(nodeId)
    }

    /**
     * Resets every selection-dependent field in one update, so nothing from the previous node or
     * edge stays visible, then fetches connections and history in the background.
     */
    fun selectNode(nodeId: String) {
        cameraToken += 1L
        _state.update { it.copy(
            selectedNodeId = nodeId,
            selectedEdgeId = null,
            dossierDetent = WorldDossierDetent.Half,
            facetsOpen = false,
            nodeDetail = null,
            nodeDetailForId = null,
            nodeDetailLoading = false,
            connections = null,
            connectionsLoading = true,
            nodeHistory = null,
            edgeHistory = null,
            usageOpen = false,
            nodeUsage = null,
            nodeUsageForId = null,
            nodeUsageLoading = false,
            cameraTarget = CameraTarget(nodeIds = listOf(nodeId), token = cameraToken),
        ) }
        // Read after the update and captured before launching, so both requests use the story
        // current at selection time.
        val storyId = _state.value.storyId
        viewModelScope.launch {
            // The two requests run one after the other, not in parallel; history starts only after
            // connections returns.
            val connectionsRes = gateway.getNodeConnections(storyId, nodeId)
            val historyRes = gateway.getNodeHistory(storyId, nodeId)
            _state.update { current ->
                // Drop the result if another node was selected meanwhile
                if (current.selectedNodeId != nodeId) return@update current
                // A failed result becomes null rather than an error, and dossierLoading is cleared
                // even when both calls fail.
                current.copy(
                    connections = (connectionsRes as? Result.OnSuccess)?.data,
                    connectionsLoading = false,
                    nodeHistory = (historyRes as? Result.OnSuccess)?.data,
                )
            }
        }
    }

    fun selectEdge(edgeId: String) {
        // Looked up before the update; if the graph is null or has no edge with this id,
        // cameraTarget becomes null while the edge stays selected.
        val edge = _state.value.graph?.edges?.find { it.id == edgeId }
        cameraToken += 1L
        _state.update { it.copy(
            selectedNodeId = null,
            selectedEdgeId = edgeId,
            dossierDetent  = WorldDossierDetent.Half,
            facetsOpen = false,
            nodeDetail = null,
            nodeDetailLoading = false,
            connections = null,
            nodeHistory = null,
            edgeHistory = null,
            cameraTarget   = edge?.let { e -> CameraTarget(nodeIds = listOf(e.source.id, e.target.id), token = cameraToken) },
        ) }
        val storyId = _state.value.storyId
        viewModelScope.launch {
            // Unlike selectNode, this sets no loading flag, and on failure the state is left
            // untouched, so edgeHistoryData stays null.
            when (val res = gateway.getEdgeHistory(storyId, edgeId)) {
                is Result.OnSuccess -> _state.update { current ->
                    // Drop the result if another edge was selected meanwhile
                    if (current.selectedEdgeId != edgeId) return@update current
                    current.copy(
                        edgeHistory = res.data,
                    )
                }
                is Result.OnFailure -> {}
            }
        }
    }

    fun setDossierDetent(detent: WorldDossierDetent) =
        _state.update { it.copy(dossierDetent = detent) }

    /**
     * Steps through the three detents in a loop, e.g. Strip goes to Half, Half to Full, Full back
     * to Strip.
     */
    fun cycleDossierDetent() = _state.update { it.copy(
        dossierDetent = when (it.dossierDetent) {
            WorldDossierDetent.Strip -> WorldDossierDetent.Half
            WorldDossierDetent.Half  -> WorldDossierDetent.Full
            WorldDossierDetent.Full  -> WorldDossierDetent.Strip
        },
    ) }

    fun setDossierPaneWidth(widthDp: Float) =
        _state.update { it.copy(dossierPaneWidthDp = widthDp) }

    fun setHoveredNode(nodeId: String?) =
        _state.update { it.copy(hoveredNodeId = nodeId) }

    /**
     * Only opening triggers loadNodeDetail; closing changes just the flag and keeps whatever
     * detail is already in the state.
     */
    fun setFacetsOpen(open: Boolean) {
        _state.update { it.copy(facetsOpen = open) }
        if (open) {
            loadNodeDetail()
        }
    }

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
                nodeDetail = null, nodeDetailForId = null, nodeDetailLoading = false,
                facetsOpen = false,
                usageOpen = false,
                nodeUsage = null, nodeUsageForId = null, nodeUsageLoading = false,
            )
        }
    }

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

    fun submitEdge(
        sourceId: String,
        targetId: String,
        category: EdgeCategory,
        label: String?,
        intensity: Int?,
        secret: Boolean,
    ) {
        // If no graph is loaded or either endpoint fails to resolve, submission stops before any
        // state change, so the edge composer stays set.
        val graph = _state.value.graph ?: return
        val source = submitEdgeEndpoint(graph, sourceId) ?: return
        val target = submitEdgeEndpoint(graph, targetId) ?: return
        val storyId = _state.value.storyId
        // This is cleared before the request, so a failed request also leaves no pending edge and
        // reports nothing.
        _state.update {
            it.copy(
                edgeComposer = null,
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
                secret = secret.takeIf { it },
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
                createAt = x to y,
                createConnectFromId = connectFromId,
            )
        }
    }

    fun dismissCreateAt() {
        _state.update { it.copy(createAt = null, createConnectFromId = null) }
    }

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
                _state.update { it.copy(edgeComposer = EdgeComposerState(connectFromId, created)) }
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
        viewModelScope.launch { confirmContainment(pending, storyId) }
    }

    fun openAppearance(nodeId: String) {
        // Opening or closing the appearance editor also clears any earlier image error.
        _state.update { it.copy(appearanceNodeId = nodeId, appearanceImageError = null) }
    }

    fun dismissAppearance() {
        _state.update { it.copy(appearanceNodeId = null, appearanceImageError = null) }
    }

    fun reportAppearanceImageError(error: AppearanceImageError) {
        _state.update { it.copy(appearanceImageError = error) }
    }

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
        _state.update { it.copy(appearanceNodeId = null) }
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

    fun getCameraProbe(): (() -> Triple<Float, Float, Float>?)? = cameraProbe

    fun setCameraProbe(cameraProbe: (() -> Triple<Float, Float, Float>?)?) { this.cameraProbe = cameraProbe }

    fun setRoomLevel(level: WorldRoomLevel) = _state.update { it.copy(roomLevel = level) }

    /**
     * Clearing the selection and recordCreateKind keeps viewing a record and creating one from
     * being active together.
     */
    fun openRecord(nodeId: String) = _state.update {
        it.copy(selectedNodeId = null, recordNodeId = nodeId, recordCreateType = null)
    }

    /**
     * This mirrors openRecord: create mode clears any open record id.
     */
    fun openRecordCreate(entityType: String) = _state.update {
        it.copy(selectedNodeId = null, recordNodeId = null, recordCreateType = entityType)
    }

    fun dismissRecord() =
        _state.update { it.copy(recordNodeId = null, recordCreateType = null) }

    /**
     * The requested level applies immediately, and loadBookmarks runs on every open.
     */
    fun openMapAppearance(level: WorldRoomLevel = WorldRoomLevel.Root) {
        _state.update {
            it.copy(
                mapAppearanceOpen = true,
                roomLevel = level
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
                mapAppearanceOpen = false,
                roomLevel = WorldRoomLevel.Root
            )
        }
    }

    fun setMapStyle(styleKey: String) {
        _state.update { it.copy(mapStyleKey = styleKey) }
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
                    styleKey = s.mapStyleKey,
                    showGrid = s.showGrid,
                    lastVisitEpochMillis =
                        existing?.lastVisitEpochMillis ?: Clock.System.now().toEpochMilliseconds(),
                    showMinimap = s.showMinimap,
                    lens = s.lens.name,
                    activeNodeTypes = s.activeNodeTypes.serializeTypes(),
                    activeEdgeCategories = s.activeEdgeCategories.serializeCategories(),
                    collapsedContainerIds = s.collapsedContainerIds.serializeIds(),
                    edgeDensity = s.edgeDensity.key,
                    edgeReach = s.edgeReach.key,
                    edgeRouting = s.edgeRouting.key,
                    railPinned = s.pinnedRailGroups.serializeWideChromeSet(),
                    inspectorDecksFolded = s.foldedInspectorDecks.serializeWideChromeSet(),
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

    fun setHideSecrets(hide: Boolean) {
        _state.update { it.copy(hideSecrets = hide) }
    }

    fun setContinuity(continuityId: String?) {
        _state.update { it.copy(activeContinuityId = continuityId) }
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

    fun removeCover() {
        // Returns quietly when no node is chosen for appearance editing, when that node is not in
        // the graph, or when it has no cover.
        val nodeId = _state.value.appearanceNodeId ?: return
        val node = _state.value.graph?.nodes?.firstOrNull { it.ref.id == nodeId } ?: return
        val storyId = _state.value.storyId
        val oldCover = node.cover ?: return
        _state.update { it.copy(appearanceImageError = null) }
        viewModelScope.launch {
            val patched = setCoverFacet(node, "")
            // Media is deleted only after the facet update succeeds, so a failed update leaves the
            // node's cover and its media in place.
            if (!patched) {
                return@launch
            }
            releaseOwnedMedia(storyId, oldCover)
            refresh()
        }
    }

    /** Sets the cover facet of [node] to [path]; true when the update succeeded. */
    private suspend fun setCoverFacet(node: StoryGraphNodeDTO, path: String): Boolean {
        // The story id is read from the current state when the call runs.
        val storyId = _state.value.storyId
        val type = node.ref.type.name
        val id = node.ref.id
        val result = gateway.updateStoryEntity(
            storyId, type, id,
            DashboardStoryEntityUpdateRequestDTO(
                kotlinx.serialization.json.buildJsonObject {
                    put("cover", kotlinx.serialization.json.JsonPrimitive(path))
                },
            ),
        )
        // Any result other than success counts as failure.
        return result is Result.OnSuccess
    }

    /** Deletes the story media behind [oldCoverPath]; does nothing when the path holds no media id. */
    private suspend fun releaseOwnedMedia(storyId: String, oldCoverPath: String) {
        // For example, "stories/s1/media/abc" gives "abc", while a path without "/media/" gives an
        // empty id and returns before any delete.
        val mediaId = oldCoverPath.substringAfterLast("/media/", "")
        if (mediaId.isBlank()) return
        gateway.deleteStoryMedia(storyId, mediaId)
    }

    // ── Path-trace (shortest path via edges) ───────────────────────────────

    fun setHighlightOrphans(on: Boolean) {
        _state.update { it.copy(highlightOrphans = on) }
    }

    /** Arms path-trace from [fromId]; [completePathTrace] finishes it. */
    fun startPathTrace(fromId: String) {
        // Clears the selection and any earlier route so stale highlights do not mix with the new
        // trace.
        _state.update {
            it.copy(
                pathFromId = fromId,
                selectedNodeId = null,
                pathNodeIds = emptyList(),
                pathEdgeIds = emptySet(),
                pathNotFound = false,
            )
        }
    }

    fun cancelPathTrace() {
        _state.update { it.copy(pathFromId = null, pathNodeIds = emptyList(), pathEdgeIds = emptySet(), pathNotFound = false) }
    }

    /** Completes a trace to [targetId]: BFS over the node-to-node edges of the graph. */
    fun completePathTrace(targetId: String?) {
        val fromId = _state.value.pathFromId ?: return
        // A missing target or the origin itself ends the trace with no result.
        if (targetId == null || targetId == fromId) {
            cancelPathTrace()
            return
        }
        val graph = _state.value.graph ?: return
        val adjacency = HashMap<String, MutableList<Pair<String, String>>>() // node -> (neighbor, edgeId)
        for (edge in graph.edges) {
            // Only edges joining two nodes are used. Each one is added in both directions, so the
            // search treats edges as undirected.
            if (edge.source.kind == com.dratebex.telleny.contracts.world.WorldEndpointKind.NODE &&
                edge.target.kind == com.dratebex.telleny.contracts.world.WorldEndpointKind.NODE
            ) {
                adjacency.getOrPut(edge.source.id) { mutableListOf() }.add(edge.target.id to edge.id)
                adjacency.getOrPut(edge.target.id) { mutableListOf() }.add(edge.source.id to edge.id)
            }
        }
        // BFS from source to prefer shortest (fewest edges).
        val prev = HashMap<String, Pair<String, String>>() // node -> (parent, viaEdgeId)
        val queue = ArrayDeque<String>().apply { add(fromId) }
        val visited = mutableSetOf(fromId)
        // Nodes are marked visited when queued, so each is queued once. The loop stops as soon as
        // the target is reached, and breadth-first order makes that route the one with the fewest
        // edges.
        while (queue.isNotEmpty() && targetId !in visited) {
            val cur = queue.removeFirst()
            for ((nxt, edgeId) in adjacency[cur].orEmpty()) {
                if (nxt !in visited) {
                    visited.add(nxt)
                    prev[nxt] = cur to edgeId
                    queue.add(nxt)
                }
            }
        }
        if (targetId !in visited) {
            _state.update { it.copy(pathFromId = null, pathNotFound = true) }
            return
        }
        // Walks back from the target through the parent links, adding each node at the front. With
        // A–B via e1 and B–C via e2, a trace from A to C gives nodes [A, B, C] and edges {e2, e1}.
        // getValue cannot fail here because every visited node except the origin has a parent
        // entry.
        val nodes = ArrayDeque<String>().apply { addFirst(targetId) }
        val edges = LinkedHashSet<String>()
        var cur: String = targetId
        while (cur != fromId) {
            val (parent, edgeId) = prev.getValue(cur)
            edges.add(edgeId)
            nodes.addFirst(parent)
            cur = parent
        }
        _state.update { it.copy(pathFromId = null, pathNodeIds = nodes.toList(), pathEdgeIds = edges, pathNotFound = false) }
    }

    /**
     * Replaces the whole bookmark list in state with the stored bookmarks for the current story.
     */
    fun loadBookmarks() {
        val storyId = _state.value.storyId
        if (storyId.isBlank()) return
        viewModelScope.launch {
            // The bookmarks are read again on every retry of the state update.
            _state.update { it.copy(bookmarks = worldMap.bookmarks(storyId)) }
        }
    }

    fun saveBookmark(name: String, scale: Float, offsetX: Float, offsetY: Float) {
        val storyId = _state.value.storyId
        if (storyId.isBlank()) return
        // A blank or whitespace-only name is numbered from the list held in state, so with two
        // bookmarks loaded it becomes "view 3".
        val cleanName = name.trim().ifBlank { "view ${_state.value.bookmarks.size + 1}" }
        viewModelScope.launch {
            worldMap.saveBookmark(storyId, cleanName, scale, offsetX, offsetY)
            // The list is read again only after the save returns, so the state includes the new
            // bookmark.
            _state.update { it.copy(bookmarks = worldMap.bookmarks(storyId)) }
        }
    }

    fun deleteBookmark(bookmarkId: Long) {
        // With a blank story id, nothing is deleted or reloaded.
        val sid = _state.value.storyId.ifBlank { return }
        viewModelScope.launch {
            worldMap.deleteBookmark(bookmarkId)
            _state.update { it.copy(bookmarks = worldMap.bookmarks(sid)) }
        }
    }

    fun goToBookmark(bookmark: WorldMapBookmark) {
        cameraToken += 1
        _state.update {
            it.copy(
                bookmarkTarget = BookmarkTarget(bookmark.scale, bookmark.offsetX, bookmark.offsetY, cameraToken),
            )
        }
    }

    // Clears the target only if it is still the one identified by the given token.
    fun consumeBookmarkTarget(token: Long) {
        _state.update { state -> if (state.bookmarkTarget?.token == token) state.copy(bookmarkTarget = null) else state }
    }

    fun openTimeline() {
        // The timeline opens even when the fetch below is skipped.
        _state.update { it.copy(timelineOpen = true) }
        val sid = state.value.storyId.ifBlank { return }
        if (state.value.structure != null) return
        viewModelScope.launch {
            when (val resource = gateway.getStoryStructure(sid)) {
                is Result.OnSuccess -> _state.update { it.copy(structure = resource.data) }
                is Result.OnFailure -> Unit
            }
        }
    }

    /** Plays the story's chapters on the map one after another; while playing, stops instead. */
    fun togglePlayback() {
        if (_state.value.playing) {
            playbackJob?.cancel()
            playbackJob = null
            return
        }
        val chapters = _state.value.structure?.volumes.orEmpty().flatMap { it.chapters }
        if (chapters.isEmpty()) return
        _state.update { it.copy(playing = true) }
        playbackJob = viewModelScope.launch { playChapters(chapters) }
    }

    fun closeTimeline() {
        // Playback stops before the timeline state closes.
        playbackJob?.cancel()
        playbackJob = null
        closeTimelineState()
    }

    /**
     * Cancel every transient timeline view: scrub frame, open diff sheet, open spoiler
     * drawer.
     */
    private fun closeTimelineState() {
        _state.update {
            it.copy(
                timelineOpen = false,
                timelineAnchorId = null,
                worldAt = null,
                diffOpen = false,
                spoilersOpen = false,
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
                    worldAt = null,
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
                continuity = _state.value.activeContinuityId,
            )
            // Example: scrub to A, then to B before A replies; A's graph arrives while the anchor
            // is B, so it is dropped and loading stays true until B's reply.
            when (result) {
                is Result.OnSuccess -> _state.update {
                    // Ignore a result for a chapter that is no longer the scrub anchor.
                    if (it.timelineAnchorId != chapterId) return@update it
                    it.copy(
                        worldAt = result.data,
                        timelineLoading = false,
                    )
                }
                is Result.OnFailure -> _state.update { it.copy(timelineLoading = false) }
            }
        }
    }

    fun setDiffOpen(open: Boolean) = _state.update {
        it.copy(diffOpen = open)
    }

    /** Spoiler preview drawer. */
    fun setSpoilersOpen(open: Boolean) = _state.update {
        it.copy(spoilersOpen = open)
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
                // On success, the map reloads without the deleted nodes (as after a single delete).
                // On failure, the ids become the selection again, replacing any picked since.
                when (result) {
                    is Result.OnSuccess -> it
                    is Result.OnFailure -> it.copy(
                        multiSelect = ids,
                    )
                }
            }
            if (result is Result.OnSuccess) refresh(keepSelection = false)
        }
    }

    /** What-if scenarios — flip the sheet. `aboutNodeId` is kept only while the sheet is open. */
    fun setWhatIfOpen(open: Boolean, aboutNodeId: String? = null) = _state.update {
        // Any open overlay is cleared so the sheet replaces it. Closing drops the about-node id
        // even when one is passed.
        it.copy(whatIfOpen = open, whatIfAboutNodeId = if (open) aboutNodeId else null)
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
                                source = WorldEndpointRefDTO(WorldEndpointKind.NODE, created.data.entityId, StoryNodeType.CONTINUITY),
                                target = WorldEndpointRefDTO(WorldEndpointKind.NODE, forkEventId, StoryNodeType.EVENT),
                                category = EdgeCategory.FORK,
                            ),
                        )
                    }
                }
                is Result.OnFailure -> return@launch
            }
            // Reached only after a successful create, because the failure branch returns from the
            // coroutine.
            refresh(keepSelection = false)
        }
    }

    /** Turns the heat layer on or off. */
    fun setHeatOn(on: Boolean) = _state.update { it.copy(heatOn = on) }

    fun loadAnnotations() {
        val s = _state.value
        // With a blank story id nothing is read, so the list keeps its old value.
        if (s.storyId.isBlank()) return
        viewModelScope.launch {
            _state.update {
                it.copy(
                    annotations = worldMap.annotations(s.storyId, s.lens.name),
                )
            }
        }
    }

    fun addAnnotationAt(text: String) {
        val at = _state.value.createAt ?: return
        val s = _state.value
        val replaces = editingAnnotationId
        editingAnnotationId = null
        // Clearing createAt before the save starts makes a repeat call return early at the null
        // check above.
        _state.update { it.copy(createAt = null) }
        viewModelScope.launch {
            worldMap.saveAnnotation(s.storyId, s.lens.name, text, at.first, at.second)
            if (replaces != null) worldMap.deleteAnnotation(replaces)
            loadAnnotations()
        }
    }

    /** The note being rewritten: the next note saved at its place replaces it. */
    private var editingAnnotationId: Long? = null

    /** Rewrites a margin note: closes its sheet and opens the create panel at the note's place. */
    fun startEditingAnnotation(annotationId: Long) {
        val note = _state.value.annotations.firstOrNull { it.id == annotationId } ?: return
        editingAnnotationId = annotationId
        dismissAnnotation()
        openCreateAt(note.x, note.y)
    }

    fun openAnnotation(annotationId: Long) {
        _state.update { it.copy(annotationSheetId = annotationId) }
    }

    fun dismissAnnotation() {
        _state.update { it.copy(annotationSheetId = null) }
    }

    fun deleteAnnotation(annotationId: Long) {
        // Closes whichever annotation is open, even if it differs from the one being deleted.
        _state.update { it.copy(annotationSheetId = null) }
        viewModelScope.launch {
            worldMap.deleteAnnotation(annotationId)
            loadAnnotations()
        }
    }

    fun confirmMerge() {
        // Without a pending merge this returns at once. The pending value is read before it is
        // cleared, so the launched call still has both ids.
        val pending = _state.value.pendingMerge ?: return
        val storyId = _state.value.storyId
        _state.update { it.copy(pendingMerge = null) }
        viewModelScope.launch {
            when (gateway.mergeNodes(storyId, pending.keepId, StoryNodeMergeRequestDTO(pending.mergedId))) {
                is Result.OnSuccess -> {
                    clearSelection()
                    refresh(keepSelection = false)
                    // The selection is cleared and the graph refreshed first, then the kept node
                    // is selected again.
                    selectNode(pending.keepId)
                }
                is Result.OnFailure -> Unit
            }
        }
    }

    fun hideNode(nodeId: String) {
        // Hiding adds to a set, so hiding the same node twice has no further effect. It also
        // closes the context menu.
        _state.update { it.copy(quickActionsNodeId = null, hiddenNodeIds = it.hiddenNodeIds + nodeId) }
    }

    fun showHiddenNodes() {
        _state.update { it.copy(hiddenNodeIds = emptySet()) }
    }

    /** Opens the delete confirmation for a node. */
    fun requestDeleteNode(nodeId: String) {
        _state.update { it.copy(quickActionsNodeId = null, pendingDeleteNodeId = nodeId) }
    }

    /** Cancels the delete confirmation. */
    fun dismissDeleteNode() {
        _state.update { it.copy(pendingDeleteNodeId = null) }
    }

    /** Confirms and executes the pending node deletion. */
    fun confirmDeleteNode() {
        val nodeId = _state.value.pendingDeleteNodeId ?: return
        _state.update { it.copy(pendingDeleteNodeId = null) }
        deleteNode(nodeId)
    }

    /**
     * Asks the backend to delete the entity; on success clears the selection
     * and refreshes state.
     */
    private fun deleteNode(nodeId: String) {
        val storyId = _state.value.storyId
        val graph = _state.value.graph ?: return
        // Nothing happens when no graph is loaded, the node is not in it, or its type is null,
        // because the backend call needs the type name.
        val entity = graph.nodes?.firstOrNull { it.ref.id == nodeId } ?: return
        val nodeType = entity.ref.type ?: return
        _state.update { it.copy(quickActionsNodeId = null) }
        viewModelScope.launch {
            when (gateway.deleteStoryEntity(storyId, nodeType.name, nodeId)) {
                is Result.OnSuccess -> {
                    clearSelection()
                    refresh(keepSelection = false)
                }
                is Result.OnFailure -> Unit
            }
        }
    }

    /** Enters "move node" mode for the given node. */
    fun startMove(nodeId: String) {
        _state.update { it.copy(quickActionsNodeId = null, moveFromId = nodeId) }
    }

    /** Exits "move node" mode without changing position. */
    fun cancelMove() {
        _state.update { it.copy(moveFromId = null) }
    }

    suspend fun persistedPositions(): Map<String, Pair<Float, Float>> {
        val s = _state.value
        // Positions are keyed by story, lens name and the innermost scope on the stack. An empty
        // stack passes null as the scope id.
        return worldMap.positions(s.storyId, s.lens.name, s.scopeStack.lastOrNull()?.nodeId)
    }

    /** Persist a node's position for the active lens + scope (fire and forget). */
    fun persistPosition(nodeId: String, x: Float, y: Float) {
        // The snapshot is taken before launching, so the write uses the lens and scope active at
        // call time even if state changes before the coroutine runs.
        val snapshot = _state.value
        // The last scope stack entry is the innermost scope, and an empty stack yields null for
        // the top level.
        val scopeNodeId = snapshot.scopeStack.lastOrNull()?.nodeId
        viewModelScope.launch {
            worldMap.savePosition(snapshot.storyId, snapshot.lens.name, nodeId, x, y, scopeNodeId)
        }
    }

    /** Persist the camera transform for the active lens + scope (fire and forget). */
    fun persistCamera(scale: Float, offsetX: Float, offsetY: Float) {
        val snapshot = _state.value
        val scopeNodeId = snapshot.scopeStack.lastOrNull()?.nodeId
        viewModelScope.launch {
            worldMap.saveCamera(
                snapshot.storyId,
                snapshot.lens.name,
                WorldMapCamera(scale, offsetX, offsetY),
                scopeNodeId,
            )
        }
    }

    /** The in-session camera cache key for the active story + lens + scope. */
    private fun cameraKey(): String {
        val snapshot = _state.value
        // Example: story "s1", lens MAP, scope "n7" gives "s1|MAP|n7", and an empty stack gives
        // "s1|MAP|". A null scope and an empty node id therefore share one key.
        return "${snapshot.storyId}|${snapshot.lens.name}|${snapshot.scopeStack.lastOrNull()?.nodeId.orEmpty()}"
    }

    /** Cache the live camera for the active story + lens + scope. */
    fun rememberLiveCamera(snapshot: SpatialCameraSnapshot) {
        // This overwrites any earlier snapshot stored under the same key.
        liveCameras[cameraKey()] = snapshot
    }

    /** The in-session live camera for the active lens + scope, when this visit has one. */
    fun liveCamera(): SpatialCameraSnapshot? = liveCameras[cameraKey()]

    /** The persisted camera for the active lens + scope, when one was saved earlier. */
    suspend fun persistedCamera(): WorldMapCamera? {
        val snapshot = _state.value
        val scopeNodeId = snapshot.scopeStack.lastOrNull()?.nodeId
        // This reads with the same story, lens and scope triple that persistCamera writes with, so
        // saved cameras are found again.
        return worldMap.camera(snapshot.storyId, snapshot.lens.name, scopeNodeId)
    }

    /** Delete an edge; on success clear the selection and refresh. */
    fun deleteEdge(edgeId: String) {
        val storyId = _state.value.storyId
        viewModelScope.launch {
            // A failure is silently ignored and leaves the selection and graph untouched.
            when (gateway.deleteEdge(storyId, edgeId)) {
                is Result.OnFailure -> Unit
                is Result.OnSuccess -> {
                    clearSelection()
                    refresh(keepSelection = false)
                }
            }
        }
    }

    /** Returns the graph with the matching edge's label replaced, or null when there is no graph. */
    private fun applyEdgeLabelLocally(edgeId: String, label: String?, graph: StoryGraphResponseDTO?): StoryGraphResponseDTO? {
        graph ?: return null
        // Every edge with a matching id gets the label, and a null label clears it. If no id
        // matches, an equal copy comes back.
        return graph.copy(
            edges = graph.edges.map { edge ->
                if (edge.id != edgeId) edge else edge.copy(label = label)
            },
        )
    }

    /** Builds a node endpoint reference for the graph node with the given id, if present. */
    private fun submitEdgeEndpoint(graph: StoryGraphResponseDTO, id: String): WorldEndpointRefDTO? {
        // When ids repeat, the first matching node wins. An unknown id returns null instead of a
        // reference.
        val node = graph.nodes.firstOrNull { it.ref.id == id } ?: return null
        // The kind is always NODE, and the type is copied from the found node's ref.
        return WorldEndpointRefDTO(
            kind = WorldEndpointKind.NODE,
            id = id,
            nodeType = node.ref.type,
        )
    }

    /** Clears the camera flight once the canvas has flown to it; a newer target stays. */
    fun consumeCameraTarget(token: Long) {
        _state.update { if (it.cameraTarget?.token == token) it.copy(cameraTarget = null) else it }
    }

    /** Asks the canvas to frame [nodeIds] without selecting them; [src] names the requester (e.g. "tour"). */
    fun frameNodes(nodeIds: List<String>, src: String, animate: Boolean = true) {
        cameraToken += 1L
        _state.update { it.copy(cameraTarget = CameraTarget(nodeIds = nodeIds, token = cameraToken, animate = animate)) }
    }

    /** Asks the canvas to fit the whole map (a target with no ids); [src] names the requester. */
    fun showWholeGraph(src: String, animate: Boolean = true) {
        frameNodes(emptyList(), src, animate)
    }

    /** Clears the edge note once shown; a newer note stays. */
    fun consumeEdgeLabelNote(token: Long) {
        _state.update { if (it.edgeLabelNote?.token == token) it.copy(edgeLabelNote = null) else it }
    }

    /** Opens the quick-actions menu of a node at its top level. */
    fun openQuickActions(nodeId: String) {
        _state.update { it.copy(quickActionsNodeId = nodeId, quickActionsGroup = null) }
    }

    /** Marks [nodeId] as the node to merge away; a drop on another node asks to confirm. */
    fun startMerge(nodeId: String) {
        _state.update { it.copy(quickActionsNodeId = null, mergeFromId = nodeId, pendingMerge = null) }
    }

    /** A drop on another node keeps that node and merges the marked one into it; elsewhere it cancels. */
    fun onMergeDrop(targetId: String?) {
        val from = _state.value.mergeFromId ?: return
        _state.update {
            it.copy(
                mergeFromId = null,
                pendingMerge = targetId?.takeIf { t -> t != from }?.let { t -> PendingMerge(mergedId = from, keepId = t) },
            )
        }
    }

    fun cancelMerge() {
        _state.update { it.copy(mergeFromId = null, pendingMerge = null) }
    }

    fun setSearchOpen(open: Boolean) {
        _state.update { it.copy(searchOpen = open, searchQuery = if (open) it.searchQuery else "") }
    }

    fun setSearchQuery(query: String) {
        _state.update { it.copy(searchQuery = query) }
    }

    /** Closes the search and selects the picked node, which flies the camera to it. */
    fun pickSearchResult(nodeId: String) {
        setSearchOpen(false)
        selectNode(nodeId)
    }

    data class PendingAssistantTurn(
        val streamId: String,
        val userMessage: String,
        val previewText: String = "",
        val proposals: List<WorldProposal> = emptyList(),
        val updatedAtMillis: Long = 0L
    )

    data class CardLens(
        val showProse: Boolean = true,
        val showMeters: Boolean = true,
        val showPeople: Boolean = true
    ) {
        /**
         * Each flag adds its section in a fixed order. With only showMeters false the result is
         * "prose/people". With all flags false it is an empty string.
         */
        fun describe(): String = buildList {
            if (showProse) add("prose")
            if (showMeters) add("meters")
            if (showPeople) add("people")
        }.joinToString("/")
    }
}
