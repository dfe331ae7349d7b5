/*
 * Builds the quick-actions menu for a node on the world canvas and the row lists it shows.
 * WorldNodeMenu decides from the state's quickActionsNodeId and the given node whether the menu is
 * open. It either offsets the card next to an anchor or docks it in the bottom-end corner,
 * animates it in and out, and lays a glass surface under WorldNodeMenuBody. The body has two
 * levels: a null group gives the top-level list, and a set group gives the MenuRow list that
 * worldNodeMenuRows builds from copy gathered by worldNodeMenuRowStrings. Every row action goes
 * through WorldViewModel, whose setQuickActionsGroup and closeQuickActions move the menu between
 * levels and shut it.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.clientstory.generated.resources.*
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.glass.GlassProminence
import com.dratebex.telleny.systemdesign.theme.Theme

import io.github.darkryh.spotlight.spotlightTarget

import kotlin.math.roundToInt

import kotlinx.coroutines.delay

import org.jetbrains.compose.resources.stringResource

// The quick-actions menu for the selected node: a glass card that floats beside its anchor when one
// is given and docks to the bottom-end corner otherwise. While open, a transparent scrim across the
// whole canvas closes it on a tap outside the card.
@Composable
fun WorldNodeMenu(
    state: WorldUiState,
    viewModel: WorldViewModel,
    node: StoryGraphNodeDTO?,
    hasContents: Boolean,
    showFoldAction: Boolean,
    collapsed: Boolean,
    sky: GlassBackdrop,
    skin: WorldSkin,
    onDiscussInChat: (WorldTagRequest) -> Unit,
    modifier: Modifier = Modifier,
    anchor: Offset? = null,
    anchorBounds: Rect = Rect.Zero,
) {
    // The fill matters: both the scrim and the docked BottomEnd alignment depend on this Box
    // covering the whole area the caller's modifier gives it.
    Box(modifier = modifier.fillMaxSize()) {
        val nodeId = state.quickActionsNodeId
        // Both conditions are needed. If the state names a node that the caller could not resolve,
        // the menu stays closed, with no scrim and no card, rather than opening empty.
        val open = nodeId != null && node != null
        // The last node the menu showed, kept so the exit animation still has a card to draw.
        val shownNode = remember { mutableStateOf(node) }
        val shownNodeId = remember { mutableStateOf(nodeId) }
        if (open) {
            shownNode.value = node
            shownNodeId.value = nodeId
        }
        // One shape serves both the glass surface and the body's clip, so the painted corners and
        // the clipped row backgrounds line up.
        val shape = RoundedCornerShape(WORLD_MENU_RADIUS)

        // Tap-outside-to-dismiss: a transparent scrim spanning the whole canvas while open, so any
        // touch that lands outside the card lands here and closes the menu.
        if (open) {
            // The scrim's interaction source lives only while the menu is open, and indication is
            // null, so a dismissing tap draws no ripple across the canvas.
            val scrimSource = remember { MutableInteractionSource() }
            Box(
                Modifier.fillMaxSize().clickable(
                    interactionSource = scrimSource,
                    indication = null,
                    onClick = viewModel::closeQuickActions,
                ),
            )
        }

        // The card's measured size feeds the anchored placement; the transform origin follows the
        // side of the anchor the card opens towards.
        var menuSize by remember { mutableStateOf(IntSize.Zero) }
        // Placement works in pixels, like the anchor and the measured menu size, so the spacing
        // tokens are converted with the current density first.
        val density = LocalDensity.current
        val gapPx = with(density) { Theme.spacing.xs.toPx() }
        val marginPx = with(density) { Theme.spacing.sm.toPx() }
        // An anchor alone is not enough: with the default Rect.Zero bounds the card docks in the
        // corner even if an anchor point is passed.
        val anchored = anchor != null && !anchorBounds.isEmpty
        // For example, an anchor at (500, 300) inside bounds whose top-left is (100, 50) is passed
        // as (400, 250) with the bounds' size, and the returned offset is moved back by (100, 50).
        // On the first open, menuSize is still Zero until onSizeChanged reports. The state write
        // then recomposes this with the real size.
        val placement = if (anchored) {
            // Placement is computed relative to the bounds, then shifted back by their top-left.
            wideQuickActionsPlacement(
                anchor - anchorBounds.topLeft,
                menuSize,
                IntSize(anchorBounds.width.roundToInt(), anchorBounds.height.roundToInt()),
                gapPx,
                marginPx,
            ) + anchorBounds.topLeft
        } else {
            // Unused when docked, because the modifier below aligns the card instead of offsetting
            // it.
            Offset.Zero
        }
        // The pivot sits on the card's edge nearest the anchor. For example, with the anchor at
        // (400, 250) and the card placed at (412, 262), both comparisons are true, giving
        // TransformOrigin(0, 0), so the card grows out of its top-left corner toward the node.
        val transformOriginState = if (anchored) {
            TransformOrigin(
                if (placement.x >= anchor.x) 0f else 1f,
                if (placement.y >= anchor.y) 0f else 1f,
            )
        } else {
            // Docked, the card grows from its bottom-right corner, the corner it is aligned to.
            TransformOrigin(1f, 1f)
        }

        // Enter and exit share one transform origin and one scale constant, so closing shrinks
        // back toward the same point that opening grew from.
        AnimatedVisibility(
            visible = open,
            modifier = if (anchored) {
                // The lambda form of offset reads placement at layout time. Both coordinates are
                // rounded to whole pixels.
                Modifier.offset { IntOffset(placement.x.roundToInt(), placement.y.roundToInt()) }
            } else {
                // align is available here because this sits in the BoxScope of the outer full-size
                // Box.
                Modifier.align(Alignment.BottomEnd)
            },
            enter = scaleIn(
                animationSpec = tween(Theme.motion.durationBase, easing = Theme.motion.easingStandard),
                initialScale = WORLD_MENU_MORPH_SCALE,
                transformOrigin = transformOriginState,
            ) + fadeIn(animationSpec = tween(Theme.motion.durationFast)),
            exit = scaleOut(
                animationSpec = tween(Theme.motion.durationFast),
                targetScale = WORLD_MENU_MORPH_SCALE,
                transformOrigin = transformOriginState,
            ) + fadeOut(animationSpec = tween(Theme.motion.durationFast)),
        ) {
            // The guard lets the body treat node and nodeId as non-null. It composes nothing
            // until a node has been shown.
            val node = shownNode.value
            val nodeId = shownNodeId.value
            if (node == null || nodeId == null) return@AnimatedVisibility
            // A null group means the top level. There rows stay empty, and the body lists the
            // groups themselves instead.
            val group = state.quickActionsGroup
            // Resolved once per composed body, not per row.
            val nodeTypeLabel = worldTypeLabel(node.ref.type)
            // stringResource can only be called from a composable, and worldNodeMenuRows is a
            // plain function. The copy is therefore gathered here and passed in as one object.
            val rowStrings = worldNodeMenuRowStrings()
            // The list is rebuilt only when one of these keys changes. viewModel and
            // onDiscussInChat are not keys, so the row lambdas keep the instances captured when
            // the list was last built.
            val rows = remember(group, nodeId, node, hasContents, showFoldAction, collapsed, nodeTypeLabel, rowStrings) {
                if (group == null) {
                    emptyList()
                } else {
                    worldNodeMenuRows(group, node, nodeId, showFoldAction, collapsed, viewModel, onDiscussInChat, nodeTypeLabel, rowStrings)
                }
            }
            // The container only pads and caps the card; navigation-bar padding applies only when docked.
            Box(
                Modifier
                    .padding(Theme.spacing.base)
                    .then(if (anchored) Modifier else Modifier.navigationBarsPadding())
                    .widthIn(max = if (anchored) WORLD_MENU_ANCHORED_MAX_WIDTH else WORLD_MENU_MAX_WIDTH)
                    .onSizeChanged { menuSize = it }.testTag("world_node_menu"),
            ) {
                // matchParentSize takes the size measured from the body sibling without affecting
                // it. Declared first, the glass draws beneath the rows.
                Box(
                    Modifier.matchParentSize().worldGlass(
                        sky,
                        skin,
                        shape,
                        remember { MutableInteractionSource() },
                        WORLD_MENU_RADIUS,
                        GlassProminence.Thick,
                    ),
                )
                // IntrinsicSize.Max makes the column as wide as its widest row, up to the widthIn
                // cap above, so every fillMaxWidth row and divider shares one width. The clip
                // keeps row hover backgrounds inside the rounded corners.
                WorldNodeMenuBody(
                    node = node,
                    nodeId = nodeId,
                    group = group,
                    rows = rows,
                    hasContents = hasContents,
                    viewModel = viewModel,
                    skin = skin,
                    modifier = Modifier.width(IntrinsicSize.Max).clip(shape),
                )
            }
        }
    }
}

// The body only — header and rows — with no card surface of its own; the caller supplies the card.
@Composable
fun WorldNodeMenuBody(
    node: StoryGraphNodeDTO,
    nodeId: String,
    group: WorldNodeMenuGroup?,
    rows: List<MenuRow>,
    hasContents: Boolean,
    viewModel: WorldViewModel,
    skin: WorldSkin,
    modifier: Modifier = Modifier,
    firstRowFocusRequester: FocusRequester? = null,
) {
    // The column is registered with the spotlight library under the "world.menu" key.
    Column(modifier = modifier.spotlightTarget("world.menu")) {
        // Going back clears the group, which returns the body to the top level. The header itself
        // only accepts clicks when a group is open.
        WorldNodeMenuHeader(node = node, group = group, skin = skin, onBack = { viewModel.setQuickActionsGroup(null) })
        MenuDivider(skin)
        // Top level: an open-record row, an enter row for nodes with contents, then one row per group.
        if (group == null) {
            // The open row names this node's kind.
            val openLabel = openLabelFor(
                node.ref.type,
                stringResource(Res.string.world_record_open_character),
                stringResource(Res.string.world_record_open_location),
                stringResource(Res.string.world_record_open_organization),
                stringResource(Res.string.world_record_open_artifact),
                stringResource(Res.string.world_record_open_event),
                stringResource(Res.string.world_record_open_arc),
                stringResource(Res.string.world_record_open_culture),
                stringResource(Res.string.world_record_open_world_rule),
                stringResource(Res.string.world_record_open_continuity),
            )
            val openGloss = stringResource(Res.string.world_menu_open_record_gloss)
            // Opening the record leaves the quick-actions state as it is, unlike the enter row
            // below, which closes the menu.
            val openAction: () -> Unit = { viewModel.openRecord(nodeId) }
            // At the top level the caller's focus requester goes to this open row, so it is the
            // first to take focus.
            WorldMenuRow(label = openLabel, gloss = openGloss, skin = skin, mark = WorldMark.Depiction, trailing = "›", focusRequester = firstRowFocusRequester, onClick = openAction)
            MenuDivider(skin)
            // Nodes with contents can be entered; entering also closes the menu.
            if (hasContents) {
                // An unnamed node still gets a readable label through the fallback string,
                // formatted into the enter label.
                val worldName = node.ref.name ?: stringResource(Res.string.world_menu_enter_world_fallback_this)
                val enterLabel = stringResource(Res.string.world_menu_enter_world_format, worldName)
                val enterGloss = stringResource(Res.string.world_menu_enter_world_gloss)
                // The scope is entered before the menu is closed; both happen in one click.
                val enterAction: () -> Unit = { viewModel.enterScope(nodeId); viewModel.closeQuickActions() }
                WorldMenuRow(label = enterLabel, gloss = enterGloss, skin = skin, mark = WorldMark.Containment, trailing = "→", onClick = enterAction)
                MenuDivider(skin)
            }
            // Rows follow the enum's declaration order. The index check puts a divider only
            // between group rows, since the divider above the first comes from the open or enter
            // row.
            WorldNodeMenuGroup.entries.forEachIndexed { index, entry ->
                if (index > 0) MenuDivider(skin)
                val rowLabel = entry.label()
                val rowGloss = entry.gloss()
                val rowMark = entry.mark()
                // Hovering and clicking do the same thing: a pointer resting on a group row for
                // the dwell time opens that group just as a click would.
                val hoverAdvance: () -> Unit = { viewModel.setQuickActionsGroup(entry) }
                val rowClick: () -> Unit = { viewModel.setQuickActionsGroup(entry) }
                WorldMenuRow(
                    label = rowLabel,
                    gloss = rowGloss,
                    skin = skin,
                    mark = rowMark,
                    trailing = "›",
                    onHoverAdvance = hoverAdvance,
                    onClick = rowClick,
                )
            }
        } else {
            // Drilled menu: every action of the group stacked beneath the breadcrumb.
            rows.forEachIndexed { index, row ->
                if (index > 0) MenuDivider(skin)
                // Each row's click comes straight from worldNodeMenuRows. takeIf attaches the
                // focus requester only to the first row and passes null to the rest.
                WorldMenuRow(
                    label = row.label,
                    gloss = row.gloss,
                    skin = skin,
                    mark = row.mark,
                    danger = row.danger,
                    focusRequester = firstRowFocusRequester.takeIf { index == 0 },
                    onClick = row.onClick,
                )
            }
        }
    }
}

@Composable
private fun WorldNodeMenuHeader(
    node: StoryGraphNodeDTO,
    group: WorldNodeMenuGroup?,
    skin: WorldSkin,
    onBack: () -> Unit,
) {
    // One source drives both hoverable and clickable, so hover and press on the back control are
    // tracked together.
    val backInteraction = remember { MutableInteractionSource() }
    // With a group open the header is a back control led by "‹"; at the top level it only names the node.
    val backable = group != null
    // The header keeps the same minimum height as a row, so it lines up with the rows beneath it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = WORLD_MENU_ROW_HEIGHT)
            .then(if (backable) Modifier.hoverable(backInteraction).pointerHoverIcon(PointerIcon.Hand).clickable(interactionSource = backInteraction, indication = null, onClick = onBack) else Modifier)
            .padding(horizontal = Theme.spacing.md, vertical = Theme.spacing.xs),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back chevron appears only when a group is open, that is, when clicking goes back.
        if (backable) Text("‹", style = TextStyle(color = skin.furnitureInk, fontSize = 16.sp, fontFamily = monoFontFamily()))
        // The fallback is resolved once here because either text line below may need it, depending
        // on the level.
        val unnamedFallback = stringResource(Res.string.world_menu_fallback_unnamed)
        Column(modifier = Modifier.weight(1f)) {
            // At the top level this line shows the node's name. Drilled in, it shows the group's
            // label, and the node's name moves to the second line.
            Text(
                text = if (group == null) node.ref.name ?: unnamedFallback else group.label(),
                style = TextStyle(color = skin.furnitureInk, fontSize = 15.sp, fontFamily = displayFontFamily()),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // lowercase() in Kotlin uses the invariant locale, so the type label is lowered the
            // same way on every device.
            Text(
                // At the top level the second line names the node's type; drilled, it names the node.
                text = if (group == null) worldTypeLabel(node.ref.type).lowercase() else node.ref.name ?: unnamedFallback,
                style = TextStyle(color = skin.inkSecondary, fontSize = 11.sp, fontFamily = monoFontFamily()),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * One menu row: an optional mark, a label, an optional gloss line, an optional trailing affordance,
 * and a click action. A danger row draws its label and mark in the rejected color.
 *
 * When [onHoverAdvance] is set, hovering the row for [WORLD_MENU_HOVER_DWELL] fires it; leaving the
 * row before then cancels it.
 */
