/*
 * Holds spacing constants for a floating dossier panel and step functions that move a
 * WorldDossierDetent one level between Strip, Half and Full.
 */

package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.testTag
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_record_map_button
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.systemdesign.component.GhostButtonPill
import com.dratebex.telleny.systemdesign.foundation.elevation.elevationRise
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.IntSize
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import com.dratebex.telleny.clientstory.generated.resources.world_record_resize_dossier_a11y
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextOverflow
import com.dratebex.telleny.clientstory.generated.resources.world_record_thread_count_many_format
import com.dratebex.telleny.clientstory.generated.resources.world_record_thread_count_one
import com.dratebex.telleny.clientstory.generated.resources.world_record_unnamed
import com.dratebex.telleny.contracts.world.StoryEdgeDTO
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entityKindFor
import androidx.compose.foundation.rememberScrollState
import com.dratebex.telleny.contracts.world.EdgeStatus
import com.dratebex.telleny.clientstory.generated.resources.world_edge_status_canon
import com.dratebex.telleny.clientstory.generated.resources.world_edge_status_proposed
import com.dratebex.telleny.clientstory.generated.resources.world_edge_status_ended
import com.dratebex.telleny.clientstory.generated.resources.world_edge_status_archived
import com.dratebex.telleny.clientstory.generated.resources.world_edge_panel_intensity_label
import com.dratebex.telleny.clientstory.generated.resources.world_record_make_it_canon_button
import com.dratebex.telleny.clientstory.generated.resources.world_record_let_it_go_button
import com.dratebex.telleny.clientstory.generated.resources.world_record_history_eyebrow
import com.dratebex.telleny.clientstory.generated.resources.world_record_history_empty_note
import com.dratebex.telleny.clientstory.generated.resources.world_record_actions_section
import com.dratebex.telleny.clientstory.generated.resources.world_record_delete_label
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.unit.Dp
import com.dratebex.telleny.systemdesign.component.EditorialSheetHeader
import androidx.compose.foundation.layout.Spacer
import com.dratebex.telleny.systemdesign.component.EditorialSheetCloseButton
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import com.dratebex.telleny.clientstory.generated.resources.world_record_status_veiled
import com.dratebex.telleny.clientstory.generated.resources.world_record_status_world_line
import com.dratebex.telleny.contracts.world.NodeStatus
import com.dratebex.telleny.systemdesign.component.CharacterPresentation
import com.dratebex.telleny.systemdesign.component.EntityPlaceholder
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind
import com.dratebex.telleny.systemdesign.foundation.color.entityHue
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import androidx.compose.foundation.shape.CircleShape
import com.dratebex.telleny.clientstory.generated.resources.world_record_connections_eyebrow
import com.dratebex.telleny.clientstory.generated.resources.world_record_connections_empty_note
import com.dratebex.telleny.clientstory.generated.resources.world_record_connections_loading_note
import com.dratebex.telleny.contracts.world.StoryNodeConnectionsGroupDTO
import androidx.compose.runtime.LaunchedEffect
import com.dratebex.telleny.contracts.world.WorldEndpointRefDTO
import java.util.Locale
import com.dratebex.telleny.contracts.world.StoryStateChangeDTO
import com.dratebex.telleny.clientstory.generated.resources.world_record_appears_in_empty_note
import com.dratebex.telleny.clientstory.generated.resources.world_record_appears_in_eyebrow
import com.dratebex.telleny.clientstory.generated.resources.world_record_hide_label
import com.dratebex.telleny.clientstory.generated.resources.world_record_show_label
import com.dratebex.telleny.clientstory.generated.resources.world_record_usage_empty_note
import com.dratebex.telleny.clientstory.generated.resources.world_record_usage_error_note
import com.dratebex.telleny.clientstory.generated.resources.world_record_usage_loading_note
import com.dratebex.telleny.clientstory.generated.resources.world_record_used_in_chapter_many_format
import com.dratebex.telleny.clientstory.generated.resources.world_record_used_in_chapter_one
import com.dratebex.telleny.clientstory.generated.resources.world_record_chapter_fallback
import com.dratebex.telleny.clientstory.generated.resources.world_record_first_seen_format
import com.dratebex.telleny.clientstory.generated.resources.world_record_last_seen_format
import com.dratebex.telleny.contracts.world.StoryNodeUsageDTO
import com.dratebex.telleny.core.presentation.dashboardReadableDate
import com.dratebex.telleny.localization.LocalAppLocale
import com.dratebex.telleny.clientstory.generated.resources.*
import com.dratebex.telleny.systemdesign.modifier.scrollEdgeFade
import androidx.compose.foundation.layout.navigationBarsPadding
import com.dratebex.telleny.systemdesign.glass.GlassProminence

private val WORLD_DOSSIER_FLOAT_MARGIN = 12.dp

private val WORLD_DOSSIER_FLOAT_RADIUS = 28.dp

private val WORLD_DOSSIER_CONTENT_BOTTOM_CLEARANCE = 20.dp

/**
 * Full maps to itself, so repeated expand calls stop there.
 */
private fun WorldDossierDetent.expanded(): WorldDossierDetent = when (this) {
        WorldDossierDetent.Strip -> WorldDossierDetent.Half
        WorldDossierDetent.Half -> WorldDossierDetent.Full
        WorldDossierDetent.Full -> WorldDossierDetent.Full
    }

/**
 * Strip maps to itself, so collapsing never goes below Strip.
 */
private fun WorldDossierDetent.collapsed(): WorldDossierDetent = when (this) {
        WorldDossierDetent.Strip -> WorldDossierDetent.Strip
        WorldDossierDetent.Half -> WorldDossierDetent.Strip
        WorldDossierDetent.Full -> WorldDossierDetent.Half
    }

/*
 * Draws the bottom-docked dossier panel of the world view, with a layout that follows the detent
 * stored in WorldUiState. The selected node is looked up in the graph by id and passed, along with
 * the selected edge, to either a compact strip or a fuller content area. Detent changes go back
 * through WorldViewModel: the grab handle sets or cycles the detent, and in Full a map button
 * drops it to Half. The panel holds no state of its own and redraws from the state it is given.
 */

/**
 * Dossier panel docked at the bottom of the world view: grab handle, map button
 * (in the full detent) and content that depends on the current detent.
 */
@Composable
internal fun WorldDossierDock(
    twoColumn: Boolean,
    state: WorldUiState,
    viewModel: WorldViewModel,
    onOpen: (storyId: String, sceneId: String) -> Unit,
    edgeColorFor: (EdgeCategory) -> Color,
    modifier: Modifier = Modifier,
) {
    // This is null when there is no graph, no selected id or no matching node; if ids repeat, the
    // first match wins.
    val node = state.graph?.nodes?.firstOrNull { it.ref.id == state.selectedNodeId }
    val edge = state.selectedEdge
    // Only the top corners are rounded because the panel sits at the bottom; the same shape drives
    // the shadow, fill and border so their edges line up.
    val shape = RoundedCornerShape(topStart = Theme.shapes.xxxl, topEnd = Theme.shapes.xxxl)

    Column(
        modifier = modifier
            .testTag("world_dossier_dock")
            .elevationRise(shape)
            .background(Theme.colors.paper, shape)
            .border(1.dp, Theme.colors.border, shape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Drag handle + cycle/collapse.
        Box {
            DossierGrabHandle(
                detent = state.dossierDetent,
                onSetDetent = viewModel::setDossierDetent,
                onCycle = viewModel::cycleDossierDetent,
            )
            // The map button overlays the handle inside the same Box, aligned to the end, and
            // exists only in the Full detent.
            if (state.dossierDetent == WorldDossierDetent.Full) {
                GhostButtonPill(
                    label = stringResource(Res.string.world_record_map_button),
                    onClick = { viewModel.setDossierDetent(WorldDossierDetent.Half) },
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = Theme.spacing.base)
                        .pointerHoverIcon(PointerIcon.Hand),
                )
            }
        }

        when (state.dossierDetent) {
            // The strip receives only the node and edge, with no view model or callbacks.
            WorldDossierDetent.Strip -> DossierStrip(
                node = node,
                edge = edge,
                modifier = Modifier.padding(bottom = Theme.spacing.md),
            )
            // Half and Full share one content area, told apart by the full flag; weight(1f) gives
            // it whatever column height the handle leaves.
            WorldDossierDetent.Half, WorldDossierDetent.Full -> DossierContentArea(
                state = state,
                viewModel = viewModel,
                onOpen = onOpen,
                node = node,
                edge = edge,
                twoColumn = twoColumn,
                showFacets = state.dossierDetent == WorldDossierDetent.Full,
                edgeColorFor = edgeColorFor,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
            )
        }
    }
}

