/*
 * Turns the world screen's UI state into at most one held canvas mode, shows that mode as an
 * animated glass bar over the canvas, and draws the outline rings that mark nodes during keyboard
 * and armed picks. rememberWorldCanvasMode scans WorldUiState in a fixed priority order, resolves
 * node ids to display names, and wires each action either to a WorldViewModel call or to a
 * callback from the host. WorldModeBar takes that result and animates in while it is non-null.
 * hue() is the single colour source for the bar's stamp and for the rings, so a node's ring
 * matches the named mode. The three ring modifiers draw behind the node, outset beyond its bounds,
 * and only the armed ring animates.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.*
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.glass.GlassProminence
import com.dratebex.telleny.systemdesign.theme.Theme

import org.jetbrains.compose.resources.stringResource

/**
 * The named-mode bar shown over the world canvas while a mode is held, and the rings the keyboard
 * draws around nodes.
 */

private const val WORLD_MOVE_FILL_ALPHA = 0.18f

/**
 * Multiplies the shared ring stroke for the Move ring only, so 2dp times 1.5 gives a 3dp outline.
 */
private const val WORLD_MOVE_STROKE_WEIGHT = 1.5f

/**
 * Applied on every side after the navigation bar inset and before the raised clearance, so a
 * raised bar sits 12dp plus 64dp, or 76dp, above the navigation bar.
 */
private val WORLD_MODE_BAR_MARGIN = 12.dp

/** The widest the bar grows. */
private val WORLD_MODE_BAR_MAX_WIDTH = 520.dp

/** The bottom clearance a raised bar leaves below itself. */
private val WORLD_MODE_BAR_DIAL_CLEARANCE = 64.dp

/**
 * Used both for the clip shape of the content and as the corner radius handed to worldGlass, so
 * the glass surface and the clipped content share one outline.
 */
private val WORLD_MODE_BAR_RADIUS = 22.dp

/**
 * Inner padding, applied after the clip, so it sits inside the rounded shape.
 */
private val WORLD_MODE_BAR_PADDING = 10.dp

/** Minimum height of an action link. */
private val WORLD_MODE_ACTION_MIN_HEIGHT = 44.dp

/** How far the rings sit outside the node they surround. */
val WORLD_ARMED_INSET = 6.dp

/**
 * The stroke is centred on the outset rectangle's edge, so with a 6dp inset and a 2dp stroke the
 * line covers 5dp to 7dp outside the node.
 */
private val WORLD_ARMED_STROKE = 2.dp

/** The lowest alpha of the armed ring's pulse. */
private const val WORLD_ARMED_ALPHA_LOW = 0.35f

/** Duration of each leg of the armed ring's pulse. */
private const val WORLD_ARMED_PERIOD_MS = 900

/** Dash pattern of the armed ring. */
private val WORLD_ARMED_DASH: PathEffect = PathEffect.dashPathEffect(floatArrayOf(9f, 7f))

// =====================================================================================
// Mode stamps and colours.
// =====================================================================================

/** Whether the mode arms the canvas for a follow-up pick; Focus, Hidden and Told leave it as is. */
val WorldCanvasMode.armsTheCanvas: Boolean
    get() = when (kind) {
        // This when is used as an expression with no else, so a new WorldModeKind will not compile
        // until it is placed in one of the two groups.
        WorldModeKind.Connect,
        WorldModeKind.Trace,
        WorldModeKind.Merge,
        WorldModeKind.Select,
        WorldModeKind.Move -> true
        // These kinds only describe the canvas and wait for no second pick.
        WorldModeKind.Focus,
        WorldModeKind.Hidden,
        WorldModeKind.Told -> false
    }

