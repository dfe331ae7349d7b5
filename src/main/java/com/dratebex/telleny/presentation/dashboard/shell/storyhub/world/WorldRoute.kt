/*
 * The world screen's root: starts the world view model for a story (with the focus, lens, scope
 * and room the route asks for), draws the story's map on the spatial canvas, and lays the chrome,
 * the named-mode bar and the sheets over it. Leaving goes through onBack, or to the source chat
 * through onExitToChat; "discuss in chat" goes through the WorldChatPrompts handoff and onNavigate.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_canvas_back
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.NodeStatus
import com.dratebex.telleny.contracts.world.StoryEdgeDTO
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.core.presentation.currentPaneLayout
import com.dratebex.telleny.feature.chat.domain.models.WorldChatHandoff
import com.dratebex.telleny.feature.chat.domain.models.WorldContextRef
import com.dratebex.telleny.systemdesign.component.WorldNodeChip
import com.dratebex.telleny.systemdesign.foundation.color.entityKindForType
import com.dratebex.telleny.systemdesign.glass.glassBackdropSource
import com.dratebex.telleny.systemdesign.glass.rememberGlassBackdrop
import com.dratebex.telleny.systemdesign.theme.Theme
import io.github.darkryh.spatial.SpatialCanvas
import io.github.darkryh.spatial.SpatialCanvasState
import io.github.darkryh.spatial.SpatialDragConstraint
import io.github.darkryh.spatial.SpatialEdge
import io.github.darkryh.spatial.SpatialId
import io.github.darkryh.spatial.layout.LayoutNode
import io.github.darkryh.spatial.layout.SpatialRegionLayout
import io.github.darkryh.spotlight.spotlightTarget
import kotlin.math.floor
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * The world map of [storyId]. [focusNodeId]/[focusEdgeId] select a node or edge once loaded,
 * [lens] picks the lens by its raw name, [scopeNodeId] opens that node's scope, and [openRoom]
 * opens the map appearance sheet at that room level.
 */
