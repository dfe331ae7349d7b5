/*
 * Stateless Compose building blocks that draw library screens from Theme colours, spacing, shapes
 * and text styles, with the size constants below shared between them. Each takes a caller Modifier
 * and applies it first, so outer sizing and padding wrap the drawn chrome. LibraryCapsule is the
 * only piece with remembered state: one interaction source feeds both its click handling and its
 * hover and focus styling. AdaptiveRows reads the incoming width constraint and splits a list into
 * equal-width rows, passing each cell a weighted Modifier that the caller's content must apply.
 */
package com.dratebex.telleny.presentation.community.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientcommunity.generated.resources.Res
import com.dratebex.telleny.clientcommunity.generated.resources.community_panel_count
import com.dratebex.telleny.contracts.publishing.RatingSummaryDTO
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.modifier.editorialFocusRing
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.pluralStringResource

// Shared library chrome: meta lines, the rating badge, chips, fact cells, section titles, discs,
// hairlines, the selectable capsule and adaptive rows.

private val CapsuleHeight = 36.dp
/**
 * Minimum touch height for the full-size capsule; the 36dp pill is centred in it, leaving 4dp
 * above and below.
 */
private val CapsuleTarget = 44.dp
/**
 * Public so meta lines, rating badges, chips and compact capsules share one small glyph size.
 */
val MetaIconSize = 12.dp
val FactIconSize = 17.dp

/**
 * An icon and a truncating mono meta line, both drawn in [color] (dim by default). [maxLines]
 * caps the line count before the text is ellipsised.
 */
@Composable
fun MetaLabel(
    icon: ImageVector,
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Theme.colors.dim,
    maxLines: Int = 1,
) {
    // Icon and text take the same colour, so overriding color changes both together.
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(MetaIconSize), color)
        Spacer(Modifier.width(Theme.spacing.xs))
        Text(text, color = color, maxLines = maxLines, overflow = TextOverflow.Ellipsis, style = Theme.text.monoTag)
    }
}

/**
 * The accent star, the mean to one decimal in ink, then either a bracketed grouped count
 * ([compact]) or a pluralised count line in dim. Shows nothing when the summary has no mean.
 */
@Composable
fun RatingBadge(summary: RatingSummaryDTO, modifier: Modifier = Modifier, compact: Boolean = false) {
    // A summary with no mean returns before anything is emitted, so its count is never shown
    // either.
    val mean = summary.mean ?: return
    // The Int form only selects the plural category; the number shown comes from groupedCount on
    // the original count.
    val count = summary.count.toInt()
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(LibraryMark.star, null, Modifier.size(MetaIconSize), Theme.colors.accent)
        Spacer(Modifier.width(Theme.spacing.xs))
        Text(oneDecimal(mean), color = Theme.colors.offBlack, style = Theme.text.monoLabel.copy(fontWeight = FontWeight.Medium))
        // There is no Spacer before the tail, so its leading spaces make the gap: compact gives
        // the mean followed by the grouped count in brackets, otherwise a spaced middle dot and
        // the plural count line follow.
        val tail = if (compact) " (${groupedCount(summary.count)})"
        else "  ·  ${pluralStringResource(Res.plurals.community_panel_count, count, groupedCount(summary.count))}"
        // Only the tail is capped to one line and ellipsised; the mean text has no line limit.
        Text(tail, color = Theme.colors.dim, maxLines = 1, overflow = TextOverflow.Ellipsis, style = Theme.text.monoTag)
    }
}

/**
 * A bordered pill chip with an icon and text in one colour: [tone] at rest, offBlack on the
 * accent tint when [emphasised].
 */
@Composable
fun MarkChip(
    icon: ImageVector,
    text: String,
    modifier: Modifier = Modifier,
    emphasised: Boolean = false,
    tone: Color = Theme.colors.muted,
) {
    val c = Theme.colors
    val shape = RoundedCornerShape(Theme.shapes.pill)
    // Background and border come before padding, so the tinted pill spans the padded area rather
    // than just the icon and text.
    val backing = modifier
        .background(if (emphasised) c.accentTint else c.cream, shape)
        .border(1.dp, if (emphasised) c.accentBorder else c.borderSoft, shape)
        .padding(horizontal = Theme.spacing.sm, vertical = 3.dp)
    Row(backing, verticalAlignment = Alignment.CenterVertically) {
        // Emphasised chips switch icon and text to offBlack.
        val ink = if (emphasised) c.offBlack else tone
        Icon(icon, null, Modifier.size(MetaIconSize), ink)
        Spacer(Modifier.width(Theme.spacing.xs))
        Text(text, color = ink, maxLines = 1, overflow = TextOverflow.Ellipsis, style = Theme.text.monoTag)
    }
}

