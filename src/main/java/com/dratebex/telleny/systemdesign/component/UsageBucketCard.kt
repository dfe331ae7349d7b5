/*
 * Draws one usage row: a title line with an optional leading icon, trailing caption and info
 * indicator, then a thin progress bar whose fill colour shows how much of a bucket remains, then
 * an optional period caption. UsageBucketCard clamps the progress once and derives both the bar
 * colour and the caption colour from that one value, so the two always agree. The info indicator
 * is handled by UsagePointsDropdown, which keeps no state of its own. The caller opens and closes
 * its menu by setting or clearing pointsDetail in response to the toggle callback.
 * ProgressDotForLabel is a separate small dot that callers can place beside a label.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import kotlin.ranges.coerceIn

/**
 * Usage bucket row: title (body font, 16sp) + an optional mono label
 * pinned to the trailing edge + an optional info indicator + a 6dp
 * progress bar, plus an optional mono period caption below the bar.
 *
 * Progress fill colour is bucket-state based:
 *   - ≥ 50%       → [offBlack] at 72% alpha
 *   - 20–50%      → [progressAmber]
 *   - < 20%       → [progressRed]
 *
 * Card wrapper: 22dp radius, 0.5dp border, 16 / 14 padding, 8dp vertical
 * gap. Set [grouped] = true to drop the surface + border entirely so the
 * caller can stack several rows in one parent card.
 *
 * When [onInfoClick] is non-null an info indicator is shown; a non-null
 * [pointsDetail] opens a dropdown under it with that text.
 */
@Composable
fun UsageBucketCard(
    title: String,
    progress: Float,
    modifier: Modifier = Modifier,
    period: String? = null,
    rightLabel: String? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    onInfoClick: (() -> Unit)? = null,
    pointsDetail: String? = null,
    grouped: Boolean = false,
) {
    val colors = Theme.colors
    // Out-of-range input is clamped so the colour thresholds and the fill fraction see the same
    // value; for example, 1.3 becomes 1 and draws a full bar, and -0.2 becomes 0 and draws no
    // fill.
    val pct = progress.coerceIn(0f, 1f)
    // The checks run from lowest up and the bounds are exclusive, so exactly 0.20 is amber and
    // exactly 0.50 uses the neutral colour; 0.35 gives amber.
    val barColor = when {
        pct < 0.20f -> colors.progressRed
        pct < 0.50f -> colors.progressAmber
        else -> colors.offBlack.copy(alpha = 0.72f)
    }
    // The right-aligned mono caption takes the bar colour below 50%.
    val captionColor = when {
        // At or above 50% the caption uses full-opacity offBlack rather than the 72% alpha used by
        // the bar.
        pct < 0.50f -> barColor
        else -> colors.offBlack
    }
    val shape = RoundedCornerShape(22.dp)
    // The clip, surface and border come before the padding added on the Column, so that padding
    // lands inside the border; in grouped mode only the full-width sizing remains.
    val outer = modifier.fillMaxWidth().then(
        if (grouped) Modifier
        else Modifier
            .clip(shape)
            .background(colors.paper)
            .border(0.5.dp, colors.border.copy(alpha = 0.55f), shape),
    )
    Column(
        modifier = outer.padding(horizontal = 16.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leadingIcon?.let {
                Box(modifier = Modifier.padding(end = 2.dp)) { it() }
            }
            // The weight makes the title take all width left after the icon, label and indicator,
            // which pushes those trailing items to the end edge.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = colors.offBlack,
                    fontSize = 16.sp,
                    fontFamily = bodyFontFamily(),
                    lineHeight = 21.sp,
                ),
            )
            rightLabel?.let {
                Text(
                    text = it,
                    style = TextStyle(
                        color = captionColor,
                        fontSize = 13.sp,
                        fontFamily = monoFontFamily(),
                    ),
                )
            }
            // The indicator appears only when a click handler is supplied; a pointsDetail passed
            // without a handler is never shown.
            onInfoClick?.let { handler ->
                UsagePointsDropdown(pointsDetail = pointsDetail, onToggle = handler)
            }
        }
        // Progress bar (6dp tall, full width, neutral well +
        // bucket-state-coloured fill).
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp)
                .clip(RoundedCornerShape(999.dp))
                .background(colors.border.copy(alpha = 0.55f)),
        ) {
            // The fill is a fraction of the well's width, so a progress of 0.25 fills a quarter of
            // it; the shared pill shape keeps both ends rounded at any width.
            Box(
                modifier = Modifier
                    .fillMaxWidth(pct)
                    .height(6.dp)
                    .clip(RoundedCornerShape(999.dp))
                    .background(barColor),
            )
        }
        period?.let {
            Text(
                text = it,
                style = TextStyle(
                    color = colors.muted,
                    fontSize = 12.sp,
                    fontFamily = monoFontFamily(),
                    lineHeight = 16.sp,
                ),
            )
        }
    }
}

