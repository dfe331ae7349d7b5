/*
 * Holds everything the story world map screen renders and reacts to in one immutable value. That
 * covers the loaded graph and chronology, the current lens and focus, selection and hover, and
 * lazily fetched dossier data. It also covers in-progress gestures such as connecting, merging,
 * moving or deleting, along with view settings and local map items such as bookmarks and
 * annotations. Every field has a default, so an instance can be built with no arguments and
 * changed through copy. Two getters derive values from the graph and chronology on each read
 * rather than storing them, so they cannot drift from their sources.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityDetailResponseDTO
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.StoryChronologyResponseDTO
import com.dratebex.telleny.contracts.world.StoryEdgeDTO
import com.dratebex.telleny.contracts.world.StoryEdgeHistoryResponseDTO
import com.dratebex.telleny.contracts.world.StoryGraphResponseDTO
import com.dratebex.telleny.contracts.world.StoryNodeConnectionsResponseDTO
import com.dratebex.telleny.contracts.world.StoryNodeHistoryResponseDTO
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.contracts.world.StoryNodeUsageResponseDTO
import com.dratebex.telleny.contracts.world.StoryStructureResponseDTO
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapAnnotation
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapBookmark

/**
 * A fresh instance starts with loading true and error false, so it reads as still loading before
 * any story data arrives. Several features pair a payload with a loading flag and sometimes an id:
 * nodeDetail with nodeDetailLoading and nodeDetailForId, nodeUsage with nodeUsageLoading and
 * nodeUsageForId, and worldAt with timelineLoading. The ForId fields record which node a payload
 * was fetched for, and nothing in this class keeps them in step with selectedNodeId. Null and
 * empty mean different things per field: an empty activeNodeTypes shows every type, while for
 * multiSelect only null is documented as no selection.
 */
