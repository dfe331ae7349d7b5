/*
 * Builds the world screen's list of tools and shows it as a speed dial, along with the bottom
 * sheets for the lens and for adding an entity. worldTools turns WorldUiState flags and
 * WorldViewModel calls into WorldTool entries. Their order matters: WorldToolDial reverses the
 * list, so the first entry sits just above the trigger, and each rung's enter delay is its
 * original index times the stagger. Each rung is drawn by WorldDialAction in one of two layouts,
 * chosen by skin.liquid. The lens sheet opens and closes only through viewModel.setLensSheetOpen.
 * The add sheet lists the fixed kinds from worldAddKinds and passes the picked StoryNodeType to
 * its caller.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_add_kind_artifact_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_add_kind_artifact_label
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_add_kind_arc_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_add_kind_arc_label
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_add_kind_character_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_add_kind_character_label
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_add_kind_culture_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_add_kind_culture_label
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_add_kind_event_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_add_kind_event_label
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_add_kind_organization_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_add_kind_organization_label
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_add_kind_place_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_add_kind_place_label
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_add_kind_world_rule_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_add_kind_world_rule_label
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_add_long_press_hint
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_add_sheet_subtitle
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_add_sheet_title
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_dial_actions
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_dial_close_actions
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_lens_sheet_subtitle
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_add_description
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_add_label
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_closer_description
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_closer_label
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_fit_description
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_fit_label
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_further_description
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_further_label
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_lens_description
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_lens_label
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_look_description
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_look_label
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_search_description
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_search_label
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_when_description
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_tool_when_label
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.core.presentation.currentPaneLayout
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entityKindFor
import com.dratebex.telleny.systemdesign.component.EditorialSheetHeader
import com.dratebex.telleny.systemdesign.component.EntityPlaceholder
import com.dratebex.telleny.systemdesign.foundation.color.entityHue
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.glass.GlassProminence
import com.dratebex.telleny.systemdesign.theme.Theme
import io.github.darkryh.spotlight.spotlightTarget
import org.jetbrains.compose.resources.stringResource

/**
 * Corner radius of a rung's pill in the liquid layout; it is passed as both the shape and the
 * cornerRadius, so the clip and the glass edge match.
 */
private val WORLD_DIAL_ROW_RADIUS = 16.dp

// Extra enter delay per rung, counted from the trigger outwards.
private const val WORLD_DIAL_STAGGER_MS = 30
/**
 * Scale a rung starts from when it enters and shrinks to when it exits, so rungs grow from 80% to
 * full size rather than from nothing.
 */
private const val WORLD_DIAL_RUNG_SCALE = 0.8f
/**
 * Size passed only to the trigger bubble; the tool rungs' bubbles use WorldGlassBubble's own
 * default size.
 */
private val WORLD_DIAL_TRIGGER_SIZE = 52.dp
/**
 * Minimum height of each add-kind row; heightIn lets a row grow past it when its label and gloss
 * need more room.
 */
private val WORLD_ADD_ROW_HEIGHT = 56.dp