/*
 * Renders the world screen's floating dossier, showing the selected node's or edge's details
 * depending on the selection and detent held in WorldUiState. It works out the shape, a height cap
 * and a scroll state, builds the body (WorldFloatingDossierContent), then wraps it in the floating
 * glass pane or the docked panel (floatingDossierContent). The dock's measured height goes back to
 * the caller through onHeightChanged, and user actions reach the view model through the body.
 */

/**
 * Corner radius applied to all four corners while the dossier floats, that is in Strip or Half.
 */
private val WORLD_FLOATING_DOSSIER_RADIUS = 18.dp

@Composable
fun WorldFloatingDossier(
    state: WorldUiState,
    viewModel: WorldViewModel,
    onOpen: (characterId: String, editorialSlug: String) -> Unit,
    edgeColorFor: (EdgeCategory) -> Color,
    sky: GlassBackdrop,
    skin: WorldSkin,
    onHeightChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val graph = state.graph
    // This is null when there is no graph, no selection, or the selected id matches no node.
    val node = graph?.nodes?.firstOrNull { it.ref.id == state.selectedNodeId }
    val edge = state.selectedEdge
    val detent = state.dossierDetent
    // Strip and Half both count as floating; only Full docks the sheet to the bottom edge.
    val floating = detent != WorldDossierDetent.Full

    // Floating card when peeking; only the top corners are rounded when full.
    val shape = if (floating) RoundedCornerShape(WORLD_FLOATING_DOSSIER_RADIUS)
                else RoundedCornerShape(topStart = Theme.shapes.xxxl, topEnd = Theme.shapes.xxxl)
    val density = LocalDensity.current
    // containerSize is in pixels, so it is converted to dp. For example, an 800dp window with a
    // fraction of 0.5 caps the floating content at 400dp.
    val screenHeightDp = with(density) { LocalWindowInfo.current.containerSize.height.toDp() }
    val contentCap = screenHeightDp * Theme.layout.worldDossierHalfHeightFraction
    val selectedNodeId = state.selectedNodeId
    // Scroll position resets whenever another node is selected.
    val scrollState = remember(selectedNodeId) { ScrollState(0) }

    // With nothing selected the body stays empty. While floating, the content is capped at
    // contentCap; in Full it takes the column's remaining height.
    val body: @Composable ColumnScope.() -> Unit = {
        if (node != null || edge != null) {
            WorldFloatingDossierContent(state, node, edge, floating, contentCap, scrollState, viewModel, onOpen, edgeColorFor)
        }
    }

    // onSizeChanged sits before the fill modifiers and reports the height in pixels. Keying
    // remember on the callback keeps the same listener across recompositions.
    val sized = modifier
        .testTag("world_dossier_dock")
        .onSizeChanged(remember(onHeightChanged) {
            { full: IntSize ->
                onHeightChanged(full.height)
            }
        })
        .fillMaxWidth()
        .then(
            // Floating detents are content-sized; Full expands.
            when (state.dossierDetent) {
                WorldDossierDetent.Strip -> Modifier
                WorldDossierDetent.Half -> Modifier
                WorldDossierDetent.Full -> Modifier.fillMaxHeight()
            }
        )

    floatingDossierContent(floating, sized, shape, body, sky, skin)
}

/*
 * Draws the grab handle of the world dossier as a thin centered bar that changes the dossier's
 * detent. A tap calls onCycle. A vertical drag calls onSetDetent with the detent's expanded() or
 * collapsed() value once it has travelled past a fixed distance. One interaction source feeds the
 * hover colour and focus border of the bar.
 */

@Composable
private fun DossierGrabHandle(
    detent: WorldDossierDetent,
    onSetDetent: (WorldDossierDetent) -> Unit,
    onCycle: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same source goes to hoverable and clickable, so hovered and focused read from both
    // modifiers.
    val interaction = remember { MutableInteractionSource() }
    val hovered by interaction.collectIsHoveredAsState()
    val focused by interaction.collectIsFocusedAsState()
    // Holds the signed vertical drag in pixels, where negative means upward, and is reset to zero
    // at start, end and cancel so each gesture is measured alone.
    val dragTotal = remember { mutableStateOf(0f) }
    val barShape = RoundedCornerShape(2.dp)

    // The indication is null, so a tap shows no ripple; only the bar colour and border give visual
    // feedback.
    val clickable = modifier
        .fillMaxWidth()
        .heightIn(min = Theme.spacing.huge)
        .hoverable(interactionSource = interaction)
        .pointerHoverIcon(icon = PointerIcon.Hand, overrideDescendants = false)
        .clickable(
            interactionSource = interaction,
            indication = null,
            onClickLabel = stringResource(Res.string.world_record_resize_dossier_a11y),
            onClick = onCycle,
        )

    val dragVersion = detent
    // Keyed on the detent so the handler is rebuilt with the current value; otherwise expanded()
    // and collapsed() would be taken from a stale detent.
    val dragPointer = remember(dragVersion, onSetDetent) {
        PointerInputEventHandler {
            // Converted with the current density, so at density 2 the threshold is 112 px.
            val threshold = 56.dp.toPx()
            // A vertical drag past the threshold changes the detent: up expands, down collapses.
            detectDragGestures(
                onDragStart = { dragTotal.value = 0f },
                onDragEnd = {
                    when {
                        // At density 2, a total of -120 px expands, +130 px collapses, and +50 px
                        // leaves the detent unchanged.
                        dragTotal.value <= -threshold -> onSetDetent(detent.expanded())
                        dragTotal.value >= threshold -> onSetDetent(detent.collapsed())
                    }
                    dragTotal.value = 0f
                },
                onDragCancel = { dragTotal.value = 0f },
                onDrag = { change, drag ->
                    change.consume()
                    dragTotal.value += drag.y
                },
            )
        }
    }
    // The same keys restart gesture detection whenever the detent or handler changes.
    val handleInteraction = clickable.pointerInput(dragVersion, dragPointer)

    Box(
        modifier = handleInteraction,
        contentAlignment = Alignment.Center,
    ) {
        val barColor = if (hovered) Theme.colors.accentBorder else Theme.colors.border
        val barBase = Modifier.width(38.dp).height(4.dp)
        val withBg = barBase.background(color = barColor, shape = barShape)
        // Focus adds a 1 dp accent outline that uses the bar's own rounded shape.
        val withFocus = if (focused) withBg.border(width = 1.dp, color = Theme.colors.accent, shape = barShape) else withBg
        Box(modifier = withFocus)
    }
}

/*
 * Renders a one-line summary strip for the selected item of a story world graph. A node gets a
 * portrait, its name and a thread count taken from its degree, while an edge gets a single
 * sentence built by edgeSentence. Text comes from generated Compose resources, and sizes, styles
 * and colours come from Theme tokens.
 */

