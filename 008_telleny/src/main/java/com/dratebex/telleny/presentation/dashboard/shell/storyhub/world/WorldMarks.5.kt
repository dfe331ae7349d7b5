/*
 * Draws small stroked glyphs for each SurfaceKind on a Compose Canvas. WorldMark picks the glyph
 * and the colours, then hands a shared stroke to one private DrawScope helper. Without an ink it
 * frames the glyph in a rounded, bordered panel; with one it draws a bare glyph entirely in that
 * colour. Every helper places points as fractions of the canvas's shorter side measured from the
 * top-left corner, so on a non-square canvas the glyph fills the top-left square rather than the
 * centre.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * A mark for the inspector header. Drawn inside a ring by default; the dense Tree Records
 * rows pass their own [ink] so each row's semantic hue reads as a bare glyph.
 */
@Composable
internal fun WorldMark(kind: SurfaceKind, modifier: Modifier = Modifier, ink: Color? = null) {
    // With no ink, Place and Item draw in text ink while the other kinds use the accent. A
    // supplied ink replaces both, so all kinds share one hue.
    val accent = ink ?: InspectoErrantEmbrantisMapPalette.Accent
    val bodyInk = if (ink != null) ink else InspectoErrantEmbrantisMapPalette.TextInk
    Canvas(
        modifier = modifier.then(
            if (ink == null) {
                // The frame is applied only in the ringed mode. Clipping comes before the
                // background so the fill follows the 8dp rounded corners.
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(InspectoErrantEmbrantisMapPalette.PanelBackground)
                    .border(
                        1.dp,
                        InspectoErrantEmbrantisMapPalette.BorderActive,
                        RoundedCornerShape(8.dp),
                    )
            } else {
                Modifier
            },
        ),
    ) {
        // The width is 11% of the shorter side, so a 48px canvas gets a 5.28px line with round
        // ends, and the glyph scales with its size.
        val stroke = Stroke(width = size.minDimension * 0.11f, cap = StrokeCap.Round)
        when (kind) {
            SurfaceKind.Place -> drawPin(ink = bodyInk, stroke = stroke)
            SurfaceKind.Causation -> drawCausation(ink = accent, stroke = stroke)
            SurfaceKind.Character -> drawParticipation(ink = accent, stroke = stroke)
            SurfaceKind.Item -> drawKey(ink = bodyInk, stroke = stroke)
            // Plot and Scene share the open-book glyph.
            SurfaceKind.Plot, SurfaceKind.Scene -> drawBook(ink = accent, stroke = stroke)
        }
    }
}

/**
 * The bow ring is centred at 0.30 with radius 0.16. The shaft runs to 0.84, and two teeth hang
 * below it, the one at 0.66 longer (0.16) than the one at 0.80 (0.12).
 */
internal fun DrawScope.drawKey(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    val bow = Offset(d * 0.30f, d * 0.50f)
    drawCircle(ink, radius = d * 0.16f, center = bow, style = stroke)
    // Shifting by the ring radius starts the shaft on the ring's right edge, at 0.46, rather than
    // inside it.
    val shaftStart = bow + Offset(d * 0.16f, 0f)
    drawLine(ink, shaftStart, Offset(d * 0.84f, d * 0.50f), stroke.width, stroke.cap)
    drawLine(ink, Offset(d * 0.66f, d * 0.50f), Offset(d * 0.66f, d * 0.66f), stroke.width, stroke.cap)
    drawLine(ink, Offset(d * 0.80f, d * 0.50f), Offset(d * 0.80f, d * 0.62f), stroke.width, stroke.cap)
}

/**
 * Two mirrored cubics rise from the tip at 0.86 to the top at 0.16 (0.40 minus 0.24), forming a
 * teardrop outline. The unstyled circle is a filled dot at the head centre.
 */
internal fun DrawScope.drawPin(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    val head = Offset(d * 0.50f, d * 0.40f)
    val hr = d * 0.24f
    val path = Path().apply {
        moveTo(head.x, d * 0.86f)
        cubicTo(head.x - hr * 1.15f, head.y + hr * 0.75f, head.x - hr, head.y - hr, head.x, head.y - hr)
        cubicTo(head.x + hr, head.y - hr, head.x + hr * 1.15f, head.y + hr * 0.75f, head.x, d * 0.86f)
        close()
    }
    drawPath(path, color = ink, style = stroke)
    drawCircle(ink, radius = d * 0.08f, center = head)
}

/**
 * A filled dot at the lower left (edge at 0.27) leaves a small gap before the curve starts at
 * 0.30. The curve ends at 0.78, and the open chevron's tip sits at 0.82, just beyond it.
 */
internal fun DrawScope.drawCausation(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    drawCircle(ink, radius = d * 0.09f, center = Offset(d * 0.18f, d * 0.68f))
    val path = Path().apply {
        moveTo(d * 0.30f, d * 0.68f)
        cubicTo(d * 0.50f, d * 0.68f, d * 0.54f, d * 0.32f, d * 0.78f, d * 0.32f)
    }
    drawPath(path, color = ink, style = stroke)
    val head = Path().apply {
        moveTo(d * 0.64f, d * 0.20f)
        lineTo(d * 0.82f, d * 0.32f)
        lineTo(d * 0.64f, d * 0.44f)
    }
    drawPath(head, color = ink, style = stroke)
}

/**
 * The ring's left edge is at 0.36 (0.64 minus 0.28), so the chevron tip at 0.38 just touches it
 * after the line ends at 0.34.
 */
internal fun DrawScope.drawParticipation(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    val center = Offset(d * 0.64f, d * 0.50f)
    drawCircle(ink, radius = d * 0.28f, center = center, style = stroke)
    drawLine(ink, Offset(d * 0.06f, d * 0.50f), Offset(d * 0.34f, d * 0.50f), stroke.width, stroke.cap)
    val arrow = Path().apply {
        moveTo(d * 0.24f, d * 0.38f)
        lineTo(d * 0.38f, d * 0.50f)
        lineTo(d * 0.24f, d * 0.62f)
    }
    drawPath(arrow, color = ink, style = stroke)
}

/**
 * The left and right pages are open paths mirrored about spineX. The spine uses 80% of the stroke
 * width, so it reads thinner than the page outlines.
 */
internal fun DrawScope.drawBook(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    val spineX = d * 0.50f
    // Open book as two pages + a central spine.
    val left = Path().apply {
        moveTo(spineX, d * 0.30f)
        cubicTo(d * 0.34f, d * 0.18f, d * 0.24f, d * 0.18f, d * 0.12f, d * 0.22f)
        lineTo(d * 0.12f, d * 0.76f)
        cubicTo(d * 0.24f, d * 0.72f, d * 0.34f, d * 0.72f, spineX, d * 0.82f)
    }
    drawPath(left, color = ink, style = stroke)
    val right = Path().apply {
        moveTo(spineX, d * 0.30f)
        cubicTo(d * 0.66f, d * 0.18f, d * 0.76f, d * 0.18f, d * 0.88f, d * 0.22f)
        lineTo(d * 0.88f, d * 0.76f)
        cubicTo(d * 0.76f, d * 0.72f, d * 0.66f, d * 0.72f, spineX, d * 0.82f)
    }
    drawPath(right, color = ink, style = stroke)
    drawLine(ink, Offset(spineX, d * 0.30f), Offset(spineX, d * 0.82f), stroke.width * 0.8f, stroke.cap)
}