/** The world's tool list, in dial order: Add, Search, then the optional tools. */
@Composable
fun worldTools(
    state: WorldUiState,
    viewModel: WorldViewModel,
    onAdd: () -> Unit,
    includeWorldSheet: Boolean,
    includeAppearance: Boolean = true,
    includeTimeline: Boolean = true,
    includeZoom: Boolean = false,
    includeFit: Boolean = false,
    onZoomIn: () -> Unit = {},
    onZoomOut: () -> Unit = {},
    onFit: () -> Unit = {},
): List<WorldTool> = buildList {
    // Add is always the first entry, so it is always the rung nearest the trigger and enters with
    // no delay. Its active flag is always false, and onAdd is forwarded unchanged.
    add(
        WorldTool(
            WorldMark.Add,
            stringResource(Res.string.world_toolbar_tool_add_label),
            WorldRailCategory.WhatsInIt,
            WorldRailGroup.Add,
            stringResource(Res.string.world_toolbar_tool_add_description),
            false,
            onAdd,
        )
    )
    // Search is always present and comes second. Its active flag is fixed at false, so its rung
    // never takes the accent ink, even while search is open.
    add(
        WorldTool(
            WorldMark.Search,
            stringResource(Res.string.world_toolbar_tool_search_label),
            WorldRailCategory.WhatsInIt,
            WorldRailGroup.Search,
            stringResource(Res.string.world_toolbar_tool_search_description),
            false,
        ) { viewModel.setSearchOpen(true) }
    )
    // The active flag mirrors state.mapAppearanceOpen, so the Look rung uses the accent ink while
    // the appearance panel is open.
    if (includeAppearance) {
        add(
            WorldTool(
                WorldMark.Look,
                stringResource(Res.string.world_toolbar_tool_look_label),
                WorldRailCategory.HowItsDrawn,
                WorldRailGroup.Room,
                stringResource(Res.string.world_toolbar_tool_look_description),
                state.mapAppearanceOpen,
                viewModel::openMapAppearance,
            )
        )
    }
    // The When tool follows the same pattern, with active taken from state.timelineOpen; it is
    // added unless the caller passes includeTimeline = false.
    if (includeTimeline) {
        add(
            WorldTool(
                WorldMark.When,
                stringResource(Res.string.world_toolbar_tool_when_label),
                WorldRailCategory.WhatShows,
                WorldRailGroup.When,
                stringResource(Res.string.world_toolbar_tool_when_description),
                state.timelineOpen,
                viewModel::openTimeline,
            )
        )
    }
    // The Lens tool only sets lensSheetOpen to true; WorldLensSheet renders the result, and only
    // on compact layouts.
    if (includeWorldSheet) {
        add(
            WorldTool(
                WorldMark.Lens,
                stringResource(Res.string.world_toolbar_tool_lens_label),
                WorldRailCategory.WhatShows,
                WorldRailGroup.Lens,
                stringResource(Res.string.world_toolbar_tool_lens_description),
                state.lensSheetOpen,
            ) { viewModel.setLensSheetOpen(true) }
        )
    }
    // The zoom pair always comes together, Closer before Further, and both pass a null rail group.
    // If no callbacks are given they do nothing, because the defaults are empty lambdas.
    if (includeZoom) {
        add(
            WorldTool(
                WorldMark.ZoomIn,
                stringResource(Res.string.world_toolbar_tool_closer_label),
                WorldRailCategory.WhereYoureLooking,
                null,
                stringResource(Res.string.world_toolbar_tool_closer_description),
                false,
                onZoomIn,
            )
        )
        add(
            WorldTool(
                WorldMark.ZoomOut,
                stringResource(Res.string.world_toolbar_tool_further_label),
                WorldRailCategory.WhereYoureLooking,
                null,
                stringResource(Res.string.world_toolbar_tool_further_description),
                false,
                onZoomOut,
            )
        )
    }
    // Fit is always the last entry, so when it is included it is the rung furthest from the
    // trigger and enters last.
    if (includeFit) {
        add(
            WorldTool(
                WorldMark.Fit,
                stringResource(Res.string.world_toolbar_tool_fit_label),
                WorldRailCategory.WhereYoureLooking,
                null,
                stringResource(Res.string.world_toolbar_tool_fit_description),
                false,
                onFit,
            )
        )
    }
}

/** True when any volume of the story structure has at least one chapter. */
fun worldHasTimeline(state: WorldUiState): Boolean =
    state.structure?.volumes?.any { it.chapters.isNotEmpty() } == true