/**
 * The dossier strip: a row with a portrait, name and thread count for [node],
 * or else a sentence for [edge].
 */
@Composable
private fun DossierStrip(
    node: StoryGraphNodeDTO?,
    edge: StoryEdgeDTO?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Theme.spacing.base),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Node is checked first, so when both node and edge are non-null only the node is shown.
        // When both are null the row still takes full width and padding but stays empty.
        when {
            node != null -> {
                // The portrait kind comes from passing the name of the ref's type enum to
                // entityKindFor, and its size is the xxxl spacing token.
                DossierPortrait(node, entityKindFor(node.ref.type.name), Theme.spacing.xxxl)
                // weight(1f) gives the text column whatever width the portrait leaves, so a long
                // name ellipsizes instead of pushing the row wider.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = Theme.spacing.sm),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A null name falls back to the unnamed resource string.
                    Text(
                        text = node.ref.name ?: stringResource(Res.string.world_record_unnamed),
                        style = Theme.text.bodyM,
                        color = Theme.colors.offBlack,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Text(
                        text = if (node.degree == 1) {
                            stringResource(Res.string.world_record_thread_count_one)
                        } else {
                            stringResource(
                                Res.string.world_record_thread_count_many_format,
                                node.degree,
                            )
                        },
                        style = Theme.text.monoStamp,
                        color = Theme.colors.dim,
                    )
                }
            }
            edge != null -> {
                // weight(1f) with one line and ellipsis keeps a long edge sentence inside the row.
                Text(
                    text = edgeSentence(edge),
                    style = Theme.text.bodyM,
                    color = Theme.colors.offBlack,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f),
                )
            }
            // Neither selected: nothing to show.
        }
    }
}

/** An edge read as a sentence: "source — label — target", the category standing in for a missing label. */
@Composable
internal fun edgeSentence(edge: StoryEdgeDTO): String {
    val unnamed = stringResource(Res.string.world_record_unnamed)
    val verb = edge.label?.takeIf { it.isNotBlank() } ?: worldEdgeCategoryLabel(edge.category).lowercase()
    return "${edge.source.name ?: unnamed} — $verb — ${edge.target.name ?: unnamed}"
}

/*
 * Renders the world graph's detail panel for whichever selection is active: a node dossier or an
 * edge sheet. Both layouts put a pinned header above a body that fills the remaining height, and
 * both close buttons call viewModel.clearSelection. A node takes precedence over an edge, and
 * nothing is drawn when both are null. The node body scrolls with either a caller-supplied
 * ScrollState or one remembered per node id.
 */

// Content area that shows either a selected node's dossier or a selected edge's sheet.
@Composable
fun DossierContentArea(
    state: WorldUiState,
    viewModel: WorldViewModel,
    onOpen: (nodeId: String, panel: String) -> Unit,
    node: StoryGraphNodeDTO?,
    edge: StoryEdgeDTO?,
    twoColumn: Boolean,
    showFacets: Boolean,
    // Whether the node dossier shows its inline Record CTA.
    showRecordCta: Boolean = true,
    edgeColorFor: (EdgeCategory) -> Color,
    modifier: Modifier = Modifier,
    // When null, the node body falls back to a local ScrollState keyed to the node.
    nodeScrollState: ScrollState? = null,
    // Extra room reserved below the node body.
    contentBottomPadding: Dp = 0.dp,
    // Passed through to the node dossier; edge sheets don't use it.
    onDiscussInChat: ((WorldTagRequest) -> Unit)? = {},
    // Applied to the node's scrolling body; has no effect on edge sheets.
    bodyModifier: Modifier = Modifier,
) {
    // The caller's modifier sizes this outer Box, and the when below draws at most one child,
    // anchored to the top-start corner.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The branch order decides the precedence: if node and edge are both non-null, only the
        // node dossier appears.
        when {
            node != null -> {
                // Keying remember on node.ref.id gives each newly selected node a fresh
                // ScrollState at position 0, so its dossier opens at the top. Recomposing with the
                // same id keeps the current position.
                val localScroll = remember(node.ref.id) { ScrollState(0) }
                // A caller-provided state wins and is not reset when the node changes, so the
                // caller then controls the scroll position. In that case the remembered local
                // state is created but never read.
                val scrollState = nodeScrollState ?: localScroll
                // Identity stays pinned while the body below scrolls.
                Column(modifier = Modifier.fillMaxSize()) {
                    // Identity carries the horizontal gutter.
                    Box(modifier = Modifier.padding(horizontal = Theme.spacing.base)) {
                        // Closing the dossier calls the same clearSelection as the edge header's
                        // close action.
                        DossierIdentity(node = node, onClose = viewModel::clearSelection)
                    }
                    // Body takes the remaining height and scrolls; contentBottomPadding
                    // reserves room below it.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .then(bodyModifier)
                            .verticalScroll(scrollState)
                            .padding(horizontal = Theme.spacing.base)
                            .padding(bottom = contentBottomPadding),
                    ) {
                        // In the chain above, bodyModifier comes before verticalScroll, so it
                        // applies to the visible viewport. Both paddings come after it, so they
                        // sit inside the scrolled content: contentBottomPadding appears as blank
                        // space at the end of the scroll rather than shrinking the viewport.
                        NodeDossierContent(
                            state = state,
                            node = node,
                            viewModel = viewModel,
                            onOpen = onOpen,
                            edgeColorFor = edgeColorFor,
                            showFacets = showFacets,
                            twoColumn = twoColumn,
                            showRecordCta = showRecordCta,
                            onDiscussInChat = onDiscussInChat ?: {},
                        )
                    }
                }
            }
            // Reached only when node is null.
            edge != null -> {
                // Edge sheet: a pinned header above the sheet body.
                Column(modifier = Modifier.fillMaxSize()) {
                    // Header carries the horizontal gutter.
                    Box(modifier = Modifier.padding(horizontal = Theme.spacing.base)) {
                        // The title is built from the whole edge by edgeSentence, while the tag
                        // depends only on its category.
                        EditorialSheetHeader(
                            title = edgeSentence(edge),
                            onClose = viewModel::clearSelection,
                            // Category label shown in lowercase.
                            stamp = worldEdgeCategoryLabel(edge.category).lowercase(),
                        )
                    }
                    // Edge body takes the remaining height.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                    ) {
                        // The edge body receives no scroll state, bottom padding or bodyModifier
                        // from this function, so any scrolling or insets must come from
                        // WorldEdgeSheetContent itself.
                        WorldEdgeSheetContent(state = state, edge = edge, viewModel = viewModel)
                    }
                }
            }
        }
    }
}

/**
 * The body of an edge's sheet: its status and strength, the approve/reject choice while it is a
 * proposal, its history (loaded into state.edgeHistory on selection) and deleting it.
 */
