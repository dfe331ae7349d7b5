/*
 * Draws a compact entity chip as a row: a coloured rule strip, a tinted icon tile, a one-line
 * label over a one-line subtitle, and an optional remove button. Colours come from the entity kind
 * through entityHue and entityReadableInk. One interaction source feeds both the animated fill and
 * the animated border. That source is only wired to hover and click handling when onClick is
 * given, so a non-clickable chip never changes colour. The inner content row replaces its
 * children's semantics with a single description. The remove button sits outside that row, so it
 * keeps its own click semantics.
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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind
import com.dratebex.telleny.systemdesign.foundation.color.entityHue
import com.dratebex.telleny.systemdesign.foundation.color.entityKindLabel
import com.dratebex.telleny.systemdesign.foundation.color.entityReadableInk
import com.dratebex.telleny.systemdesign.foundation.icon.entityIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyCloseIcon
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Fixed-height composer preselection chip for mention/field entities.
 *
 * The card has a minimum height, a vertical kind rule to preserve quick entity scanning, and one
 * ellipsized label. Note text replaces the entity-kind subtitle instead of widening the card.
 */
@Composable
fun ComposerTagCard(
    label: String,
    kind: TellenyEntityKind,
    modifier: Modifier = Modifier,
    /** Optional secondary line; null falls back to the entity kind. Problem copy uses [noteIsProblem]. */
    note: String? = null,
    noteIsProblem: Boolean = false,
    /** Null hides the remove affordance. */
    onRemove: (() -> Unit)? = null,
    /** Non-null makes the whole card clickable. */
    onClick: (() -> Unit)? = null,
    testTag: String? = null,
) {
    // The hue paints the rule strip and the translucent icon tile, while ink tints the icon glyph.
    val hue = entityHue(kind)
    val ink = entityReadableInk(kind)
    val shape = RoundedCornerShape(Theme.shapes.lg)
    // Remembered so the hover and press state survive recomposition, and shared by both colour
    // animations below.
    val interaction = remember { MutableInteractionSource() }
    val hovered by interaction.collectIsHoveredAsState()
    val pressed by interaction.collectIsPressedAsState()
    val motion = tween<Color>(Theme.motion.durationFast, easing = Theme.motion.easingStandard)
    // Pressing or hovering switches the fill from paper to creamDark, but only when the card is
    // clickable, for example when hovering a chip that has an onClick.
    val fill by animateColorAsState(
        if (onClick != null && (pressed || hovered)) Theme.colors.creamDark else Theme.colors.paper,
        animationSpec = motion,
        label = "composerTagFill",
    )
    // Only a press changes the border; hover alone leaves it at the plain border colour.
    val hairline by animateColorAsState(
        if (onClick != null && pressed) Theme.colors.accentBorder else Theme.colors.border,
        animationSpec = motion,
        label = "composerTagBorder",
    )
    // Spoken text for the merged content: label "Alice" with note "Missing" reads "Alice,
    // Missing", and a null note falls back to the kind's label.
    val semantic = "$label, ${note ?: entityKindLabel(kind)}"

    // height(IntrinsicSize.Min) bounds the row to its tallest child, so fillMaxHeight on the rule
    // strip matches the content instead of the incoming maximum. heightIn keeps at least the
    // default height. clip comes after background and border so the square rule strip is cut to
    // the rounded corners.
    Row(
        modifier = modifier
            .then(if (testTag != null) Modifier.testTag(testTag) else Modifier)
            .heightIn(min = ComposerTagCardDefaults.Height)
            .height(IntrinsicSize.Min)
            .background(fill, shape)
            .border(1.dp, hairline, shape)
            .clip(shape)
            .then(
                if (onClick != null) {
                    // indication is null, so no ripple is drawn; the animated fill and border are
                    // the only press feedback.
                    Modifier
                        .hoverable(interaction)
                        .pointerHoverIcon(PointerIcon.Hand)
                        .clickable(
                            interactionSource = interaction,
                            indication = null,
                            onClickLabel = "Open $label",
                            onClick = onClick,
                        )
                } else {
                    Modifier
                },
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The vertical kind rule spans the full card height because of the intrinsic height set on
        // the parent row.
        Box(modifier = Modifier.width(ComposerTagCardDefaults.RuleWidth).fillMaxHeight().background(hue))
        // End padding shrinks to xs when a remove button follows, because its hit box supplies the
        // trailing space; without one it is md.
        Row(
            modifier = Modifier
                .padding(
                    start = Theme.spacing.sm,
                    top = Theme.spacing.sm,
                    end = if (onRemove != null) Theme.spacing.xs else Theme.spacing.md,
                    bottom = Theme.spacing.sm,
                )
                .clearAndSetSemantics { contentDescription = semantic },
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tile uses the same hue at 13% alpha for the fill and 30% alpha for the edge,
            // both with the sm rounded shape.
            Box(
                modifier = Modifier
                    .size(ComposerTagCardDefaults.IconTileSize)
                    .background(hue.copy(alpha = 0.13f), RoundedCornerShape(Theme.shapes.sm))
                    .border(1.dp, hue.copy(alpha = 0.30f), RoundedCornerShape(Theme.shapes.sm)),
                contentAlignment = Alignment.Center,
            ) {
                // The description is null because clearAndSetSemantics on the enclosing row drops
                // it anyway.
                Icon(
                    imageVector = entityIcon(kind),
                    contentDescription = null,
                    modifier = Modifier.size(ComposerTagCardDefaults.IconSize),
                    tint = ink,
                )
            }
            // The max width caps the text column, so long labels and notes ellipsize rather than
            // widen the card.
            Column(
                modifier = Modifier.widthIn(max = ComposerTagCardDefaults.LabelMaxWidth),
                verticalArrangement = Arrangement.spacedBy(1.dp),
            ) {
                Text(
                    text = label,
                    color = Theme.colors.offBlack,
                    style = Theme.text.displayS.copy(fontWeight = FontWeight.SemiBold),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The problem colour depends only on noteIsProblem, so the kind-label fallback is
                // also drawn in the rejected colour when the flag is set and no note is given.
                Text(
                    text = note ?: entityKindLabel(kind),
                    color = if (noteIsProblem) Theme.colors.rejected else Theme.colors.muted,
                    style = Theme.text.bodyXs,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // Placed after the content row and outside its cleared semantics, so accessibility
        // services still see the remove action.
        if (onRemove != null) ComposerTagRemove(label, onRemove)
    }
}

@Composable
private fun ComposerTagRemove(label: String, onRemove: () -> Unit) {
    // This interaction source is separate from the card's, so its hover state drives only the
    // button's own tint and background.
    val interaction = remember { MutableInteractionSource() }
    val hovered by interaction.collectIsHoveredAsState()
    val tint by animateColorAsState(
        if (hovered) Theme.colors.offBlack else Theme.colors.dim,
        animationSpec = tween<Color>(Theme.motion.durationFast, easing = Theme.motion.easingStandard),
        label = "composerTagRemoveTint",
    )
    // The outer box sets the clickable hit area, and the inner box draws the smaller visible
    // circle.
    Box(
        modifier = Modifier
            .size(ComposerTagCardDefaults.RemoveHitSize)
            .hoverable(interaction)
            .pointerHoverIcon(PointerIcon.Hand)
            .clickable(interactionSource = interaction, indication = null, onClickLabel = "Remove $label", onClick = onRemove),
        contentAlignment = Alignment.Center,
    ) {
        // The circle background goes from half-alpha to full border colour on hover, in step with
        // the animated tint.
        Box(
            modifier = Modifier
                .size(ComposerTagCardDefaults.RemoveSize)
                .background(if (hovered) Theme.colors.border else Theme.colors.border.copy(alpha = 0.5f), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // The icon has a fixed 10dp glyph with no description; the clickable's action label
            // "Remove $label" names the action.
            Icon(tellenyCloseIcon, null, Modifier.size(10.dp), tint = tint)
        }
    }
}