@Composable
fun WorldRoute(
    storyId: String,
    onNavigate: (NavKey) -> Unit,
    onBack: () -> Unit,
    sourceChatId: String? = null,
    onExitToChat: (String) -> Unit = {},
    focusNodeId: String? = null,
    focusEdgeId: String? = null,
    lens: String? = null,
    scopeNodeId: String? = null,
    openRoom: String? = null,
    viewModel: WorldViewModel = koinViewModel(),
) {
    // Keyed on the story and the four entry-time focus, lens and scope arguments, so a route
    // reached with a different story or target restarts the view model's setup. openRoom is left
    // out of these keys, so a change to openRoom alone never re-runs initialize.
    LaunchedEffect(viewModel, storyId, focusNodeId, focusEdgeId, lens, scopeNodeId) {
        viewModel.initialize(storyId, focusNodeId, focusEdgeId, lens, scopeNodeId)
    }
    LaunchedEffect(viewModel, openRoom) {
        // Matches the raw room name against WorldRoomLevel entry names, ignoring case, so any
        // casing of an entry's name selects that entry. A null or unmatched name gives null, and
        // no sheet opens.
        val level = openRoom?.let { raw -> WorldRoomLevel.entries.firstOrNull { it.name.equals(raw, ignoreCase = true) } }
        if (level != null) viewModel.openMapAppearance(level)
    }
    // Keyed on the story only, so bookmarks and annotations load once per story and do not reload
    // when focus, lens or scope change.
    LaunchedEffect(viewModel, storyId) {
        viewModel.loadBookmarks()
        viewModel.loadAnnotations()
    }
    // Collects the view model's state only while the lifecycle is at least STARTED; state is a
    // delegated property, so each read gets the latest collected value.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val chatPrompts = koinInject<WorldChatPrompts>()
    // Turns a tag request into a chat handoff: each target becomes a WorldContextRef stamped with
    // the current story id, the prompt passes through, and the target chat is the source chat
    // (null when the map was opened outside a chat). offer may return a nav key; onNavigate runs
    // only when it does.
    val onDiscussInChat: (WorldTagRequest) -> Unit = { request ->
        val handoff = WorldChatHandoff(
            refs = request.targets.map {
                WorldContextRef(state.storyId, it.entityType, it.entityId, it.label, it.note, it.summary)
            },
            prompt = request.prompt,
            targetChatId = sourceChatId,
        )
        chatPrompts.offer(handoff)?.let(onNavigate)
    }
    // The skin follows the style key in state, so picking another map style recomposes everything
    // below with the new skin through LocalWorldSkin.
    val skin = worldSkin(WorldMapStyle.fromKey(state.mapStyleKey))
    val sky = rememberGlassBackdrop()
    val paneLayout = currentPaneLayout()
    // Keyed on storyId: opening another story starts a fresh canvas (positions and viewport) and a
    // fresh arrangement index, while recompositions for the same story keep them.
    val canvasState = remember(storyId) { SpatialCanvasState() }
    val arrangementIndex = remember(storyId) { mutableStateOf(WorldArrangementIndex()) }
    val scope = rememberCoroutineScope()
    val edgeColorFor = edgeCategoryColors()
    val haptics = LocalHapticFeedback.current
    val density = LocalDensity.current
    // boundsSize is the whole route's size, passed to the quick actions sheet together with its
    // anchor. The three pixel values are reported back by the wide chrome layer and feed
    // cameraInsets.
    var boundsSize by remember { mutableStateOf(IntSize.Zero) }
    var leadingPx by remember { mutableStateOf(0) }
    var trailingPx by remember { mutableStateOf(0) }
    var navigatorPx by remember { mutableStateOf(0) }
    // Set by the canvas's double-tap, long-press and secondary-click paths through
    // onQuickActionsPointer; null means no pointer anchor.
    var quickActionsAnchor by remember { mutableStateOf<Offset?>(null) }
    // Shared between the keyboard handler and the canvas, which reads it through pointerShiftHeld
    // when a node is selected.
    val shiftHeld = remember { mutableStateOf(false) }
    val keyboardEverUsed = remember { mutableStateOf(false) }
    // Shared with the keyboard handler; onCancelMove puts the moving node back at this offset.
    val moveOrigin = remember { mutableStateOf<Offset?>(null) }
    val chromeHeight = WORLD_ROUTE_CHROME_HEIGHT
    // Converted with the current density, because cameraInsets builds its Rect in pixels.
    val chromeHeightPx = with(density) { chromeHeight.toPx() }
    // The canvas fits and flies into the area the chrome leaves free.
    val cameraInsets: () -> Rect = {
        Rect(leadingPx.toFloat(), chromeHeightPx, trailingPx.toFloat(), navigatorPx.toFloat())
    }
    // The move source is read from state before cancelMove is called, so the node id is still
    // known when its position is restored. The node is put back only when both the id and an
    // origin exist. In every case the origin is cleared and the view model cancels the move.
    val onCancelMove: () -> Unit = {
        val from = state.moveFromId
        val origin = moveOrigin.value
        if (from != null && origin != null) canvasState.setPosition(SpatialId(from), origin)
        moveOrigin.value = null
        viewModel.cancelMove()
    }
    // Rebuilt on each recomposition with the current state. Its call returns whether a key event
    // was consumed. The keyboard pan step is 80 screen pixels, and the drag constraint is None.
    val keyboardHandler = WorldKeyboardHandler(
        state, canvasState, viewModel, SpatialDragConstraint.None, scope, onCancelMove,
        shiftHeld, keyboardEverUsed, WORLD_ROUTE_KEYBOARD_PAN_PX, moveOrigin,
    )
    val focusRequester = remember { FocusRequester() }
    // The map's key shortcuts act while the map itself holds the focus; a focused field types (Escape still unwinds).
    val mapFocused = remember { mutableStateOf(false) }
    // Asks for focus once, on first composition, so the map's shortcuts work without a tap first.
    // runCatching drops any exception from requestFocus, such as when the node is not attached
    // yet.
    LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }

    CompositionLocalProvider(LocalWorldSkin provides skin) {
        // focusRequester and onFocusChanged come before focusable, so both attach to this box's
        // focus target. Escape always reaches the handler. Other keys reach it only while the map
        // itself is focused. When they don't, the expression is false and the event goes on to
        // other handlers, such as a focused text field.
        Box(
            Modifier
                .fillMaxSize()
                .background(skin.background)
                .onSizeChanged { boundsSize = it }
                .focusRequester(focusRequester)
                .onFocusChanged { mapFocused.value = it.isFocused }
                .focusable()
                .onKeyEvent { event -> (mapFocused.value || event.key == Key.Escape) && keyboardHandler(event) },
        ) {
            // This box's content is the source of the sky backdrop that the chrome pills and
            // sheets are given.
            Box(Modifier.fillMaxSize().glassBackdropSource(sky)) {
                // A loaded graph wins even if an error flag is set. Otherwise an error shows the
                // load-error marginalia, and anything else means the graph is still loading.
                when {
                    state.graph != null -> WorldCanvasHost(
                        state = state,
                        viewModel = viewModel,
                        canvasState = canvasState,
                        modifier = Modifier.fillMaxSize().testTag("world_canvas"),
                        arrangementIndex = arrangementIndex,
                        haptics = haptics,
                        pointerShiftHeld = { shiftHeld.value },
                        cameraInsets = cameraInsets,
                        onQuickActionsPointer = { quickActionsAnchor = it },
                        edgeColorFor = edgeColorFor,
                        skin = skin,
                    )
                    state.error -> routeCanvasLoadErrorMarginalia()
                    else -> routeCanvasDrawingMarginalia()
                }
            }
            // Copied to a local val so the null check smart-casts; the delegated state cannot be
            // smart-cast.
            val graph = state.graph
            if (graph != null) {
                // The keys are exactly the state fields worldCanvasContent reads, matching
                // WorldCanvasHost's own remember, so both compute the same content. Here it only
                // supplies the lens graph to the chrome.
                val content = remember(
                    graph, state.lens, state.chronologyOrder, state.focusNodeId, state.hideSecrets,
                    state.activeNodeTypes, state.activeEdgeCategories, state.activeContinuityId,
                    state.scopeStack, state.hiddenNodeIds, state.collapsedContainerIds,
                ) { worldCanvasContent(state) }
                // Rebuilt only when the graph object changes; used to resolve region members to
                // nodes.
                val nodesById = remember(graph) { graph.nodes.associateBy { it.ref.id } }
                // Maps every node type to its display label, rebuilt on each recomposition.
                val typeLabels = StoryNodeType.entries.associateWith { worldTypeLabel(it) }
                // Regions come from the lens and the current arrangement index, so they update
                // when the arrangement's group membership changes.
                val regions = worldRegionIndex(state.lens, arrangementIndex.value, nodesById, typeLabels)
                // Zoom in multiplies the scale by 1.2 and zoom out by 1/1.2, so one of each
                // returns to the start, for example 1.0 to 1.2 and back to 1.0. Fit is launched in
                // the route scope because fitting suspends.
                val tools = worldTools(
                    state = state,
                    viewModel = viewModel,
                    onAdd = { viewModel.setRailGroup(WorldRailGroup.Add) },
                    includeWorldSheet = true,
                    includeZoom = true,
                    includeFit = true,
                    onZoomIn = { canvasState.viewport.zoomBy(1.2f) },
                    onZoomOut = { canvasState.viewport.zoomBy(1f / 1.2f) },
                    onFit = { scope.launch { fitWorldToContent(canvasState) } },
                )
                // The wide chrome reports its leading width, trailing width and navigator height.
                // Those write leadingPx, trailingPx and navigatorPx, which cameraInsets reads, so
                // the canvas keeps fits and flights clear of the chrome. Adding an entity closes
                // the rail group before opening the create sheet for that type's name. The dossier
                // shows while a node or an edge is selected.
                WorldWideChromeLayer(
                    state = state,
                    viewModel = viewModel,
                    canvasState = canvasState,
                    lensGraph = content?.lensGraph,
                    regions = regions,
                    activeRegionKey = null,
                    tools = tools,
                    paneLayout = paneLayout,
                    layoutClass = paneLayout,
                    glassIdiom = skin.liquid,
                    sky = sky,
                    skin = skin,
                    chromeHeight = chromeHeight,
                    dossierVisible = state.selectedNodeId != null || state.selectedEdgeId != null,
                    edgeColorFor = edgeColorFor,
                    onOpenEntity = { _, nodeId -> viewModel.openRecord(nodeId) },
                    onDiscussInChat = onDiscussInChat,
                    onAddEntity = { type ->
                        viewModel.setRailGroup(null)
                        viewModel.openRecordCreate(type.name)
                    },
                    onSection = { region -> scope.launch { flyToRegionStep(canvasState, region) } },
                    onFocusNode = { viewModel.selectNode(it) },
                    onLeadingWidth = { leadingPx = it },
                    onTrailingWidth = { trailingPx = it },
                    onNavigatorHeight = { navigatorPx = it },
                )
            }
            // Top chrome: back (or back to the source chat), the story title and the scope path.
            Row(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .fillMaxWidth()
                    .height(chromeHeight)
                    .padding(horizontal = Theme.spacing.base),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
            ) {
                // With a source chat, back leaves straight to that chat through onExitToChat;
                // otherwise it calls onBack.
                WorldGlassPill(
                    sky = sky,
                    skin = skin,
                    paneLayout = paneLayout,
                    onClick = { if (sourceChatId != null) onExitToChat(sourceChatId) else onBack() },
                    contentDescription = stringResource(Res.string.world_canvas_back),
                    modifier = Modifier.testTag("world_back"),
                ) {
                    // Shows a chevron glyph before the localized back label; the same label is the
                    // content description.
                    Text(
                        text = "‹ " + stringResource(Res.string.world_canvas_back),
                        style = TextStyle(color = skin.furnitureInk, fontSize = 13.sp),
                        modifier = Modifier.padding(horizontal = Theme.spacing.md, vertical = Theme.spacing.sm),
                    )
                }
                WorldStoryTitle(state.storyTitle, state.storyId, sky, skin, paneLayout = paneLayout)
                // A negative crumb index stands for the root crumb and pops the whole scope stack;
                // any other index pops to that entry.
                WorldScopePath(
                    scopeStack = state.scopeStack,
                    onCrumb = { index -> if (index < 0) viewModel.popToRoot() else viewModel.popToIndex(index) },
                    sky = sky,
                    skin = skin,
                    paneLayout = paneLayout,
                )
            }
            // Resolves each path node id to its name by scanning the graph's nodes. It falls back
            // to the raw id when the node is missing or has no name, so path [a, b] reads "NameOfA
            // → NameOfB" once joined below.
            val pathNames = state.pathNodeIds.map { id -> state.graph?.nodes?.firstOrNull { it.ref.id == id }?.ref?.name ?: id }
            // The mode bar gets the same onCancelMove as the keyboard handler, so cancelling a
            // move from either place restores the node's origin the same way.
            WorldModeBar(
                mode = rememberWorldCanvasMode(
                    state = state,
                    viewModel = viewModel,
                    pathSentence = { pathNames.joinToString(" → ") },
                    onCancelMove = onCancelMove,
                    onTagSelection = onDiscussInChat,
                ),
                sky = sky,
                skin = skin,
                paneLayout = paneLayout,
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = Theme.spacing.base),
            )
            // Sheets over everything; each shows only while its state asks for it.
            QuickActionsSheet(state, viewModel, quickActionsAnchor, boundsSize, sky, skin, onDiscussInChat)
            // The sheets are later children of the outer Box than the canvas and chrome, so they
            // draw above them. If several show at once, a later one in this list draws over an
            // earlier one.
            EdgeComposerSheet(state, viewModel, sky, skin)
            CreateEntitySheet(state, viewModel, sky, skin)
            ContainmentConfirmSheet(state, viewModel, sky, skin)
            AppearanceSheet(state, viewModel, sky, skin)
            MapAppearanceSheet(state, viewModel, sky, skin)
            AnnotationSheet(state, viewModel, sky, skin)
            MergeConfirmSheet(state, viewModel, sky, skin)
            DeleteConfirmSheet(state, viewModel, sky, skin)
            WhatIfSheet(state, viewModel, sky, skin)
            // The search panel "/" opens (searchOpen); the rail's Search flyout is the other way in.
            WorldSearchPanel(state, viewModel, sky, skin)
            // Composed last, so the record panel draws above every sheet and the search panel.
            WorldRecordPanel(state, viewModel, sky, skin, onDiscussInChat)
        }
    }
}

