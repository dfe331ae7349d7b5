/*
 * Draws a clickable navigation tile: a column of eyebrow, title and blurb text under a thin accent
 * bar, with a small drawn chevron at the bottom right. One MutableInteractionSource feeds the
 * hover state, and that one boolean drives three things: an animated upward offset, an animated
 * border color and the chevron's color. The order of the modifier chain decides layering and hit
 * area, so reordering it changes what is clipped, what covers what and where clicks land.
 * SampleCardChevron only draws a path in the color the caller passes.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * EditorialSampleCard — small navigation tile for the demo / explorer
 * index (use-case start, flow template, component gallery entry).
 *
 * A *navigation* surface with just eyebrow + title + blurb + chevron.
 *
 * Layout:
 *
 *     ┌──────────────────────────────────────┐  ← 2px accent rail (top, edge-to-edge)
 *     │ eyebrow (mono · accent)              │
 *     │ Title (display)                      │
 *     │ blurb  (sans · muted)                │
 *     │                          chev (›)    │
 *     └──────────────────────────────────────┘
 *
 * Padding `14 / 16`. No image. Hover state is a 3dp lift + a 1px border
 * in the accent color. The chevron is dim by default and switches to the
 * accent color on hover.
 *
 * @param eyebrow      topic marker in mono — `USE CASE · 01`,
 *                     `STARTER TEMPLATE · a`, `COMPONENT · 04`.
 * @param title        2-line max display title.
 * @param blurb        description of up to two lines, ellipsis on overflow.
 * @param onClick      navigation callback. Required — this is not a
 *                     decorative tile.
 * @param accent       accent override; default [Theme.colors.accent].
 */
@Composable
fun EditorialSampleCard(
    eyebrow: String,
    title: String,
    blurb: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    accent: Color = Theme.colors.accent,
    titleStyle: TextStyle = Theme.text.displayS,
) {
    // Remembered so the same source survives recomposition; hoverable writes hover events into it
    // and the next line reads them back.
    val interaction = remember { MutableInteractionSource() }
    val hovered by interaction.collectIsHoveredAsState()

    // A negative dp moves the card up, so hovering animates from 0 to -3dp. Because this is
    // applied through offset, it shifts drawing and input only, so the card's measured size and
    // its neighbours' positions stay the same.
    val lift by animateDpAsState(
        targetValue = if (hovered) (-3).dp else 0.dp,
        label = "sampleCardLift",
    )
    // On hover the border fades to the accent at 45% alpha, softer than the full-strength top
    // rail; at rest it uses the theme border color.
    val borderColor by animateColorAsState(
        targetValue = if (hovered) accent.copy(alpha = 0.45f) else Theme.colors.border,
        label = "sampleCardBorder",
    )
    // Shared by clip and border so the outline follows the same rounded edge the content is cut
    // to.
    val cardShape = RoundedCornerShape(14.dp)

    // Offset comes first so the border, rail and content all move together. Clip comes before the
    // drawing steps so the rail and background are cut to the 14dp corners. Hoverable and
    // clickable sit outside the padding, so the whole card reacts, not just the text.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .offset(y = lift)
            .clip(cardShape)
            // 2px accent rail across the top, drawn over the content
            // inside the clipped shape. Edge-to-edge.
            .drawWithContent {
                // Draws the background, border and text first, so the rect drawn next lands on top
                // of them instead of behind the paper fill.
                drawContent()
                // Starts at the origin and spans the full width at 2dp tall; the earlier clip
                // rounds its ends to the card's top corners.
                drawRect(
                    color = accent,
                    size = Size(size.width, 2.dp.toPx()),
                )
            }
            .background(Theme.colors.paper)
            .border(BorderStroke(1.dp, borderColor), cardShape)
            .hoverable(interaction)
            .pointerHoverIcon(PointerIcon.Hand)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Eyebrow.
        Text(
            text = eyebrow,
            style = Theme.text.monoTag.copy(
                color = accent,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = monoFontFamily(),
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        // Title — 2 lines max so longer titles don't push the chevron
        // down. Cap via maxLines; ellipsis signals truncation.
        Text(
            text = title,
            style = titleStyle.copy(
                color = Theme.colors.offBlack,
                fontWeight = FontWeight.SemiBold,
                fontFamily = displayFontFamily(),
            ),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )

        // Bottom row: blurb (takes the remaining width to push chevron right) + chevron.
        Spacer(Modifier.weight(1f))
        // When the card gets more height than its content needs, the weighted Spacer above absorbs
        // it so this row sits at the bottom. Alignment.Bottom lines the chevron up with the
        // blurb's last line.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The weight makes the Row measure the chevron and the 8dp gap first. A long blurb
            // then wraps and ellipsizes instead of pushing the chevron out.
            Text(
                text = blurb,
                modifier = Modifier.weight(1f),
                style = Theme.text.bodyS.copy(
                    color = Theme.colors.muted,
                    fontFamily = bodyFontFamily(),
                ),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // Reads the same hovered flag as the lift and border, but switches color instantly
            // instead of animating.
            SampleCardChevron(color = if (hovered) accent else Theme.colors.dim)
        }
    }
}

@Composable
private fun SampleCardChevron(color: Color) {
    // Vector chevron (›), centered in a 16dp box.
    Canvas(Modifier.size(16.dp)) {
        val stroke = 1.5.dp.toPx()
        val w = 5.5.dp.toPx()
        val h = 9.5.dp.toPx()
        // Centres the 5.5 by 9.5dp chevron box in the 16dp canvas: cx = (16 - 5.5) / 2 = 5.25dp
        // and cy = (16 - 9.5) / 2 = 3.25dp, which puts the tip at (10.75, 8)dp.
        val cx = (size.width - w) / 2f
        val cy = (size.height - h) / 2f
        // An open path of two segments, from top-left to the tip at mid-height and then back to
        // bottom-left; it is never closed, so only the two arms get stroked.
        val path = Path().apply {
            moveTo(cx, cy)
            lineTo(cx + w, cy + h / 2f)
            lineTo(cx, cy + h)
        }
        // The stroke is centred on the path, so 0.75dp spills past the computed box on each side.
        // The round caps and join soften the arm ends and the point.
        drawPath(
            path = path,
            color = color,
            style = Stroke(
                width = stroke,
                cap = StrokeCap.Round,
                join = StrokeJoin.Round,
            ),
        )
    }
}
