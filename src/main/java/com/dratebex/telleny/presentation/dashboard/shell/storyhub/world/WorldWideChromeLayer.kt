/*
 * Draws the world screen's overlay chrome inside a Box: an instrument rail with its group flyout
 * on the leading edge, a selection rail and inspector column on the trailing edge, and a navigator
 * at the bottom left. Widths are budgeted in dp from the window size. The dossier ceiling comes
 * from what remains after the rail, the selection rail and the canvas floor. The trailing claim
 * built from that decides whether a pinned flyout docks and which navigator form fits. The
 * measured widths of both edge boxes and the navigator height go back through callbacks, while
 * every state change is sent to the view model.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.theme.Theme
import io.github.darkryh.spatial.SpatialCanvasState
import io.github.darkryh.spotlight.spotlightTarget

/**
 * Reads WorldUiState and never mutates it. Each interaction goes to the view model or to a caller
 * callback, and the three size callbacks fire from onSizeChanged after layout.
 */
@Composable
internal fun BoxScope.WorldWideChromeLayer(
    state: WorldUiState,
    viewModel: WorldViewModel,
    canvasState: SpatialCanvasState,
    lensGraph: WorldLensGraph?,
    regions: List<WorldRegion>,
    activeRegionKey: String?,
    tools: List<WorldTool>,
    paneLayout: PaneLayout,
    layoutClass: PaneLayout,
    glassIdiom: Boolean,
    sky: GlassBackdrop,
    skin: WorldSkin,
    chromeHeight: Dp,
    dossierVisible: Boolean,
    edgeColorFor: (EdgeCategory) -> Color,
    onOpenEntity: (String, String) -> Unit,
    onDiscussInChat: (WorldTagRequest) -> Unit,
    onAddEntity: (StoryNodeType) -> Unit,
    onSection: (WorldRegion) -> Unit,
    onFocusNode: (String) -> Unit,
    onLeadingWidth: (Int) -> Unit,
    onTrailingWidth: (Int) -> Unit,
    onNavigatorHeight: (Int) -> Unit,
) {
    val density = LocalDensity.current
    val windowSize = LocalWindowInfo.current.containerSize
    // The window size is converted from pixels to dp so it can be compared directly with the Theme
    // layout dimensions below.
    val windowW = with(density) { windowSize.width.toDp() }
    val windowH = with(density) { windowSize.height.toDp() }
    val railWidth = Theme.layout.worldInstrumentRailWidth
    val selectionRailWidth = Theme.layout.worldSelectionRailWidth
    val canvasFloor = Theme.layout.worldCanvasMinVisibleWidth
    val dossierFloor = Theme.layout.worldDossierPaneMinWidth
    val dossierCeiling = Theme.layout.worldDossierPaneMaxWidth

    // This is null when there is no graph, nothing is selected, or the selected id is missing from
    // the graph; in all three cases no selection rail width is claimed.
    val selectedNode = state.graph?.nodes?.firstOrNull { it.ref.id == state.selectedNodeId }
    val selectionRailClaim = if (selectedNode != null) selectionRailWidth else 0.dp
    // The selection rail is counted as trailing chrome before we know whether the dossier docks,
    // so any selection narrows the dossier budget.
    val dossierMaxWidth = worldInspectorWidthCeiling(
        availableWidth = windowW,
        leadingClaim = railWidth,
        verbStripClaim = selectionRailClaim,
        floor = canvasFloor,
        hardMax = dossierCeiling,
    )
    // When the dossier is requested but cannot dock here, it counts as floating later, and the
    // navigator is hidden for it.
    val dossierPresented =
        dossierVisible && layoutClass.usesMultiPane && dossierMaxWidth >= dossierFloor
    // coerceIn needs min <= max, and maxOf guarantees that. For example, with floor 320 and
    // ceiling 280 the range becomes 320..320 and the width is 320, though the pane is then not
    // presented because the ceiling is under the floor.
    val dossierWidth = state.dossierPaneWidthDp.dp
        .coerceIn(dossierFloor, maxOf(dossierFloor, dossierMaxWidth))
    val dossierPaneWidth = if (dossierPresented) dossierWidth else 0.dp
    // The selection rail only adds width when the dossier docks, because it is drawn only inside
    // the docked trailing Row. For example, a 360 pane plus a 56 rail gives a claim of 416, and
    // with nothing docked the claim is 0.
    val trailingClaim = dossierPaneWidth + if (selectedNode != null && dossierPresented) {
            selectionRailWidth
        } else {
            0.dp
        }

    // The open rail group, falling back to the first pinned group.
    val openGroup = state.openRailGroup ?: state.pinnedRailGroups.firstOrNull()
    // A pinned group docks as a column when the remaining canvas can honor its
    // floor. Otherwise the flyout floats beside the rail over the canvas.
    val flyoutIsPinned = openGroup != null && openGroup in state.pinnedRailGroups
    // Docking needs both a pinned group and room for it; an unpinned open group always floats.
    val flyoutDocks = openGroup != null && flyoutIsPinned &&
        worldFlyoutDocks(
            availableWidth = windowW,
            railWidth = railWidth,
            flyoutWidth = Theme.layout.worldFlyoutWidth,
            trailingClaim = trailingClaim,
            floor = canvasFloor,
        )
    // The height left for the rail and flyouts is the window minus the chrome height minus two
    // base spacings. For example, 800 - 64 - 2×16 = 704.
    val railMaxHeight = windowH - chromeHeight - Theme.spacing.base * 2

    // Floating flyout: beside the rail, above the canvas, whenever the group doesn't dock.
    if (!flyoutDocks && openGroup != null) Box(Modifier.matchParentSize().zIndex(1f)) {
        // The inset of rail width plus one spacing puts the floating flyout just past the rail.
        // The pinned flag is passed through so a pinned group that cannot dock still shows as
        // pinned. The flyout lies above the navigator, which is drawn later.
        WorldRailFlyoutBody(
            group = openGroup,
            state = state,
            viewModel = viewModel,
            sky = sky,
            skin = skin,
            paneLayout = paneLayout,
            glassIdiom = glassIdiom,
            lensGraph = lensGraph,
            chromeHeight = chromeHeight,
            maxHeight = railMaxHeight,
            leadingInset = railWidth + Theme.spacing.base,
            pinned = flyoutIsPinned,
            onAddEntity = onAddEntity,
        )
    }

    // ── Leading chrome: the instrument rail plus, when the shown group is
    // pinned and fits, that group's flyout docked beside it.
    Box(
        modifier = Modifier
            .align(Alignment.CenterStart)
            .fillMaxHeight()
            .zIndex(1f)
            .onSizeChanged { onLeadingWidth(it.width) },
    ) {
        // The Row places the docked flyout right after the rail, so the leading box's measured
        // width covers both and the canvas inset includes the docked column.
        Row(
            Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Choosing a group calls setRailGroup. The rail receives openGroup, which already
            // falls back to the first pinned group.
            WorldInstrumentRail(
                items = tools,
                open = openGroup,
                pinned = state.pinnedRailGroups,
                onGroup = viewModel::setRailGroup,
                sky = sky,
                skin = skin,
                paneLayout = paneLayout,
                glassIdiom = glassIdiom,
                topInset = chromeHeight,
                maxHeight = railMaxHeight,
                modifier = Modifier
                    .align(Alignment.Top)
                    .spotlightTarget("world.tools"),
            )
            // flyoutDocks is only true when openGroup is non-null. Exactly one of the floating and
            // docked bodies renders, and neither renders when no group is open.
            if (flyoutDocks) {
                Box(Modifier.fillMaxHeight()) {
                    WorldRailFlyoutBody(
                        group = openGroup,
                        state = state,
                        viewModel = viewModel,
                        sky = sky,
                        skin = skin,
                        paneLayout = paneLayout,
                        glassIdiom = glassIdiom,
                        lensGraph = lensGraph,
                        chromeHeight = chromeHeight,
                        maxHeight = railMaxHeight,
                        leadingInset = 0.dp,
                        pinned = true,
                        onAddEntity = onAddEntity,
                    )
                }
            }
        }
    }

    // ── Trailing chrome: the selection rail and the docked inspector column
    // at the right edge.
    Box(
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .fillMaxHeight()
            .onSizeChanged { onTrailingWidth(it.width) },
    ) {
        // When the dossier is not presented the box has no content, so onTrailingWidth reports 0
        // and the canvas keeps the full trailing edge.
        if (dossierPresented) {
            Row(
                Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                if (selectedNode != null) {
                    // Keyed on the graph instance, the breakdown is rebuilt only when the graph
                    // changes, not on every selection change.
                    val breakdownByParent = remember(state.graph) {
                        containerContentsBreakdown(state.graph)
                    }
                    // A selected node with no entry in the breakdown gets an empty default, so its
                    // total is 0 and it cannot open a scope.
                    val breakdown = breakdownByParent[selectedNode.ref.id] ?: ScopeContentsBreakdown()
                    // Opening a scope needs contents under the node and an empty scope stack,
                    // which means it only works from the top level.
                    WorldSelectionRail(
                        node = selectedNode,
                        nodeId = selectedNode.ref.id,
                        showFoldAction = breakdown.total > 0 && state.scopeStack.isEmpty(),
                        collapsed = state.collapsedContainerIds.contains(selectedNode.ref.id),
                        viewModel = viewModel,
                        onDiscussInChat = onDiscussInChat,
                        sky = sky,
                        skin = skin,
                        paneLayout = paneLayout,
                        glassIdiom = glassIdiom,
                        topInset = chromeHeight,
                        maxHeight = railMaxHeight,
                        modifier = Modifier.align(Alignment.Top),
                    )
                }
                // On pointer layouts the seam drag resizes the pane: the pane's own
                // floor anchors the minimum and the canvas-floor ceiling caps the
                // maximum — maxOf keeps the range ordered when the ceiling sits
                // under the floor.
                WorldInspectorColumn(
                    state = state,
                    viewModel = viewModel,
                    width = dossierWidth,
                    topInset = chromeHeight,
                    folded = state.foldedInspectorDecks,
                    seam = state.inspectorSeam,
                    sky = sky,
                    skin = skin,
                    paneLayout = paneLayout,
                    glassIdiom = glassIdiom,
                    edgeColorFor = edgeColorFor,
                    onOpenEntity = onOpenEntity,
                    onDiscussInChat = onDiscussInChat,
                    onToggleDeck = viewModel::toggleInspectorDeck,
                    onSeam = viewModel::setInspectorSeam,
                    modifier = Modifier.spotlightTarget("world.dossier"),
                    onWidthDrag =
                        if (layoutClass == PaneLayout.ExpandedPointer) {
                            { delta: Dp ->
                                viewModel.setDossierPaneWidth(
                                    (dossierWidth + delta).coerceIn(
                                        dossierFloor,
                                        maxOf(dossierFloor, dossierMaxWidth),
                                    ).value,
                                )
                            }
                        } else {
                            // Other layouts get no resize callback, so the pane stays at the
                            // stored width clamped to the current range.
                            null
                        },
                )
            }
        }
    }

    // ── The navigator, bottom-left. It hides while the dossier floats
    // instead of docking.
    val floatingDossierVisible = dossierVisible && !dossierPresented
    // The reported height is derived from the collapsed height plus two spacings rather than from
    // the measured size, so it stays the same whether the navigator is expanded or collapsed.
    val navigatorH = with(density) { (Theme.layout.worldNavigatorCollapsedHeight + Theme.spacing.base * 2).roundToPx() }
    // A dossier that floats instead of docking takes the navigator's place. Otherwise the form is
    // chosen from the space left after the side chrome and the bottom claim.
    val navigatorForm = if (floatingDossierVisible) {
        WorldNavigatorForm.Absent
    } else {
        worldNavigatorForm(
            availableWidth = windowW,
            availableHeight = windowH,
            leadingClaim = railWidth + if (flyoutDocks) Theme.layout.worldFlyoutWidth else 0.dp,
            trailingClaim = trailingClaim,
            navigatorWidth = Theme.layout.worldNavigatorWidth,
            navigatorHeight = Theme.layout.worldNavigatorHeight,
            collapsedHeight = Theme.layout.worldNavigatorCollapsedHeight,
            verticalChrome = chromeHeight + Theme.spacing.base * 2,
        )
    }
    // The navigator is anchored bottom-left. Its start padding clears the rail, any docked flyout,
    // and two spacings, which keeps it beside the leading chrome.
    WorldNavigator(
        form = navigatorForm,
        tab = state.navigatorTab,
        collapsed = state.navigatorCollapsed,
        regions = regions,
        canvasState = canvasState,
        selectedNodeId = state.selectedNodeId,
        sky = sky,
        skin = skin,
        paneLayout = paneLayout,
        glassIdiom = glassIdiom,
        onTab = viewModel::setNavigatorTab,
        onCollapse = viewModel::setNavigatorCollapsed,
        onSection = onSection,
        modifier = Modifier
            .align(Alignment.BottomStart)
            .onSizeChanged {
                // An absent navigator reports 0, so the caller reserves no bottom space for it.
                onNavigatorHeight(if (navigatorForm == WorldNavigatorForm.Absent) 0 else navigatorH)
            }
            .padding(
                start = railWidth + (if (flyoutDocks) Theme.layout.worldFlyoutWidth else 0.dp) +
                    Theme.spacing.base * 2,
                bottom = Theme.spacing.base,
            ),
    )

}