/** A speed dial: the trigger bubble with the tools stacked above it, nearest tool first. */
@Composable
fun WorldToolDial(
    tools: List<WorldTool>,
    open: Boolean,
    onToggle: () -> Unit,
    sky: GlassBackdrop,
    skin: WorldSkin,
    modifier: Modifier = Modifier,
) {
    // End alignment lines every rung's right edge up with the trigger bubble, which is what the
    // bottom-right transform origin in the animations scales toward.
    Column(
        modifier = modifier.testTag("world_tool_dial").padding(Theme.spacing.base),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        horizontalAlignment = Alignment.End,
    ) {
        // asReversed emits the last tool first, so the first tool ends up at the bottom, next to
        // the trigger. Example with [Add, Search, Look]: at reversed index 0, Look gets distance 2
        // - 0 = 2 and a 60 ms delay; Search gets 30 ms and Add gets 0 ms. The distance always
        // equals the tool's original index.
        tools.asReversed().forEachIndexed { index, tool ->
            val distanceFromTrigger = tools.lastIndex - index
            // Enter combines fade, scale and slide, all delayed by the same distance times 30 ms,
            // so rungs ripple upward from the trigger. Exit has no delay, so all rungs leave
            // together. The slide starts half the rung's height below its resting place. Fade and
            // slide use durationFast while scale uses durationBase, so the scale finishes last.
            AnimatedVisibility(
                visible = open,
                enter = fadeIn(
                    tween(Theme.motion.durationFast, distanceFromTrigger * WORLD_DIAL_STAGGER_MS),
                ) + scaleIn(
                    tween(
                        Theme.motion.durationBase,
                        distanceFromTrigger * WORLD_DIAL_STAGGER_MS,
                        Theme.motion.easingStandard,
                    ),
                    initialScale = WORLD_DIAL_RUNG_SCALE,
                    transformOrigin = TransformOrigin(1f, 1f),
                ) + slideInVertically(
                    tween(
                        Theme.motion.durationFast,
                        distanceFromTrigger * WORLD_DIAL_STAGGER_MS,
                        Theme.motion.easingStandard,
                    ),
                ) { it / 2 },
                exit = fadeOut(tween(Theme.motion.durationFast)) + scaleOut(
                    tween(Theme.motion.durationFast),
                    targetScale = WORLD_DIAL_RUNG_SCALE,
                    transformOrigin = TransformOrigin(1f, 1f),
                ),
            ) {
                // The rung content is composed only while AnimatedVisibility keeps it shown,
                // including during the exit animation.
                WorldDialAction(tool, sky, skin)
            }
        }
        // The trigger's text argument switches between the close string and the open string,
        // following the open flag. The trigger carries the test tag and the spotlight key
        // "world.tools", so any tour step that points at the tools depends on both.
        WorldGlassBubble(
            onToggle,
            if (open) {
                stringResource(Res.string.world_toolbar_dial_close_actions)
            } else {
                stringResource(Res.string.world_toolbar_dial_actions)
            },
            sky,
            skin,
            Modifier.testTag("world_tool_dial_trigger").spotlightTarget("world.tools"),
            WORLD_DIAL_TRIGGER_SIZE,
        ) {
            // The icon switches between Close and Add in step with the text above, so the trigger
            // always shows what a tap will do next.
            WorldMarkIcon(
                if (open) WorldMark.Close else WorldMark.Add,
                skin.furnitureInk,
                Modifier.size(WORLD_MARK_SIZE_TRIGGER),
            )
        }
    }
}

/**
 * Draws one dial rung. The pill and the round bubble both call tool.onClick, so tapping either one
 * runs the same action. The layout branches on skin.liquid: the liquid layout puts label and
 * description together inside one thick pill, and the other layout sets the description as bare
 * text to the left of a smaller pill that holds only the label.
 */
