/*
 * Paints two small square icons in a given color, taking stroke width and cap from the passed
 * Stroke. All sizes come from the shorter side of the drawing area, so each mark stays square. One
 * is a ring around a filled dot with four ticks pointing inward; the other is a dashed square
 * frame around a dot.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal fun DrawScope.drawFocus(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    // The center is (d/2, d/2), not the area's center, so on a non-square area the mark sits in
    // its top-left square.
    val c = Offset(d / 2f, d / 2f)
    drawCircle(ink, radius = d * 0.22f, center = c, style = stroke)
    drawCircle(ink, radius = d * 0.07f, center = c)
    val tick = d * 0.12f
    // Ticks run from 0.40d in to 0.28d from the center, leaving a 0.06d gap outside the 0.22d
    // ring.
    val far = d * 0.40f
    drawLine(ink, Offset(c.x - far, c.y), Offset(c.x - far + tick, c.y), strokeWidth = stroke.width, cap = stroke.cap)
    drawLine(ink, Offset(c.x + far, c.y), Offset(c.x + far - tick, c.y), strokeWidth = stroke.width, cap = stroke.cap)
    drawLine(ink, Offset(c.x, c.y - far), Offset(c.x, c.y - far + tick), strokeWidth = stroke.width, cap = stroke.cap)
    drawLine(ink, Offset(c.x, c.y + far), Offset(c.x, c.y + far - tick), strokeWidth = stroke.width, cap = stroke.cap)
}

internal fun DrawScope.drawMarquee(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    val a = d * 0.16f
    val b = d * 0.84f
    // For d = 100, the 68 px side splits into 13.6 px segments, giving dashes at 16–29.6,
    // 43.2–56.8 and 70.4–84.
    val seg = (b - a) / 5f
    // 切れ目を残した枠
    for (i in 0 until 5 step 2) {
        val x0 = a + seg * i
        val x1 = x0 + seg
        drawLine(ink, Offset(x0, a), Offset(x1, a), strokeWidth = stroke.width, cap = stroke.cap)
        drawLine(ink, Offset(x0, b), Offset(x1, b), strokeWidth = stroke.width, cap = stroke.cap)
        // Because the frame is square, the same x0 and x1 also serve as the y range of the left
        // and right sides.
        drawLine(ink, Offset(a, x0), Offset(a, x1), strokeWidth = stroke.width, cap = stroke.cap)
        drawLine(ink, Offset(b, x0), Offset(b, x1), strokeWidth = stroke.width, cap = stroke.cap)
    }
    drawCircle(ink, radius = d * 0.09f, center = Offset(d * 0.50f, d * 0.50f))
}