/**
 * Shared body for both flyout placements. Dismissing clears the open rail group and the pin button
 * toggles this group's pin; both go through the view model.
 */
@Composable
private fun BoxScope.WorldRailFlyoutBody(
    group: WorldRailGroup,
    state: WorldUiState,
    viewModel: WorldViewModel,
    sky: GlassBackdrop,
    skin: WorldSkin,
    paneLayout: PaneLayout,
    glassIdiom: Boolean,
    lensGraph: WorldLensGraph?,
    chromeHeight: Dp,
    maxHeight: Dp,
    leadingInset: Dp,
    pinned: Boolean,
    onAddEntity: (StoryNodeType) -> Unit,
) {
    WorldFlyout(
        group = group,
        width = Theme.layout.worldFlyoutWidth,
        leadingInset = leadingInset,
        topInset = chromeHeight,
        maxHeight = maxHeight,
        sky = sky,
        skin = skin,
        paneLayout = paneLayout,
        glassIdiom = glassIdiom,
        onDismiss = { viewModel.setRailGroup(null) },
        pinned = pinned,
        onTogglePin = { viewModel.toggleRailPin(group) },
    ) {
        // Each rail group maps to exactly one body. The when is exhaustive, so any new group has
        // to be handled here.
        when (group) {
            WorldRailGroup.Lens -> {
                WorldLensPanelContent(state, viewModel)
                // The hidden summary folds into the Lens body under a divider.
                val hidden = lensGraph?.hidden ?: WorldHiddenSummary()
                if (!hidden.isEmpty) {
                    WorldPaneDivider(skin = skin)
                    WorldSidebarHiddenFoot(hidden = hidden, viewModel = viewModel, skin = skin)
                }
            }
            WorldRailGroup.When -> WorldTimelineFlyoutBody(state, viewModel)
            WorldRailGroup.Add -> WorldAddFlyoutBody(onPick = onAddEntity)
            WorldRailGroup.Search -> WorldSearchFlyoutBody(state, viewModel)
            WorldRailGroup.Room -> WorldRoomFlyoutBody(viewModel, state)
        }
    }
}