/** The mode's stamp. Told shows a note. */
private fun WorldModeKind.mark(): WorldMark = when (this) {
    // Exhaustive like armsTheCanvas, so every kind must name a stamp.
    WorldModeKind.Connect -> WorldMark.Connect
    WorldModeKind.Trace -> WorldMark.Trace
    WorldModeKind.Merge -> WorldMark.Merge
    WorldModeKind.Select -> WorldMark.Select
    WorldModeKind.Move -> WorldMark.Move
    WorldModeKind.Focus -> WorldMark.Focus
    WorldModeKind.Hidden -> WorldMark.Hidden
    WorldModeKind.Told -> WorldMark.Note
}

/** The mode's colour, shared with the keyboard rings. */
@Composable
fun WorldModeKind.hue(): Color = when (this) {
    // Connect, Select and Focus share the accent colour, so on the bar they differ only by their
    // stamp.
    WorldModeKind.Connect, WorldModeKind.Select, WorldModeKind.Focus ->
        Theme.colors.accent
    WorldModeKind.Trace -> Theme.colors.secondary
    WorldModeKind.Merge -> Theme.colors.warn
    WorldModeKind.Move -> Theme.colors.progressGreen
    // Both descriptive, non-picking modes use the muted colour, so their rings and stamps read as
    // passive.
    WorldModeKind.Hidden, WorldModeKind.Told -> Theme.colors.muted
}

/**
 * Builds the bar's mode from [WorldUiState], naming the real nodes and binding each action to its
 * exit. The first matching state wins: a pending edge-label note, a path that was not found, a
 * traced path, then Merge, Move, Trace, Connect, Select, Focus and Hidden. Returns null when no
 * mode is held.
 */
