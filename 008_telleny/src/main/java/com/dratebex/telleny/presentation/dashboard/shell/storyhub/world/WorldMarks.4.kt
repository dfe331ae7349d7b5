/*
 * Draws four line-icon marks (a note, a bond, a membership and a containment) onto a Compose
 * DrawScope, each as a private extension callable only within this file. Every coordinate is a
 * fraction of the canvas's smaller side, so a mark keeps its proportions at any size. The
 * functions share no state and need no call order; they differ only in the paths, circles and
 * rounded rects they issue with the caller's ink and stroke.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

// Private drawing helpers for the world marks: note, bond, membership and containment.
// Each draws one mark onto a DrawScope in the given ink and stroke.

/** Note — a page with a folded corner and two ruled lines. */
internal fun DrawScope.drawNote(ink: Color, stroke: Stroke) {
    // Shapes anchor at the origin rather than centring, so a 100×60 canvas gives d = 60 and a note
    // spanning x 12 to 48.
    val d = size.minDimension
    val fold = d * 0.24f
    val body = Path().apply {
        moveTo(d * 0.20f, d * 0.14f)
        // The top edge stops fold short of the right side, then runs diagonally down; with d = 100
        // it ends at x = 56 and meets the side at (80, 38).
        lineTo(d * 0.80f - fold, d * 0.14f)
        lineTo(d * 0.80f, d * 0.14f + fold)
        lineTo(d * 0.80f, d * 0.86f)
        lineTo(d * 0.20f, d * 0.86f)
        close()
    }
    drawPath(body, ink, style = stroke)
    // Left open so only the fold's two inner edges are drawn, not a second diagonal.
    val corner = Path().apply {
        moveTo(d * 0.80f - fold, d * 0.14f)
        lineTo(d * 0.80f - fold, d * 0.14f + fold)
        lineTo(d * 0.80f, d * 0.14f + fold)
    }
    drawPath(corner, ink, style = stroke)
    // Ruled lines — a longer line, then a shorter one, in a thinner stroke.
    val thin = Stroke(width = stroke.width * 0.8f, cap = stroke.cap)
    drawLine(
        ink,
        Offset(d * 0.32f, d * 0.52f),
        Offset(d * 0.68f, d * 0.52f),
        strokeWidth = thin.width,
        cap = thin.cap,
    )
    drawLine(
        ink,
        Offset(d * 0.32f, d * 0.66f),
        Offset(d * 0.58f, d * 0.66f),
        strokeWidth = thin.width,
        cap = thin.cap,
    )
}

/** Bond — two stroked rings joined by a bar. */
internal fun DrawScope.drawBond(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    val r = d * 0.13f
    fun knot(cx: Float) {
        drawCircle(ink, radius = r, center = Offset(cx, d * 0.50f), style = stroke)
    }
    // The link — a bar running between the edges of both rings.
    drawLine(
        ink,
        Offset(d * 0.26f + r, d * 0.50f),
        Offset(d * 0.74f - r, d * 0.50f),
        strokeWidth = stroke.width,
        cap = stroke.cap,
    )
    knot(d * 0.26f)
    knot(d * 0.74f)
}

/** Membership — an open arc around a small filled circle. */
internal fun DrawScope.drawMembership(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    val c = Offset(d / 2f, d / 2f)
    val r = d * 0.36f
    // The outer arc, open to the right, stroked.
    val arc = Path().apply {
        // Both ends sit at 0.6r right of centre while the controls pull 1.1r left; with d = 100
        // the arc runs from (71.6, 21.2) to (71.6, 78.8).
        moveTo(c.x + r * 0.60f, c.y - r * 0.80f)
        cubicTo(
            c.x - r * 1.10f, c.y - r * 1.00f,
            c.x - r * 1.10f, c.y + r * 1.00f,
            c.x + r * 0.60f, c.y + r * 0.80f,
        )
    }
    drawPath(arc, ink, style = stroke)
    // The inner circle — smaller, offset right of centre, filled.
    drawCircle(ink, radius = d * 0.11f, center = Offset(c.x + d * 0.06f, c.y))
}

/** Containment — a small filled rounded square inside a stroked one. */
internal fun DrawScope.drawContainment(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    drawRoundRect(
        ink,
        topLeft = Offset(d * 0.14f, d * 0.14f),
        size = Size(d * 0.72f, d * 0.72f),
        cornerRadius = CornerRadius(d * 0.12f, d * 0.12f),
        style = stroke,
    )
    // The inner square — centred and filled in the same ink.
    drawRoundRect(
        ink,
        topLeft = Offset(d * 0.37f, d * 0.37f),
        size = Size(d * 0.26f, d * 0.26f),
        cornerRadius = CornerRadius(d * 0.06f, d * 0.06f),
    )
}
