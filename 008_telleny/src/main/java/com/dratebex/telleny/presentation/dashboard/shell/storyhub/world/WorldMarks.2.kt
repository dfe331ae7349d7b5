package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Draws four corner brackets. Each is two arms of length 0.20·s meeting at a corner inset 0.18·s
 * from the edges. For s = 100 the corners sit at 18 and 82, and the arms reach 38 and 62, so an
 * open gap is left mid-side.
 */
internal fun androidx.compose.ui.graphics.drawscope.DrawScope.drawFit(
    ink: Color,
    stroke: Stroke,
) {
    // Uses the shorter side so the mark stays square; on a non-square canvas it hugs the top-left
    // square rather than centering.
    val s = size.minDimension
    val o = s * 0.18f
    val far = s * 0.82f
    val arm = s * 0.20f
    drawLine(ink, Offset(o, o), Offset(o + arm, o), stroke.width, stroke.cap)
    drawLine(ink, Offset(o, o), Offset(o, o + arm), stroke.width, stroke.cap)
    drawLine(ink, Offset(far, o), Offset(far - arm, o), stroke.width, stroke.cap)
    drawLine(ink, Offset(far, o), Offset(far, o + arm), stroke.width, stroke.cap)
    drawLine(ink, Offset(o, far), Offset(o + arm, far), stroke.width, stroke.cap)
    drawLine(ink, Offset(o, far), Offset(o, far - arm), stroke.width, stroke.cap)
    drawLine(ink, Offset(far, far), Offset(far - arm, far), stroke.width, stroke.cap)
    drawLine(ink, Offset(far, far), Offset(far, far - arm), stroke.width, stroke.cap)
}

internal fun androidx.compose.ui.graphics.drawscope.DrawScope.drawClock(
    ink: Color,
    stroke: Stroke,
) {
    val s = size.minDimension
    // Center comes from s alone, not width and height, so on wide canvases the clock sits in the
    // top-left square.
    val c = Offset(s / 2f, s / 2f)
    drawCircle(ink, s * 0.40f, c, style = stroke)
    drawLine(ink, c, Offset(c.x, c.y - s * 0.25f), stroke.width, stroke.cap)
    // Second hand ends at offset (0.20·s, 0.12·s), about 0.23·s long, slightly shorter than the
    // upright 0.25·s hand.
    drawLine(ink, c, Offset(c.x + s * 0.20f, c.y + s * 0.12f), stroke.width, stroke.cap)
}

internal fun androidx.compose.ui.graphics.drawscope.DrawScope.drawLens(
    ink: Color,
    stroke: Stroke,
) {
    val s = size.minDimension
    val c = Offset(s / 2f, s / 2f)
    // Outlined outer diamond with a filled inner diamond.
    drawPath(diamond(c, s * 0.44f), ink, style = stroke)
    // Inner diamond is filled after the outlined outer one, and Fill ignores the stroke width.
    drawPath(diamond(c, s * 0.16f), ink, style = Fill)
}

internal fun androidx.compose.ui.graphics.drawscope.DrawScope.drawNib(
    ink: Color,
    stroke: Stroke,
) {
    val s = size.minDimension
    // A pen nib: a quill-like slanted blade
    val body = Path().apply {
        moveTo(s * 0.24f, s * 0.76f) // tip
        lineTo(s * 0.30f, s * 0.58f)
        lineTo(s * 0.66f, s * 0.22f)
        lineTo(s * 0.80f, s * 0.36f) // heel
        lineTo(s * 0.44f, s * 0.72f)
        close()
    }
    drawPath(body, ink, style = stroke)
    // Ink slit.
    drawLine(
        ink,
        Offset(s * 0.30f, s * 0.58f),
        Offset(s * 0.44f, s * 0.72f),
        stroke.width * 0.8f,
        stroke.cap,
    )
}