@Composable
fun rememberWorldCanvasMode(
    state: WorldUiState,
    viewModel: WorldViewModel,
    pathSentence: () -> String,
    onCancelMove: () -> Unit,
    onTagSelection: ((WorldTagRequest) -> Unit)? = null,
): WorldCanvasMode? {
    // nameOf returns this name when the graph is null or no node has the id. For example, a merge
    // source deleted from the graph would show this fallback and not an empty subject.
    val fallbackName = stringResource(Res.string.world_toolbar_mode_fallback_name)
    // Keyed on the whole state, so each new state value rebuilds the lookup. Each call scans the
    // node list linearly for the first matching id.
    val nameOf: (String) -> String = remember(state, fallbackName) {
        { id -> state.graph?.nodes?.firstOrNull { it.ref.id == id }?.ref?.name ?: fallbackName }
    }
    // The shared leave labels are read once here because several branches below reuse them.
    val okay = stringResource(Res.string.world_toolbar_mode_okay)
    val done = stringResource(Res.string.world_toolbar_mode_done)
    val never = stringResource(Res.string.world_toolbar_mode_never_mind)
    // Branches are tested top to bottom and the first match wins. For example, a state with both
    // mergeFromId set and hidden nodes yields Merge, and the Hidden bar appears only after every
    // earlier condition clears.
    return when {
        // Told has no subject. Its okay action passes the token of the note this mode was built
        // from.
        state.edgeLabelNote != null -> WorldCanvasMode(
            kind = WorldModeKind.Told,
            subject = null,
            instruction = state.edgeLabelNote.message,
            leave = WorldModeAction(okay, onClick = {
                viewModel.consumeEdgeLabelNote(state.edgeLabelNote.token)
            }),
        )
        // Checked before pathNodeIds so the not-found message takes precedence. Both trace-result
        // branches leave through cancelPathTrace.
        state.pathNotFound -> WorldCanvasMode(
            kind = WorldModeKind.Trace,
            subject = null,
            instruction = stringResource(Res.string.world_toolbar_mode_path_not_found),
            leave = WorldModeAction(okay, viewModel::cancelPathTrace),
        )
        // The caller's pathSentence lambda is invoked only when this branch wins, while the bar is
        // being composed.
        state.pathNodeIds.isNotEmpty() -> WorldCanvasMode(
            kind = WorldModeKind.Trace,
            subject = null,
            instruction = pathSentence(),
            leave = WorldModeAction(done, viewModel::cancelPathTrace),
        )
        // Merge records its source in fromId, and its leave action cancels through the view model.
        state.mergeFromId != null -> WorldCanvasMode(
            kind = WorldModeKind.Merge,
            subject = nameOf(state.mergeFromId),
            instruction = stringResource(Res.string.world_toolbar_mode_merge_instruction),
            leave = WorldModeAction(never, viewModel::cancelMerge),
            armedNodeId = state.mergeFromId,
        )
        // Unlike the other picking modes, Move sets no fromId, and its leave action goes to the
        // host's onCancelMove rather than to the view model.
        state.moveFromId != null -> WorldCanvasMode(
            kind = WorldModeKind.Move,
            subject = nameOf(state.moveFromId),
            instruction = stringResource(Res.string.world_toolbar_mode_move_instruction),
            leave = WorldModeAction(never, onCancelMove),
        )
        // Reached only when no path result or not-found flag is present, so this is a trace whose
        // start is picked and whose end is still awaited.
        state.pathFromId != null -> WorldCanvasMode(
            kind = WorldModeKind.Trace,
            subject = nameOf(state.pathFromId),
            instruction = stringResource(Res.string.world_toolbar_mode_trace_instruction),
            leave = WorldModeAction(never, viewModel::cancelPathTrace),
            armedNodeId = state.pathFromId,
        )
        // Leaving Connect reports a drop with a null target to onConnectDrop rather than calling a
        // separate cancel.
        state.connectFromId != null -> WorldCanvasMode(
            kind = WorldModeKind.Connect,
            subject = nameOf(state.connectFromId),
            instruction = stringResource(Res.string.world_toolbar_mode_connect_instruction),
            leave = WorldModeAction(never, onClick = { viewModel.onConnectDrop(null) }),
            armedNodeId = state.connectFromId,
        )
        state.multiSelect != null -> {
            // Copied into a local so the non-null value can be used inside the buildList and the
            // mapNotNull lambdas.
            val selection = state.multiSelect
            // The subject counts every selected id, resolved or not. A count of 1 uses the
            // singular string, and for example 3 formats the plural string with 3.
            val count = selection.size
            // The selected nodes that still resolve to graph nodes, as chat tag targets.
            val tagTargets = selection.mapNotNull { id ->
                state.graph
                    ?.nodes
                    ?.firstOrNull { it.ref.id == id }
                    ?.let { it.toTagTarget(worldTypeLabel(it.ref.type)) }
            }
            WorldCanvasMode(
                kind = WorldModeKind.Select,
                subject = if (count == 1) {
                    stringResource(Res.string.world_toolbar_mode_selected_one)
                } else {
                    stringResource(Res.string.world_toolbar_mode_selected_other_format, count)
                },
                instruction = stringResource(Res.string.world_toolbar_mode_select_instruction),
                leave = WorldModeAction(done, viewModel::clearMultiSelect),
                extra = buildList {
                    // Offered only when the host handles tagging and at least one target resolved.
                    if (onTagSelection != null && tagTargets.isNotEmpty()) {
                        // This label counts resolved targets, not the selection. With 3 nodes
                        // selected and one no longer in the graph, the subject says 3 but this
                        // label is formatted with 2.
                        val label = if (tagTargets.size == 1) {
                            stringResource(Res.string.world_toolbar_mode_tag_chat_one)
                        } else {
                            stringResource(Res.string.world_toolbar_mode_tag_chat_other_format, tagTargets.size)
                        }
                        // Clears the selection before calling the host. tagTargets was captured
                        // when the mode was built, so clearing does not empty the list sent in
                        // WorldTagRequest.
                        add(
                            WorldModeAction(label, onClick = {
                                viewModel.clearMultiSelect()
                                onTagSelection(WorldTagRequest(tagTargets))
                            }),
                        )
                    }
                    // Hide and delete are offered whenever a selection exists, whether or not the
                    // host handles tagging.
                    add(
                        WorldModeAction(stringResource(Res.string.world_toolbar_mode_hide_these), viewModel::bulkHide),
                    )
                    // Added last and flagged danger, so WorldModeLink draws it in the rejected
                    // colour at the end of the extra row.
                    add(
                        WorldModeAction(
                            stringResource(Res.string.world_toolbar_mode_delete),
                            viewModel::bulkDelete,
                            danger = true,
                        ),
                    )
                },
            )
        }
        // Focus leaves through a "show all" action that clears the focus by passing null to
        // setFocus.
        state.focusNodeId != null -> WorldCanvasMode(
            kind = WorldModeKind.Focus,
            subject = nameOf(state.focusNodeId),
            instruction = stringResource(Res.string.world_toolbar_mode_focus_instruction),
            leave = WorldModeAction(stringResource(Res.string.world_toolbar_mode_show_all), onClick = {
                viewModel.setFocus(null)
            }),
            armedNodeId = state.focusNodeId,
        )
        // Lowest priority: the hidden-nodes bar shows only when no other mode is held.
        state.hiddenNodeIds.isNotEmpty() -> {
            val count = state.hiddenNodeIds.size
            WorldCanvasMode(
                kind = WorldModeKind.Hidden,
                subject = if (count == 1) {
                    // As with the selection count, exactly one uses the singular string and any
                    // other count uses the formatted plural.
                    stringResource(Res.string.world_toolbar_mode_hidden_one)
                } else {
                    stringResource(Res.string.world_toolbar_mode_hidden_other_format, count)
                },
                instruction = stringResource(Res.string.world_toolbar_mode_hidden_instruction),
                leave = WorldModeAction(
                    stringResource(Res.string.world_toolbar_mode_show_them),
                    viewModel::showHiddenNodes,
                ),
            )
        }
        else -> null
    }
}