@Composable
internal fun WorldEdgeSheetContent(state: WorldUiState, edge: StoryEdgeDTO, viewModel: WorldViewModel) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Theme.spacing.base),
    ) {
        val status = when (edge.status) {
            EdgeStatus.CANON -> stringResource(Res.string.world_edge_status_canon)
            EdgeStatus.PROPOSED -> stringResource(Res.string.world_edge_status_proposed)
            EdgeStatus.ENDED -> stringResource(Res.string.world_edge_status_ended)
            EdgeStatus.ARCHIVED -> stringResource(Res.string.world_edge_status_archived)
        }
        WorldFormRow(
            title = status,
            subtitle = listOfNotNull(
                edge.intensity?.let { stringResource(Res.string.world_edge_panel_intensity_label) + " $it" },
                edge.notes?.takeIf { it.isNotBlank() },
            ).joinToString(" · ").ifBlank { null },
            leading = { WorldMarkTile(edge.category.mark(), Theme.colors.accent) },
        )
        // A knowledge edge shows whether the belief is true, with its account and confidence.
        WorldBeliefNote(edge)
        if (edge.status == EdgeStatus.PROPOSED) {
            WorldFormDivider()
            WorldActionRow(
                label = stringResource(Res.string.world_record_make_it_canon_button),
                onClick = { viewModel.decideEdgeProposal(edge.id, approve = true) },
                icon = { WorldMarkTile(WorldMark.Check, Theme.colors.accent) },
            )
            WorldFormDivider()
            WorldActionRow(
                label = stringResource(Res.string.world_record_let_it_go_button),
                onClick = { viewModel.decideEdgeProposal(edge.id, approve = false) },
                icon = { WorldMarkTile(WorldMark.Close, Theme.colors.muted) },
            )
        }
        DossierSectionEyebrow(stringResource(Res.string.world_record_history_eyebrow))
        val changes = state.edgeHistory?.takeIf { it.edgeId == edge.id }?.changes.orEmpty()
        if (changes.isEmpty()) {
            DossierQuietNote(stringResource(Res.string.world_record_history_empty_note))
        } else {
            for (change in changes.asReversed()) StateChangeRow(change)
        }
        WorldFormSection(stringResource(Res.string.world_record_actions_section))
        WorldActionRow(
            label = stringResource(Res.string.world_record_delete_label),
            tone = WorldRowTone.Danger,
            onClick = { viewModel.deleteEdge(edge.id) },
            icon = recordTrashMarkTile,
        )
    }
}

// Dossier body for a story-graph node: proposal row, summary, connections, history, appearances,
// facets and call-to-action buttons, laid out in one column or two.
@Composable
private fun NodeDossierContent(
    state: WorldUiState,
    node: StoryGraphNodeDTO,
    viewModel: WorldViewModel,
    onOpen: (kind: String, id: String) -> Unit,
    edgeColorFor: (EdgeCategory) -> Color,
    showFacets: Boolean,
    twoColumn: Boolean,
    // Whether the «open the page» call-to-action is shown (shown by default).
    showRecordCta: Boolean = true,
    onDiscussInChat: (WorldTagRequest) -> Unit = {},
) {
    // Proposal row sits above everything else.
    DossierProposalRow(node, viewModel)
    // The summary always spans the full width and sits above the one- or two-column choice.
    DossierSummary(node.summary)
    // Both layouts show connections, history, appearances and optional facets in the same order.
    // Two columns only move connections to the left and the rest to the right.
    if (twoColumn) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = Theme.spacing.md),
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.lg),
            verticalAlignment = Alignment.Top,
        ) {
            // Both columns use weight 1f, so each takes half of the row width left after the lg
            // gap.
            Column(Modifier.weight(1f)) {
                DossierConnections(state, node.ref.id, viewModel, edgeColorFor)
            }
            Column(Modifier.weight(1f)) {
                DossierHistory(state)
                DossierAppearsIn(state, node, viewModel)
                // Facets shown inside the dossier start collapsed (alwaysOpen = false) and appear
                // only when showFacets is true.
                if (showFacets) DossierFacets(state, viewModel, alwaysOpen = false)
            }
        }
    } else {
        DossierConnections(state, node.ref.id, viewModel, edgeColorFor)
        DossierHistory(state)
        DossierAppearsIn(state, node, viewModel)
        if (showFacets) DossierFacets(state, viewModel, alwaysOpen = false)
    }

    val graph = state.graph
    // The breakdown covers every container in the graph, so it is remembered against graph and
    // rebuilt only when that object changes. A null graph gives an empty map.
    val contentsBreakdown = remember(graph) {
        graph?.let { containerContentsBreakdown(it) }.orEmpty()
    }
    // A node missing from the map gets a default-constructed breakdown, and its total decides
    // whether the enter-scope button appears.
    val breakdown = contentsBreakdown[node.ref.id] ?: ScopeContentsBreakdown()
    // The open-page button comes before the enter-scope button, so when both show, the page link
    // is first.
    if (showRecordCta) {
        DossierOpenRecordCta(node, onOpen)
    }
    // A node with contents gets a call-to-action to enter its scope.
    if (breakdown.total > 0) {
        DossierEnterScopeCta(node, viewModel, breakdown)
    }
    // Adds xl space after the last section or button.
    Spacer(Modifier.height(Theme.spacing.xl))
}

/*
 * Builds the header row of a world-record dossier from one StoryGraphNodeDTO, holding no state of
 * its own. The node's ref type name picks an entity kind for the portrait, the ref's name and type
 * fill the text column, and the node goes whole to the status chips; onClose passes straight to
 * the close button.
 */

// Identity header of the world dossier: a portrait, the record name, a type label and
// status chips, with a close button at the end of the row.
@Composable
private fun DossierIdentity(
    node: StoryGraphNodeDTO,
    onClose: () -> Unit,
) {
    // Looks up the kind from the type's enum name string; here it only styles the portrait.
    val kind = entityKindFor(node.ref.type.name)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Theme.spacing.md),
        verticalAlignment = Alignment.Top,
    ) {
        DossierPortrait(node = node, kind = kind, size = Theme.spacing.huge)
        // weight(1f) gives this column only the width left after the portrait and close button, so
        // a long name is ellipsized instead of pushing the button out.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = Theme.spacing.md),
        ) {
            // A null name falls back to the localized unnamed-record string.
            Text(
                text = node.ref.name ?: stringResource(Res.string.world_record_unnamed),
                style = Theme.text.displayS,
                color = Theme.colors.offBlack,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // lowercase() uses the invariant locale, so the result does not depend on the device
            // language.
            Text(
                text = worldTypeLabel(node.ref.type).lowercase(),
                style = Theme.text.monoTag,
                color = Theme.colors.dim,
                modifier = Modifier.padding(top = Theme.spacing.xs),
            )
            DossierStatusChips(
                node = node,
                modifier = Modifier.padding(top = Theme.spacing.sm),
            )
        }
        EditorialSheetCloseButton(onClose)
    }
}

/*
 * Renders the chrome of a world node's dossier: a row of lowercase status chips and a portrait
 * slot. The chip row always shows one chip for the node's status, then adds chips for the veiled
 * and world-line flags when they are set. The portrait shows the node's cover through AsyncImage
 * or, without one, a placeholder. Both use Theme tokens, and the portrait is bordered in the
 * entity kind's hue.
 */

/**
 * Chips come in a fixed order: status, then veiled, then world-line. A secret canon node with a
 * continuityId therefore shows three chips.
 */
@Composable
fun DossierStatusChips(node: StoryGraphNodeDTO, modifier: Modifier = Modifier) {
    // Lowercasing makes the status chip's casing match however the label text is cased.
    val label = worldNodeStatusLabel(node.status).lowercase()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        verticalAlignment = Alignment.Top,
    ) {
        // This `when` is exhaustive over NodeStatus, so a new status value fails to compile until
        // it gets a branch here. CANON and ARCHIVED share the default tone.
        when (node.status) {
            NodeStatus.CANON -> DossierStatusChip(label)
            NodeStatus.PROPOSED -> DossierStatusChip(label, tone = Theme.colors.accentDark)
            NodeStatus.PLANNED -> DossierStatusChip(label, tone = Theme.colors.warn)
            NodeStatus.ARCHIVED -> DossierStatusChip(label)
        }
        if (node.secret) DossierStatusChip(stringResource(Res.string.world_record_status_veiled))
        // Only the presence of continuityId matters here; its value is never shown.
        if (node.continuityId != null) {
            DossierStatusChip(stringResource(Res.string.world_record_status_world_line))
        }
    }
}