/** Height of the top chrome row (back, title, scope path). */
private val WORLD_ROUTE_CHROME_HEIGHT = 64.dp

/** Screen pixels an arrow key pans the camera by. */
private const val WORLD_ROUTE_KEYBOARD_PAN_PX = 80f

/** The nodes and edges the canvas shows for the current lens or scope, after hiding and folding. */
internal data class WorldCanvasContent(
    val lensGraph: WorldLensGraph,
    val scopeGraph: ScopeGraph?,
    val nodes: List<StoryGraphNodeDTO>,
    val edges: List<StoryEdgeDTO>,
    val collapse: WorldCollapseResult,
    val layoutGroupOf: Map<SpatialId, String?>,
)

/** Works out what the canvas shows from the state: scope graph inside a scope, else the lens graph. */
internal fun worldCanvasContent(state: WorldUiState): WorldCanvasContent? {
    /**
     * Gives null until a graph is loaded; WorldCanvasHost then draws nothing, and the route skips
     * its chrome layer.
     */
    val graph = state.graph ?: return null
    /**
     * The lens graph is computed even inside a scope, because its ghost edges and containment
     * parents are used below and by the chrome either way.
     */
    val lensGraph = computeLensGraph(
        graph = graph,
        lens = state.lens,
        chronologyOrder = state.chronologyOrder,
        focusNodeId = state.focusNodeId,
        hideSecrets = state.hideSecrets,
        nodeTypes = state.activeNodeTypes,
        edgeCategories = state.activeEdgeCategories,
        continuityId = state.activeContinuityId,
    )
    /**
     * The innermost scope is the last entry on the stack; an empty stack means the unscoped lens
     * view.
     */
    val scopeNodeId = state.scopeStack.lastOrNull()?.nodeId
    /**
     * Inside a scope, the scope graph is built with the same secret, type, category and continuity
     * filters, but without the lens, chronology order or focus.
     */
    val scopeGraph = scopeNodeId?.let {
        computeScopeGraph(
            graph, it, state.hideSecrets, state.activeNodeTypes, state.activeEdgeCategories, state.activeContinuityId,
        )
    }
    /**
     * Inside a scope, the node list is the scope node (when present), then its contents, then its
     * context nodes; otherwise it is the lens graph's nodes.
     */
    val baseNodes = scopeGraph?.let { s -> listOfNotNull(s.scopeNode) + s.contents + s.contextNodes } ?: lensGraph.nodes
    val baseEdges = scopeGraph?.edges ?: lensGraph.edges
    /**
     * Hidden nodes are removed first. Edges then survive only if both ends are still visible, so
     * hiding B drops edge A–B but keeps A–C.
     */
    val visibleNodes = baseNodes.filter { it.ref.id !in state.hiddenNodeIds }
    /**
     * Collected into a HashSet so the edge filter checks membership in constant time.
     */
    val visibleIds = visibleNodes.mapTo(HashSet()) { it.ref.id }
    val visibleEdges = baseEdges.filter { it.source.id in visibleIds && it.target.id in visibleIds }
    /**
     * Collapsing runs on what is left after hiding, using the collapsed ids adjusted for whether a
     * scope is open.
     */
    val collapse = applyCollapse(
        visibleNodes,
        visibleEdges,
        effectiveCollapsedIds(state.collapsedContainerIds, scoped = scopeGraph != null),
    )
    // Groups: inside a scope, the containment parent or the scope anchor; on the chronology lens,
    // the node's lane; otherwise the containment parent, else the node's type.
    val groups = if (scopeGraph != null && scopeNodeId != null) {
        // Each node's group is chosen by scopeLayoutGroup from its containment parent within the
        // scope, whether it is a context node, and the scope anchor's id.
        val parents = scopeGraph.containmentParentWithinScope()
        val contextIds = scopeGraph.contextNodes.mapTo(HashSet()) { it.ref.id }
        collapse.nodes.associate { SpatialId(it.ref.id) to scopeLayoutGroup(it.ref.id, scopeNodeId, parents, contextIds) }
    } else if (state.lens == WorldLens.Chronology) {
        // Groups are taken from collapse.nodes, so folded-away nodes get no group.
        collapse.nodes.associate { SpatialId(it.ref.id) to chronologyLaneKey(it) }
    } else {
        // A node with a containment parent in the lens graph groups under that parent's id;
        // otherwise it groups under its type's name.
        collapse.nodes.associate { SpatialId(it.ref.id) to (lensGraph.containmentParent[it.ref.id] ?: it.ref.type.name) }
    }
    /**
     * Returns the collapsed nodes and edges both as plain lists and inside the full collapse
     * result, which the camera flight uses.
     */
    return WorldCanvasContent(lensGraph, scopeGraph, collapse.nodes, collapse.edges, collapse, groups)
}

