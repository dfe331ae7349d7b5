/*
 * Renders the what-if sheet of the world view. The user picks a regeneration scope for one graph
 * node, can jump back to a node from recent divergence history, writes a prompt and asks for a
 * regeneration. Every shown value comes from the WorldUiState passed in, and every interaction
 * goes to a WorldViewModel setter or action instead of being held locally, so the sheet changes
 * only when the view model publishes a new state. The target node is found on each composition by
 * matching whatIfAboutNodeId against the current graph. DivergenceEventRow draws one history entry
 * with its own hover and focus feedback.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Holds no local state: open, scope, prompt, status and balance are all read from state, so the
 * view model setters are the only way to change what is shown.
 */
@Composable
fun WhatIfSheet(
    state: WorldUiState,
    viewModel: WorldViewModel,
    sky: GlassBackdrop,
    skin: WorldSkin,
) {
    // Node the what-if sheet is about, looked up in the current graph
    val about = state.whatIfAboutNodeId
        ?.let { id -> state.graph?.nodes?.firstOrNull { it.ref?.id == id } }
    // Visibility follows state.whatIfOpen. The panel's onClose and the header cross both set it
    // false through the view model, so both close the sheet the same way.
    WorldPanel(
        open = state.whatIfOpen,
        onClose = { viewModel.setWhatIfOpen(false) },
        sky = sky,
        skin = skin,
        header = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Uses the first four characters of the node id, e.g. id "a1b2c3" gives "WHAT IF ·
                // Node a1b2". When there is no about id, no graph, or no node matches, only "WHAT
                // IF" is shown.
                Text(
                    text = about?.ref?.id?.let { "WHAT IF · Node ${it.take(4)}" } ?: "WHAT IF",
                    style = Theme.typography.caption.copy(
                        color = Theme.colors.textSecondary,
                        letterSpacing = 0.5.sp,
                    ),
                )
                // The weighted spacer takes the leftover width, which pushes the close glyph to
                // the right edge of the header.
                Spacer(Modifier.weight(1f))
                Text(
                    text = "✕",
                    style = Theme.typography.body.copy(fontSize = 13.sp),
                    modifier = Modifier.clickable { viewModel.setWhatIfOpen(false) },
                )
            }
        },
    ) {
        Text(
            text = "Branching variant",
            style = Theme.typography.caption.copy(
                color = Theme.colors.textSecondary,
                letterSpacing = 0.5.sp,
            ),
        )
        // Three-up segmented picker
        Row(
            modifier = Modifier
                .padding(top = Theme.spacing.xs)
                .fillMaxWidth()
                .clip(Theme.shapes.icon)
                .background(Theme.colors.creamLight),
        ) {
            // Each scope is paired with a glyph, a label and a description. The destructuring
            // below drops the description with an underscore, so it is never displayed. List order
            // sets the left-to-right order of the segments.
            listOf(
                com.dratebex.telleny.contracts.world.RegenerationScopeDTO.ALTERNATE to
                    Triple("≈", "Alternate", "Re-roll the render"),
                com.dratebex.telleny.contracts.world.RegenerationScopeDTO.BRANCH_FORWARD to
                    Triple("↳", "Branch", "Try a different beat"),
                com.dratebex.telleny.contracts.world.RegenerationScopeDTO.REBUILD_DESCENDANTS to
                    Triple("⟳", "Rebuild", "Rebuild everything after"),
            ).forEach { (scope, t) ->
                val (glyph, label, _) = t
                // A segment is highlighted only when whatIfScope equals its scope, so any value
                // outside these three leaves no segment active.
                val active = state.whatIfScope == scope
                // weight(1f) splits the row into equal thirds. Tapping a segment only records the
                // scope in the view model and does not start a regeneration.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 2.dp)
                        .clip(Theme.shapes.icon)
                        .background(
                            if (active) Theme.colors.creamDark
                            else Color.Transparent
                        )
                        .border(
                            width = if (active) 1.dp else 1.dp,
                            color = if (active) Theme.colors.creamBorderStrong
                            else Theme.colors.creamBorder,
                            shape = Theme.shapes.icon,
                        )
                        .combinedClickable(onClick = { viewModel.setWhatIfScope(scope) })
                        .padding(vertical = Theme.spacing.sm),
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Active segments draw their glyph and label in darker, heavier styles so
                        // the chosen scope stands out.
                        Text(
                            text = glyph,
                            style = Theme.typography.body.copy(
                                fontSize = 14.sp,
                                color = if (active) Theme.colors.purpleDeep else Theme.colors.textSecondary,
                                fontFamily = FontFamily.Serif,
                            ),
                        )
                        Text(
                            text = label,
                            style = Theme.typography.caption.copy(
                                fontSize = 10.sp,
                                fontWeight = if (active) FontWeight.SemiBold else FontWeight.Medium,
                                color = if (active) Theme.colors.offBlack else Theme.colors.textSecondary,
                                letterSpacing = 0.5.sp,
                            ),
                        )
                    }
                }
            }
        }

        // Path history (divergent scopes only)
        if (state.whatIfScope != com.dratebex.telleny.contracts.world.RegenerationScopeDTO.ALTERNATE &&
            state.history.isNotEmpty()
        ) {
            // Shown only for the Branch and Rebuild scopes and only when history is non-empty. At
            // most the first five events are listed, in the order the state holds them.
            Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs)) {
                // The name is "Node " plus four id characters when the event has a node ref,
                // otherwise the first four characters of toNodeId with no prefix. Tapping selects
                // the node only if its ref has an id, but it always closes the sheet.
                state.history.take(5).forEach { event ->
                    DivergenceEventRow(
                        name = event.node?.ref?.let { "Node ${it.id.take(4)}" } ?: event.toNodeId.take(4),
                        onClick = {
                            event.node?.ref?.id?.let { viewModel.selectNode(it) }
                            viewModel.setWhatIfOpen(false)
                        },
                    )
                }
            }
        }

        WorldEyebrow(text = "Yours to shape")
        // The prompt is pushed to the view model on every keystroke. It is trimmed only when sent
        // to regenerate.
        WorldTextArea(
            value = state.whatIfPrompt,
            onValueChange = { viewModel.setWhatIfPrompt(it) },
            prefix = "Regenerate as if…",
            minLines = 5,
        )

        // Both PENDING and GENERATING count as in progress, and either one disables the button
        // below.
        val isRegenerating = when (state.whatIfStatus) {
            com.dratebex.telleny.contracts.world.GenerationStatusDTO.PENDING,
            com.dratebex.telleny.contracts.world.GenerationStatusDTO.GENERATING,
            -> true
            else -> false
        }
        // Enabled only with no regeneration in progress, a non-blank prompt and an artBalance of
        // at least 4, the same 4 shown in the labels; e.g. a balance of 3 keeps it disabled. If
        // the node cannot be found, the click returns early without calling regenerate.
        WorldButton(
            variant = ButtonVariant.Primary,
            enabled = !isRegenerating &&
                state.whatIfPrompt.isNotBlank() &&
                state.artBalance >= 4,
            onClick = {
                val id = about?.ref?.id ?: return@WorldButton
                viewModel.regenerate(
                    nodeId = id,
                    prompt = state.whatIfPrompt.trim(),
                    scope = state.whatIfScope,
                )
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The label follows whatIfStatus. The in-progress states show progress text, COMPLETED
            // and FAILED offer another run, and any other status falls back to "Regenerate".
            Text(
                text = when (state.whatIfStatus) {
                    com.dratebex.telleny.contracts.world.GenerationStatusDTO.PENDING -> "Queuing…"
                    com.dratebex.telleny.contracts.world.GenerationStatusDTO.GENERATING -> "Rendering…"
                    com.dratebex.telleny.contracts.world.GenerationStatusDTO.COMPLETED -> "✦ Render again · 4◇"
                    com.dratebex.telleny.contracts.world.GenerationStatusDTO.FAILED -> "Retry · 4◇"
                    else -> "Regenerate · 4◇"
                },
                style = Theme.typography.body.copy(
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                ),
            )
        }
    }
}