/** Portrait slot: the cover image, or a kind-hued placeholder. */
@Composable
private fun DossierPortrait(node: StoryGraphNodeDTO, kind: TellenyEntityKind, size: Dp) {
    val shape = RoundedCornerShape(Theme.shapes.lg)
    val cover = node.cover
    // A cover that is null, empty or only whitespace falls through to the placeholder rather than
    // being loaded.
    if (!cover.isNullOrBlank()) {
        AsyncImage(
            model = mediaUrl(cover),
            contentDescription = node.ref.name,
            modifier = Modifier
                .size(size)
                .clip(shape)
                .border(1.dp, entityHue(kind), shape),
            contentScale = ContentScale.Crop,
        )
        // This early return keeps the placeholder box from also drawing under the image.
        return
    }
    Box(
        modifier = Modifier
            .size(size)
            .background(Theme.colors.creamDark, shape)
            .border(1.dp, entityHue(kind), shape),
        contentAlignment = Alignment.Center,
    ) {
        // The placeholder fills 70% of the slot, so a 48.dp slot gives a 33.6.dp figure centred
        // inside it.
        EntityPlaceholder(
            kind = kind,
            modifier = Modifier.size(size * 0.7f),
            presentation = CharacterPresentation.fromFacet(node.presentation),
            ink = entityHue(kind),
        )
    }
}

/*
 * Builds small composable pieces for a world dossier view: a pill-shaped status label, an
 * accept-or-dismiss button row for proposed story graph nodes, and an optional summary line. The
 * button row passes the node's id and a boolean decision to the view model, which handles the
 * outcome. The row and the summary render nothing when their input does not qualify, so callers
 * can invoke them without checking first.
 */

/**
 * Draws the text on a creamDark rounded pill. The tone parameter only changes the text color and
 * falls back to the muted color. Padding is applied after the background, so the spacing sits
 * inside the pill.
 */
@Composable
private fun DossierStatusChip(
    text: String,
    tone: Color = Theme.colors.muted,
) {
    Text(
        text = text,
        modifier =
            Modifier
                .background(
                    color = Theme.colors.creamDark,
                    shape = RoundedCornerShape(Theme.shapes.pill),
                ).padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.xs),
        color = tone,
        style = Theme.text.monoStamp,
    )
}

@Composable
private fun DossierProposalRow(
    node: StoryGraphNodeDTO,
    viewModel: WorldViewModel,
) {
    // Only proposed nodes can be accepted or dismissed
    if (node.status !=
        NodeStatus.PROPOSED
    ) {
        // Returning early emits nothing at all, so a node that is not proposed leaves behind no
        // empty row or top padding.
        return
    }
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = Theme.spacing.sm),
        horizontalArrangement =
            Arrangement.spacedBy(
                Theme.spacing.sm,
            ),
        verticalAlignment = Alignment.Top,
    ) {
        // The "let it go" button sends false and the primary "make it canon" button sends true.
        // Each button has weight 1f, so the two split the row width equally.
        EditorialSecondaryButton(
            label = stringResource(Res.string.world_record_let_it_go_button),
            onClick =
                remember(viewModel, node) {
                    { viewModel.decideNodeProposal(node.ref.id, false) }
                },
            modifier =
                Modifier
                    .weight(1f),
        )
        EditorialPrimaryButton(
            label = stringResource(Res.string.world_record_make_it_canon_button),
            onClick =
                remember(viewModel, node) {
                    { viewModel.decideNodeProposal(node.ref.id, true) }
                },
            modifier =
                Modifier
                    .weight(1f),
        )
    }
}

@Composable
private fun DossierSummary(summary: String?) {
    // A null, empty or whitespace-only summary such as "   " renders nothing, which also drops the
    // top padding.
    if (summary ==
        null ||
        summary
            .isBlank()
    ) {
        return
    }
    Text(
        text = summary,
        modifier = Modifier.padding(top = Theme.spacing.sm),
        color = Theme.colors.muted,
        style = Theme.text.displayN,
    )
}

/*
 * Renders the connections part of a world record dossier. DossierConnections reads connection
 * groups from the UI state and chooses between a loading note, an empty note or the group list.
 * Each group goes to DossierConnectionGroup with a colour from the caller's edgeColorFor. The
 * group then passes every edge, with selfId and viewModel unchanged, to DossierConnectionRow.
 */

/**
 * The **Record connections** block: an eyebrow and, when there are edges, **groups by
 * category**, each group keyed by a **hue dot**: group-anchor row = dot + category label +
 * count, followed by one row per edge.
 * LOADING and EMPTY both render a quiet note. Groups and edges come straight from
 * [WorldUiState.connections].
 */
@Composable
private fun DossierConnections(
    state: WorldUiState,
    selfId: String,
    viewModel: WorldViewModel,
    edgeColorFor: (EdgeCategory) -> Color,
) {
    // The eyebrow is emitted before the when, so it shows in every state, loading and empty
    // included.
    DossierSectionEyebrow(stringResource(Res.string.world_record_connections_eyebrow))

    // A null connections value counts as zero groups, so it falls through to the empty note unless
    // loading is set.
    val groups = state.connections?.groups ?: emptyList()

    when {
        // Loading is tested first, so any groups already present are hidden while a load runs. For
        // example, null connections with connectionsLoading true show the loading note, not the
        // empty one.
        state.connectionsLoading -> DossierQuietNote(stringResource(Res.string.world_record_connections_loading_note))
        groups.isEmpty() -> DossierQuietNote(stringResource(Res.string.world_record_connections_empty_note))
        else -> groups.forEach { group ->
            DossierConnectionGroup(
                group = group,
                selfId = selfId,
                viewModel = viewModel,
                hue = edgeColorFor(group.category),
            )
        }
    }
}

/**
 * Draws one category block in the hue chosen by the caller. selfId and viewModel are not used
 * here; they are only forwarded to each edge row.
 */
@Composable
private fun DossierConnectionGroup(
    group: StoryNodeConnectionsGroupDTO,
    selfId: String,
    viewModel: WorldViewModel,
    hue: Color,
) {
    // Group-anchor row: hue dot + the category label + how many edges.
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = Theme.spacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(Theme.spacing.sm).background(hue, CircleShape))
        // weight(1f) lets the label take the spare width, which pushes the count to the trailing
        // edge. The label is lowercased whatever case worldEdgeCategoryLabel returns.
        Text(
            worldEdgeCategoryLabel(group.category).lowercase(),
            modifier = Modifier.weight(1f).padding(start = Theme.spacing.xs),
            color = Theme.colors.muted,
            style = Theme.text.monoLabel,
        )
        // Edge count for the group.
        Text(
            group.edges.size.toString(),
            color = Theme.colors.dim,
            style = Theme.text.monoStamp,
        )
    }
    // Edges render in the order the group holds them, with no sorting. A group with no edges still
    // shows its anchor row with a count of 0.
    group.edges.forEach { edge ->
        DossierConnectionRow(edge = edge, selfId = selfId, viewModel = viewModel)
    }
}

/*
 * Renders one row of a world dossier's connection list for a single story edge. One interaction
 * source supplies the hover and focus states, which drive the highlight background and border. The
 * hover state is also reported to WorldViewModel, and a click asks the same view model to select
 * the far endpoint.
 */

