/*
 * Private DrawScope extensions that each draw one small glyph in the caller's ink and stroke.
 * Every function reads size.minDimension once and multiplies all coordinates by it, so the glyph
 * fills the top-left square of that side. The functions share no state, so they can be called in
 * any order. Circles drawn without a style argument are filled; those given the stroke are
 * outlines.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

// ── Mark geometry ──────────────────────────────────────────────────────────
// Coordinates are fractions of the canvas' shorter side, so marks scale with it.

internal fun DrawScope.drawBeat(ink: Color, stroke: Stroke) {
    // On a 200x100 canvas d is 100, so the mark sits in the left 100x100 square rather than
    // centred.
    val d = size.minDimension
    val path = Path().apply {
        moveTo(d * 0.12f, d * 0.74f)
        // Both cubics meet at (0.54d, 0.24d), the crest of the wave, where the dot below is
        // placed.
        cubicTo(d * 0.34f, d * 0.72f, d * 0.36f, d * 0.24f, d * 0.54f, d * 0.24f)
        cubicTo(d * 0.72f, d * 0.24f, d * 0.74f, d * 0.62f, d * 0.88f, d * 0.62f)
    }
    drawPath(path, ink, style = stroke)
    drawCircle(ink, radius = d * 0.085f, center = Offset(d * 0.54f, d * 0.24f))
}

internal fun DrawScope.drawFork(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    // drawLine takes only the width and cap from the Stroke, because a single segment has no
    // joins.
    drawLine(
        ink,
        Offset(d * 0.12f, d * 0.5f),
        Offset(d * 0.46f, d * 0.5f),
        strokeWidth = stroke.width,
        cap = stroke.cap
    )
    // Both branches start at the stem's end (0.46d, 0.5d) and mirror each other about y = 0.5d,
    // ending at 0.22d and 0.78d.
    val up = Path().apply {
        moveTo(d * 0.46f, d * 0.5f)
        cubicTo(d * 0.62f, d * 0.5f, d * 0.66f, d * 0.22f, d * 0.88f, d * 0.22f)
    }
    val down = Path().apply {
        moveTo(d * 0.46f, d * 0.5f)
        cubicTo(d * 0.62f, d * 0.5f, d * 0.66f, d * 0.78f, d * 0.88f, d * 0.78f)
    }
    drawPath(up, ink, style = stroke)
    drawPath(down, ink, style = stroke)
    drawCircle(ink, radius = d * 0.085f, center = Offset(d * 0.46f, d * 0.5f))
}

internal fun DrawScope.drawKnowledge(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    // Pill-shaped outline trailed by two shrinking dots.
    val height = d * 0.44f
    // A corner radius of half the height turns both ends into semicircles; with d = 100, height is
    // 44 and the radius is 22.
    drawRoundRect(
        ink,
        topLeft = Offset(d * 0.10f, d * 0.14f),
        size = Size(d * 0.80f, height),
        cornerRadius = CornerRadius(height / 2f, height / 2f),
        style = stroke
    )
    // The pill's bottom is at 0.58d, so both dots sit below it and step down and to the left.
    drawCircle(ink, radius = d * 0.075f, center = Offset(d * 0.30f, d * 0.72f))
    drawCircle(ink, radius = d * 0.045f, center = Offset(d * 0.18f, d * 0.86f))
}

internal fun DrawScope.drawAsterisk(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    val c = Offset(d / 2f, d / 2f)
    val r = d * 0.34f
    floatArrayOf(90f, 30f, 150f).forEach { deg ->
        // degrees to radians
        val rad = deg * 0.017453292f
        val dx = r * cosOf(rad)
        val dy = r * sinOf(rad)
        drawLine(
            ink,
            c + Offset(-dx, -dy),
            c + Offset(dx, dy),
            strokeWidth = stroke.width,
            cap = stroke.cap
        )
    }
}

internal fun DrawScope.drawConnect(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    drawCircle(ink, radius = d * 0.12f, center = Offset(d * 0.20f, d * 0.50f))
    repeat(3) { i ->
        val x0 = d * (0.36f + i * 0.14f)
        drawLine(
            ink,
            Offset(x0, d * 0.50f),
            Offset(x0 + d * 0.08f, d * 0.50f),
            strokeWidth = stroke.width,
            cap = stroke.cap
        )
    }
    drawCircle(
        ink,
        radius = d * 0.14f,
        center = Offset(d * 0.82f, d * 0.50f),
        style = stroke
    )
}

internal fun DrawScope.drawTrace(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    drawCircle(ink, radius = d * 0.10f, center = Offset(d * 0.16f, d * 0.74f))
    // Keeps the cap and join but uses 90% of the width, so the curve reads lighter than the ring.
    val thin = Stroke(width = stroke.width * 0.9f, cap = stroke.cap, join = stroke.join)
    val path = Path().apply {
        moveTo(d * 0.28f, d * 0.72f)
        // The curve starts at 0.28d, just past the dot's right edge at 0.26d, and ends at 0.72d,
        // the ring's leftmost point.
        cubicTo(d * 0.46f, d * 0.66f, d * 0.40f, d * 0.32f, d * 0.72f, d * 0.28f)
    }
    // draw the swooping trace
    drawPath(path, ink, style = thin)
    drawCircle(
        ink,
        radius = d * 0.10f,
        center = Offset(d * 0.82f, d * 0.26f),
        style = stroke
    )
}

internal fun DrawScope.drawMerge(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    val top = Path().apply {
        moveTo(d * 0.14f, d * 0.24f)
        // The two curves mirror the fork's branches and meet at (0.62d, 0.5d), where the outgoing
        // line begins.
        cubicTo(d * 0.40f, d * 0.24f, d * 0.42f, d * 0.50f, d * 0.62f, d * 0.50f)
    }
    val bottom = Path().apply {
        moveTo(d * 0.14f, d * 0.76f)
        cubicTo(d * 0.40f, d * 0.76f, d * 0.42f, d * 0.50f, d * 0.62f, d * 0.50f)
    }
    drawPath(top, ink, style = stroke)
    drawPath(bottom, ink, style = stroke)
    drawLine(
        ink,
        Offset(d * 0.62f, d * 0.50f),
        Offset(d * 0.88f, d * 0.50f),
        strokeWidth = stroke.width,
        cap = stroke.cap
    )
}