/**
 * The map itself on the spatial canvas: arranges the shown nodes (persisted positions pinned),
 * restores or fits the camera, follows camera, bookmark and selection requests, and turns canvas
 * gestures into view model calls. Picking modes (connect, merge, trace) take a tap on a node as
 * the target and a tap on empty canvas as "none".
 */
@Composable
internal fun WorldCanvasHost(
    state: WorldUiState,
    viewModel: WorldViewModel,
    canvasState: SpatialCanvasState,
    modifier: Modifier = Modifier,
    arrangementIndex: MutableState<WorldArrangementIndex> = remember { mutableStateOf(WorldArrangementIndex()) },
    skin: WorldSkin? = null,
    touchFirst: Boolean = false,
    haptics: HapticFeedback? = null,
    pointerShiftHeld: () -> Boolean = { false },
    cameraInsets: () -> Rect = { Rect.Zero },
    onQuickActionsPointer: (Offset?) -> Unit = {},
    edgeColorFor: (EdgeCategory) -> Color = edgeCategoryColors(),
    nodeContent: (@Composable (StoryGraphNodeDTO) -> Unit)? = null,
) {
    // Returns before any effect below is registered, so while no graph is loaded no arrangement,
    // camera or selection effect runs.
    val content = remember(
        state.graph, state.lens, state.chronologyOrder, state.focusNodeId, state.hideSecrets,
        state.activeNodeTypes, state.activeEdgeCategories, state.activeContinuityId,
        state.scopeStack, state.hiddenNodeIds, state.collapsedContainerIds,
    ) { worldCanvasContent(state) } ?: return
    // Counts finished layout passes; 0 means none yet. Camera flights wait for it to be positive,
    // and annotations are placed again whenever it changes.
    val arrangementPass = remember { mutableStateOf(0) }
    // Long-running collectors read the newest insets lambda through this without restarting.
    val latestInsets = rememberUpdatedState(cameraInsets)
    // An identity rectangle adjustment, passed where the camera code accepts one.
    val noCaption: (Rect) -> Rect = { it }

    // Arrange whenever the shown nodes or edges change; a new scope starts from scratch.
    val scopeKey = state.scopeStack.lastOrNull()?.nodeId
    // A new story or scope resets the pass counter, the arrangement index and the canvas state, so
    // the next arrangement starts from scratch.
    LaunchedEffect(state.storyId, scopeKey) { resetArrangementState(arrangementPass, arrangementIndex, canvasState) }
    // Pairs each shown node with its layout group; rebuilt only when the content changes.
    val layoutNodes = remember(content) {
        content.nodes.map { LayoutNode(SpatialId(it.ref.id), content.layoutGroupOf[SpatialId(it.ref.id)]) }
    }
    // Re-arranges whenever the layout nodes or edges change. A key change mid-pass cancels the
    // running arrangement and starts over.
    LaunchedEffect(layoutNodes, content.edges) {
        arrangeWorldCanvas(
            viewModel, layoutNodes, content.edges, SpatialRegionLayout(), canvasState, arrangementIndex, arrangementPass,
        )
    }
    // The live region rectangles around each group's members feed the index and the fit bounds.
    val liveRegions: State<Map<String, Rect>> = remember(canvasState) {
        // Reads canvasState.positions and arrangementIndex.value, so it updates when either
        // changes. Each group's rectangle spans its members' positions, inflated by 80 on every
        // side: members at (0,0) and (200,100) give (-80,-80) to (280,180). Groups with no
        // positioned member are left out.
        derivedStateOf {
            val positions = canvasState.positions
            arrangementIndex.value.members.mapNotNull { (group, ids) ->
                val points = ids.mapNotNull { positions[SpatialId(it)] }
                if (points.isEmpty()) null else group to Rect(
                    points.minOf { it.x }, points.minOf { it.y }, points.maxOf { it.x }, points.maxOf { it.y },
                ).inflate(WORLD_REGION_PADDING)
            }.toMap()
        }
    }
    // These collectors are keyed on canvasState only, so they run as long as this canvas state
    // lives.
    LaunchedEffect(canvasState) { collectRegionArrangement(liveRegions, arrangementIndex, WORLD_REGION_PADDING) }
    LaunchedEffect(canvasState) { collectLiveRegionBounds(liveRegions, canvasState) }
    // snapshotFlow re-runs the insets lambda, which reads the chrome's pixel states, so any chrome
    // resize emits a new inset rectangle to the viewport.
    LaunchedEffect(canvasState) { snapshotFlow { latestInsets.value() }.collect(ViewportInsetsCollector(canvasState)) }
    LaunchedEffect(canvasState) { collectCameraInsets(noCaption, latestInsets, canvasState) }
    // The camera is restored once per story and scope, with the scope graph and the pass counter
    // passed in.
    LaunchedEffect(state.storyId, scopeKey) {
        restoreWorldCamera(viewModel, canvasState, content.scopeGraph, state, arrangementPass)
    }
    // The key holds whether a pass has finished, not the count. The effect re-runs when the first
    // pass completes and when the target changes, but not on every later pass. A target set before
    // any arrangement waits for the first pass.
    LaunchedEffect(state.cameraTarget, arrangementPass.value > 0) {
        if (arrangementPass.value > 0) {
            flyToCameraTarget(state, content.collapse, canvasState, noCaption, latestInsets, viewModel)
        }
    }
    // Runs again each time the bookmark target changes.
    LaunchedEffect(state.bookmarkTarget) { applyBookmarkTarget(state, canvasState, viewModel) }
    // A layout pass replaces every canvas position, so the notes are placed again after each one.
    LaunchedEffect(state.annotations, arrangementPass.value) { placeAnnotations(state, canvasState) }
    // Restarts when the ghost edge list changes; coroutineScope keeps the effect alive until the
    // tracking's child jobs finish or are cancelled.
    LaunchedEffect(content.lensGraph.ghostEdges) {
        coroutineScope { trackActiveGhostEdges(content.lensGraph.ghostEdges, canvasState) }
    }
    // The effect exists only while a note is set. Keying on its token means a new note with a new
    // token restarts the delay.
    state.edgeLabelNote?.let { note -> LaunchedEffect(note.token) { consumeEdgeLabelNoteAfterDelay(viewModel, note) } }
    // Runs after every successful recomposition, pushing the current multi-selection and edge
    // selection from state into the canvas.
    SideEffect {
        syncMultiSelection(state, canvasState)
        syncEdgeSelection(state, canvasState)
    }
    // Registers a probe that reports the current scale and offset, re-registered when the canvas
    // state or view model changes. On dispose, the probe disposal runs first, then the
    // camera-persist disposal.
    DisposableEffect(canvasState, viewModel) {
        viewModel.setCameraProbe {
            Triple(canvasState.viewport.scale, canvasState.viewport.offset.x, canvasState.viewport.offset.y)
        }
        onDispose {
            CameraProbeDisposable(viewModel).dispose()
            CameraPersistDisposable(canvasState, viewModel).dispose()
        }
    }

    // Looks up a node for each item the canvas draws; rebuilt with the content.
    val nodesById = remember(content) { content.nodes.associateBy { it.ref.id } }
    // Items are node ids, then "note:<id>" for each annotation, then "ghost:<visible>:<hidden>"
    // for each ghost edge. The callbacks and item content below tell the three kinds apart by
    // these prefixes.
    val items = remember(content, state.annotations) {
        content.nodes.map { SpatialId(it.ref.id) } +
            state.annotations.map { SpatialId("note:${it.id}") } +
            content.lensGraph.ghostEdges.map { SpatialId("ghost:${it.visibleNodeId}:${it.hiddenNodeId}") }
    }
    // Re-derived when the content, density, reach, routing, selected node or multi-selection
    // changes.
    val edges = remember(content, state.edgeDensity, state.edgeReach, state.edgeRouting, state.selectedNodeId, state.multiSelect) {
        worldShownEdges(state, content)
    }
    // Maps edge ids to categories for edgeColor; edges missing here use the muted ink.
    val categoryOf = remember(content) { content.edges.associate { SpatialId(it.id) to it.category } }
    // Any of the three pick sources makes the canvas pick; the source is the first set of connect,
    // merge and path, in that order.
    val picking = state.connectFromId != null || state.mergeFromId != null || state.pathFromId != null
    val pickFrom = state.connectFromId ?: state.mergeFromId ?: state.pathFromId
    // Both handlers are rebuilt on each recomposition with the current state. A missing haptics
    // falls back to NoHaptics.
    val onSelect = NodeSelectHandler(viewModel, touchFirst, pointerShiftHeld, state)
    val onDrop = DropHandler(touchFirst, haptics ?: NoHaptics, viewModel, content.scopeGraph, state, canvasState, content.lensGraph)

    // Theme colors are read here in composable scope, because the edge color and grid draw lambdas
    // cannot read them.
    val mutedInk = Theme.colors.muted
    val gridInk = skin?.grid ?: Theme.colors.muted.copy(alpha = 0.15f)
    // While a path is shown, edges off the path draw at 25% alpha. Dragging is off while picking
    // and for ghosts.
    SpatialCanvas(
        state = canvasState,
        items = items,
        // The drafting grid: lines every WORLD_GRID_STEP map units, moving with the camera. The
        // canvas and each node are the tour's map targets.
        modifier = modifier.spotlightTarget(WorldTourTargets.CANVAS)
            .then(if (state.showGrid) Modifier.drawBehind { drawWorldGrid(canvasState, gridInk) } else Modifier),
        edges = edges,
        edgeColor = { edge ->
            val base = categoryOf[edge.id]?.let(edgeColorFor) ?: mutedInk
            if (state.pathEdgeIds.isNotEmpty() && edge.id.value !in state.pathEdgeIds) base.copy(alpha = 0.25f) else base
        },
        draggable = { !picking && !it.startsWith("ghost:") },
        onBackgroundTap = {
            if (picking && pickFrom != null) {
                // A tap on empty canvas while picking gives the pick handler null, meaning no
                // target.
                ConnectDropHandler(state, viewModel, canvasState, pickFrom)(null)
            } else {
                // Outside picking, a background tap clears the selection.
                viewModel.clearSelection()
            }
        },
        onBackgroundDoubleTap = { p -> viewModel.openCreateAt(p.x, p.y) },
        onEdgeTap = { viewModel.selectEdge(it.value) },
        onItemTap = { id ->
            when {
                // Ghost stubs ignore taps.
                id.startsWith("ghost:") -> Unit
                // Notes are never pick targets, so a tap on a note while picking falls through to
                // the move and select cases.
                picking && pickFrom != null && !id.startsWith("note:") ->
                    ConnectDropHandler(state, viewModel, canvasState, pickFrom)(id)
                // Tapping any other item during a move cancels the move; tapping the moving node
                // itself falls through to selection.
                state.moveFromId != null && id.value != state.moveFromId -> viewModel.cancelMove()
                else -> onSelect(id)
            }
        },
        onItemDoubleTap = { id ->
            if (!id.startsWith("note:") && !id.startsWith("ghost:")) {
                DoubleTapHandler(touchFirst, onQuickActionsPointer, viewModel, state, content.scopeGraph)(id)
            }
        },
        onItemLongPress = { id ->
            if (!id.startsWith("note:") && !id.startsWith("ghost:")) {
                haptics?.let { HapticTapHandler(it)(id) }
                QuickActionsHandler(onQuickActionsPointer, viewModel)(id)
            }
        },
        onItemSecondaryClick = { id, at ->
            if (!id.startsWith("note:") && !id.startsWith("ghost:")) PointerQuickActionsHandler(onQuickActionsPointer, viewModel)(id, at)
        },
        onItemHover = { id -> HoverHandler(viewModel)(id?.takeUnless { it.startsWith("note:") || it.startsWith("ghost:") }) },
        onItemDragEnd = { id, pos -> onDrop(id, pos) },
    ) { id ->
        val value = id.value
        // Item content is chosen by id prefix, in the same way as the callbacks.
        when {
            value.startsWith("note:") -> {
                // Finds the annotation by rebuilding its item id; if it is gone, nothing is drawn
                // for the item.
                val note = state.annotations.firstOrNull { "note:${it.id}" == value }
                if (note != null) WorldMarginNote(note.text, skin)
            }
            value.startsWith("ghost:") -> WorldGhostStub()
            else -> nodesById[value]?.let { node ->
                Box(Modifier.spotlightTarget(WorldTourTargets.node(value))) {
                    // A caller's nodeContent replaces the default chip but stays inside the tour
                    // target box.
                    if (nodeContent != null) {
                        nodeContent(node)
                    } else {
                        // A node shows as selected when it is the single selection, in the
                        // multi-selection, on the path, or the pick source. The orphan pulse scans
                        // every shown edge for each node.
                        WorldNodeChip(
                            kind = entityKindForType(node.ref.type.name),
                            name = node.ref.name.orEmpty(),
                            selected = value == state.selectedNodeId || state.multiSelect?.contains(value) == true ||
                                value in state.pathNodeIds || value == pickFrom,
                            secret = node.secret,
                            pending = node.status == NodeStatus.PROPOSED,
                            // Usage heat stamps how often the told story uses the node; unconnected nodes glow.
                            usageStamp = if (state.heatOn) node.usage else null,
                            pulse = state.highlightOrphans && content.edges.none { it.source.id == value || it.target.id == value },
                            // Names take the map style's ink, readable on dark styles too.
                            labelInk = skin?.inkPrimary ?: Theme.colors.offBlack,
                            metaInk = skin?.inkSecondary ?: Theme.colors.dim,
                        )
                    }
                }
            }
        }
    }
}