// =====================================================================================
// The bar itself — the named surface over the canvas.
// =====================================================================================

/**
 * The named-mode bar: the mode's stamp in its hue, the subject when the mode has one, the
 * instruction, the leave link, and any [WorldCanvasMode.extra] actions in a row below. It slides
 * in while [mode] is non-null. A [raised] bar leaves [WORLD_MODE_BAR_DIAL_CLEARANCE] below itself.
 */
@Composable
fun WorldModeBar(
    mode: WorldCanvasMode?,
    sky: GlassBackdrop,
    skin: WorldSkin,
    modifier: Modifier = Modifier,
    raised: Boolean = false,
    paneLayout: PaneLayout? = PaneLayout.Compact,
) {
    // Enter slides up from half the bar's height, so an 80px bar starts 40px low, and fades over
    // the fast duration. Exit uses the fast duration for both slide and fade.
    // The last non-null mode, kept so the exit animation still has content to show.
    val lastMode = remember { mutableStateOf(mode) }
    if (mode != null) lastMode.value = mode
    AnimatedVisibility(
        visible = mode != null,
        modifier = modifier,
        enter = slideInVertically(
            animationSpec = tween(
                Theme.motion.durationBase,
                easing = Theme.motion.easingStandard,
            ),
            initialOffsetY = { it / 2 },
        ) + fadeIn(tween(Theme.motion.durationFast)),
        exit = slideOutVertically(
            animationSpec = tween(Theme.motion.durationFast),
            targetOffsetY = { it / 2 },
        ) + fadeOut(tween(Theme.motion.durationFast)),
    ) {
        // The content lambda keeps running during exit while mode is null, so it falls back to
        // the last held mode and returns early only when none was ever held.
        val held = mode ?: lastMode.value ?: return@AnimatedVisibility
        val shape = RoundedCornerShape(WORLD_MODE_BAR_RADIUS)
        val hue = held.kind.hue()
        // Only a raised bar adds the clearance, and it is added beneath the margin padding.
        val lift = if (raised) WORLD_MODE_BAR_DIAL_CLEARANCE else 0.dp
        // Order matters: the navigation bar inset comes first, then the margin, then the bottom
        // lift, then the width modifiers on what remains.
        val frame = Modifier
            .navigationBarsPadding()
            .padding(WORLD_MODE_BAR_MARGIN)
            .padding(bottom = lift)
            .fillMaxWidth()
            .widthIn(max = WORLD_MODE_BAR_MAX_WIDTH)
            .testTag("world_mode_bar")
        // The glass layer below uses matchParentSize, so this Box's size comes from the content
        // Column alone.
        Box(modifier = frame, contentAlignment = Alignment.TopStart) {
            val fill = remember { MutableInteractionSource() }
            // The bar's thick glass surface, sized to the content drawn over it.
            Box(
                modifier = Modifier.matchParentSize().worldGlass(
                    sky,
                    skin,
                    shape,
                    fill,
                    WORLD_MODE_BAR_RADIUS,
                    GlassProminence.Thick,
                    paneLayout ?: PaneLayout.Compact,
                ),
            )
            InRoom(skin) {
                // The clip comes before the padding, so the content is cut to the bar's rounded
                // shape and the padding sits inside it.
                Column(modifier = Modifier.fillMaxWidth().clip(shape).padding(WORLD_MODE_BAR_PADDING)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The stamp is tinted with the same hue the rings use for this mode.
                        WorldMarkTile(held.kind.mark(), hue, Modifier, true)
                        // The weight gives the text column all width left between the stamp and
                        // the leave link, so a long subject or instruction ellipsizes instead of
                        // pushing the link out.
                        Column(modifier = Modifier.weight(1f)) {
                            // The SUBJECT, when the mode HAS one — instruction-only modes carry none.
                            held.subject?.let { subject ->
                                Text(
                                    text = subject,
                                    style = TextStyle(color = Theme.colors.offBlack, fontSize = 14.sp, fontFamily = displayFontFamily()),
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                            Text(
                                text = held.instruction,
                                style = TextStyle(
                                    color = Theme.colors.dim,
                                    fontSize = 11.sp,
                                    fontFamily = bodyFontFamily(),
                                ),
                                // At most two lines, ellipsed.
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                        // The leave link always ends the first row, and the extra actions never
                        // replace it.
                        WorldModeLink(held.leave)
                    }
                    // The extra actions sit in their own row below the escape.
                    if (held.extra.isNotEmpty()) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(top = Theme.spacing.xs),
                            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
                        ) {
                            // Extra links keep list order, so for a selection the row reads tag
                            // (when offered), hide, then delete.
                            held.extra.forEach { WorldModeLink(it) }
                        }
                    }
                }
            }
        }
    }
}

/** One mode action as a 44dp link; danger actions use the rejected colour. */
@Composable
private fun WorldModeLink(action: WorldModeAction) {
    // A single source is shared by hoverable and clickable, so the hover state collected below
    // drives the tint. With the indication set to null, that tint is the only pointer feedback.
    val interaction = remember { MutableInteractionSource() }
    val hovered by interaction.collectIsHoveredAsState()
    val ink = if (action.danger) Theme.colors.rejected else Theme.colors.accentDark
    // The 44dp minimum height keeps a touch target. The padding comes last, so the hover tint
    // covers the label's side padding too.
    Box(
        modifier = Modifier
            .defaultMinSize(minHeight = WORLD_MODE_ACTION_MIN_HEIGHT)
            .clip(RoundedCornerShape(Theme.shapes.md))
            .background(if (hovered) Theme.colors.creamDark else Color.Transparent)
            .hoverable(interaction)
            .pointerHoverIcon(PointerIcon.Hand)
            .clickable(interactionSource = interaction, indication = null, onClick = action.onClick)
            .padding(horizontal = Theme.spacing.sm),
        contentAlignment = Alignment.Center,
    ) {
        // A single line with no wrapping, so a long label widens the link rather than breaking.
        Text(
            text = action.label,
            style = TextStyle(color = ink, fontSize = 13.sp, fontFamily = bodyFontFamily()),
            maxLines = 1,
            softWrap = false,
        )
    }
}

// =====================================================================================
// Rings drawn around nodes.
// =====================================================================================

/**
 * The armed ring: a dashed [hue] ring outset by [WORLD_ARMED_INSET] from the node, its alpha
 * pulsing between [WORLD_ARMED_ALPHA_LOW] and 1. A null [hue] draws nothing.
 */
@Suppress("ModifierBaseline")
@Composable
fun Modifier.worldArmedRing(hue: Color?, radius: Dp): Modifier {
    // A null hue returns the modifier unchanged before any transition is created, so an unarmed
    // node runs no animation.
    hue ?: return this
    val armed = rememberInfiniteTransition("armed")
    // Reverse repeat runs alpha from 0.35 up to 1 over 900ms and back over 900ms, a full pulse of
    // 1800ms.
    val alpha by armed.animateFloat(
        initialValue = WORLD_ARMED_ALPHA_LOW,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = WORLD_ARMED_PERIOD_MS,
                easing = Theme.motion.easingStandard,
            ),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "armedAlpha",
    )
    // The ring is drawn behind the node's content and outside the node's bounds through a negative
    // offset. An ancestor that clips its children would cut it off.
    return drawBehind {
        val inset = WORLD_ARMED_INSET.toPx()
        // Worked example: a 100×40px node at density 2 has a 12px inset, so the ring's box starts
        // at (-12, -12) and measures 124×64px. The corner radius is applied unchanged to the
        // larger box.
        drawRoundRect(
            color = hue.copy(alpha = alpha),
            topLeft = Offset(-inset, -inset),
            size = Size(size.width + inset * 2f, size.height + inset * 2f),
            cornerRadius = CornerRadius(radius.toPx()),
            style = Stroke(
                width = WORLD_ARMED_STROKE.toPx(),
                pathEffect = WORLD_ARMED_DASH,
            ),
        )
    }
}

