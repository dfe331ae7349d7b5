/*
 * Compose cards that list one entity or a group of entities. EntityRow and EntityGroupRow each
 * build their inner content, then hand it to EntityRowSurface, which draws the hue rule and the
 * animated fill and hairline, and adds click handling when there is one. IconTile and
 * EntityRowTitle are the children both rows share. The surface colours come from three inputs: the
 * selected and enabled flags, and the hover and press state collected from one interaction source
 * that both hoverable and clickable report to.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind
import com.dratebex.telleny.systemdesign.foundation.color.entityHue
import com.dratebex.telleny.systemdesign.foundation.color.entityReadableInk
import com.dratebex.telleny.systemdesign.foundation.elevation.elevationFlat
import com.dratebex.telleny.systemdesign.foundation.icon.entityIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyCheckIcon
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Width of the leading hue rule; the rule fills the card's full height, so this is its only fixed
 * dimension.
 */
private val EntityRuleWidth = 2.dp

private val IconTileSize = 32.dp

private val EntityIconSize = 16.dp

/**
 * Applied as one alpha on the whole card modifier, so the fill, rule, icon and text all fade
 * together rather than each being greyed separately.
 */
private const val DisabledAlpha = 0.45f

/**
 * EntityRow — a card for one entity. A two-dp rule in the entity's hue marks
 * the card's leading edge, followed by a 32 dp icon tile (the hue at 13 %
 * with a 30 % hairline), a single-line title in the display font with an
 * optional single-line preview beneath it (ellipsised), and an optional
 * trailing mono-stamp.
 */