/** Padding (space units) around a group's members that makes its region rectangle. */
private const val WORLD_REGION_PADDING = 80f

/** A margin note pinned on the canvas: its text in italics on the furniture paper. */
@Composable
private fun WorldMarginNote(text: String, skin: WorldSkin?) {
    // Caps notes at 180dp wide, on the skin's furniture background at 92% opacity, or on the theme
    // background without a skin.
    Box(
        Modifier
            .widthIn(max = 180.dp)
            .background((skin?.furnitureBg ?: Theme.colors.background).copy(alpha = 0.92f), RoundedCornerShape(Theme.shapes.sm))
            .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.xs),
    ) {
        // Notes longer than four lines are cut off.
        Text(
            text = text,
            style = TextStyle(color = skin?.furnitureInk ?: Theme.colors.ink, fontSize = 12.sp, fontStyle = FontStyle.Italic),
            maxLines = 4,
        )
    }
}

/** The stub of a link to a hidden node: a small faint dot. */
@Composable
private fun WorldGhostStub() {
    // A 10dp circle at 45% of the muted color.
    Box(Modifier.size(10.dp).background(Theme.colors.muted.copy(alpha = 0.45f), CircleShape))
}

/**
 * Haptic feedback that does nothing, given to DropHandler when no haptics were passed.
 */
