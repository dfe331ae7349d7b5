/*
 * Two private DrawScope extensions paint small icons: a bar carrying two dots, and an open ring
 * with a chevron arrowhead. Every coordinate is a fraction of the smaller side, so each mark fits
 * a square anchored at the top-left.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

// Drawing helpers that paint the mainline and loop marks onto a draw scope,
// sized from its smaller dimension.
internal fun DrawScope.drawMainline(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    val cy = d * 0.5f
    drawLine(ink, Offset(d * 0.1f, cy), Offset(d * 0.9f, cy), stroke.width, stroke.cap)
    // No style is passed, so the dots are filled; for d = 100 they sit at x = 32 and 68 on y = 50,
    // radius 8.5.
    drawCircle(ink, d * 0.085f, Offset(d * 0.32f, cy))
    drawCircle(ink, d * 0.085f, Offset(d * 0.68f, cy))
}

internal fun DrawScope.drawLoop(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    val c = Offset(d / 2f, d * 0.54f)
    val r = d * 0.32f
    // The two cubics run from the upper right, down through the bottom point and up the left,
    // stopping short of the start so a gap stays open at the top.
    val ring = Path().apply {
        moveTo(c.x + r * 0.55f, c.y - r * 0.83f)
        cubicTo(
            c.x + r * 1.5f, c.y - r * 0.4f,
            c.x + r * 1.2f, c.y + r * 1.3f,
            c.x, c.y + r,
        )
        cubicTo(
            c.x - r * 1.2f, c.y + r * 1.3f,
            c.x - r * 1.4f, c.y - r * 0.6f,
            c.x - r * 0.3f, c.y - r * 0.95f,
        )
    }
    drawPath(ring, ink, style = stroke)
    // An open three-point chevron drawn with the same stroke at the gap.
    val head = Path().apply {
        moveTo(c.x - d * 0.06f, c.y - r * 1.28f)
        lineTo(c.x - d * 0.15f, c.y - r * 0.92f)
        lineTo(c.x + d * 0.03f, c.y - r * 0.76f)
    }
    drawPath(head, ink, style = stroke)
}