/**
 * A glyph above a one-line value and an optional one-line caption, stacked and centred in a
 * column at least 84dp wide.
 */
@Composable
fun FactCell(icon: ImageVector, value: String, caption: String? = null, modifier: Modifier = Modifier, iconTint: Color = Theme.colors.muted) {
    // defaultMinSize is applied outside the padding, so the 84dp minimum includes the horizontal
    // md padding on each side.
    Column(
        modifier.defaultMinSize(minWidth = 84.dp).padding(horizontal = Theme.spacing.md, vertical = Theme.spacing.sm),
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(icon, null, Modifier.size(FactIconSize), iconTint)
        Text(value, color = Theme.colors.offBlack, maxLines = 1, overflow = TextOverflow.Ellipsis, style = Theme.text.bodyS.copy(fontWeight = FontWeight.Medium))
        // A null caption adds no row and no spacedBy gap, so the cell is just glyph and value.
        if (caption != null) {
            Text(caption, color = Theme.colors.dim, maxLines = 1, overflow = TextOverflow.Ellipsis, style = Theme.text.monoStamp)
        }
    }
}

/**
 * An accentDark icon beside a displayS title that takes the remaining width, with an optional
 * [trailing] slot at the end.
 */
@Composable
fun LibrarySectionTitle(
    icon: ImageVector,
    text: String,
    modifier: Modifier = Modifier,
    trailing: (@Composable () -> Unit)? = null,
) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(16.dp), Theme.colors.accentDark)
        Spacer(Modifier.width(Theme.spacing.sm))
        // The weighted title fills the space left after the icon, which pushes trailing to the far
        // end; the title has no line limit, so long titles wrap.
        Text(text, Modifier.weight(1f), color = Theme.colors.offBlack, style = Theme.text.displayS)
        trailing?.invoke()
    }
}

/**
 * A round emblem: an icon at half the [diameter], centred on a circle filled with [fill].
 */