data class WorldUiState(
    val loading: Boolean = true,
    val error: Boolean = false,
    val storyId: String = "",
    val storyTitle: String? = null,
    val graph: StoryGraphResponseDTO? = null,
    val chronologyOrder: Map<String, Int> = emptyMap(),
    /** Chronology read model with per-event forked-continuity badges. */
    val chronology: StoryChronologyResponseDTO? = null,
    /** continuityId → label shown on fork badges. */
    val continuityKinds: Map<String, String> = emptyMap(),
    val lens: WorldLens = WorldLens.Everything,
    /** null = whole map; otherwise subgraph of this node ± its neighbors. */
    val focusNodeId: String? = null,
    val selectedNodeId: String? = null,
    val selectedEdgeId: String? = null,
    val dossierDetent: WorldDossierDetent = WorldDossierDetent.Half,
    /** Draggable dossier pane width. */
    val dossierPaneWidthDp: Float = 400f,
    /** Hover highlight (canvas-local), separate from selection. */
    val hoveredNodeId: String? = null,
    val facetsOpen: Boolean = false,
    /** Lazy dossier: on-tap detail for the selected canon node. */
    val nodeDetail: DashboardStoryEntityDetailResponseDTO? = null,
    val nodeDetailLoading: Boolean = false,
    val nodeDetailForId: String? = null,
    /** Neighbor list for the selected node. Null until fetched. */
    val connections: StoryNodeConnectionsResponseDTO? = null,
    val connectionsLoading: Boolean = false,
    val nodeHistory: StoryNodeHistoryResponseDTO? = null,
    val edgeHistory: StoryEdgeHistoryResponseDTO? = null,
    /** Node usage deck open/closed. */
    val usageOpen: Boolean = false,
    /** Node usage read model. Null until fetched for [nodeUsageForId]. */
    val nodeUsage: StoryNodeUsageResponseDTO? = null,
    val nodeUsageLoading: Boolean = false,
    val nodeUsageForId: String? = null,
    val searchOpen: Boolean = false,
    val searchQuery: String = "",
    /** Smoothstep camera tween target. */
    val cameraTarget: CameraTarget? = null,
    /** Contextual quick-actions menu for this node, if open. */
    val quickActionsNodeId: String? = null,
    /** Quick-actions group drill-in (null = top level). */
    val quickActionsGroup: WorldNodeMenuGroup? = null,
    /** Connection mode: armed source node. */
    val connectFromId: String? = null,
    /** True when [connectFromId] was armed by a link-handle drag-release
     *  rather than the menu. */
    val connectArmedByDrag: Boolean = false,
    /** In-flight relationship from a connect-drag release: the anchored
     *  composer's pending source→target. Non-null renders the composer;
     *  null is no composer. */
    val edgeComposer: EdgeComposerState? = null,
    /** Type picker position on the canvas ((first, second) = (x, y)).
     *  Null = no picker open. */
    val createAt: Pair<Float, Float>? = null,
    /** Node the node created at [createAt] gets connected from, if any. */
    val createConnectFromId: String? = null,
    /** Containment choice pending for a node with more than one possible
     *  parent. Non-null shows the disambiguation sheet. */
    val pendingContainment: PendingContainment? = null,
    /** Nodes the author has hidden locally. Empty = nothing hidden. */
    val hiddenNodeIds: Set<String> = emptySet(),
    /** The node whose image sheet is open; null = no sheet. */
    val appearanceNodeId: String? = null,
    /** Failure framing for the node-image sheet. */
    val appearanceImageError: AppearanceImageError? = null,
    /** Local map style. */
    val mapStyleKey: String = "paper",
    val showGrid: Boolean = false,
    val showMinimap: Boolean = false,
    val mapAppearanceOpen: Boolean = false,
    /** Room level the map shows. */
    val roomLevel: WorldRoomLevel = WorldRoomLevel.Root,
    /** The node whose record editor is open. Null = closed. */
    val recordNodeId: String? = null,
    /** Type slug of the open create sheet, or null. */
    val recordCreateType: String? = null,
    /** The map's tool dial is open. */
    val toolDialOpen: Boolean = false,
    /** Per-node-type visibility: an EMPTY set = every type visible, not none. */
    val activeNodeTypes: Set<StoryNodeType> = emptySet(),
    /** Per-edge-category visibility. Empty means all lanes visible. */
    val activeEdgeCategories: Set<EdgeCategory> = emptySet(),
    /** Edge map settings: which edges show, how far they reach, and how
     *  the lines are drawn. */
    val edgeDensity: WorldEdgeDensity = WorldEdgeDensity.Every,
    val edgeReach: WorldEdgeReach = WorldEdgeReach.WithinSections,
    val edgeRouting: WorldEdgeRouting = WorldEdgeRouting.Curved,
    val hideSecrets: Boolean = false,
    /** The active continuity trace target, or null when none has been
     *  selected. */
    val activeContinuityId: String? = null,
    /** Node ids touched in this session. */
    val recentNodeIds: Set<String> = emptySet(),
    /** Highlight nodes with no visible connections. */
    val highlightOrphans: Boolean = false,
    /** Endpoint for a "path to…" spotlight. */
    val pathFromId: String? = null,
    /** Ordered walk of the chosen path while plotted. */
    val pathNodeIds: List<String> = emptyList(),
    /** Relationships between consecutive path nodes. */
    val pathEdgeIds: Set<String> = emptySet(),
    val pathNotFound: Boolean = false,
    /** Local bookmarks + camera target. */
    val bookmarks: List<WorldMapBookmark> = emptyList(),
    val bookmarkTarget: BookmarkTarget? = null,
    /** Timeline scrubber state. */
    val timelineOpen: Boolean = false,
    val structure: StoryStructureResponseDTO? = null,
    val timelineAnchorId: String? = null,
    val worldAt: StoryGraphResponseDTO? = null,
    val timelineLoading: Boolean = false,
    /** Diff view: compare live canon against the as-of snapshot. */
    val diffOpen: Boolean = false,
    /** Spoiler veil lifted: reveals hidden/secret canon. */
    val spoilersOpen: Boolean = false,
    /** Multi-selected node ids; null = none. */
    val multiSelect: Set<String>? = null,
    /** What-if composer (about [whatIfAboutNodeId]). */
    val whatIfOpen: Boolean = false,
    val whatIfAboutNodeId: String? = null,
    /** Heat ambience: a locally-computed edge-degree wash. */
    val heatOn: Boolean = false,
    /** Map annotations: free text / little drawings pinned in canvas
     *  space — presentation-only local state. */
    val annotations: List<WorldMapAnnotation> = emptyList(),
    /** Open annotation edit sheet (target annotation id). */
    val annotationSheetId: Long? = null,
    /** Play/tour mode is running. */
    val playing: Boolean = false,
    /** Merge: the source node marked, pending a pick of the target. */
    val mergeFromId: String? = null,
    val pendingMerge: PendingMerge? = null,
    /** Node awaiting delete confirmation. */
    val pendingDeleteNodeId: String? = null,
    /** Node being moved. */
    val moveFromId: String? = null,
    /** The lens sheet is open. */
    val lensSheetOpen: Boolean = false,
    /** The rail group whose deck is open, or null when no group is active. */
    val openRailGroup: WorldRailGroup? = null,
    /** Rail groups pinned in the rail. */
    val pinnedRailGroups: Set<WorldRailGroup> = emptySet(),
    /** Inspector decks folded to their rails. */
    val foldedInspectorDecks: Set<WorldDeck> = emptySet(),
    /** Split between map and inspector. */
    val inspectorSeam: Float = 0.6f,
    /** The selected inspector tab. */
    val navigatorTab: WorldNavigatorTab = WorldNavigatorTab.Regions,
    val navigatorCollapsed: Boolean = false,
    /** Drill-down scope frames. EMPTY = the cosmos. */
    val scopeStack: List<WorldScopeFrame> = emptyList(),
    /** Containers whose children are hidden. */
    val collapsedContainerIds: Set<String> = emptySet(),
    /** The inline edge-note editor; null = no note editor open. */
    val edgeLabelNote: EdgeLabelNote? = null,
) {
    // Both getters rescan their source on every read. selectedEdge searches only graph, not the
    // worldAt snapshot. It yields null when no graph is loaded or when the id matches no edge, for
    // instance an id left over after the graph is replaced; with duplicate ids the first edge
    // wins. divergenceCounts keeps only events with at least one forked continuity: events A with
    // two forks, B with none and C with one give {A=2, C=1}. A lookup for B therefore returns null
    // rather than 0, and a null chronology gives an empty map.
    val selectedEdge: StoryEdgeDTO?
        get() = graph?.edges?.firstOrNull { it.id == selectedEdgeId }

    /**
     * Event node id → number of continuities forking at that event.
     */
    val divergenceCounts: Map<String, Int>
        get() = chronology?.events
            ?.filter { it.forkedContinuities.isNotEmpty() }
            ?.associate { it.event.id to it.forkedContinuities.size }
            ?: emptyMap()
}
