/*
 * Builds a small pill-shaped label in Compose from a tone, optional tint and optional extra text.
 * The main overload resolves colors once, dims every color by the enabled factor, then lays out an
 * optional glyph slot and one annotated text run. The icon overload only wraps its vector into
 * that glyph slot, so both share one drawing path.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import com.dratebex.telleny.systemdesign.theme.Theme

private const val DEFAULT_FILL_ALPHA = 0.1f

private const val MONO_FILL_ALPHA = 0.045f

private const val ENTITY_FILL_ALPHA = 0.08f

private const val ENTITY_BORDER_ALPHA = 0.28f

/**
 * Stacks on the already dimmed ink: enabled gives 0.72 of the ink alpha, disabled gives 0.45 ×
 * 0.72 = 0.324.
 */
private const val SECONDARY_ALPHA = 0.72f

private const val SECONDARY_SEPARATOR = " · "

/**
 * A compact metadata capsule: a short label in a rounded, tinted container
 * with a hairline border.
 *
 * [ChipTone.Mono] renders the label in the monospace stamp style; every other
 * tone uses the extra-small body style.
 *
 * [secondaryLabel], when present, is appended after a separator in a dimmer
 * shade of the chip's ink, so two values stay in one chip.
 * [maxLines] defaults to a single line; overflow is ellipsized.
 *
 * [tint] is passed to [ChipDefaults.colors] to recolor the chip.
 * A disabled chip is drawn with reduced alpha.
 */
@Composable
fun Chip(
    label: String,
    modifier: Modifier = Modifier,
    tone: ChipTone = ChipTone.Default,
    tint: Color? = null,
    secondaryLabel: String? = null,
    enabled: Boolean = true,
    maxLines: Int = 1,
    leadingGlyph: (@Composable () -> Unit)? = null,
) {
    // Multiplies every color's own alpha rather than replacing it, so a fill at 0.1 alpha becomes
    // 0.045 when disabled.
    val alpha = if (enabled) 1f else 0.45f
    // The destructuring order is fill, ink, hairline, so the result type of colors must expose its
    // components in that order.
    val (fill, ink, hairline) = ChipDefaults.colors(tone, tint)
    val shape = RoundedCornerShape(Theme.shapes.xs)
    val style =
        when (tone) {
            // Mono chips read in the monospace stamp style.
            ChipTone.Mono -> Theme.text.monoStamp
            else -> Theme.text.bodyXs
        }
    // Computed once so the glyph, the primary text and the secondary run all derive from the same
    // dimmed ink.
    val resolvedInk = ink.copy(alpha = ink.alpha * alpha)

    // Clipping comes before the background so the fill stays inside the rounded corners, and the
    // border comes before the padding so it sits on the outer edge with the padding inside it.
    Row(
        modifier =
            modifier
                .clip(shape)
                .background(fill.copy(alpha = fill.alpha * alpha), shape)
                .border(BorderStroke(ChipDefaults.Hairline, hairline.copy(alpha = hairline.alpha * alpha)), shape)
                .padding(horizontal = Theme.spacing.sm, vertical = ChipDefaults.VerticalPadding),
        horizontalArrangement = Arrangement.spacedBy(ChipDefaults.GlyphGap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (leadingGlyph != null) {
            // Glyphs that read the content color pick up the dimmed ink; the icon overload depends
            // on this.
            CompositionLocalProvider(LocalContentColor provides resolvedInk) {
                // The fixed-size box reserves the same slot whatever the glyph draws, keeping
                // label positions consistent across chips.
                Box(
                    modifier = Modifier.size(ChipDefaults.GlyphSize),
                    contentAlignment = Alignment.TopStart,
                ) {
                    leadingGlyph()
                }
            }
        }
        // The secondary run only changes color, so it keeps the primary run's
        // text style.
        Text(
            text =
                buildAnnotatedString {
                    append(label)
                    // A null value adds nothing, but an empty string still appends the separator.
                    if (secondaryLabel != null) {
                        withStyle(SpanStyle(color = resolvedInk.copy(alpha = resolvedInk.alpha * SECONDARY_ALPHA))) {
                            append(SECONDARY_SEPARATOR)
                            append(secondaryLabel)
                        }
                    }
                },
            style = style,
            color = resolvedInk,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Icon-leading convenience overload: draws [leadingIcon] at the glyph size in
 * the chip's content color.
 */
@Composable
fun Chip(
    label: String,
    leadingIcon: ImageVector,
    modifier: Modifier = Modifier,
    tone: ChipTone = ChipTone.Default,
    tint: Color? = null,
    secondaryLabel: String? = null,
    enabled: Boolean = true,
    maxLines: Int = 1,
) {
    // Passes the content color provided by the glyph slot as the icon tint, so the icon follows
    // the tone, tint and disabled dimming.
    Chip(
        label = label,
        modifier = modifier,
        tone = tone,
        tint = tint,
        secondaryLabel = secondaryLabel,
        enabled = enabled,
        maxLines = maxLines,
        leadingGlyph = {
            Icon(
                imageVector = leadingIcon,
                contentDescription = null,
                modifier = Modifier.size(ChipDefaults.GlyphSize),
                tint = LocalContentColor.current,
            )
        },
    )
}