private object NoHaptics : HapticFeedback {
    override fun performHapticFeedback(hapticFeedbackType: androidx.compose.ui.hapticfeedback.HapticFeedbackType) = Unit
}

/** Map units between two lines of the drafting grid. */
private const val WORLD_GRID_STEP = 120f

/**
 * The edges the canvas draws: the edge density keeps the strongest share (by intensity, unset
 * counts as 5), the edge reach keeps links within sections, and each edge takes the routing's shape.
 */
internal fun worldShownEdges(state: WorldUiState, content: WorldCanvasContent): List<SpatialEdge> {
    // Keeps the floor of edge count times keepFraction, but at least one edge whenever there are
    // any. With 7 edges and 0.5, 3.5 floors to 3. With 3 edges and 0.1, 0.3 floors to 0 and is
    // raised to 1. With no edges it stays 0.
    val keep = (content.edges.size * state.edgeDensity.keepFraction).toInt().coerceAtLeast(minOf(1, content.edges.size))
    // Sorted by intensity, highest first, with a missing intensity counted as 5. Ties keep their
    // input order because the sort is stable.
    val strongest = content.edges.sortedByDescending { it.intensity ?: 5 }.take(keep).mapTo(HashSet()) { it.id }
    // Filters the original list, so the kept edges keep content order rather than strength order.
    val dense = content.edges.filter { it.id in strongest }
        .map { SpatialEdge(SpatialId(it.id), SpatialId(it.source.id), SpatialId(it.target.id), state.edgeRouting.shape) }
    // Reach keeps edges by section: sections depend on the lens and on whether any scope is open,
    // and a node without a group counts as the empty-string group.
    return worldReachedEdges(
        edges = dense,
        reach = state.edgeReach,
        lensHasSections = worldLensHasSections(state.lens, scoped = state.scopeStack.isNotEmpty()),
        groupOf = { content.layoutGroupOf[it].orEmpty() },
        selectedNodeId = state.selectedNodeId,
        multiSelect = state.multiSelect,
        selectedEdgeId = state.selectedEdgeId,
    )
}