@Composable
fun MarkDisc(icon: ImageVector, modifier: Modifier = Modifier, diameter: Dp = 30.dp, fill: Color = Theme.colors.creamDark, tint: Color = Theme.colors.offBlack) {
    // Size is set before the circular background so the fill is exactly diameter wide; the
    // caller's modifier is outermost.
    Box(
        modifier
            .size(diameter)
            .background(fill, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // With the default 30dp diameter the glyph is 15dp.
        Icon(icon, null, Modifier.size(diameter * 0.5f), tint)
    }
}

/**
 * A single 1dp full-width rule, borderSoft by default.
 */
@Composable
fun Hairline(modifier: Modifier = Modifier, color: Color = Theme.colors.borderSoft) {
    Box(modifier.fillMaxWidth().height(1.dp).background(color))
}

/**
 * The library's selectable pill button: paper at rest, creamDark on hover and accentTint when
 * [selected]. The touch area is at least 44dp tall (32dp when [compact]) around a 36dp (28dp)
 * visual pill; [trailingChevron] adds a caret for pickers.
 */
@Composable
fun LibraryCapsule(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    selected: Boolean = false,
    trailingChevron: Boolean = false,
    enabled: Boolean = true,
    compact: Boolean = false,
) {
    val c = Theme.colors
    val shape = RoundedCornerShape(Theme.shapes.pill)
    // Remembered so hover and focus state survive recomposition; clickable emits into this source
    // and the two collectors below read from it.
    val interaction = remember { MutableInteractionSource() }
    val hovered by interaction.collectIsHoveredAsState()
    val focused by interaction.collectIsFocusedAsState()
    // Selection wins over hover, so a hovered selected pill stays accentTint.
    val resting = when {
        selected -> c.accentTint
        hovered -> c.creamDark
        else -> c.paper
    }
    // Disabled wins over selected: a disabled selected pill keeps the accentTint fill and
    // accentBorder but its label turns dim.
    val ink = when {
        !enabled -> c.dim
        selected -> c.offBlack
        else -> c.muted
    }
    // Keyed on selected so the lambda is rebuilt only when selection changes; an unselected pill
    // leaves the selected property unset instead of setting it false.
    val selectedSemantics = remember(selected) { { props: SemanticsPropertyReceiver -> if (selected) props.selected = true } }
    // Size floor, semantics and clickable sit on the outer Box so the whole touch area responds,
    // while indication null suppresses the ripple and feedback comes only from fill colour and the
    // focus ring.
    Box(
        modifier
            .defaultMinSize(minHeight = if (compact) 32.dp else CapsuleTarget) // touch-area floor
            .semantics(properties = selectedSemantics)
            .clickable(interactionSource = interaction, indication = null, enabled = enabled, role = Role.Button, onClick = onClick)
            .pointerHoverIcon(PointerIcon.Hand),
        contentAlignment = Alignment.Center,
    ) {
        // The Row has a fixed height and is centred by the Box, so the pill stays 36dp (28dp
        // compact) however tall the touch area grows.
        Row(
            Modifier
                .height(if (compact) 28.dp else CapsuleHeight)
                .editorialFocusRing(focused, CapsuleHeight / 2) // keyboard focus ring around the visual pill, not the touch area
                .background(resting, shape)
                .border(1.dp, if (selected) c.accentBorder else c.border, shape)
                .padding(horizontal = if (compact) Theme.spacing.sm + 2.dp else Theme.spacing.md + 2.dp),
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs + 2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The glyph is accentDark when selected and dim otherwise; compact pills use MetaIconSize.
            if (icon != null) Icon(icon, null, Modifier.size(if (compact) MetaIconSize else 14.dp), if (selected) c.accentDark else c.dim)
            // Selected labels use SemiBold and unselected ones Medium, on bodyXs when compact and
            // bodyS otherwise; long labels ellipsise on one line.
            Text(
                label, color = ink, maxLines = 1, overflow = TextOverflow.Ellipsis,
                style = (if (compact) Theme.text.bodyXs else Theme.text.bodyS).copy(fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium),
            )
            // The caret stays dim at 10dp whatever the selection or enabled state.
            if (trailingChevron) Icon(LibraryMark.chevronDown, null, Modifier.size(10.dp), c.dim)
        }
    }
}

/**
 * Lays [items] out in a column of rows with equal-width cells. The column count is derived from
 * [minItemWidth] and the available width, and [spacing] is used on both axes.
 */
@Composable
fun <T : Any> AdaptiveRows(
    items: List<T>,
    minItemWidth: Dp,
    modifier: Modifier = Modifier,
    spacing: Dp = Theme.spacing.base,
    content: @Composable (item: T, modifier: Modifier) -> Unit,
) {
    // fillMaxWidth makes maxWidth the parent's full available width, which drives the column
    // count.
    BoxWithConstraints(modifier.fillMaxWidth()) {
        // How many cells of at least minItemWidth fit, counting the gaps between them; never fewer than one.
        val columns = ((maxWidth + spacing) / (minItemWidth + spacing)).toInt().coerceAtLeast(1)
        // For example, maxWidth 600dp, minItemWidth 180dp and spacing 16dp give 616 / 196 ≈ 3.14,
        // so 3 columns; a width narrower than one cell still yields 1.
        Column(verticalArrangement = Arrangement.spacedBy(spacing), horizontalAlignment = Alignment.Start) {
            // Seven items in 3 columns become rows of 3, 3 and 1; an empty list produces no rows.
            items.chunked(columns).forEach { chunk ->
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(spacing),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Every cell gets weight 1, so cells split what remains after the gaps
                    // equally: 600dp minus two 16dp gaps leaves about 189.3dp per cell.
                    chunk.forEach { item -> content(item, Modifier.weight(1f)) }
                    // In the seven-item example the last row adds two weighted spacers, so its
                    // single item stays one cell wide.
                    repeat(columns - chunk.size) { Spacer(Modifier.weight(1f)) } // empty cells keep a short last row aligned
                }
            }
        }
    }
}
