/*
 * Draws small line-art marks into a DrawScope, one private function per mark, each taking an ink
 * colour and a Stroke. Every coordinate is a fraction of d, the shorter side of the drawing area,
 * so a mark always fits a d-by-d square anchored at the top-left corner. Straight lines copy the
 * stroke's width and cap, while paths, circles and rounded rectangles use the whole Stroke as
 * their style.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/** Concealment eye: an outlined eye with its pupil, crossed out by a diagonal. */
internal fun DrawScope.drawHidden(ink: Color, stroke: Stroke) {
    // With a 48-by-40 area, d is 40 and the eye fills the top-left 40-by-40 square rather than
    // sitting centred.
    val d = size.minDimension
    val eye = Path().apply {
        moveTo(d * 0.12f, d * 0.5f)
        // The two curves mirror each other about y = 0.5d, forming an almond that close() seals at
        // (0.12d, 0.5d).
        cubicTo(d * 0.3f, d * 0.24f, d * 0.7f, d * 0.24f, d * 0.88f, d * 0.5f)
        cubicTo(d * 0.7f, d * 0.76f, d * 0.3f, d * 0.76f, d * 0.12f, d * 0.5f)
        close()
    }
    drawPath(eye, ink, style = stroke)
    drawCircle(ink, radius = d * 0.11f, center = Offset(d * 0.5f, d * 0.5f), style = stroke)
    // Drawn after the outline and pupil, so the diagonal sits over them.
    drawLine(
        ink,
        Offset(d * 0.18f, d * 0.82f),
        Offset(d * 0.82f, d * 0.18f),
        strokeWidth = stroke.width,
        cap = stroke.cap,
    )
}

/** Four-way arrow: one arrow from the centre in each direction (up, down, left, right). */
internal fun DrawScope.drawMove(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    val c = Offset(d / 2f, d / 2f)
    val arm = d * 0.36f
    val barb = d * 0.11f

    // Draws one arm from the centre along the unit direction [dir], with a barbed head.
    fun arrow(dir: Offset) {
        // With d = 100 and dir (0, -1), tip is (50, 14); dir must be unit length or the arm and
        // barbs grow with it.
        val tip = c + dir * arm
        drawLine(ink, c, tip, strokeWidth = stroke.width, cap = stroke.cap)
        val back = tip - dir * barb
        // This turns dir by a quarter turn, so for dir (1, 0) the barbs end at back ± (0, barb).
        val side = Offset(-dir.y, dir.x) * barb
        drawLine(ink, tip, back + side, strokeWidth = stroke.width, cap = stroke.cap)
        drawLine(ink, tip, back - side, strokeWidth = stroke.width, cap = stroke.cap)
    }

    // Screen y grows downward, so (0, -1) points up.
    arrow(Offset(0f, -1f))
    arrow(Offset(0f, 1f))
    arrow(Offset(-1f, 0f))
    arrow(Offset(1f, 0f))
}

/** Mask plate: a rounded frame holding a head and shoulders. */
internal fun DrawScope.drawFace(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    drawRoundRect(
        ink,
        Offset(d * 0.14f, d * 0.14f),
        Size(d * 0.72f, d * 0.72f),
        CornerRadius(d * 0.12f),
        style = stroke,
    )
    drawCircle(ink, radius = d * 0.11f, center = Offset(d * 0.5f, d * 0.4f), style = stroke)
    val shoulders = Path().apply {
        moveTo(d * 0.28f, d * 0.76f)
        // Left open, so only the curve is stroked, ending above the frame's bottom edge at 0.86d.
        cubicTo(d * 0.3f, d * 0.56f, d * 0.7f, d * 0.56f, d * 0.72f, d * 0.76f)
    }
    drawPath(shoulders, ink, style = stroke)
}

/** Bidirectional exchange: a right-pointing arrow above a left-pointing one. */
internal fun DrawScope.drawSwap(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    drawLine(
        ink,
        Offset(d * 0.16f, d * 0.34f),
        Offset(d * 0.84f, d * 0.34f),
        strokeWidth = stroke.width,
        cap = stroke.cap,
    )
    // The head's point at 0.86d reaches slightly past the shaft's end at 0.84d, and the open path
    // draws only the two sides.
    val rightHead = Path().apply {
        moveTo(d * 0.7f, d * 0.22f)
        lineTo(d * 0.86f, d * 0.34f)
        lineTo(d * 0.7f, d * 0.46f)
    }
    drawPath(rightHead, ink, style = stroke)
    drawLine(
        ink,
        Offset(d * 0.84f, d * 0.66f),
        Offset(d * 0.16f, d * 0.66f),
        strokeWidth = stroke.width,
        cap = stroke.cap,
    )
    val leftHead = Path().apply {
        moveTo(d * 0.3f, d * 0.54f)
        lineTo(d * 0.14f, d * 0.66f)
        lineTo(d * 0.3f, d * 0.78f)
    }
    drawPath(leftHead, ink, style = stroke)
}

/** Strike mark: two thinner text lines struck through by a full-weight diagonal. */
internal fun DrawScope.drawStrike(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    // Only width and cap are carried over into thin.
    val thin = Stroke(width = stroke.width * 0.8f, cap = stroke.cap)
    drawLine(
        ink,
        Offset(d * 0.18f, d * 0.32f),
        Offset(d * 0.82f, d * 0.32f),
        strokeWidth = thin.width,
        cap = thin.cap,
    )
    drawLine(
        ink,
        Offset(d * 0.18f, d * 0.68f),
        Offset(d * 0.64f, d * 0.68f),
        strokeWidth = thin.width,
        cap = thin.cap,
    )
    // Full weight, and longer than either text line, so it crosses both.
    drawLine(
        ink,
        Offset(d * 0.12f, d * 0.78f),
        Offset(d * 0.88f, d * 0.22f),
        strokeWidth = stroke.width,
        cap = stroke.cap,
    )
}
