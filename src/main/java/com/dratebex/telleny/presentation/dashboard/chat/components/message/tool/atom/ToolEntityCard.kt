/*
 * Renders a chat tool result as a card for one story entity, tinted by its entity kind, with a
 * name, an optional eyebrow and stamp, a summary, chips and an optional expanded section of
 * glosses. ToolEntityCard lays everything out from a ToolEntityContent. The caller owns the
 * expanded flag and both callbacks, so the card keeps no expansion state; it only animates hover,
 * press, chevron rotation and size changes. The tile, title, summary, chevron and dashed rule are
 * split into smaller composables, and one chevron glyph serves both a clickable disclosure and a
 * display-only indicator. Two parallel when-maps turn a kind into its fallback name, one through
 * stringResource and one through a resolver the caller supplies.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import com.dratebex.telleny.clientchat.generated.resources.*
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.color.entityHue
import com.dratebex.telleny.systemdesign.foundation.color.entityReadableInk
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind
import com.dratebex.telleny.systemdesign.foundation.icon.entityIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyDisclosureChevronIcon
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * The tool entity card: an entity-kind tinted tile, the name, an optional stamp, a chip flow and the
 * expand/collapse disclosure. [eyebrow] is an optional small line above the name.
 *
 * Collapsed shows the name, a clamped summary and the collapsed chips. Expanded shows the expanded chips, then a
 * dashed rule and the glosses. [onOpen] makes the whole card clickable (else only the chevron toggles).
 */
@Composable
fun ToolEntityCard(
    content: ToolEntityContent,
    modifier: Modifier = Modifier,
    eyebrow: String? = null,
    expanded: Boolean = false,
    onToggleExpand: (() -> Unit)? = null,
    onOpen: (() -> Unit)? = null,
) {
    val spacing = Theme.spacing
    // The header comes from a composition local, so a parent can inject a status header without
    // passing it down; null means no header is drawn.
    val header = LocalToolCardHeader.current
    val kind = content.kind
    // The hue is computed once and handed to the tile, so the tile's tint and border come from the
    // same kind colour.
    val hue = entityHue(kind)
    val cardShape = RoundedCornerShape(Theme.shapes.lg)
    // Hover/press tints the card's fill; the card only becomes hoverable and clickable when [onOpen] is set.
    val interaction = remember { MutableInteractionSource() }
    val hovered by interaction.collectIsHoveredAsState()
    val pressed by interaction.collectIsPressedAsState()
    // Engaged merges hover and press. The interaction source is attached only when onOpen is set,
    // so on a card without onOpen both stay false and the fill stays paper.
    val engaged = pressed || hovered
    // One tween spec drives both colour animations, so the fill and the border change in step.
    val styleSpec = tween<Color>(Theme.motion.durationFast, easing = Theme.motion.easingStandard)
    val fill by animateColorAsState(if (engaged) Theme.colors.creamDark else Theme.colors.paper, styleSpec, label = "toolEntityCardFill")
    // The border reacts only to press, not hover, so a hovered card changes its fill but keeps the
    // plain border.
    val hairline by animateColorAsState(if (pressed) Theme.colors.accentBorder else Theme.colors.border, styleSpec, label = "toolEntityCardBorder")
    // Padding comes after the click modifiers, so the click target spans the whole card, padding
    // included. animateContentSize comes last, so expanding or collapsing animates the height
    // change.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = spacing.huge)
            .toolCardSurface(fill)
            .then(
                if (onOpen != null) {
                    // Indication is null because the animated fill is the feedback. One
                    // interaction source feeds both hoverable and clickable, so hover and press
                    // state come from the same place.
                    Modifier
                        .hoverable(interaction)
                        .pointerHoverIcon(PointerIcon.Hand)
                        .clickable(interactionSource = interaction, indication = null) { onOpen.invoke() }
                } else {
                    // Without onOpen an empty Modifier is chained in, so the card is neither
                    // hoverable nor clickable and only the chevron reacts.
                    Modifier
                }
            )
            .padding(spacing.md)
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(spacing.sm),
        horizontalAlignment = Alignment.Start,
    ) {
        // The optional status header stacks above the row.
        header?.invoke()

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.md),
            verticalAlignment = Alignment.Top,
        ) {
            ToolEntityTile(kind = kind, hue = hue, size = ToolCardDensity.EntityTile)
            // weight(1f) gives the text column whatever width remains after the tile, stamp and
            // chevron are measured, so a long name ellipsizes instead of pushing them off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(spacing.xs),
                horizontalAlignment = Alignment.Start,
            ) {
                // The optional eyebrow reads in the entity kind's readable ink.
                eyebrow?.takeIf { it.isNotBlank() }?.let {
                    // A blank eyebrow is dropped by takeIf above, so whitespace never adds an
                    // empty line over the title.
                    Text(
                        text = it,
                        style = Theme.text.monoLabel,
                        color = entityReadableInk(kind),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // The title always renders, falling back to the kind's nameless label when the
                // name is unusable.
                ToolEntityTitle(content.name, kind)
                ToolEntitySummary(content.summary, expanded)
            }
            // The stamp is trimmed before the emptiness check, so a whitespace-only stamp renders
            // nothing. Otherwise it sits to the right of the text column, top-aligned with the
            // tile.
            content.stamp?.trim()?.takeIf { it.isNotEmpty() }?.let { stamp ->
                Text(
                    text = stamp,
                    style = Theme.text.monoStamp,
                    color = Theme.colors.dim,
                    maxLines = 1,
                )
            }
            // Only a card with hidden detail shows the chevron, so a bare card never expands to nothing.
            if (content.hasHiddenDetail && onToggleExpand != null) {
                // The card's minimum height is the same spacing.huge as the chevron's square
                // target, so even a one-line card fits the whole target.
                ToolDisclosureChevron(expanded = expanded, onToggle = onToggleExpand)
            }
        }
        // The chip list is swapped, not appended. With collapsed [A, B] and expanded [A, B, C],
        // the expanded card shows A, B, C once, not A, B, A, B, C.
        ToolChipFlow(if (expanded) content.expandedChips else content.collapsedChips)
        // The rule and glosses need both expansion and at least one gloss, so an expanded card
        // with no glosses ends at the chips without a stray divider.
        if (expanded && content.glosses.isNotEmpty()) {
            ToolDashedRule()
            Column(
                verticalArrangement = Arrangement.spacedBy(spacing.xs),
                horizontalAlignment = Alignment.Start,
            ) {
                // Glosses render in list order with no deduplication.
                content.glosses.forEach { ToolGloss(it) }
            }
        }
    }
}

