/*
 * Draws small outline icons on a DrawScope: a lidded bin, a warning triangle, three horizontal
 * rules, a speech bubble and a pair of sparkles. Every coordinate is a fraction of the canvas's
 * shorter side, so each icon stays square and anchored at the top-left, whatever the canvas size.
 * Callers pass the ink color and a Stroke whose width and cap every line reuses.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal fun DrawScope.drawTrash(ink: Color, s: Stroke) {
    val d = size.minDimension
    drawLine(ink, Offset(d * .14f, d * .28f), Offset(d * .86f, d * .28f), s.width, s.cap)
    drawLine(ink, Offset(d * .4f, d * .28f), Offset(d * .4f, d * .18f), s.width, s.cap)
    drawLine(ink, Offset(d * .6f, d * .28f), Offset(d * .6f, d * .18f), s.width, s.cap)
    drawLine(ink, Offset(d * .4f, d * .18f), Offset(d * .6f, d * .18f), s.width, s.cap)
    // The body is left open at the top because the lid line at 0.28 already closes it.
    drawPath(Path().apply {
        moveTo(d * .24f, d * .28f); lineTo(d * .30f, d * .84f); lineTo(d * .70f, d * .84f); lineTo(d * .76f, d * .28f)
    }, ink, style = s)
    // Inner ribs use 75% of the stroke width so they read lighter than the outline.
    val t = Stroke(width = s.width * .75f, cap = s.cap)
    drawLine(ink, Offset(d * .42f, d * .42f), Offset(d * .44f, d * .7f), t.width, t.cap)
    drawLine(ink, Offset(d * .58f, d * .42f), Offset(d * .56f, d * .7f), t.width, t.cap)
}

internal fun DrawScope.drawWarning(ink: Color, s: Stroke) {
    val d = size.minDimension
    drawPath(Path().apply { moveTo(d * .5f, d * .14f); lineTo(d * .9f, d * .82f); lineTo(d * .1f, d * .82f); close() }, ink, style = s)
    drawLine(ink, Offset(d * .5f, d * .4f), Offset(d * .5f, d * .6f), s.width, s.cap)
    // Filled dot with radius 0.55 of the stroke width, about 1.1 stroke widths across.
    drawCircle(ink, s.width * .55f, Offset(d * .5f, d * .71f))
}

internal fun DrawScope.drawRules(ink: Color, s: Stroke) {
    val d = size.minDimension
    val t = Stroke(width = s.width * .85f, cap = s.cap)
    repeat(3) { i ->
        val y = d * (.30f + i * .20f)
        drawLine(ink, Offset(d * .12f, y), Offset(d * .88f, y), t.width, t.cap)
    }
}

internal fun DrawScope.drawChat(ink: Color, s: Stroke) {
    val d = size.minDimension
    drawRoundRect(ink, Offset(d * .12f, d * .18f), Size(d * .76f, d * .52f), CornerRadius(d * .14f), style = s)
    // The tail stays unclosed so its two ends meet the bubble's bottom edge at 0.70.
    drawPath(Path().apply { moveTo(d * .30f, d * .70f); lineTo(d * .28f, d * .88f); lineTo(d * .48f, d * .70f) }, ink, style = s)
}

// One large and one small sparkle.
internal fun DrawScope.drawSpark(ink: Color, s: Stroke) {
    val d = size.minDimension
    drawSparkle(ink, d * .42f, d * .44f, d * .30f)
    // The second call's last argument is half the first's, placed toward the lower right.
    drawSparkle(ink, d * .78f, d * .76f, d * .15f)
}