// Draws one connection row in the dossier, showing the other end of the edge with its
// label and intensity, and highlights the row while it is hovered or focused.
@Composable
private fun DossierConnectionRow(
    edge: StoryEdgeDTO,
    selfId: String,
    viewModel: WorldViewModel,
) {
    // The row belongs to the node selfId, so the end that does not match it is shown. When both
    // ends equal selfId, the target (the same node) is shown. When neither matches, the source is
    // shown.
    val other: WorldEndpointRefDTO = if (edge.source.id == selfId) edge.target else edge.source
    // Both hoverable and clickable share this source, so hover, focus and press all feed the same
    // state flows.
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    val focused by interactionSource.collectIsFocusedAsState()
    // Report the hovered endpoint to the view model so the graph can highlight it.
    LaunchedEffect(hovered, other.id) {
        // Keyed on hovered and other.id, so the effect reruns when either changes. Hover-out sends
        // null, which clears the reported node.
        viewModel.setHoveredNode(if (hovered) other.id else null)
    }
    val shape = RoundedCornerShape(Theme.shapes.sm)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 44.dp)
            .hoverable(interactionSource)
            .pointerHoverIcon(PointerIcon.Hand)
            .clip(shape)
            .background(if (hovered) Theme.colors.creamDark else Color.Transparent)
            .then(if (focused) Modifier.border(1.dp, Theme.colors.accent, shape) else Modifier)
            .clickable(interactionSource = interactionSource, indication = null) {
                // With indication set to null there is no ripple, so the background and focus
                // border are the only visual feedback. The click selects the other endpoint, never
                // selfId.
                viewModel.selectNode(other.id)
            }
            .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all leftover width, so the intensity stamp keeps its
        // natural size at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = other.name ?: "?",
                style = Theme.text.bodyM,
                color = Theme.colors.offBlack,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Without a label, the category's display label is shown in lower case. Locale.ROOT
            // keeps the lowercasing independent of the device locale.
            Text(
                text = edge.label ?: worldEdgeCategoryLabel(edge.category).lowercase(Locale.ROOT),
                style = Theme.text.bodyS,
                color = Theme.colors.muted,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        edge.intensity?.let {
            // Intensity 7 shows as "7/10". A null intensity adds nothing to the row.
            Text(text = "$it/10", style = Theme.text.monoStamp, color = Theme.colors.dim)
        }
    }
}

/*
 * Renders the dossier's history section from a WorldUiState using shared dossier composables and
 * string resources.
 */

/*
 * History section of the dossier: an eyebrow heading, then either a quiet note when
 * there are no recorded changes or the changes listed newest first.
 */
@Composable
private fun DossierHistory(state: WorldUiState) {
    // The eyebrow heading is drawn in both branches, so the section keeps its heading even when
    // there is nothing to list.
    DossierSectionEyebrow(stringResource(Res.string.world_record_history_eyebrow))
    // A null nodeHistory and an empty change list both become an empty list, so each falls through
    // to the quiet note below.
    val changes = state.nodeHistory?.changes.orEmpty()
    if (changes.isEmpty()) {
        DossierQuietNote(stringResource(Res.string.world_record_history_empty_note))
    } else {
        // Newest first.
        for (change in changes.asReversed()) StateChangeRow(change)
    }
}

/**
 * One recorded change: where in the story it happened, then each changed field as
 * "field: before → after" (an unset side shows as the unfilled mark).
 */
@Composable
internal fun StateChangeRow(change: StoryStateChangeDTO) {
    WorldFormRow(
        title = change.anchor.label ?: change.createdAt?.substringBefore('T') ?: WORLD_FIELD_UNFILLED,
        subtitle = change.changes.joinToString("\n") { field ->
            "${field.path}: ${field.from ?: WORLD_FIELD_UNFILLED} → ${field.to ?: WORLD_FIELD_UNFILLED}"
        }.ifBlank { change.note },
    )
}

/*
 * Renders the "appears in" section of a world record dossier: a heading, then either a quiet note
 * when the node has no usage, or a clickable row with the chapter count and a show/hide label.
 * Clicking the row calls WorldViewModel.setUsageOpen with the opposite of state.usageOpen. The
 * composable keeps no open flag of its own and redraws from the WorldUiState it receives. When
 * open, it lists the usage rows from state.nodeUsage, or shows a note for loading, a missing
 * result or an empty list.
 */

/**
 * Appears-in — the collapsed "used in N chapters" toggle plus, expanded, the
 * list of usage rows for the node (or a loading, error or empty note).
 */
@Composable
private fun DossierAppearsIn(state: WorldUiState, node: StoryGraphNodeDTO, viewModel: WorldViewModel) {
    DossierSectionEyebrow(stringResource(Res.string.world_record_appears_in_eyebrow))
    // A zero or negative count stops here with only the heading and a note, so no toggle is drawn
    // and the list can never open for such a node.
    if (node.usage <= 0) {
        DossierQuietNote(stringResource(Res.string.world_record_appears_in_empty_note))
        return
    }
    // One source is shared by hoverable and clickable, so hover, focus and clicks all report
    // through it. remember keeps the same source across recompositions, which keeps the collected
    // hovered and focused states tied to it.
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    val focused by interactionSource.collectIsFocusedAsState()
    val shape = RoundedCornerShape(Theme.shapes.sm)
    // indication = null turns off the default ripple, so the hover fill and focus border are the
    // only feedback. The clip comes before background so the fill follows the rounded shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Theme.spacing.xs)
            .heightIn(min = 44.dp)
            .hoverable(interactionSource)
            .pointerHoverIcon(PointerIcon.Hand)
            .clip(shape)
            .background(if (hovered) Theme.colors.creamDark else Color.Transparent)
            // Focus ring only while the toggle holds keyboard focus.
            .then(if (focused) Modifier.border(1.dp, Theme.colors.accent, shape) else Modifier)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) { viewModel.setUsageOpen(!state.usageOpen) }
            .padding(vertical = Theme.spacing.xs),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the count the leftover width and pushes the show/hide label to the end.
        // A usage of exactly 1 picks the singular string; a usage of 3 is passed as the argument
        // of the many format.
        Text(
            text = if (node.usage == 1) stringResource(Res.string.world_record_used_in_chapter_one)
            else stringResource(Res.string.world_record_used_in_chapter_many_format, node.usage),
            modifier = Modifier.weight(1f),
            style = Theme.text.bodyM,
            color = Theme.colors.offBlack,
        )
        // The label names the action the next click will take, so it shows the hide text while the
        // list is open.
        Text(
            text = if (state.usageOpen) stringResource(Res.string.world_record_hide_label)
            else stringResource(Res.string.world_record_show_label),
            style = Theme.text.monoStamp,
            color = Theme.colors.accentDark,
        )
    }
    // While collapsed, nothing below the row is composed.
    if (!state.usageOpen) return

    // orEmpty turns a null usage list inside a present result into an empty list.
    val usage = state.nodeUsage?.usage.orEmpty()
    // Order matters here. Loading is checked first, so loading with a null result shows the
    // loading note and not the error. When not loading, a null nodeUsage shows the error note.
    // Only a present result with no entries reaches the empty note.
    when {
        state.nodeUsageLoading -> DossierQuietNote(
            stringResource(Res.string.world_record_usage_loading_note))
        state.nodeUsage == null -> DossierQuietNote(
            stringResource(Res.string.world_record_usage_error_note))
        usage.isEmpty() -> DossierQuietNote(
            stringResource(Res.string.world_record_usage_empty_note))
        else -> usage.forEach { DossierUsageRow(it) }
    }
}

/*
 * Lays out one usage row in a world dossier, with a chapter label on the left and a right-aligned
 * stack of date stamps. Each date is formatted by dashboardReadableDate using the current app
 * locale code and an em dash argument. The result is then inserted into a localized format string
 * resource.
 */