/** The entity-kind tinted tile: a glyph icon in a soft kind tint. */
@Composable
fun ToolEntityTile(kind: TellenyEntityKind, hue: Color, size: Dp, iconSize: Dp = ToolCardDensity.EntityIcon) {
    val shape = RoundedCornerShape(Theme.shapes.sm)
    // The clip comes before the background so the 0.13-alpha tint respects the rounded corners.
    // The border reuses the shape at 0.30 alpha of the same hue, giving a soft fill inside a
    // slightly stronger edge.
    Box(
        modifier = Modifier
            .size(size)
            .clip(shape)
            .background(hue.copy(alpha = 0.13f))
            .border(ToolCardDensity.Hairline, hue.copy(alpha = 0.30f), shape),
        contentAlignment = Alignment.Center,
    ) {
        // The glyph has a null content description, so accessibility services skip it; the title
        // next to it carries the entity's name.
        Icon(
            imageVector = entityIcon(kind),
            contentDescription = null,
            tint = entityReadableInk(kind),
            modifier = Modifier.size(iconSize),
        )
    }
}

/**
 * The entity title is drawn in the display font, semibold, on one line with an ellipsis.
 */
@Composable
private fun ToolEntityTitle(name: String?, kind: TellenyEntityKind) {
    // A name is used only once trimmed, non-empty and not rejected by looksLikeOpaqueId. For
    // example, "  Mira  " becomes "Mira", while null, "" or "   " become null.
    val raw = name?.trim()?.takeIf { it.isNotEmpty() && !it.looksLikeOpaqueId() }
    // A null raw name falls through to the kind's localized nameless label, so the title line is
    // never empty.
    val display = raw ?: toolNamelessLabel(kind)
    Text(
        text = display,
        style = TextStyle(
            fontFamily = displayFontFamily(),
            fontWeight = FontWeight.SemiBold,
            fontSize = ToolCardDensity.EntityTitleSize,
            lineHeight = ToolCardDensity.EntityTitleLineHeight,
        ),
        color = Theme.colors.offBlack,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * The entity summary under the title. Collapsed it clamps to two lines with an ellipsis; expanded it has no
 * clamp. Nothing renders when the summary is blank.
 */
@Composable
private fun ToolEntitySummary(summary: String?, expanded: Boolean) {
    // The early return makes the composable emit nothing for a null, empty or whitespace-only
    // summary, so the column's spacedBy adds no gap for it.
    val text = summary?.trim()?.takeIf { it.isNotEmpty() } ?: return
    // Int.MAX_VALUE removes the line limit when expanded; collapsed text stops at two lines and
    // ends in an ellipsis.
    Text(
        text = text,
        style = Theme.text.displayNs,
        color = Theme.colors.muted,
        maxLines = if (expanded) Int.MAX_VALUE else 2,
        overflow = TextOverflow.Ellipsis,
    )
}

/** The kind's fallback label for an entity that has no usable display name. */
@Composable
fun toolNamelessLabel(kind: TellenyEntityKind): String = when (kind) {
    // Because this when is an expression with no else branch, it must cover every
    // TellenyEntityKind. A new kind will not compile until it gets a label here and in
    // toolNamelessLabelUsing.
    TellenyEntityKind.Character -> stringResource(Res.string.chat_tool_nameless_character)
    TellenyEntityKind.Location -> stringResource(Res.string.chat_tool_nameless_location)
    TellenyEntityKind.Artifact -> stringResource(Res.string.chat_tool_nameless_artifact)
    TellenyEntityKind.Culture -> stringResource(Res.string.chat_tool_nameless_culture)
    TellenyEntityKind.Event -> stringResource(Res.string.chat_tool_nameless_event)
    TellenyEntityKind.Relationship -> stringResource(Res.string.chat_tool_nameless_relationship)
    TellenyEntityKind.Organization -> stringResource(Res.string.chat_tool_nameless_organization)
    TellenyEntityKind.Scene -> stringResource(Res.string.chat_tool_nameless_scene)
    TellenyEntityKind.Arc -> stringResource(Res.string.chat_tool_nameless_arc)
    TellenyEntityKind.Chapter -> stringResource(Res.string.chat_tool_nameless_chapter)
    TellenyEntityKind.Volume -> stringResource(Res.string.chat_tool_nameless_volume)
    TellenyEntityKind.WorldRule -> stringResource(Res.string.chat_tool_nameless_world_rule)
    TellenyEntityKind.Continuity -> stringResource(Res.string.chat_tool_nameless_continuity)
}

/** Maps an entity kind to its nameless fallback resource and resolves it through [text]. */
internal inline fun toolNamelessLabelUsing(kind: TellenyEntityKind, text: (StringResource) -> String): String = when (kind) {
    // This is not annotated @Composable, so it can be called from non-composable code with any
    // resolver. Being inline, the lambda may still call composables when the caller is composable.
    // Its mapping must stay in step with toolNamelessLabel.
    TellenyEntityKind.Character -> text(Res.string.chat_tool_nameless_character)
    TellenyEntityKind.Location -> text(Res.string.chat_tool_nameless_location)
    TellenyEntityKind.Artifact -> text(Res.string.chat_tool_nameless_artifact)
    TellenyEntityKind.Culture -> text(Res.string.chat_tool_nameless_culture)
    TellenyEntityKind.Event -> text(Res.string.chat_tool_nameless_event)
    TellenyEntityKind.Relationship -> text(Res.string.chat_tool_nameless_relationship)
    TellenyEntityKind.Organization -> text(Res.string.chat_tool_nameless_organization)
    TellenyEntityKind.Scene -> text(Res.string.chat_tool_nameless_scene)
    TellenyEntityKind.Arc -> text(Res.string.chat_tool_nameless_arc)
    TellenyEntityKind.Chapter -> text(Res.string.chat_tool_nameless_chapter)
    TellenyEntityKind.Volume -> text(Res.string.chat_tool_nameless_volume)
    TellenyEntityKind.WorldRule -> text(Res.string.chat_tool_nameless_world_rule)
    TellenyEntityKind.Continuity -> text(Res.string.chat_tool_nameless_continuity)
}

/** The expand/collapse disclosure: a chevron (rotated 180° when expanded) on a square hit target. */
@Composable
fun ToolDisclosureChevron(expanded: Boolean, onToggle: () -> Unit, modifier: Modifier = Modifier) {
    // This interaction source is separate from the card's, and it is tracked only to pair
    // hoverable with clickable for this target.
    val interaction = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .size(Theme.spacing.huge)
            .clip(RoundedCornerShape(Theme.shapes.sm))
            .hoverable(interaction)
            .pointerHoverIcon(PointerIcon.Hand)
            .clickable(interactionSource = interaction, indication = null) { onToggle() },
        contentAlignment = Alignment.Center,
    ) {
        // The content description names the action a tap will perform: collapse while expanded,
        // expand while collapsed.
        ToolChevronGlyph(
            expanded = expanded,
            contentDescription = if (expanded) {
                stringResource(Res.string.chat_tool_collapse)
            } else {
                stringResource(Res.string.chat_tool_expand)
            },
        )
    }
}

/**
 * A display-only disclosure indicator: the same rotating chevron as [ToolDisclosureChevron], without a click
 * target.
 */
@Composable
fun ToolDisclosureIndicator(expanded: Boolean, modifier: Modifier = Modifier) {
    // The indicator has only xs padding rather than a square hit target, since nothing here is
    // clickable.
    Box(
        modifier = modifier.padding(Theme.spacing.xs),
        contentAlignment = Alignment.Center,
    ) {
        // The description is null because the indicator offers no action to announce.
        ToolChevronGlyph(expanded = expanded, contentDescription = null)
    }
}

/** The shared rotating chevron glyph of [ToolDisclosureChevron] and [ToolDisclosureIndicator]. */
@Composable
private fun ToolChevronGlyph(expanded: Boolean, contentDescription: String?) {
    // animateFloatAsState retargets from the current angle, so toggling mid-animation reverses
    // smoothly instead of snapping to 0 or 180.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(Theme.motion.durationFast, easing = Theme.motion.easingStandard),
        label = "toolDisclosureChevron",
    )
    Icon(
        imageVector = tellenyDisclosureChevronIcon,
        contentDescription = contentDescription,
        tint = Theme.colors.dim,
        modifier = Modifier
            .size(ToolCardDensity.Chevron)
            .rotate(rotation),
    )
}

/** A faint dashed rule ([ToolCardDensity.DashOn] ink / [ToolCardDensity.DashOff] gap) that divides the chips
 * from the glosses inside an expanded card. */
@Composable
fun ToolDashedRule(modifier: Modifier = Modifier) {
    // The theme colour is read here, during composition, because the Canvas draw lambda is a
    // DrawScope, not a composable scope.
    val ruleColor = Theme.colors.border
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(ToolCardDensity.Hairline),
    ) {
        // The line sits at the canvas's vertical centre with a stroke as wide as the canvas is
        // tall, so the stroke fills it. For example, a 1 dp hairline at density 2 gives a 2 px
        // canvas with the line at y = 1. Round caps extend each dash by half the stroke width at
        // both ends, so visible gaps are slightly shorter than dashOff.
        drawLine(
            color = ruleColor,
            start = Offset(0f, size.height / 2f),
            end = Offset(size.width, size.height / 2f),
            strokeWidth = ToolCardDensity.Hairline.toPx(),
            pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(ToolCardDensity.DashOn.toPx(), ToolCardDensity.DashOff.toPx()),
            ),
            cap = StrokeCap.Round,
        )
    }
}