/**
 * Accent-coloured ⓘ indicator. Tapping the circle calls [onToggle]; while
 * [pointsDetail] is non-null a [DropdownMenu] anchored under the indicator
 * shows it. Dismissing the menu or tapping its item also calls [onToggle].
 */
@Composable
private fun UsagePointsDropdown(pointsDetail: String?, onToggle: () -> Unit) {
    val colors = Theme.colors
    val accent = colors.accent
    // The open state comes from the text rather than being remembered, so the menu stays open
    // until the caller clears pointsDetail.
    val expanded = pointsDetail != null
    Box {
        Box(
            modifier = Modifier
                .size(22.dp)
                .clip(CircleShape)
                .background(accent.copy(alpha = 0.10f))
                .border(0.5.dp, accent.copy(alpha = 0.35f), CircleShape)
                .clickable { onToggle() },
            contentAlignment = Alignment.Center,
        ) {
            // The glyph is a dot above a vertical stroke, placed by fractions of the 10dp canvas;
            // the 0.9 radius and 1.4 stroke width are raw pixel values, so they do not scale with
            // screen density.
            Canvas(modifier = Modifier.size(10.dp)) {
                val stroke = 1.4f
                val cx = size.width / 2f
                val dotY = size.height * 0.18f
                drawCircle(accent, radius = 0.9f, center = Offset(cx, dotY))
                drawLine(
                    color = accent,
                    start = Offset(cx, size.height * 0.42f),
                    end = Offset(cx, size.height),
                    strokeWidth = stroke,
                    cap = StrokeCap.Round,
                )
            }
        }
        // Dismissal and item clicks both go to the same onToggle as the indicator tap, so the
        // caller alone decides how the state changes.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onToggle,
            shape = RoundedCornerShape(12.dp),
            containerColor = colors.paper,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            border = BorderStroke(0.5.dp, colors.border),
        ) {
            // The text falls back to an empty string when pointsDetail is null, because the
            // parameter is nullable even though the menu is expanded only while it is set.
            DropdownMenuItem(
                text = {
                    Text(
                        text = pointsDetail.orEmpty(),
                        style = TextStyle(
                            color = accent,
                            fontSize = 12.sp,
                            fontFamily = monoFontFamily(),
                            letterSpacing = 0.4.sp,
                        ),
                    )
                },
                onClick = onToggle,
                contentPadding = PaddingValues(
                    horizontal = 14.dp,
                    vertical = 8.dp,
                ),
            )
        }
    }
}

/**
 * Small rounded dot in [color] with 6dp trailing padding.
 */
@Composable
fun ProgressDotForLabel(color: Color) {
    // The order of the modifiers sets the shape: the 6dp end padding comes first so it lies
    // outside the background, and the inner 3dp padding on an empty box gives a 6dp by 6dp dot.
    Box(
        modifier = Modifier
            .padding(end = 6.dp)
            .background(color, RoundedCornerShape(999.dp))
            .padding(3.dp),
    )
}