/**
 * Draws one tappable history row at least 48dp tall, with a hover background and a focus border in
 * place of a ripple.
 */
@Composable
private fun DivergenceEventRow(name: String, onClick: () -> Unit) {
    // One interaction source is shared by hoverable and clickable, so the hovered and focused
    // flags read below describe this same row.
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    val focused by interactionSource.collectIsFocusedAsState()
    // The same rounded shape is used for clipping and for the focus border, so the two outlines
    // line up.
    val shape = RoundedCornerShape(Theme.shapes.sm)
    // clip comes before background, so the hover fill follows the rounded corners. indication =
    // null turns off the default ripple, which leaves the hover fill and focus border as the only
    // visual feedback.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .hoverable(interactionSource = interactionSource)
            .pointerHoverIcon(PointerIcon.Hand)
            .clip(shape)
            .background(
                if (hovered) Theme.colors.creamDark
                else Color.Transparent
            )
            .then(
                // Keyboard focus indicator
                if (focused) Modifier.border(1.dp, Theme.colors.accent, shape)
                else Modifier
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Limited to one ellipsized line, so a long name cannot make the row taller.
        Text(
            text = name,
            style = androidx.compose.ui.text.TextStyle(
                fontFamily = displayFontFamily(),
                fontSize = 13.sp,
                color = Theme.colors.offBlack,
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