@Composable
private fun WorldDialAction(tool: WorldTool, sky: GlassBackdrop, skin: WorldSkin) {
    // Only the label and icon switch to the accent ink for an active tool; the description always
    // uses skin.inkSecondary.
    val ink = if (tool.active) Theme.colors.accentDark else skin.furnitureInk
    // Liquid skins get a thick rounded pill with the label stacked over the description,
    // right-aligned toward the trigger. Other skins use the three-part row in the else branch.
    if (skin.liquid) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            WorldGlassPill(
                sky,
                skin,
                shape = RoundedCornerShape(WORLD_DIAL_ROW_RADIUS),
                cornerRadius = WORLD_DIAL_ROW_RADIUS,
                prominence = GlassProminence.Thick,
                onClick = tool.onClick,
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = Theme.spacing.md, vertical = Theme.spacing.sm),
                    horizontalAlignment = Alignment.End,
                ) {
                    Text(
                        tool.label,
                        style = TextStyle(color = ink, fontSize = 14.sp, fontFamily = bodyFontFamily()),
                    )
                    // maxLines = 1 keeps each description to a single line, so a long description
                    // cannot make its rung taller.
                    Text(
                        tool.description,
                        maxLines = 1,
                        style = TextStyle(
                            color = skin.inkSecondary,
                            fontSize = 11.sp,
                            fontFamily = bodyFontFamily(),
                        ),
                    )
                }
            }
            // The tool label goes to the bubble as its text argument, just as the trigger passes
            // its open or close string.
            WorldGlassBubble(tool.onClick, tool.label, sky, skin) {
                WorldMarkIcon(tool.mark, ink, Modifier.size(WORLD_MARK_SIZE))
            }
        }
    } else {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                tool.description,
                maxLines = 1,
                style = TextStyle(
                    color = skin.inkSecondary,
                    fontSize = 11.sp,
                    fontFamily = bodyFontFamily(),
                ),
            )
            // In this layout the pill takes the default shape and prominence, and its label has
            // smaller vertical padding (xs) than in the liquid layout.
            WorldGlassPill(sky, skin, onClick = tool.onClick) {
                Text(
                    tool.label,
                    modifier = Modifier.padding(horizontal = Theme.spacing.md, vertical = Theme.spacing.xs),
                    style = TextStyle(color = ink, fontSize = 13.sp, fontFamily = bodyFontFamily()),
                )
            }
            WorldGlassBubble(tool.onClick, tool.label, sky, skin) {
                WorldMarkIcon(tool.mark, ink, Modifier.size(WORLD_MARK_SIZE))
            }
        }
    }
}

/** The lens as a bottom sheet; shown only on compact layouts. */
@Composable
fun WorldLensSheet(state: WorldUiState, viewModel: WorldViewModel, sky: GlassBackdrop, skin: WorldSkin) {
    // On medium and expanded layouts this returns before composing anything, so a true
    // lensSheetOpen has no visible effect here.
    if (currentPaneLayout() != PaneLayout.Compact) return
    // Both the panel's dismiss path and the header's close action call setLensSheetOpen(false), so
    // the flag is cleared however the sheet is closed.
    WorldPanel(
        state.lensSheetOpen,
        { viewModel.setLensSheetOpen(false) },
        sky,
        skin,
        header = {
            EditorialSheetHeader(
                stringResource(Res.string.world_toolbar_tool_lens_label),
                { viewModel.setLensSheetOpen(false) },
                subtitle = stringResource(Res.string.world_toolbar_lens_sheet_subtitle),
            )
        },
    ) {
        WorldLensPanelContent(state, viewModel)
    }
}

/**
 * Shows the add-kind list in a WorldPanel whose visibility the caller controls through open.
 * Picking a kind calls only onPick and does not call onDismiss, so closing the sheet after a pick
 * is the caller's job.
 */
@Composable
fun AddEntitySheet(
    open: Boolean,
    onDismiss: () -> Unit,
    onPick: (StoryNodeType) -> Unit,
    sky: GlassBackdrop,
    skin: WorldSkin,
) {
    // The header here uses AdaptiveSheetHeader, while the lens sheet uses EditorialSheetHeader;
    // both receive the same dismiss callback as the panel.
    WorldPanel(
        open,
        onDismiss,
        sky,
        skin,
        header = {
            AdaptiveSheetHeader(
                stringResource(Res.string.world_toolbar_add_sheet_title),
                onDismiss,
                subtitle = stringResource(Res.string.world_toolbar_add_sheet_subtitle),
            )
        },
    ) {
        // The list is the whole sheet body; every tap on a row reaches onPick with that row's
        // StoryNodeType.
        WorldAddKindList(onPick)
    }
}