// Renders one story node usage entry in the dossier: its chapter label and the
// first and last seen dates.
@Composable
private fun DossierUsageRow(entry: StoryNodeUsageDTO) {
    // Read once from LocalAppLocale so both date stamps use the same locale code; a change of
    // locale recomposes the row.
    val locale = LocalAppLocale.current.code
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Theme.spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all the width the date column leaves, so a long label is cut
        // to one line with an ellipsis instead of pushing the dates out. A null chapterLabel shows
        // the fallback string resource.
        Text(
            text = entry.chapterLabel ?: stringResource(Res.string.world_record_chapter_fallback),
            style = Theme.text.bodyM,
            color = Theme.colors.offBlack,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f).padding(end = Theme.spacing.sm),
        )
        // End alignment keeps both stamps flush right even when one is shorter than the other.
        Column(horizontalAlignment = Alignment.End) {
            Text(
                text = stringResource(
                    Res.string.world_record_first_seen_format,
                    dashboardReadableDate(entry.firstSeenAt, "\u2014", locale),
                ),
                style = Theme.text.monoStamp,
                color = Theme.colors.dim,
            )
            // The last seen date is only shown when it differs from the first one.
            if (entry.lastSeenAt != null && entry.lastSeenAt != entry.firstSeenAt) {
                // Uses the same monoStamp style and dim color as the first-seen line, so the two
                // stamps read as a pair.
                Text(
                    text = stringResource(
                        Res.string.world_record_last_seen_format,
                        dashboardReadableDate(entry.lastSeenAt, "\u2014", locale),
                    ),
                    style = Theme.text.monoStamp,
                    color = Theme.colors.dim,
                )
            }
        }
    }
}

/*
 * Renders the facets panel for the selected world node from WorldUiState. Opening and closing go
 * through WorldViewModel.setFacetsOpen, and the flags state.nodeDetailLoading and state.nodeDetail
 * decide what appears under the header. Properties are grouped into sections, and each property is
 * shown as a label stacked above its value.
 */

/**
 * The collapsible facets drawer: the node detail's descriptor properties, grouped by section.
 * A header row toggles it open and closed. In [alwaysOpen] mode the header is hidden, the panel
 * always shows, and the detail is loaded whenever the selected node changes.
 */
@Composable
fun DossierFacets(state: WorldUiState, viewModel: WorldViewModel, alwaysOpen: Boolean = false) {
    // In always-open mode, load the detail whenever the selected node changes.
    if (alwaysOpen) {
        // Keying on nodeDetailForId as well as selectedNodeId reruns the effect whenever either
        // one changes, not only when the selection does.
        LaunchedEffect(state.selectedNodeId, state.nodeDetailForId) {
            // With no selected node the effect does nothing, so clearing the selection never
            // triggers a call.
            if (state.selectedNodeId != null) viewModel.openFacetsAndLoadDetail()
        }
    }
    // The header's hoverable and clickable share this one source, so hovered and focused both
    // reflect that single header element.
    val interaction = remember { MutableInteractionSource() }
    val hovered by interaction.collectIsHoveredAsState()
    val focused by interaction.collectIsFocusedAsState()
    val shape = RoundedCornerShape(Theme.shapes.sm)

    if (!alwaysOpen) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Theme.spacing.md)
                .heightIn(min = 44.dp)
                .hoverable(interaction)
                .pointerHoverIcon(PointerIcon.Hand)
                .clip(shape)
                .background(if (hovered) Theme.colors.creamDark else Color.Transparent)
                .then(
                    if (focused) {
                        // Because clickable below passes indication = null, this focus border and
                        // the hover background are the only visual feedback the header gets.
                        Modifier.border(1.dp, Theme.colors.accent, shape)
                    } else {
                        Modifier
                    },
                )
                .clickable(interactionSource = interaction, indication = null) { viewModel.setFacetsOpen(!state.facetsOpen) }
                .padding(vertical = Theme.spacing.xs),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight makes the label take all spare width, which pushes the show or hide stamp
            // to the right edge.
            Text(
                text = stringResource(Res.string.world_record_facets_label),
                modifier = Modifier.weight(1f),
                color = Theme.colors.dim,
                style = Theme.text.monoLabel,
            )
            // This shows the action the next click will perform: the hide label while the panel is
            // open and the show label while it is closed.
            Text(
                text = if (state.facetsOpen) stringResource(Res.string.world_record_hide_label) else stringResource(Res.string.world_record_show_label),
                color = Theme.colors.accentDark,
                style = Theme.text.monoStamp,
            )
        }
    }

    // In always-open mode facetsOpen is ignored. Otherwise a closed panel renders only the header
    // row above.
    if (!alwaysOpen && !state.facetsOpen) return

    // Loading is checked before null, so a detail that is still null during a load shows the
    // loading note rather than the error note.
    when {
        state.nodeDetailLoading -> DossierQuietNote(stringResource(Res.string.world_record_detail_loading_note))
        state.nodeDetail == null -> DossierQuietNote(stringResource(Res.string.world_record_detail_error_note))
        else -> state.nodeDetail.properties.groupBy { it.section }.forEach { (section, props) ->
            Text(
                text = worldDescriptorSectionLabel(section).lowercase(),
                modifier = Modifier.padding(top = Theme.spacing.sm),
                color = Theme.colors.dim,
                style = Theme.text.monoLabel,
            )
            // groupBy keeps sections in order of first appearance and keeps property order within
            // each one. Sections A, B, A give A with the first and third properties, then B.
            // Section headings are lowercased.
            props.forEach { property ->
                val label = worldDescriptorPropertyLabel(property.key, property.label)
                // A property with a valueRef shows that reference's name instead of the formatted
                // raw value.
                val value = property.valueRef?.name ?: worldDescriptorPropertyValue(property.key, property.value)
                Column(modifier = Modifier.fillMaxWidth().padding(vertical = Theme.spacing.xs)) {
                    Text(
                        text = label,
                        color = Theme.colors.dim,
                        style = Theme.text.monoTag,
                    )
                    Text(
                        text = value,
                        modifier = Modifier.padding(top = 2.dp),
                        color = Theme.colors.offBlack,
                        style = Theme.text.bodyS,
                    )
                }
            }
        }
    }
}

/*
 * Builds the action pieces of a world-graph node's dossier: a button that opens the node's record,
 * a private button that enters the node's scope with a one-line summary of what the scope holds,
 * and a small heading for dossier sections. Every label comes from string resources during
 * composition and is passed to helpers that pick or assemble the final text. Clicks go out through
 * the caller's callback or the view model. Each click lambda is remembered against its callback
 * and node, so recomposition reuses the same lambda until one of those changes.
 */

/**
 * Button that opens the node's own record. The label follows the node's
 * record type; the click reports the type name and the record id.
 */
@Composable
fun DossierOpenRecordCta(node: StoryGraphNodeDTO, onOpen: (String, String) -> Unit) {
    // All nine labels are looked up here because stringResource works only during composition.
    // openLabelFor then gets them together with node.ref.type.
    val label = openLabelFor(
        node.ref.type,
        character = stringResource(Res.string.world_record_open_character),
        location = stringResource(Res.string.world_record_open_location),
        organization = stringResource(Res.string.world_record_open_organization),
        artifact = stringResource(Res.string.world_record_open_artifact),
        event = stringResource(Res.string.world_record_open_event),
        arc = stringResource(Res.string.world_record_open_arc),
        culture = stringResource(Res.string.world_record_open_culture),
        worldRule = stringResource(Res.string.world_record_open_world_rule),
        continuity = stringResource(Res.string.world_record_open_continuity),
    )
    // The callback gets the type's name string instead of the type value, plus the record id. For
    // example, it receives a name and an id such as ("X", "42").
    GhostButtonPill(
        label = label,
        onClick = remember(onOpen, node) { { onOpen(node.ref.type.name, node.ref.id) } },
        modifier = Modifier
            .padding(top = Theme.spacing.lg)
            .pointerHoverIcon(PointerIcon.Hand),
    )
}