/** Draws the grid lines that fall inside the view, in [ink]. */
private fun DrawScope.drawWorldGrid(canvasState: SpatialCanvasState, ink: Color) {
    // Draws only the lines that fall inside the view, so the work depends on the view size and
    // zoom, not on the map's extent.
    val viewport = canvasState.viewport
    // Maps the screen's two corners into map space to get the visible range.
    val topLeft = viewport.screenToSpace(Offset.Zero)
    val bottomRight = viewport.screenToSpace(Offset(size.width, size.height))
    // Starts at the first grid line at or before the visible left edge. A left edge at -250 gives
    // floor(-2.08) = -3, so the first line is at -360, just off screen.
    var x = floor(topLeft.x / WORLD_GRID_STEP) * WORLD_GRID_STEP
    while (x <= bottomRight.x) {
        // Each map x goes back to screen space, and the line spans the full draw height.
        val sx = viewport.spaceToScreen(Offset(x, 0f)).x
        drawLine(ink, Offset(sx, 0f), Offset(sx, size.height))
        x += WORLD_GRID_STEP
    }
    // Horizontal lines work the same way, starting at or above the visible top edge.
    var y = floor(topLeft.y / WORLD_GRID_STEP) * WORLD_GRID_STEP
    while (y <= bottomRight.y) {
        val sy = viewport.spaceToScreen(Offset(0f, y)).y
        drawLine(ink, Offset(0f, sy), Offset(size.width, sy))
        y += WORLD_GRID_STEP
    }
}