/** One row per addable kind, followed by the long-press hint. */
@Composable
fun WorldAddKindList(onPick: (StoryNodeType) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Each Triple is unpacked into the node type, its label and its gloss. The entity kind is
        // looked up from the enum constant's name string, which also sets the placeholder's hue.
        worldAddKinds().forEach { (type, label, gloss) ->
            val kind = entityKindFor(type.name)
            // remember is keyed by call position inside the loop. That is sound only because
            // worldAddKinds always returns the same kinds in the same order; filtering or
            // reordering the list would move hover state between rows.
            val interactionSource = remember { MutableInteractionSource() }
            val hovered by interactionSource.collectIsHoveredAsState()
            // One interaction source feeds hoverable, clickable and the hovered flag, so the
            // creamDark tint follows the pointer over the whole row. indication = null removes the
            // ripple, leaving that tint as the only feedback. Padding comes last, so it sits
            // inside the tinted, clickable area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = WORLD_ADD_ROW_HEIGHT)
                    .background(if (hovered) Theme.colors.creamDark else Color.Transparent)
                    .hoverable(interactionSource)
                    .pointerHoverIcon(PointerIcon.Hand)
                    .clickable(interactionSource = interactionSource, indication = null) { onPick(type) }
                    .padding(vertical = Theme.spacing.xs),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 28 dp placeholder is coloured by entityHue for the row's kind, so each kind
                // keeps the same colour wherever that hue is used.
                EntityPlaceholder(kind, Modifier.size(28.dp), ink = entityHue(kind))
                Spacer(Modifier.width(Theme.spacing.md))
                // weight(1f) gives the text column all the width left after the icon and spacer,
                // so long glosses wrap within it rather than pushing the row wider.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        label,
                        style = TextStyle(
                            color = Theme.colors.offBlack,
                            fontSize = 15.sp,
                            fontFamily = displayFontFamily(),
                        ),
                    )
                    Text(
                        gloss,
                        style = TextStyle(
                            color = Theme.colors.muted,
                            fontSize = 12.sp,
                            fontFamily = bodyFontFamily(),
                        ),
                    )
                }
            }
        }
        // The long-press hint is always shown after the last kind row, inside the same column,
        // with spacing above and below.
        Text(
            stringResource(Res.string.world_toolbar_add_long_press_hint),
            modifier = Modifier.padding(vertical = Theme.spacing.md),
            style = TextStyle(color = Theme.colors.dim, fontSize = 12.sp, fontFamily = bodyFontFamily()),
        )
    }
}

/** Each addable kind with its label and short gloss. */
@Composable
private fun worldAddKinds(): List<Triple<StoryNodeType, String, String>> = listOf(
    Triple(
        StoryNodeType.CHARACTER,
        stringResource(Res.string.world_toolbar_add_kind_character_label),
        stringResource(Res.string.world_toolbar_add_kind_character_gloss),
    ),
    Triple(
        StoryNodeType.LOCATION,
        stringResource(Res.string.world_toolbar_add_kind_place_label),
        stringResource(Res.string.world_toolbar_add_kind_place_gloss),
    ),
    Triple(
        StoryNodeType.ORGANIZATION,
        stringResource(Res.string.world_toolbar_add_kind_organization_label),
        stringResource(Res.string.world_toolbar_add_kind_organization_gloss),
    ),
    Triple(
        StoryNodeType.ARTIFACT,
        stringResource(Res.string.world_toolbar_add_kind_artifact_label),
        stringResource(Res.string.world_toolbar_add_kind_artifact_gloss),
    ),
    Triple(
        StoryNodeType.EVENT,
        stringResource(Res.string.world_toolbar_add_kind_event_label),
        stringResource(Res.string.world_toolbar_add_kind_event_gloss),
    ),
    Triple(
        StoryNodeType.ARC,
        stringResource(Res.string.world_toolbar_add_kind_arc_label),
        stringResource(Res.string.world_toolbar_add_kind_arc_gloss),
    ),
    Triple(
        StoryNodeType.CULTURE,
        stringResource(Res.string.world_toolbar_add_kind_culture_label),
        stringResource(Res.string.world_toolbar_add_kind_culture_gloss),
    ),
    Triple(
        StoryNodeType.WORLD_RULE,
        stringResource(Res.string.world_toolbar_add_kind_world_rule_label),
        stringResource(Res.string.world_toolbar_add_kind_world_rule_gloss),
    ),
)
