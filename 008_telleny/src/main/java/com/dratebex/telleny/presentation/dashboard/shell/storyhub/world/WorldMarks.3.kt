/*
 * Draws small line-art icons (a grid, a cross, a check and context-lens symbols) straight into a
 * DrawScope with a caller-supplied ink color and Stroke. Every shape is measured as a fraction of
 * the canvas's shorter side and placed from the top-left corner, so on a non-square canvas the
 * icon fills the top-left square. Each function stands alone and shares no state.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/** A rounded frame split into a 3×3 grid by two lines each way. */
internal fun DrawScope.drawGrid(
    ink: Color,
    stroke: Stroke,
) {
    val d = size.minDimension
    // With d = 100 the inset is 16 and the span is 68, so the frame runs from 16 to 84 on both
    // axes.
    val inset = d * 0.16f
    val span = d - inset * 2f
    drawRoundRect(
        color = ink,
        topLeft = Offset(inset, inset),
        size = Size(span, span),
        cornerRadius = CornerRadius(d * 0.1f),
        style = stroke,
    )
    // The loop runs i = 1 and 2 only. With span 68 each third is about 22.67, so the dividers sit
    // at about 38.67 and 61.33.
    val third = span / 3f
    for (i in 1 until 3) {
        val at = inset + third * i
        // Dividers use 70% of the frame's stroke width so the outline reads heavier than the inner
        // lines.
        drawLine(
            ink,
            start = Offset(at, inset),
            end = Offset(at, inset + span),
            strokeWidth = stroke.width * 0.7f,
            cap = stroke.cap,
        )
        drawLine(
            ink,
            start = Offset(inset, at),
            end = Offset(inset + span, at),
            strokeWidth = stroke.width * 0.7f,
            cap = stroke.cap,
        )
    }
}

/** An X mark. */
internal fun DrawScope.drawCross(
    ink: Color,
    stroke: Stroke,
) {
    val d = size.minDimension
    // Each arm reaches 35% of d from the center, so with d = 100 the diagonals run from (15,15) to
    // (85,85) and from (85,15) to (15,85).
    val a = d * 0.35f
    val c = Offset(d / 2f, d / 2f)
    drawLine(
        ink,
        start = c + Offset(-a, -a),
        end = c + Offset(a, a),
        strokeWidth = stroke.width,
        cap = stroke.cap,
    )
    drawLine(
        ink,
        start = c + Offset(a, -a),
        end = c + Offset(-a, a),
        strokeWidth = stroke.width,
        cap = stroke.cap,
    )
}

/** A check mark. */
internal fun DrawScope.drawCheck(
    ink: Color,
    stroke: Stroke,
) {
    val d = size.minDimension
    // With d = 100 the path goes from (22,52) down to (42,72), then up to (80,28).
    val path = Path().apply {
        moveTo(d * 0.22f, d * 0.52f)
        lineTo(d * 0.42f, d * 0.72f)
        lineTo(d * 0.8f, d * 0.28f)
    }
    drawPath(path, ink, style = stroke)
}

// ============ Context-lens icons ============

/** Two people (back + front). */
internal fun DrawScope.drawLensPeople(
    ink: Color,
    stroke: Stroke,
) {
    val d = size.minDimension
    // Drawn first, higher and 20% smaller than the front figure.
    drawLensPeopleFigure(ink, stroke, cx = d * 0.70f, cy = d * 0.32f, r = d * 0.10f)   // back
    drawLensPeopleFigure(ink, stroke, cx = d * 0.32f, cy = d * 0.40f, r = d * 0.125f)  // front
}

/** A place: an outline with a smaller inner rectangle. */
internal fun DrawScope.drawLensPlaces(
    ink: Color,
    stroke: Stroke,
) {
    val d = size.minDimension
    drawRoundRect(
        ink,
        topLeft = Offset(d * 0.12f, d * 0.16f),
        size = Size(d * 0.76f, d * 0.68f),
        cornerRadius = CornerRadius(d * 0.10f),
        style = stroke,
    )
    drawRoundRect(
        ink,
        topLeft = Offset(d * 0.24f, d * 0.44f),
        size = Size(d * 0.30f, d * 0.26f),
        cornerRadius = CornerRadius(d * 0.06f),
        style = stroke,
    )
}

/** A timeline: two lines, the lower one curving away, with a dot on the upper one. */
internal fun DrawScope.drawLensChronology(
    ink: Color,
    stroke: Stroke,
) {
    val d = size.minDimension
    // Every line in this icon uses 85% of the given width and keeps the caller's cap and join.
    val thin = Stroke(width = stroke.width * 0.85f, cap = stroke.cap, join = stroke.join)
    drawLine(ink, start = Offset(d * 0.14f, d * 0.34f), end = Offset(d * 0.86f, d * 0.34f), strokeWidth = thin.width, cap = thin.cap)
    drawLine(ink, start = Offset(d * 0.14f, d * 0.66f), end = Offset(d * 0.58f, d * 0.66f), strokeWidth = thin.width, cap = thin.cap)
    val path = Path().apply {
        moveTo(d * 0.58f, d * 0.66f)
        // Both control points keep the curve horizontal where it leaves the lower line at (0.58d,
        // 0.66d) and where it ends at (0.86d, 0.88d).
        cubicTo(d * 0.72f, d * 0.66f, d * 0.74f, d * 0.88f, d * 0.86f, d * 0.88f)
    }
    drawPath(path, ink, style = thin)
    // The dot uses the default fill and is centered on the upper line at 38% of its width.
    drawCircle(ink, radius = d * 0.075f, center = Offset(d * 0.38f, d * 0.34f))
}