/**
 * The keyboard candidate ring: a solid [hue] ring outset by [WORLD_ARMED_INSET] from the node.
 * A null [hue] draws nothing.
 */
@Suppress("ModifierBaseline")
@Composable
fun Modifier.worldKeyboardCandidateRing(hue: Color?, radius: Dp): Modifier {
    // Same geometry as the armed ring, but with a fixed colour and no dash, and no transition is
    // created.
    hue ?: return this
    return drawBehind {
        val inset = WORLD_ARMED_INSET.toPx()
        drawRoundRect(
            color = hue,
            topLeft = Offset(-inset, -inset),
            size = Size(size.width + inset * 2f, size.height + inset * 2f),
            cornerRadius = CornerRadius(radius.toPx()),
            style = Stroke(width = WORLD_ARMED_STROKE.toPx()),
        )
    }
}

/**
 * The keyboard Move ring: a translucent [hue] fill plus a heavier solid [hue] stroke, outset by
 * [WORLD_ARMED_INSET] from the node. A null [hue] draws nothing.
 */
@Suppress("ModifierBaseline")
@Composable
fun Modifier.worldKeyboardMoveRing(hue: Color?, radius: Dp): Modifier {
    // Unlike the other rings, this one fills the whole outset box as well, behind the node's
    // content.
    hue ?: return this
    return drawBehind {
        val inset = WORLD_ARMED_INSET.toPx()
        val topLeft = Offset(-inset, -inset)
        val boxSize = Size(size.width + inset * 2f, size.height + inset * 2f)
        val cornerRadius = CornerRadius(radius.toPx())
        // The translucent fill is drawn first so the heavier stroke lands on top of it, uncovered.
        drawRoundRect(
            color = hue.copy(alpha = WORLD_MOVE_FILL_ALPHA),
            topLeft = topLeft,
            size = boxSize,
            cornerRadius = cornerRadius,
        )
        // The stroke is 2dp times WORLD_MOVE_STROKE_WEIGHT, so 3dp, and solid with no dash.
        drawRoundRect(
            color = hue,
            topLeft = topLeft,
            size = boxSize,
            cornerRadius = cornerRadius,
            style = Stroke(width = WORLD_ARMED_STROKE.toPx() * WORLD_MOVE_STROKE_WEIGHT),
        )
    }
}