@Composable
fun EntityRow(
    title: String,
    preview: String,
    stamp: String,
    kind: TellenyEntityKind,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
) {
    // Computed once so the leading rule and the icon tile tint are always the same colour for a
    // given kind.
    val hue = entityHue(kind)
    EntityRowSurface(modifier, hue, selected, enabled, onClick) {
        IconTile(kind, hue, selected)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        ) {
            EntityRowTitle(title)
            // A blank preview (empty or whitespace only) drops the second line entirely, leaving
            // the title alone in the weighted column.
            if (preview.isNotBlank()) {
                Text(
                    text = preview,
                    style = Theme.text.displayNs,
                    color = Theme.colors.muted,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // A blank stamp adds nothing, so the weighted column then takes the full remaining width.
        if (stamp.isNotBlank()) {
            Text(
                text = stamp,
                style = Theme.text.monoStamp,
                color = Theme.colors.dim,
            )
        }
    }
}

/**
 * Group variant — the entity icon, [title] over a line of the first three
 * [previewNames] joined by middots with a `+n` [overflow] tag, and a trailing
 * [count] badge in place of [EntityRow]'s stamp.
 */
@Composable
fun EntityGroupRow(
    title: String,
    previewNames: List<String>,
    count: Int,
    kind: TellenyEntityKind,
    modifier: Modifier = Modifier,
    overflow: Int = 0,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
) {
    // Only the first three names are shown; the tag prints overflow exactly as passed and is not
    // derived from the list. For example, names [A, B, C, D] with overflow 5 give "A · B · C  +5",
    // and D never appears. An empty list with overflow 2 gives just "  +2".
    val preview = buildString {
        previewNames.take(3).forEachIndexed { index, name ->
            if (index > 0) append(" · ")
            append(name)
        }
        if (overflow > 0) append("  +$overflow")
    }
    val hue = entityHue(kind)
    // Selected is fixed to false here, so group rows never get the accent fill, accent ring or
    // check tile; only the hover and press tint applies.
    EntityRowSurface(modifier, hue, false, enabled, onClick) {
        IconTile(kind, hue, false)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        ) {
            EntityRowTitle(title)
            // Unlike EntityRow, the preview Text is always emitted, even when the joined string is
            // empty.
            Text(
                text = preview,
                style = Theme.text.displayNs,
                color = Theme.colors.muted,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The count badge takes the place of the stamp. It is drawn on a faint offBlack wash with
        // a border in the xs shape.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(Theme.shapes.xs))
                .background(Theme.colors.offBlack.copy(alpha = 0.04f))
                .border(1.dp, Theme.colors.border, RoundedCornerShape(Theme.shapes.xs))
                .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.xs),
        ) {
            // Printed with toString, so any Int, including zero or a negative value, appears
            // exactly as given.
            Text(
                text = count.toString(),
                style = Theme.text.monoStamp,
                color = Theme.colors.muted,
            )
        }
    }
}

/**
 * The shared card of the [EntityRow] variants: the two-dp leading rule in
 * [hue], the fill and hairline animated through the shared motion tokens,
 * and, with an [onClick], hover tracking, the hand cursor and a click target.
 */
@Composable
private fun EntityRowSurface(
    modifier: Modifier,
    hue: Color,
    selected: Boolean,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    content: @Composable RowScope.() -> Unit,
) {
    val shape = RoundedCornerShape(Theme.shapes.lg)
    // Hoisted so the card paints on its own hover/press; a disabled card
    // shows no hover/press tint.
    val interaction = remember { MutableInteractionSource() }
    val hovered by interaction.collectIsHoveredAsState()
    val pressed by interaction.collectIsPressedAsState()
    val motionSpec = tween<Color>(
        durationMillis = Theme.motion.durationFast,
        easing = Theme.motion.easingStandard,
    )
    // Order decides precedence. Selected wins over hover or press. Hover and press tint only an
    // enabled card. Anything else falls back to paper.
    val surface = when {
        selected -> Theme.colors.accentTint
        enabled && (pressed || hovered) -> Theme.colors.creamDark
        else -> Theme.colors.paper
    }
    val animatedSurface by animateColorAsState(targetValue = surface, animationSpec = motionSpec, label = "entityRowFill")
    // Hover alone never changes the hairline; only selection or an enabled press switches it to
    // the accent border.
    val hairline = when {
        selected || (enabled && pressed) -> Theme.colors.accentBorder // accent ring on press
        else -> Theme.colors.border
    }
    val animatedHairline by animateColorAsState(targetValue = hairline, animationSpec = motionSpec, label = "entityRowBorder")
    // Whether the card is interactive depends only on onClick being present; enabled only gates
    // the hover and click behaviour attached below.
    val interactive = onClick != null
    // The order here is deliberate. heightIn sets the floor, and height(IntrinsicSize.Min) sizes
    // the row to its tallest child, which lets the rule's fillMaxHeight resolve to the content
    // height. Alpha comes before the drawing modifiers so it fades everything. Clip comes last so
    // the children are cut to the rounded shape.
    val card = modifier
        .fillMaxWidth()
        .heightIn(min = Theme.spacing.huge)
        .height(IntrinsicSize.Min)
        .alpha(if (enabled) 1f else DisabledAlpha)
        .elevationFlat(shape)
        .background(animatedSurface, shape)
        .border(1.dp, animatedHairline, shape)
        .clip(shape)
    // Without onClick, nothing feeds the interaction source, so hovered and pressed stay false and
    // only selection can change the colours.
    val clickModifier = if (interactive) {
        Modifier
            .hoverable(interactionSource = interaction, enabled = enabled)
            .pointerHoverIcon(PointerIcon.Hand)
            // `null` indication suppresses the default ripple — the
            // hover/press tint above owns the feedback.
            .clickable(
                interactionSource = interaction,
                indication = null,
                enabled = enabled,
                onClick = remember(onClick) { { onClick() } },
            )
    } else {
        // A plain Modifier, so then() below leaves the card chain unchanged.
        Modifier
    }
    // The click modifiers are chained after the clip, so the hover and press region is the clipped
    // card itself.
    Row(modifier = card.then(clickModifier), verticalAlignment = Alignment.Top) {
        // The rule is the first child of the outer row and takes no padding, so it sits flush
        // against the card's leading edge.
        Box(
            modifier = Modifier
                .width(EntityRuleWidth)
                .fillMaxHeight()
                .background(hue),
        )
        // Weight 1 gives the padded content row all the width left after the rule; the caller's
        // RowScope content is laid out inside it.
        Row(
            modifier = Modifier.weight(1f).padding(Theme.spacing.md),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
            content = content,
        )
    }
}

/**
 * Leading icon tile — a [hue]-tinted chip wearing a hairline of the same hue;
 * a `selected` row inverts to an accent-filled circular check tile instead.
 */
@Composable
private fun IconTile(kind: TellenyEntityKind, hue: Color, selected: Boolean) {
    // The shape is chosen once and used for the clip and the border alike, so they always match.
    val shape = if (selected) CircleShape else RoundedCornerShape(Theme.shapes.sm)
    Box(
        modifier = Modifier
            .size(IconTileSize)
            .clip(shape)
            .background(
                if (selected) Theme.colors.accent else hue.copy(alpha = 0.13f),
            )
            .border(
                1.dp,
                if (selected) Theme.colors.accent else hue.copy(alpha = 0.30f),
                shape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Purely decorative: it has no content description, because the title text carries the
        // meaning. The selected tile draws the check in paper over the accent fill, while a normal
        // tile uses the kind's readable ink instead of the raw hue.
        Icon(
            imageVector = if (selected) tellenyCheckIcon else entityIcon(kind),
            contentDescription = null,
            modifier = Modifier.size(EntityIconSize),
            tint = if (selected) Theme.colors.paper else entityReadableInk(kind),
        )
    }
}

/**
 * The row title: the display font at 16 sp, semibold, on a 20 sp line,
 * kept to one ellipsised line.
 */
@Composable
private fun EntityRowTitle(title: String) {
    // The style is built inline rather than taken from Theme.text, and the colour stays offBlack
    // whatever the selection, hover or enabled state.
    Text(
        text = title,
        style = TextStyle(
            fontFamily = displayFontFamily(),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 20.sp,
        ),
        color = Theme.colors.offBlack,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
