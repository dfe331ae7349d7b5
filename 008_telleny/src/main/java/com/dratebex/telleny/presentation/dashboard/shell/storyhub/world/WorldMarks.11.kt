/*
 * Draws small outline icons into a DrawScope, each placing its points as fixed fractions of the
 * canvas's shorter side so the mark keeps its proportions at any size. Every icon takes the
 * caller's ink and Stroke and reuses that stroke's width, cap and join, thinning some secondary
 * lines to 85 percent.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.cos
import kotlin.math.sin

internal fun DrawScope.drawPen(ink: Color, stroke: Stroke) {
    // On a 100 by 60 canvas minDim is 60, so the point at 0.22, 0.68 lands at 13.2, 40.8 and the
    // spare width stays empty on the right.
    val minDim = size.minDimension

    val body = Path().apply {
        moveTo(minDim * 0.22f, minDim * 0.68f)
        lineTo(minDim * 0.62f, minDim * 0.28f)
        lineTo(minDim * 0.76f, minDim * 0.42f)
        lineTo(minDim * 0.36f, minDim * 0.82f)
        close()
    }
    drawPath(body, ink, style = stroke)

    // Starts and ends on the body's lower corners and is left open, so the body's own edge closes
    // the triangle.
    val tip = Path().apply {
        moveTo(minDim * 0.22f, minDim * 0.68f)
        lineTo(minDim * 0.18f, minDim * 0.86f)
        lineTo(minDim * 0.36f, minDim * 0.82f)
    }
    drawPath(tip, ink, style = stroke)

    // Has the same slope as the body's upper edge, sitting just above it.
    drawLine(
        ink,
        Offset(minDim * 0.60f, minDim * 0.20f),
        Offset(minDim * 0.84f, minDim * 0.44f),
        strokeWidth = stroke.width * 0.85f,
        cap = stroke.cap,
    )
}

internal fun DrawScope.drawCopy(ink: Color, stroke: Stroke) {
    val minDim = size.minDimension
    // The rectangles span 0.14 to 0.64 and 0.36 to 0.86, overlapping by 0.28 on each axis.
    drawRoundRect(
        ink,
        topLeft = Offset(minDim * 0.14f, minDim * 0.14f),
        size = Size(minDim * 0.50f, minDim * 0.50f),
        cornerRadius = CornerRadius(minDim * 0.08f, minDim * 0.08f),
        style = Stroke(width = stroke.width * 0.85f, cap = stroke.cap, join = stroke.join),
    )
    // Drawn second at full width, so its outline crosses over the thinner one.
    drawRoundRect(
        ink,
        topLeft = Offset(minDim * 0.36f, minDim * 0.36f),
        size = Size(minDim * 0.50f, minDim * 0.50f),
        cornerRadius = CornerRadius(minDim * 0.08f, minDim * 0.08f),
        style = stroke,
    )
}

internal fun DrawScope.drawTack(ink: Color, stroke: Stroke) {
    val minDim = size.minDimension
    val cx = minDim * 0.50f
    // Draws a top bar, two uprights down to a wider bar at 0.52, and a stem from the centre down
    // to 0.84.
    drawLine(ink, Offset(minDim * 0.30f, minDim * 0.22f), Offset(minDim * 0.70f, minDim * 0.22f), strokeWidth = stroke.width, cap = stroke.cap)
    drawLine(ink, Offset(minDim * 0.38f, minDim * 0.22f), Offset(minDim * 0.38f, minDim * 0.52f), strokeWidth = stroke.width, cap = stroke.cap)
    drawLine(ink, Offset(minDim * 0.62f, minDim * 0.22f), Offset(minDim * 0.62f, minDim * 0.52f), strokeWidth = stroke.width, cap = stroke.cap)
    drawLine(ink, Offset(minDim * 0.24f, minDim * 0.52f), Offset(minDim * 0.76f, minDim * 0.52f), strokeWidth = stroke.width, cap = stroke.cap)
    drawLine(ink, Offset(cx, minDim * 0.52f), Offset(cx, minDim * 0.84f), strokeWidth = stroke.width, cap = stroke.cap)
}

internal fun DrawScope.drawMore(ink: Color, stroke: Stroke) {
    val minDim = size.minDimension
    // The dot radius follows the stroke width, not the canvas: a width of 2 gives a radius of
    // 1.24.
    val r = stroke.width * 0.62f
    val y = minDim * 0.50f
    listOf(0.24f, 0.50f, 0.76f).forEach { fraction ->
        drawCircle(ink, r, Offset(minDim * fraction, y))
    }
}

/**
 * Float wrappers over kotlin.math cos and sin, taking radians.
 */
internal fun cosOf(radians: Float): Float = cos(radians)

internal fun sinOf(radians: Float): Float = sin(radians)

// Closed diamond with its corners [radius] away from [center] along both axes.
internal fun diamond(center: Offset, radius: Float): Path = Path().apply {
    moveTo(center.x, center.y - radius)
    lineTo(center.x + radius, center.y)
    lineTo(center.x, center.y + radius)
    lineTo(center.x - radius, center.y)
    close()
}
