/*
 * Renders the world view's right-hand inspector and a narrow rail of actions for the selected
 * node, each drawn on a glass plate inside the room skin. The caller owns the folded decks, the
 * seam fraction and the column width, and gets changes back through onToggleDeck, onSeam and
 * onWidthDrag. The only state the column keeps itself is its own measured height, which turns seam
 * drags in dp into fractions. The selected node is found in the graph by id, while the selected
 * edge is read straight from state. The rail builds menu rows for each group, drops empty groups
 * and draws a rule between the groups that remain.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_wide_properties_empty_note
import com.dratebex.telleny.clientstory.generated.resources.world_wide_selection_empty
import com.dratebex.telleny.clientstory.generated.resources.world_wide_the_room
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.platform.horizontalResizeIcon
import com.dratebex.telleny.platform.verticalResizeIcon
import com.dratebex.telleny.systemdesign.component.EditorialTooltip
import com.dratebex.telleny.systemdesign.component.EditorialTooltipPlacement
import com.dratebex.telleny.systemdesign.component.GhostButtonPill
import com.dratebex.telleny.systemdesign.component.ResizeSeam
import com.dratebex.telleny.systemdesign.component.ResizeSeamOrientation
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Thickness of the horizontal seam between the two decks, wider than the width seam, which uses
 * Theme.spacing.sm.
 */
private val WORLD_INSPECTOR_SEAM_THICKNESS = 24.dp

/**
 * Right inspector column, [width] wide.
 *
 * Layout:
 *   [Selection deck]  – header + DossierContentArea (fills when open)
 *   [Seam]            – draggable horizontal resize treatment between decks
 *   [Properties deck] – header + content
 */
