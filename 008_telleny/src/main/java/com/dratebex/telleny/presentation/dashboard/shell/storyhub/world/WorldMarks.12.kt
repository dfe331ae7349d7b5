/*
 * Draws the small line glyphs named by WorldMark into the DrawScope it is given, so every glyph
 * scales with that canvas. drawWorldMark builds one round-capped stroke sized from the canvas's
 * shorter side and passes it, with the ink colour, to the routine chosen for the mark. The private
 * helpers here draw shared pieces: a head-and-shoulders figure, an arrow with a filled triangular
 * head, and a filled four-pointed sparkle.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

// A person: a round head at (cx, cy) and a shoulder curve below it.
internal fun DrawScope.drawLensPeopleFigure(
    ink: Color,
    stroke: Stroke,
    cx: Float,
    cy: Float,
    r: Float,
) {
    drawCircle(ink, r, Offset(cx, cy), style = stroke)
    drawPath(
        Path().apply {
            // With r = 10 at the origin, the shoulder runs from (-16, 25) to (16, 25). Its control
            // points at y = 9 lift the middle of the curve to y = 13, just below the head's bottom
            // edge at y = 10, which leaves a small gap.
            moveTo(cx - r * 1.6f, cy + r * 2.5f)
            cubicTo(
                cx - r * 1.5f,
                cy + r * 0.9f,
                cx + r * 1.5f,
                cy + r * 0.9f,
                cx + r * 1.6f,
                cy + r * 2.5f,
            )
        },
        ink,
        style = stroke,
    )
}

private fun DrawScope.drawMoveArrow(
    ink: Color,
    stroke: Stroke,
    centre: Offset,
    reach: Float,
    barb: Float,
    direction: Offset,
) {
    // reach and barb are multiplied by direction, so they are lengths in pixels only when
    // direction has length 1.
    val tip = centre + direction * reach
    // The shaft starts 0.3 of reach out from centre, so arrows that share a centre leave it empty.
    // The shaft uses the stroke's width and cap but not its join.
    drawLine(
        ink,
        centre + direction * (reach * 0.3f),
        tip,
        strokeWidth = stroke.width,
        cap = stroke.cap,
    )
    // side is direction turned a quarter turn and scaled to barb. For example, direction (1, 0),
    // reach 10 and barb 3 give tip (10, 0), base (5.5, 0) and a head through (5.5, 3) and (5.5,
    // -3). The head is filled, not stroked.
    val side = Offset(-direction.y, direction.x) * barb
    val base = tip - direction * (barb * 1.5f)
    drawPath(
        Path().apply {
            moveTo(tip.x, tip.y)
            lineTo(base.x + side.x, base.y + side.y)
            lineTo(base.x - side.x, base.y - side.y)
            close()
        },
        ink,
    )
}

internal fun DrawScope.drawSparkle(ink: Color, cx: Float, cy: Float, reach: Float) {
    // Each quarter joins two axis points at distance reach through control points that both sit at
    // (±waist, ±waist) near the centre, which pulls the sides inward. reach 10 gives waist 1.8.
    // The shape is filled.
    val waist = reach * 0.18f
    drawPath(
        Path().apply {
            moveTo(cx, cy - reach)
            cubicTo(cx + waist, cy - waist, cx + waist, cy - waist, cx + reach, cy)
            cubicTo(cx + waist, cy + waist, cx + waist, cy + waist, cx, cy + reach)
            cubicTo(cx - waist, cy + waist, cx - waist, cy + waist, cx - reach, cy)
            cubicTo(cx - waist, cy - waist, cx - waist, cy - waist, cx, cy - reach)
            close()
        },
        ink,
    )
}

// ---- Drawing ----------------------------------------------------------------

internal fun DrawScope.drawWorldMark(mark: WorldMark, ink: Color) {
    // The width is 8.2% of the shorter side, about 1.97 px on a 24 by 24 canvas. Round caps and
    // joins soften line ends and corners.
    val stroke = Stroke(
        width = size.minDimension * 0.082f,
        cap = StrokeCap.Round,
        join = StrokeJoin.Round,
    )
    // Each mark maps to one routine, and all of them get the same stroke. ZoomIn and ZoomOut share
    // one magnifier routine that differs only by plus.
    when (mark) {
        WorldMark.Add -> drawPlus(ink, stroke)
        WorldMark.Search -> drawMagnifier(ink, stroke)
        WorldMark.When -> drawClock(ink, stroke)
        WorldMark.Lens -> drawLens(ink, stroke)
        WorldMark.Look -> drawNib(ink, stroke)
        WorldMark.Map -> drawGrid(ink, stroke)
        WorldMark.Close -> drawCross(ink, stroke)
        WorldMark.Check -> drawCheck(ink, stroke)
        WorldMark.LensPeople -> drawLensPeople(ink, stroke)
        WorldMark.LensPlaces -> drawLensPlaces(ink, stroke)
        WorldMark.LensChronology -> drawLensChronology(ink, stroke)
        WorldMark.Note -> drawNote(ink, stroke)
        WorldMark.Bond -> drawBond(ink, stroke)
        WorldMark.Membership -> drawMembership(ink, stroke)
        WorldMark.Containment -> drawContainment(ink, stroke)
        WorldMark.Ownership -> drawKey(ink, stroke)
        WorldMark.Placement -> drawPin(ink, stroke)
        WorldMark.Causation -> drawCausation(ink, stroke)
        WorldMark.Participation -> drawParticipation(ink, stroke)
        WorldMark.Depiction -> drawBook(ink, stroke)
        WorldMark.Dramatization -> drawBeat(ink, stroke)
        WorldMark.Fork -> drawFork(ink, stroke)
        WorldMark.Knowledge -> drawKnowledge(ink, stroke)
        WorldMark.Reference -> drawAsterisk(ink, stroke)
        WorldMark.Connect -> drawConnect(ink, stroke)
        WorldMark.Trace -> drawTrace(ink, stroke)
        WorldMark.Merge -> drawMerge(ink, stroke)
        WorldMark.Focus -> drawFocus(ink, stroke)
        WorldMark.Select -> drawMarquee(ink, stroke)
        WorldMark.Hidden -> drawHidden(ink, stroke)
        WorldMark.Move -> drawMove(ink, stroke)
        WorldMark.Face -> drawFace(ink, stroke)
        WorldMark.Swap -> drawSwap(ink, stroke)
        WorldMark.Strike -> drawStrike(ink, stroke)
        WorldMark.Mainline -> drawMainline(ink, stroke)
        WorldMark.Loop -> drawLoop(ink, stroke)
        WorldMark.Trash -> drawTrash(ink, stroke)
        WorldMark.Warning -> drawWarning(ink, stroke)
        WorldMark.Rules -> drawRules(ink, stroke)
        WorldMark.Chat -> drawChat(ink, stroke)
        WorldMark.Spark -> drawSpark(ink, stroke)
        WorldMark.Pen -> drawPen(ink, stroke)
        WorldMark.Copy -> drawCopy(ink, stroke)
        WorldMark.Tack -> drawTack(ink, stroke)
        WorldMark.More -> drawMore(ink, stroke)
        WorldMark.ZoomIn -> drawMagnifierSigned(ink, stroke, plus = true)
        WorldMark.ZoomOut -> drawMagnifierSigned(ink, stroke, plus = false)
        WorldMark.Fit -> drawFit(ink, stroke)
    }
}