/** Button that enters the node's scope, followed by a line describing the scope's contents. */
@Composable
private fun DossierEnterScopeCta(node: StoryGraphNodeDTO, viewModel: WorldViewModel, scopeContents: ScopeContentsBreakdown?) {
    Column(
        modifier = Modifier.padding(top = Theme.spacing.sm),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The fallback string is looked up only when node.ref.name is null. The click passes only
        // the record id to viewModel.enterScope.
        GhostButtonPill(
            // Name the specific land so the reader knows what this door leads into.
            label = stringResource(Res.string.world_record_enter_world_format, node.ref.name ?: stringResource(Res.string.world_record_this_fallback)),
            onClick = remember(viewModel, node) { { viewModel.enterScope(node.ref.id) } },
            modifier = Modifier.pointerHoverIcon(PointerIcon.Hand),
        )
        // The scope's contents clauses joined into one line; nothing is drawn when it is empty.
        val contents = scopeContents?.let { worldScopeContentsClauses(breakdown = it) }.orEmpty().joinToString(" · ")
        // A null scopeContents gives no clauses. Two clauses "a" and "b" become "a · b", and one
        // clause shows as it is.
        if (contents.isNotEmpty()) {
            Text(
                text = contents,
                modifier = Modifier.padding(start = Theme.spacing.xs, top = Theme.spacing.xs),
                color = Theme.colors.dim,
                style = Theme.text.monoStamp,
            )
        }
    }
}

/**
 * Labels a dossier section in dim monospace text, with medium top padding to set it apart from the
 * content above.
 */
@Composable
fun DossierSectionEyebrow(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = Theme.spacing.md),
        color = Theme.colors.dim,
        style = Theme.text.monoLabel,
    )
}

/*
 * Draws the body of the world dossier panel for a selected node and edge, plus a small dimmed text
 * note. The body reads the current detent from WorldUiState and sends every size change back
 * through WorldViewModel, so the view model alone decides the panel's size. A header with the grab
 * handle is always shown. Below it, Strip shows a compact summary, while Half and Full show a
 * scrollable content area whose height depends on whether the dossier floats or is docked.
 */

/**
 * Dimmed display text with an extra-small top gap. It takes no modifier, so callers cannot change
 * its spacing or layout.
 */
@Composable
fun DossierQuietNote(text: String) {
    Text(
        text = text,
        style = Theme.text.displayNs,
        color = Theme.colors.dim,
        modifier = Modifier.padding(top = Theme.spacing.xs),
    )
}

/**
 * Has a ColumnScope receiver because the docked content area uses weight(1f), which only exists
 * inside a Column; the caller must therefore place it in one.
 */
@Composable
private fun ColumnScope.WorldFloatingDossierContent(
    state: WorldUiState,
    node: StoryGraphNodeDTO?,
    edge: StoryEdgeDTO?,
    floating: Boolean,
    contentCap: Dp,
    scrollState: ScrollState,
    viewModel: WorldViewModel,
    onOpen: (String, String) -> Unit,
    edgeColorFor: (EdgeCategory) -> Color,
) {
    // Header row: the grab handle, plus a pill back to half height when at full height.
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        val dossierDetent  = state.dossierDetent
        // Keying remember on viewModel keeps the same lambda instances across recompositions, so
        // the handle gets stable callbacks; a new view model produces fresh ones.
        val onSetDetent = remember(viewModel) { { d: WorldDossierDetent -> viewModel.setDossierDetent(d) } }
        val onCycle = remember(viewModel) { { viewModel.cycleDossierDetent() } }
        DossierGrabHandle(
            detent = dossierDetent,
            onSetDetent = onSetDetent,
            onCycle = onCycle,
        )
        // The pill appears only at Full, and it steps down to Half rather than to Strip.
        if (state.dossierDetent == WorldDossierDetent.Full) {
            GhostButtonPill(
                label = stringResource(Res.string.world_record_map_button),
                onClick = remember(viewModel) {
                    { viewModel.setDossierDetent(WorldDossierDetent.Half) }
                },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = Theme.spacing.base)
                    .pointerHoverIcon(PointerIcon.Hand),
            )
        }
    }
    // Half and Full share one content area: facets show only at Full, and a fixed bottom
    // clearance is reserved below the body.
    when (state.dossierDetent) {
        WorldDossierDetent.Strip -> DossierStrip(node, edge, Modifier.padding(bottom = Theme.spacing.md))
        // Floating: capped at contentCap; docked: fills the remaining column height.
        WorldDossierDetent.Half,
        WorldDossierDetent.Full -> DossierContentArea(
            state = state, viewModel = viewModel, onOpen = onOpen, node = node, edge = edge,
            twoColumn = false, showFacets = state.dossierDetent == WorldDossierDetent.Full,
            edgeColorFor = edgeColorFor,
            modifier = Modifier.fillMaxWidth().then(
                if (floating) Modifier.heightIn(max = contentCap)
                else Modifier.weight(1f)
            ),
            nodeScrollState = scrollState,
            contentBottomPadding = WORLD_DOSSIER_CONTENT_BOTTOM_CLEARANCE,
            bodyModifier = Modifier.scrollEdgeFade(scrollState, Theme.colors.paper),
        )
    }
}

/*
 * Draws the world dossier in one of two looks, chosen by a floating flag, and passes its measured
 * height on to a caller callback. When floating, a thick glass pane drawn from the shared sky
 * backdrop sits behind the content column, inset by a margin that also clears the navigation bar.
 * Otherwise the same column sits in an opaque, elevated, bordered panel. The caller supplies the
 * sizing modifier, shape and body, so both looks share one content lambda.
 */

// The floating dossier geometry: inset from the screen edges and corner radius of its glass pane.
private val WORLD_DOSSIER_PANE_MARGIN = 16.dp
/**
 * This radius is passed to worldGlass alongside the caller's shape; the two are separate values.
 */
private val WORLD_DOSSIER_PANE_RADIUS = 22.dp

// Reports the rendered height of the dossier.
private fun reportWorldDossierHeight(onHeightChanged: (Int) -> Unit, size: IntSize) = onHeightChanged(size.height)

/**
 * The dossier content: a glass pane over the sky when floating, otherwise an opaque elevated
 * panel. The body is laid out in a column in both cases.
 */
@Composable
private fun floatingDossierContent(
    floating: Boolean, sized: Modifier, shape: RoundedCornerShape,
    body: @Composable ColumnScope.() -> Unit, sky: GlassBackdrop, skin: WorldSkin,
) {
    // The padding is chained after the caller's sized modifier, so the margin falls inside that
    // size. With 16 dp the content ends 16 dp from each side and 16 dp above the navigation bar
    // inset.
    if (floating) {
        // The box takes its size from the column alone, because a matchParentSize child is
        // measured after the other children.
        Box(
            modifier = sized
                .navigationBarsPadding()
                .padding(horizontal = WORLD_DOSSIER_PANE_MARGIN, vertical = WORLD_DOSSIER_PANE_MARGIN),
        ) {
            // Glass pane filling the box behind the content, drawn from the shared sky backdrop.
            val interaction = remember { MutableInteractionSource() }
            // Declared before the column, the pane draws beneath it. Remembering the interaction
            // source keeps one instance across recompositions.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .worldGlass(
                        sky,
                        skin,
                        shape,
                        interactionSource = interaction,
                        cornerRadius = WORLD_DOSSIER_PANE_RADIUS,
                        prominence = GlassProminence.Thick,
                    ),
            )
            // The content sits above the pane and clips to its shape.
            Column(modifier = Modifier.fillMaxWidth().clip(shape), content = body)
        }
    } else {
        // Opaque elevated panel with a thin border.
        Column(
            modifier = sized
                .elevationRise(shape)
                .background(Theme.colors.paper, shape)
                .border(1.dp, Theme.colors.border, shape),
            content = body,
        )
    }
}

/*
 * Both handlers discard their WorldTagRequest and return Unit, so calls have no effect.
 */

// No-op tag handlers for the dossier content area and the node dossier content.

private fun dossierContentAreaTagHandler(request: WorldTagRequest) = Unit

/**
 * Private, so only code in this file can call it.
 */
private fun nodeDossierContentTagHandler(request: WorldTagRequest) = Unit