@Composable
fun WorldInspectorColumn(
    state: WorldUiState,
    viewModel: WorldViewModel,
    width: Dp,
    topInset: Dp,
    folded: Set<WorldDeck>,
    /** Vertical fraction of the column given to Selection. */
    seam: Float,
    sky: GlassBackdrop,
    skin: WorldSkin,
    paneLayout: PaneLayout,
    glassIdiom: Boolean,
    edgeColorFor: (EdgeCategory) -> Color,
    onOpenEntity: (String, String) -> Unit,
    onDiscussInChat: (WorldTagRequest) -> Unit,
    onToggleDeck: (WorldDeck) -> Unit,
    onSeam: (Float) -> Unit,
    modifier: Modifier = Modifier,
    onWidthDrag: ((Dp) -> Unit)? = null,
) {
    // Null when there is no graph, no selection, or the selected id is missing from the graph; if
    // ids repeat, the first matching node wins.
    val node = state.graph?.nodes?.firstOrNull { it.ref.id == state.selectedNodeId }
    val selectedEdge = state.selectedEdge
    // Pixel height of the deck column, updated by onSizeChanged; it starts at 1 so it is never
    // zero before the first layout pass.
    var columnHeightPx by remember { mutableStateOf(1) }

    // A deck is open exactly when it is absent from the folded set, so an empty set opens both
    // decks.
    val selectionDeckOpen = WorldDeck.Selection !in folded
    val propertiesDeckOpen = WorldDeck.Properties !in folded

    Row(
        modifier = modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Width drag seam on the LEFT edge of the inspector.
        if (onWidthDrag != null) {
            // The offset is negated because this seam sits on the column's left edge, so dragging
            // it toward the start widens the column; for example, a drag of -10dp reaches the
            // caller as +10dp.
            ResizeSeam(
                orientation = ResizeSeamOrientation.Vertical,
                cursor = horizontalResizeIcon,
                onDrag = { offsetDp -> onWidthDrag(-offsetDp) },
                thickness = Theme.spacing.sm,
            )
        }
        // Padding is applied before width, so the plate takes up width plus its end padding, and
        // the top padding adds topInset to the xs gap.
        WorldGlassPlate(
            sky,
            skin,
            paneLayout,
            glassIdiom,
            modifier = Modifier
                .navigationBarsPadding()
                .padding(
                    top = topInset + Theme.spacing.xs,
                    end = Theme.spacing.base,
                    bottom = Theme.spacing.base,
                )
                .width(width)
                .fillMaxHeight()
                .testTag("world_inspector_column"),
        ) {
            InRoom(skin = skin) {
                // Only this Column is measured, so the seam fraction is relative to the plate's
                // inner height, headers and dividers included.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(worldPlateShape())
                        .onSizeChanged { size ->
                            columnHeightPx = size.height
                        },
                ) {
                    // ---- Selection deck -----------------------------------
                    val selectionLabel = WorldDeck.Selection.label
                    // A gloss appears only while the deck is folded; it prefers the node name,
                    // falls back to the edge sentence, and is null when neither exists.
                    val selectionGloss = when {
                        selectionDeckOpen -> null
                        else -> node?.ref?.name ?: selectedEdge?.let { edgeSentence(it) }
                    }
                    WorldPaneHeader(
                        label = selectionLabel,
                        open = selectionDeckOpen,
                        skin = skin,
                        onClick = { onToggleDeck(WorldDeck.Selection) },
                        summary = selectionGloss,
                        mark = WorldMark.Focus,
                    )
                    if (selectionDeckOpen) {
                        WorldPaneDivider(skin)
                        // With both decks open the seam fraction sets Selection's share, so seam
                        // 0.6 gives Selection 0.6 and Properties 0.4. Compose weights must be
                        // positive, so seam has to stay strictly between 0 and 1 here.
                        val selectionWeight = if (propertiesDeckOpen) seam else 1f
                        Box(
                            modifier = Modifier
                                .weight(selectionWeight)
                                .fillMaxWidth()
                                .testTag("world_inspector_deck_selection"),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // The placeholder shows only when neither a node nor an edge is
                            // selected; an edge-only selection still goes to the dossier.
                            if (node == null && selectedEdge == null) {
                                WorldInspectorEmptyState()
                            } else {
                                // Facets stay hidden in this deck, unlike the Properties deck,
                                // which shows them expanded.
                                DossierContentArea(
                                    state = state,
                                    viewModel = viewModel,
                                    onOpen = onOpenEntity,
                                    node = node,
                                    edge = selectedEdge,
                                    twoColumn = false,
                                    showFacets = false,
                                    edgeColorFor = edgeColorFor,
                                    modifier = Modifier.fillMaxSize(),
                                    onDiscussInChat = onDiscussInChat,
                                )
                            }
                        }
                    }

                    // ---- Seam: drag to resize the two decks --------------
                    if (selectionDeckOpen && propertiesDeckOpen) {
                        // The draggable seam appears only when both decks are open; otherwise a
                        // plain divider still separates the Selection block from the Properties
                        // header.
                        WorldInspectorSeam(
                            seam = seam,
                            columnHeightPx = columnHeightPx,
                            onSeam = onSeam,
                            skin = skin,
                        )
                    } else {
                        WorldPaneDivider(skin)
                    }

                    // ---- Properties deck -----------------------------------
                    val propertiesLabel = WorldDeck.Properties.label
                    val propertiesGloss = when {
                        propertiesDeckOpen -> null
                        // When Properties is folded with no node selected, the gloss names the
                        // room, matching the jump button the deck offers in that case.
                        node == null -> stringResource(Res.string.world_wide_the_room)
                        else -> node.ref.name
                    }
                    WorldPaneHeader(
                        label = propertiesLabel,
                        open = propertiesDeckOpen,
                        skin = skin,
                        onClick = { onToggleDeck(WorldDeck.Properties) },
                        summary = propertiesGloss,
                        mark = WorldMark.Rules,
                    )
                    if (propertiesDeckOpen) {
                        WorldPaneDivider(skin)
                        // This is the complement of the Selection weight, so together the two
                        // decks fill the space left after the headers, dividers and seam.
                        val propertiesWeight = if (selectionDeckOpen) 1f - seam else 1f
                        // verticalScroll comes before padding, so the horizontal padding scrolls
                        // together with the deck content.
                        val scroll = rememberScrollState()
                        Column(
                            modifier = Modifier
                                .weight(propertiesWeight)
                                .fillMaxWidth()
                                .verticalScroll(scroll)
                                .padding(horizontal = Theme.spacing.base)
                                .testTag("world_inspector_deck_properties"),
                        ) {
                            WorldPropertiesDeck(
                                state = state,
                                viewModel = viewModel,
                                node = node,
                                onOpenEntity = onOpenEntity,
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun WorldInspectorSeam(
    seam: Float,
    columnHeightPx: Int,
    onSeam: (Float) -> Unit,
    skin: WorldSkin,
) {
    // Density converts the measured pixel height into dp, the unit the drag offsets arrive in.
    val density = LocalDensity.current
    // A tap snaps the seam to the opposite side: a fraction above 0.5 becomes 0.4, and any other
    // fraction, including exactly 0.5, becomes 0.6.
    ResizeSeam(
        orientation = ResizeSeamOrientation.Horizontal,
        cursor = verticalResizeIcon,
        onDrag = { offsetDp ->
            val heightDp = with(density) { columnHeightPx.toDp().value }
            if (heightDp > 0f) {
                // The dp delta becomes a fraction of the column height and is added to the current
                // seam, with no clamping here. For example, a 500dp column, seam 0.5 and a 50dp
                // drag report 0.6.
                onSeam(seam + offsetDp.value / heightDp)
            }
        },
        modifier = Modifier
            .background(skin.furnitureBg.copy(alpha = 0.25f))
            .testTag("world_inspector_seam"),
        onTap = { onSeam(if (seam > 0.5f) 0.4f else 0.6f) },
        thickness = WORLD_INSPECTOR_SEAM_THICKNESS,
    )
}

@Composable
private fun WorldPropertiesDeck(
    state: WorldUiState,
    viewModel: WorldViewModel,
    node: StoryGraphNodeDTO?,
    onOpenEntity: (String, String) -> Unit,
) {
    // This branch also covers an edge-only selection, since only a node fills the properties; it
    // returns early after drawing the note and button.
    if (node == null) {
        // No node selected: offer a jump to the Room rail group.
        WorldFormNote(
            text = stringResource(Res.string.world_wide_properties_empty_note),
        )
        // The button switches the rail group to Room rather than changing the selection.
        GhostButtonPill(
            label = stringResource(Res.string.world_wide_the_room),
            onClick = { viewModel.setRailGroup(WorldRailGroup.Room) },
            modifier = Modifier.padding(top = Theme.spacing.sm),
        )
        return
    }
    // With a node present, the chips and the record button read the node, while the facets read
    // shared state and the view model and are always expanded.
    DossierStatusChips(node, Modifier.padding(vertical = Theme.spacing.xs))
    DossierFacets(
        state = state,
        viewModel = viewModel,
        alwaysOpen = true,
    )
    DossierOpenRecordCta(node, onOpenEntity)
}

@Composable
private fun WorldInspectorEmptyState() {
    // The Box fills the whole Selection deck so the message sits centered in whatever height the
    // seam gives it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(Theme.spacing.lg),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(Res.string.world_wide_selection_empty),
            style = TextStyle(
                color = Theme.colors.dim,
                fontSize = 16.sp,
                fontFamily = displayFontFamily(),
                textAlign = TextAlign.Center,
            ),
        )
    }
}

/**
 * Narrow vertical rail of action buttons for the selected node, grouped by
 * [WorldNodeMenuGroup] with a rule between groups. Each item shows its label
 * and gloss in a tooltip on hover. Paints nothing when no group has rows.
 */
@Composable
fun WorldSelectionRail(
    node: StoryGraphNodeDTO,
    nodeId: String,
    showFoldAction: Boolean,
    collapsed: Boolean,
    viewModel: WorldViewModel,
    onDiscussInChat: (WorldTagRequest) -> Unit,
    sky: GlassBackdrop,
    skin: WorldSkin,
    paneLayout: PaneLayout,
    glassIdiom: Boolean,
    topInset: Dp,
    maxHeight: Dp,
    modifier: Modifier = Modifier,
) {
    // These labels are read outside remember because they are composable calls; they are also
    // keys, so a change in strings rebuilds the rows.
    val typeLabel = worldTypeLabel(node.ref.type)
    val rowStrings = worldNodeMenuRowStrings()
    // Rows are rebuilt only when one of these keys changes.
    val grouped = remember(
        node, nodeId, showFoldAction, collapsed, typeLabel, rowStrings,
    ) {
        // Groups keep their enum order, and a group with no rows is dropped entirely rather than
        // kept as an empty pair.
        WorldNodeMenuGroup.entries.mapNotNull { group ->
            worldNodeMenuRows(
                group,
                node,
                nodeId,
                showFoldAction,
                collapsed,
                viewModel,
                onDiscussInChat,
                typeLabel,
                rowStrings,
            ).takeIf { it.isNotEmpty() }?.let { group to it }
        }
    }
    // Flattening is used only to test whether any row exists; if none does, nothing is drawn, not
    // even the plate.
    val rows = grouped.flatMap { it.second }
    if (rows.isEmpty()) {
        return
    }

    // Here width is applied before padding, so the vertical padding sits inside the fixed rail
    // width; heightIn caps the plate at maxHeight, and taller content scrolls.
    WorldGlassPlate(
        sky,
        skin,
        paneLayout,
        glassIdiom,
        modifier = modifier
            .navigationBarsPadding()
            .width(Theme.layout.worldSelectionRailWidth)
            .padding(
                top = topInset + Theme.spacing.xs,
                bottom = Theme.spacing.base,
            )
            .heightIn(max = maxHeight)
            .testTag("world_selection_rail"),
    ) {
        InRoom(skin = skin) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(worldPlateShape())
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = Theme.spacing.sm),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(WORLD_RAIL_ITEM_GAP),
            ) {
                // Rules go only between groups and never before the first, so three non-empty
                // groups get two rules.
                grouped.forEachIndexed { groupIndex, (_, groupRows) ->
                    if (groupIndex > 0) {
                        WorldSelectionRailRule(skin)
                    }
                    groupRows.forEach { row ->
                        WorldSelectionRailItem(
                            row = row,
                            skin = skin,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun WorldSelectionRailRule(skin: WorldSkin) {
    // Half the category gap above and below gives the 1dp rule a full category gap in total, on
    // top of the column's item spacing on each side.
    Box(
        modifier = Modifier
            .padding(vertical = WORLD_RAIL_CATEGORY_GAP / 2)
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .height(1.dp)
            .background(skin.furnitureBorder.copy(alpha = 0.5f)),
    )
}

@Composable
private fun WorldSelectionRailItem(
    row: MenuRow,
    skin: WorldSkin,
) {
    // The same interaction source is passed to the button, so hover is tracked on the button
    // itself and drives its hovered look.
    val interaction = remember { MutableInteractionSource() }
    val hovered by interaction.collectIsHoveredAsState()
    // The label and gloss are joined with an em dash, and the result serves as both the tooltip
    // text and the accessibility description.
    val fullLabel = if (row.gloss == null) row.label else "${row.label} — ${row.gloss}"
    // Danger rows use the theme's rejected colour instead of the skin's ink.
    val ink = if (row.danger) Theme.colors.rejected else skin.furnitureInk
    // Tooltip opens toward the start side of the rail button.
    EditorialTooltip(
        text = fullLabel,
        placement = EditorialTooltipPlacement.Start,
    ) {
        // Rail items are never shown as selected or collapsed; the visible caption is the short
        // label, while the full text lives in the tooltip.
        WorldRailButton(
            mark = row.mark,
            label = row.shortLabel,
            armed = false,
            pinned = false,
            hovered = hovered,
            skin = skin,
            interactionSource = interaction,
            contentDescription = fullLabel,
            onClick = row.onClick,
            ink = ink,
        )
    }
}
