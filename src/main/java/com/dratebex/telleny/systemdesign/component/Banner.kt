/*
 * Draws a full-width inline note whose accent color and glyph come from its tone. Banner gets a
 * color-and-glyph pair from bannerColors. It then lays out a row with a thin colored rule and an
 * inner row holding a tinted glyph badge beside the lede and optional body text. The outer row's
 * intrinsic-minimum height lets the rule stretch to the height of the text.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Fixed width of the accent rule; the inner row takes the remaining width through weight(1f).
 */
private val BannerRuleWidth = 3.dp
/**
 * Side of the square glyph badge, with the glyph centered inside it.
 */
private val BannerGlyphSize = 22.dp

/**
 * A full-width inline note: a bold [lede] with an optional [body], on a Paper panel with a
 * border.
 *
 * Four tones: Info, Success, Warn, Danger. Each tone picks an accent color and a single glyph.
 * The accent is drawn as a fixed-width rule along the leading edge and tints the glyph badge.
 */
@Composable
fun Banner(
    tone: BannerTone,
    lede: String,
    modifier: Modifier = Modifier,
    body: String? = null,
) {
    // One color drives three things: the leading rule, the badge fill at 10% alpha, and the glyph
    // text at full strength.
    val (rule, glyph) = bannerColors(tone)
    val shape = RoundedCornerShape(Theme.shapes.lg)
    // IntrinsicSize.Min sets the row's height from its children's minimum intrinsic heights, so
    // the rule's fillMaxHeight matches the text block. Clip comes after background and border, so
    // it trims the children and keeps the square-edged rule inside the rounded corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(Theme.colors.paper, shape)
            .border(1.dp, Theme.colors.border, shape)
            .clip(shape),
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier
                .width(BannerRuleWidth)
                .fillMaxHeight()
                .background(rule),
        )
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(Theme.spacing.md),
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                modifier = Modifier
                    .size(BannerGlyphSize)
                    .clip(RoundedCornerShape(Theme.shapes.sm))
                    .background(rule.copy(alpha = 0.10f)),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = glyph,
                    style = Theme.text.bodyS.copy(
                        fontFamily = displayFontFamily(),
                        fontWeight = FontWeight.SemiBold,
                    ),
                    color = rule,
                )
            }
            // weight(1f) gives the text column the width left after the badge and spacing, so long
            // text wraps instead of overflowing the panel.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = lede,
                    style = Theme.text.bodyS.copy(fontWeight = FontWeight.SemiBold),
                    color = Theme.colors.offBlack,
                )
                // With no body, only the lede is shown and no xs gap is added.
                if (body != null) {
                    Text(
                        text = body,
                        style = Theme.text.bodyXs,
                        color = Theme.colors.muted,
                    )
                }
            }
        }
    }
}

@Composable
private fun bannerColors(tone: BannerTone): Pair<Color, String> = when (tone) {
    // Each tone maps to exactly one pair; for example, Warn yields Theme.colors.warn with "!".
    BannerTone.Info -> Theme.colors.secondary to "i"
    BannerTone.Success -> Theme.colors.canvasApproved to "✓"
    BannerTone.Warn -> Theme.colors.warn to "!"
    BannerTone.Danger -> Theme.colors.rejected to "×"
}