@Composable
private fun WorldMenuRow(
    label: String,
    gloss: String?,
    skin: WorldSkin,
    mark: WorldMark? = null,
    danger: Boolean = false,
    trailing: String? = null,
    focusRequester: FocusRequester? = null,
    onHoverAdvance: (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    // Hover and press are both collected from this one source, which hoverable and clickable below
    // share.
    val interaction = remember { MutableInteractionSource() }
    val hovered by interaction.collectIsHoveredAsState()
    val pressed by interaction.collectIsPressedAsState()
    // This color is used for the label only. The mark picks its own color at its call, and the
    // gloss always uses the secondary ink.
    val ink = if (danger) Theme.colors.rejected else skin.furnitureInk

    // Keyed on hovered: a fresh hover starts the dwell, leaving cancels the pending advance.
    if (onHoverAdvance != null) {
        // rememberUpdatedState lets a pending advance call the latest lambda after the delay
        // without restarting the effect when the lambda changes.
        val advance by rememberUpdatedState(onHoverAdvance)
        // For example, if the pointer enters at 0 ms and leaves at 400 ms, the effect restarts
        // with hovered false and the delay is cancelled. If it stays past 600 ms, advance runs,
        // the group opens, and this top-level row leaves composition.
        LaunchedEffect(hovered) {
            if (hovered) {
                delay(WORLD_MENU_HOVER_DWELL)
                advance()
            }
        }
    }

    // Modifier order matters here. The background is applied before hoverable and clickable, so it
    // fills the whole row. The padding comes last, so the inset content stays inside both the
    // tinted area and the click target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = WORLD_MENU_ROW_HEIGHT)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .background(
                if (pressed) {
                    // Pressed takes priority over hovered. The accent tint keeps its hue and is
                    // scaled down, so a tint with alpha 0.2 is drawn at 0.17.
                    Theme.colors.accentTint.copy(alpha = Theme.colors.accentTint.alpha * WORLD_MENU_PRESSED_TINT_SCALE)
                } else if (hovered) {
                    // Hover uses the furniture background at a fixed 0.4 alpha, regardless of that
                    // color's own alpha.
                    skin.furnitureBg.copy(alpha = 0.4f)
                } else {
                    Color.Transparent
                },
            )
            .hoverable(interaction)
            .pointerHoverIcon(PointerIcon.Hand)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .padding(horizontal = Theme.spacing.md, vertical = Theme.spacing.xs),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A danger row draws its mark in the rejected color. Otherwise the mark uses the secondary
        // ink rather than the label's color.
        mark?.let { WorldMarkIcon(mark = it, color = if (danger) Theme.colors.rejected else skin.inkSecondary, modifier = Modifier.size(WORLD_MENU_MARK)) }
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = label,
                style = TextStyle(color = ink, fontSize = 14.sp, fontFamily = bodyFontFamily()),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Without a gloss the row is a single line and relies on the minimum height for its
            // size.
            gloss?.let {
                Text(
                    it,
                    style = TextStyle(color = skin.inkSecondary, fontSize = 11.sp, fontFamily = bodyFontFamily()),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // The trailing glyph sits outside the weighted column, so a long label is ellipsized
        // before it can push the glyph off the row.
        trailing?.let { Text(it, style = TextStyle(color = skin.inkSecondary, fontSize = 13.sp, fontFamily = monoFontFamily())) }
    }
}

@Composable
private fun MenuDivider(skin: WorldSkin) {
    // A one-pixel-tall hairline at half the border alpha. fillMaxWidth takes the width set by the
    // body's intrinsic width.
    Box(
        Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(skin.furnitureBorder.copy(alpha = 0.5f)),
    )
}

// ── Layout ────────────────────────────────────────────────────────────────────

private val WORLD_MENU_ROW_HEIGHT = 44.dp
/**
 * The same radius feeds both the rounded shape and the glass call, so the surface and the clip
 * agree.
 */
private val WORLD_MENU_RADIUS = 20.dp
private val WORLD_MENU_MARK = 20.dp
/**
 * The docked card may be 20dp wider than the anchored one, which is capped by
 * WORLD_MENU_ANCHORED_MAX_WIDTH.
 */
private val WORLD_MENU_MAX_WIDTH = 300.dp

/** The width cap of the card when it is anchored beside a node. */
private val WORLD_MENU_ANCHORED_MAX_WIDTH = 280.dp

/** How long the pointer must rest on a top-level group row before that group opens. */
private const val WORLD_MENU_HOVER_DWELL = 600L

/** The scale the card grows from when opening and shrinks to when closing; shared by the enter and
 *  exit specs. */
private const val WORLD_MENU_MORPH_SCALE = 0.8f

/** The alpha factor applied to the accent tint behind a pressed row. */
private const val WORLD_MENU_PRESSED_TINT_SCALE = 0.85f

// ── Group labels + glosses ────────────────────────────────────────────────────

@Composable
internal fun WorldNodeMenuGroup.label(): String = when (this) {
    // The same label is used for the group's top-level row and as the header title once that group
    // is open.
    WorldNodeMenuGroup.Connect -> stringResource(Res.string.world_menu_group_connect_label)
    WorldNodeMenuGroup.View -> stringResource(Res.string.world_menu_group_view_label)
    WorldNodeMenuGroup.Agent -> stringResource(Res.string.world_menu_group_agent_label)
    WorldNodeMenuGroup.Edit -> stringResource(Res.string.world_menu_group_edit_label)
}

/** The group's own mark: Connect→Connect, View→Focus, Agent→Spark, Edit→Pen. */
private fun WorldNodeMenuGroup.mark(): WorldMark = when (this) {
    // Connect and Spark also reappear as the marks of individual rows inside their groups.
    WorldNodeMenuGroup.Connect -> WorldMark.Connect
    WorldNodeMenuGroup.View -> WorldMark.Focus
    WorldNodeMenuGroup.Agent -> WorldMark.Spark
    WorldNodeMenuGroup.Edit -> WorldMark.Pen
}

/** The one-line gloss shown under each top-level group row. */
@Composable
private fun WorldNodeMenuGroup.gloss(): String = when (this) {
    // Glosses are shown only on top-level rows. Once a group opens, the header shows no gloss.
    WorldNodeMenuGroup.Connect -> stringResource(Res.string.world_menu_group_connect_gloss)
    WorldNodeMenuGroup.View -> stringResource(Res.string.world_menu_group_view_gloss)
    WorldNodeMenuGroup.Agent -> stringResource(Res.string.world_menu_group_agent_gloss)
    WorldNodeMenuGroup.Edit -> stringResource(Res.string.world_menu_group_edit_gloss)
}

// ── Per-group action lists ────────────────────────────────────────────────────

/** Gathers the localized row copy once per composition for the non-composable [worldNodeMenuRows]. */
@Composable
internal fun worldNodeMenuRowStrings(): WorldNodeMenuRowStrings = WorldNodeMenuRowStrings(
    connectLabel = stringResource(Res.string.world_menu_row_connect_label),
    connectShortLabel = stringResource(Res.string.world_menu_row_connect_short_label),
    connectGloss = stringResource(Res.string.world_menu_row_connect_gloss),
    traceLabel = stringResource(Res.string.world_menu_row_trace_label),
    traceShortLabel = stringResource(Res.string.world_menu_row_trace_short_label),
    traceGloss = stringResource(Res.string.world_menu_row_trace_gloss),
    focusLabel = stringResource(Res.string.world_menu_row_focus_label),
    focusShortLabel = stringResource(Res.string.world_menu_row_focus_short_label),
    focusGloss = stringResource(Res.string.world_menu_row_focus_gloss),
    lookLabel = stringResource(Res.string.world_menu_row_look_label),
    lookShortLabel = stringResource(Res.string.world_menu_row_look_short_label),
    lookGloss = stringResource(Res.string.world_menu_row_look_gloss),
    unfoldLabel = stringResource(Res.string.world_menu_row_unfold_label),
    unfoldGloss = stringResource(Res.string.world_menu_row_unfold_gloss),
    foldAwayLabel = stringResource(Res.string.world_menu_row_fold_away_label),
    foldAwayGloss = stringResource(Res.string.world_menu_row_fold_away_gloss),
    selectLabel = stringResource(Res.string.world_menu_row_select_label),
    selectShortLabel = stringResource(Res.string.world_menu_row_select_short_label),
    selectGloss = stringResource(Res.string.world_menu_row_select_gloss),
    hideLabel = stringResource(Res.string.world_menu_row_hide_label),
    hideShortLabel = stringResource(Res.string.world_menu_row_hide_short_label),
    hideGloss = stringResource(Res.string.world_menu_row_hide_gloss),
    tagLabel = stringResource(Res.string.world_menu_row_tag_label),
    tagShortLabel = stringResource(Res.string.world_menu_row_tag_short_label),
    tagGloss = stringResource(Res.string.world_menu_row_tag_gloss),
    enrichLabel = stringResource(Res.string.world_menu_row_enrich_label),
    enrichShortLabel = stringResource(Res.string.world_menu_row_enrich_short_label),
    enrichGloss = stringResource(Res.string.world_menu_row_enrich_gloss),
    enrichNote = stringResource(Res.string.world_menu_row_enrich_note),
    whatIfLabel = stringResource(Res.string.world_menu_row_what_if_label),
    whatIfShortLabel = stringResource(Res.string.world_menu_row_what_if_short_label),
    whatIfGloss = stringResource(Res.string.world_menu_row_what_if_gloss),
    mergeLabel = stringResource(Res.string.world_menu_row_merge_label),
    mergeShortLabel = stringResource(Res.string.world_menu_row_merge_short_label),
    mergeGloss = stringResource(Res.string.world_menu_row_merge_gloss),
    deleteLabel = stringResource(Res.string.world_menu_row_delete_label),
    deleteShortLabel = stringResource(Res.string.world_menu_row_delete_short_label),
    deleteGloss = stringResource(Res.string.world_menu_row_delete_gloss),
)

/**
 * The actions of one node under a top-level [group], each with its label, short label, gloss and mark.
 */
@Suppress("LongParameterList")
internal fun worldNodeMenuRows(
    group: WorldNodeMenuGroup,
    node: StoryGraphNodeDTO,
    nodeId: String,
    showFoldAction: Boolean,
    collapsed: Boolean,
    viewModel: WorldViewModel,
    onDiscussInChat: (WorldTagRequest) -> Unit,
    nodeTypeLabel: String,
    strings: WorldNodeMenuRowStrings = WorldNodeMenuRowStrings(),
): List<MenuRow> = when (group) {
    // Neither Connect action closes the quick actions here. Any closing is left to the view model
    // methods they call.
    WorldNodeMenuGroup.Connect -> listOf(
        MenuRow(
            label = strings.connectLabel,
            shortLabel = strings.connectShortLabel,
            gloss = strings.connectGloss,
            mark = WorldMark.Connect,
            onClick = { viewModel.startConnect(nodeId) },
        ),
        MenuRow(
            label = strings.traceLabel,
            shortLabel = strings.traceShortLabel,
            gloss = strings.traceGloss,
            mark = WorldMark.Trace,
            onClick = { viewModel.startPathTrace(nodeId) },
        ),
    )
    // buildList lets the fold row be inserted conditionally. The resulting order is focus, look,
    // then fold if shown, then select and hide.
    WorldNodeMenuGroup.View -> buildList {
        // Focus sets the node first and then closes the menu. Look, below, closes the menu before
        // opening the appearance view.
        add(MenuRow(strings.focusLabel, strings.focusShortLabel, strings.focusGloss, WorldMark.Focus, onClick = { viewModel.setFocus(nodeId); viewModel.closeQuickActions() }))
        add(
            MenuRow(
                label = strings.lookLabel,
                shortLabel = strings.lookShortLabel,
                gloss = strings.lookGloss,
                mark = WorldMark.Face,
                onClick = { viewModel.closeQuickActions(); viewModel.openAppearance(nodeId) },
            ),
        )
        // Fold/unfold is offered only when the host asks for it; the label follows the current state.
        if (showFoldAction) {
            // The fold row passes no short label. Its mark is the same Containment mark used by
            // the enter row.
            add(
                MenuRow(
                    label = if (collapsed) strings.unfoldLabel else strings.foldAwayLabel,
                    gloss = if (collapsed) strings.unfoldGloss else strings.foldAwayGloss,
                    mark = WorldMark.Containment,
                    onClick = { viewModel.toggleCollapse(nodeId); viewModel.closeQuickActions() },
                ),
            )
        }
        // Multi-select starts from this node without closing the quick actions here.
        add(MenuRow(strings.selectLabel, strings.selectShortLabel, strings.selectGloss, WorldMark.Select, onClick = { viewModel.startMultiSelect(nodeId) }))
        // Hide passes only the node id. Closing the menu, if any, is up to hideNode.
        add(MenuRow(strings.hideLabel, strings.hideShortLabel, strings.hideGloss, WorldMark.Hidden, onClick = { viewModel.hideNode(nodeId) }))
    }
    // The tag and enrich rows both close the menu before handing a WorldTagRequest for this node
    // to the host. They differ only in that enrich adds its note. What-if instead opens its panel
    // through the view model and leaves the menu state alone.
    WorldNodeMenuGroup.Agent -> listOf(
        MenuRow(
            label = strings.tagLabel,
            shortLabel = strings.tagShortLabel,
            gloss = strings.tagGloss,
            mark = WorldMark.Chat,
            onClick = {
                viewModel.closeQuickActions()
                onDiscussInChat(
                    WorldTagRequest.ofNode(
                        node = node,
                        typeLabel = nodeTypeLabel,
                    ),
                )
            },
        ),
        MenuRow(
            label = strings.enrichLabel,
            shortLabel = strings.enrichShortLabel,
            gloss = strings.enrichGloss,
            mark = WorldMark.Spark,
            onClick = {
                viewModel.closeQuickActions()
                onDiscussInChat(
                    WorldTagRequest.ofNode(
                        node = node,
                        typeLabel = nodeTypeLabel,
                        note = strings.enrichNote,
                    ),
                )
            },
        ),
        MenuRow(strings.whatIfLabel, strings.whatIfShortLabel, strings.whatIfGloss, WorldMark.Fork, onClick = { viewModel.setWhatIfOpen(true, nodeId) }),
    )
    // Delete is the only danger row, so it draws its label and mark in the rejected color. Both
    // edit rows only pass the node id to the view model.
    WorldNodeMenuGroup.Edit -> listOf(
        MenuRow(strings.mergeLabel, strings.mergeShortLabel, strings.mergeGloss, WorldMark.Merge, onClick = { viewModel.startMerge(nodeId) }),
        MenuRow(strings.deleteLabel, strings.deleteShortLabel, strings.deleteGloss, WorldMark.Trash, danger = true, onClick = { viewModel.requestDeleteNode(nodeId) }),
    )
}
