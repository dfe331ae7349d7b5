/*
 * Draws small line icons for world marks on a Compose Canvas, deriving every length from the
 * canvas's shorter side so the icons scale with their bounds. WorldMarkIcon hands the canvas to
 * drawWorldMark, which builds one round-capped Stroke and dispatches on the mark to DrawScope
 * helpers that read the canvas size themselves.
 */

package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import kotlin.math.cos
import kotlin.math.sin

val WORLD_MARK_SIZE = 22.dp
val WORLD_MARK_SIZE_TRIGGER = 26.dp

/** A single world mark, drawn as a compact line icon in the given [tint] ([color] is another name for it). */
@Composable
fun WorldMarkIcon(mark: WorldMark, tint: Color = Color.Unspecified, modifier: Modifier = Modifier, color: Color = tint) {
    val ink = if (color != Color.Unspecified) color else InspectorMapPalette.TextInk
    Canvas(modifier = modifier) {
        drawWorldMark(mark, ink)
    }
}

// ── shared geometry ──────────────────────────────────────────────────────

private fun DrawScope.drawPlus(ink: Color, stroke: Stroke) {
    val c = size / 2f
    // Each arm reaches 0.40 of the side from the centre. With round caps adding half a stroke at
    // each end, the plus spans about 0.88 of the side.
    val h = size.minDimension * 0.40f
    // horizontal arm
    drawLine(ink, Offset(c.width - h, c.height), Offset(c.width + h, c.height), stroke.width, stroke.cap)
    // vertical arm
    drawLine(ink, Offset(c.width, c.height - h), Offset(c.width, c.height + h), stroke.width, stroke.cap)
}

/** A magnifier: an outlined lens with an empty centre and a handle towards the lower right. */
private fun DrawScope.drawMagnifier(ink: Color, stroke: Stroke) {
    val s = size.minDimension
    val r = s * 0.29f
    val cx = s * 0.41f
    val cy = s * 0.41f
    // lens outline
    drawCircle(ink, radius = r, center = Offset(cx, cy), style = stroke)
    // handle: from the rim at 45° towards the lower right
    val hx = cx + r * 0.7071f
    val hy = cy + r * 0.7071f
    drawLine(
        ink, Offset(hx, hy),
        Offset(s * 0.86f, s * 0.86f),
        stroke.width, stroke.cap
    )
}

/** Same magnifier frame with the lens carrying its own −/+. [plus]
 *  picks between "+" and "−". */
private fun DrawScope.drawMagnifierSigned(ink: Color, stroke: Stroke, plus: Boolean) {
    val s = size.minDimension
    val r = s * 0.31f
    val cx = s * 0.40f
    val cy = s * 0.40f
    drawCircle(ink, radius = r, center = Offset(cx, cy), style = stroke)
    val hx = cx + r * 0.7071f
    val hy = cy + r * 0.7071f
    drawLine(
        ink, Offset(hx, hy),
        Offset(s * 0.88f, s * 0.88f),
        stroke.width, stroke.cap
    )
    // minus arm (just the horizontal), plus optional vertical for "+"
    val arm = r * 0.52f
    drawLine(ink, Offset(cx - arm, cy), Offset(cx + arm, cy), stroke.width, stroke.cap)
    if (plus) {
        drawLine(ink, Offset(cx, cy - arm), Offset(cx, cy + arm), stroke.width, stroke.cap)
    }
}

private const val MARK_STROKE_RATIO = 0.082f

private const val PI_OVER_180 = 0.017453292f

/**
 * Draws four corner brackets. Each is two arms of length 0.20·s meeting at a corner inset 0.18·s
 * from the edges. For s = 100 the corners sit at 18 and 82, and the arms reach 38 and 62, so an
 * open gap is left mid-side.
 */
private fun androidx.compose.ui.graphics.drawscope.DrawScope.drawFit(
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

private fun androidx.compose.ui.graphics.drawscope.DrawScope.drawClock(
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

private fun androidx.compose.ui.graphics.drawscope.DrawScope.drawLens(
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

private fun androidx.compose.ui.graphics.drawscope.DrawScope.drawNib(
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

/*
 * Draws small line-art icons (a grid, a cross, a check and context-lens symbols) straight into a
 * DrawScope with a caller-supplied ink color and Stroke. Every shape is measured as a fraction of
 * the canvas's shorter side and placed from the top-left corner, so on a non-square canvas the
 * icon fills the top-left square. Each function stands alone and shares no state.
 */

/** A rounded frame split into a 3×3 grid by two lines each way. */
private fun DrawScope.drawGrid(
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
private fun DrawScope.drawCross(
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
private fun DrawScope.drawCheck(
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
private fun DrawScope.drawLensPeople(
    ink: Color,
    stroke: Stroke,
) {
    val d = size.minDimension
    // Drawn first, higher and 20% smaller than the front figure.
    drawLensPeopleFigure(ink, stroke, cx = d * 0.70f, cy = d * 0.32f, r = d * 0.10f)   // back
    drawLensPeopleFigure(ink, stroke, cx = d * 0.32f, cy = d * 0.40f, r = d * 0.125f)  // front
}

/** A place: an outline with a smaller inner rectangle. */
private fun DrawScope.drawLensPlaces(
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
private fun DrawScope.drawLensChronology(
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

/*
 * Draws four line-icon marks (a note, a bond, a membership and a containment) onto a Compose
 * DrawScope, each as a private extension callable only within this file. Every coordinate is a
 * fraction of the canvas's smaller side, so a mark keeps its proportions at any size. The
 * functions share no state and need no call order; they differ only in the paths, circles and
 * rounded rects they issue with the caller's ink and stroke.
 */

// Private drawing helpers for the world marks: note, bond, membership and containment.
// Each draws one mark onto a DrawScope in the given ink and stroke.

/** Note — a page with a folded corner and two ruled lines. */
private fun DrawScope.drawNote(ink: Color, stroke: Stroke) {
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
private fun DrawScope.drawBond(ink: Color, stroke: Stroke) {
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
private fun DrawScope.drawMembership(ink: Color, stroke: Stroke) {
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
private fun DrawScope.drawContainment(ink: Color, stroke: Stroke) {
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

/*
 * Draws small stroked glyphs for each SurfaceKind on a Compose Canvas. WorldMark picks the glyph
 * and the colours, then hands a shared stroke to one private DrawScope helper. Without an ink it
 * frames the glyph in a rounded, bordered panel; with one it draws a bare glyph entirely in that
 * colour. Every helper places points as fractions of the canvas's shorter side measured from the
 * top-left corner, so on a non-square canvas the glyph fills the top-left square rather than the
 * centre.
 */

/**
 * A mark for the inspector header. Drawn inside a ring by default; the dense Tree Records
 * rows pass their own [ink] so each row's semantic hue reads as a bare glyph.
 */
@Composable
internal fun WorldMark(kind: SurfaceKind, modifier: Modifier = Modifier, ink: Color? = null) {
    // With no ink, Place and Item draw in text ink while the other kinds use the accent. A
    // supplied ink replaces both, so all kinds share one hue.
    val accent = ink ?: InspectorMapPalette.Accent
    val bodyInk = if (ink != null) ink else InspectorMapPalette.TextInk
    Canvas(
        modifier = modifier.then(
            if (ink == null) {
                // The frame is applied only in the ringed mode. Clipping comes before the
                // background so the fill follows the 8dp rounded corners.
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(InspectorMapPalette.PanelBackground)
                    .border(
                        1.dp,
                        InspectorMapPalette.BorderActive,
                        RoundedCornerShape(8.dp),
                    )
            } else {
                Modifier
            },
        ),
    ) {
        // The width is 11% of the shorter side, so a 48px canvas gets a 5.28px line with round
        // ends, and the glyph scales with its size.
        val stroke = Stroke(width = size.minDimension * 0.11f, cap = StrokeCap.Round)
        when (kind) {
            SurfaceKind.Place -> drawPin(ink = bodyInk, stroke = stroke)
            SurfaceKind.Causation -> drawCausation(ink = accent, stroke = stroke)
            SurfaceKind.Character -> drawParticipation(ink = accent, stroke = stroke)
            SurfaceKind.Item -> drawKey(ink = bodyInk, stroke = stroke)
            // Plot and Scene share the open-book glyph.
            SurfaceKind.Plot, SurfaceKind.Scene -> drawBook(ink = accent, stroke = stroke)
        }
    }
}

/**
 * The bow ring is centred at 0.30 with radius 0.16. The shaft runs to 0.84, and two teeth hang
 * below it, the one at 0.66 longer (0.16) than the one at 0.80 (0.12).
 */
private fun DrawScope.drawKey(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    val bow = Offset(d * 0.30f, d * 0.50f)
    drawCircle(ink, radius = d * 0.16f, center = bow, style = stroke)
    // Shifting by the ring radius starts the shaft on the ring's right edge, at 0.46, rather than
    // inside it.
    val shaftStart = bow + Offset(d * 0.16f, 0f)
    drawLine(ink, shaftStart, Offset(d * 0.84f, d * 0.50f), stroke.width, stroke.cap)
    drawLine(ink, Offset(d * 0.66f, d * 0.50f), Offset(d * 0.66f, d * 0.66f), stroke.width, stroke.cap)
    drawLine(ink, Offset(d * 0.80f, d * 0.50f), Offset(d * 0.80f, d * 0.62f), stroke.width, stroke.cap)
}

/**
 * Two mirrored cubics rise from the tip at 0.86 to the top at 0.16 (0.40 minus 0.24), forming a
 * teardrop outline. The unstyled circle is a filled dot at the head centre.
 */
private fun DrawScope.drawPin(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    val head = Offset(d * 0.50f, d * 0.40f)
    val hr = d * 0.24f
    val path = Path().apply {
        moveTo(head.x, d * 0.86f)
        cubicTo(head.x - hr * 1.15f, head.y + hr * 0.75f, head.x - hr, head.y - hr, head.x, head.y - hr)
        cubicTo(head.x + hr, head.y - hr, head.x + hr * 1.15f, head.y + hr * 0.75f, head.x, d * 0.86f)
        close()
    }
    drawPath(path, color = ink, style = stroke)
    drawCircle(ink, radius = d * 0.08f, center = head)
}

/**
 * A filled dot at the lower left (edge at 0.27) leaves a small gap before the curve starts at
 * 0.30. The curve ends at 0.78, and the open chevron's tip sits at 0.82, just beyond it.
 */
private fun DrawScope.drawCausation(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    drawCircle(ink, radius = d * 0.09f, center = Offset(d * 0.18f, d * 0.68f))
    val path = Path().apply {
        moveTo(d * 0.30f, d * 0.68f)
        cubicTo(d * 0.50f, d * 0.68f, d * 0.54f, d * 0.32f, d * 0.78f, d * 0.32f)
    }
    drawPath(path, color = ink, style = stroke)
    val head = Path().apply {
        moveTo(d * 0.64f, d * 0.20f)
        lineTo(d * 0.82f, d * 0.32f)
        lineTo(d * 0.64f, d * 0.44f)
    }
    drawPath(head, color = ink, style = stroke)
}

/**
 * The ring's left edge is at 0.36 (0.64 minus 0.28), so the chevron tip at 0.38 just touches it
 * after the line ends at 0.34.
 */
private fun DrawScope.drawParticipation(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    val center = Offset(d * 0.64f, d * 0.50f)
    drawCircle(ink, radius = d * 0.28f, center = center, style = stroke)
    drawLine(ink, Offset(d * 0.06f, d * 0.50f), Offset(d * 0.34f, d * 0.50f), stroke.width, stroke.cap)
    val arrow = Path().apply {
        moveTo(d * 0.24f, d * 0.38f)
        lineTo(d * 0.38f, d * 0.50f)
        lineTo(d * 0.24f, d * 0.62f)
    }
    drawPath(arrow, color = ink, style = stroke)
}

/**
 * The left and right pages are open paths mirrored about spineX. The spine uses 80% of the stroke
 * width, so it reads thinner than the page outlines.
 */
private fun DrawScope.drawBook(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    val spineX = d * 0.50f
    // Open book as two pages + a central spine.
    val left = Path().apply {
        moveTo(spineX, d * 0.30f)
        cubicTo(d * 0.34f, d * 0.18f, d * 0.24f, d * 0.18f, d * 0.12f, d * 0.22f)
        lineTo(d * 0.12f, d * 0.76f)
        cubicTo(d * 0.24f, d * 0.72f, d * 0.34f, d * 0.72f, spineX, d * 0.82f)
    }
    drawPath(left, color = ink, style = stroke)
    val right = Path().apply {
        moveTo(spineX, d * 0.30f)
        cubicTo(d * 0.66f, d * 0.18f, d * 0.76f, d * 0.18f, d * 0.88f, d * 0.22f)
        lineTo(d * 0.88f, d * 0.76f)
        cubicTo(d * 0.76f, d * 0.72f, d * 0.66f, d * 0.72f, spineX, d * 0.82f)
    }
    drawPath(right, color = ink, style = stroke)
    drawLine(ink, Offset(spineX, d * 0.30f), Offset(spineX, d * 0.82f), stroke.width * 0.8f, stroke.cap)
}

/*
 * Private DrawScope extensions that each draw one small glyph in the caller's ink and stroke.
 * Every function reads size.minDimension once and multiplies all coordinates by it, so the glyph
 * fills the top-left square of that side. The functions share no state, so they can be called in
 * any order. Circles drawn without a style argument are filled; those given the stroke are
 * outlines.
 */

// ── Mark geometry ──────────────────────────────────────────────────────────
// Coordinates are fractions of the canvas' shorter side, so marks scale with it.

private fun DrawScope.drawBeat(ink: Color, stroke: Stroke) {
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

private fun DrawScope.drawFork(ink: Color, stroke: Stroke) {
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

private fun DrawScope.drawKnowledge(ink: Color, stroke: Stroke) {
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

private fun DrawScope.drawAsterisk(ink: Color, stroke: Stroke) {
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

private fun DrawScope.drawConnect(ink: Color, stroke: Stroke) {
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

private fun DrawScope.drawTrace(ink: Color, stroke: Stroke) {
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

private fun DrawScope.drawMerge(ink: Color, stroke: Stroke) {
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

/*
 * Paints two small square icons in a given color, taking stroke width and cap from the passed
 * Stroke. All sizes come from the shorter side of the drawing area, so each mark stays square. One
 * is a ring around a filled dot with four ticks pointing inward; the other is a dashed square
 * frame around a dot.
 */

private fun DrawScope.drawFocus(ink: Color, stroke: Stroke) {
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

private fun DrawScope.drawMarquee(ink: Color, stroke: Stroke) {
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

/*
 * Draws small line-art marks into a DrawScope, one private function per mark, each taking an ink
 * colour and a Stroke. Every coordinate is a fraction of d, the shorter side of the drawing area,
 * so a mark always fits a d-by-d square anchored at the top-left corner. Straight lines copy the
 * stroke's width and cap, while paths, circles and rounded rectangles use the whole Stroke as
 * their style.
 */

/** Concealment eye: an outlined eye with its pupil, crossed out by a diagonal. */
private fun DrawScope.drawHidden(ink: Color, stroke: Stroke) {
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
private fun DrawScope.drawMove(ink: Color, stroke: Stroke) {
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
private fun DrawScope.drawFace(ink: Color, stroke: Stroke) {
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
private fun DrawScope.drawSwap(ink: Color, stroke: Stroke) {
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
private fun DrawScope.drawStrike(ink: Color, stroke: Stroke) {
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

/*
 * Two private DrawScope extensions paint small icons: a bar carrying two dots, and an open ring
 * with a chevron arrowhead. Every coordinate is a fraction of the smaller side, so each mark fits
 * a square anchored at the top-left.
 */

// Drawing helpers that paint the mainline and loop marks onto a draw scope,
// sized from its smaller dimension.
private fun DrawScope.drawMainline(ink: Color, stroke: Stroke) {
    val d = size.minDimension
    val cy = d * 0.5f
    drawLine(ink, Offset(d * 0.1f, cy), Offset(d * 0.9f, cy), stroke.width, stroke.cap)
    // No style is passed, so the dots are filled; for d = 100 they sit at x = 32 and 68 on y = 50,
    // radius 8.5.
    drawCircle(ink, d * 0.085f, Offset(d * 0.32f, cy))
    drawCircle(ink, d * 0.085f, Offset(d * 0.68f, cy))
}

private fun DrawScope.drawLoop(ink: Color, stroke: Stroke) {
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

/*
 * Draws small outline icons on a DrawScope: a lidded bin, a warning triangle, three horizontal
 * rules, a speech bubble and a pair of sparkles. Every coordinate is a fraction of the canvas's
 * shorter side, so each icon stays square and anchored at the top-left, whatever the canvas size.
 * Callers pass the ink color and a Stroke whose width and cap every line reuses.
 */

private fun DrawScope.drawTrash(ink: Color, s: Stroke) {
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

private fun DrawScope.drawWarning(ink: Color, s: Stroke) {
    val d = size.minDimension
    drawPath(Path().apply { moveTo(d * .5f, d * .14f); lineTo(d * .9f, d * .82f); lineTo(d * .1f, d * .82f); close() }, ink, style = s)
    drawLine(ink, Offset(d * .5f, d * .4f), Offset(d * .5f, d * .6f), s.width, s.cap)
    // Filled dot with radius 0.55 of the stroke width, about 1.1 stroke widths across.
    drawCircle(ink, s.width * .55f, Offset(d * .5f, d * .71f))
}

private fun DrawScope.drawRules(ink: Color, s: Stroke) {
    val d = size.minDimension
    val t = Stroke(width = s.width * .85f, cap = s.cap)
    repeat(3) { i ->
        val y = d * (.30f + i * .20f)
        drawLine(ink, Offset(d * .12f, y), Offset(d * .88f, y), t.width, t.cap)
    }
}

private fun DrawScope.drawChat(ink: Color, s: Stroke) {
    val d = size.minDimension
    drawRoundRect(ink, Offset(d * .12f, d * .18f), Size(d * .76f, d * .52f), CornerRadius(d * .14f), style = s)
    // The tail stays unclosed so its two ends meet the bubble's bottom edge at 0.70.
    drawPath(Path().apply { moveTo(d * .30f, d * .70f); lineTo(d * .28f, d * .88f); lineTo(d * .48f, d * .70f) }, ink, style = s)
}

// One large and one small sparkle.
private fun DrawScope.drawSpark(ink: Color, s: Stroke) {
    val d = size.minDimension
    drawSparkle(ink, d * .42f, d * .44f, d * .30f)
    // The second call's last argument is half the first's, placed toward the lower right.
    drawSparkle(ink, d * .78f, d * .76f, d * .15f)
}

/*
 * Draws small outline icons into a DrawScope, each placing its points as fixed fractions of the
 * canvas's shorter side so the mark keeps its proportions at any size. Every icon takes the
 * caller's ink and Stroke and reuses that stroke's width, cap and join, thinning some secondary
 * lines to 85 percent.
 */

private fun DrawScope.drawPen(ink: Color, stroke: Stroke) {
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

private fun DrawScope.drawCopy(ink: Color, stroke: Stroke) {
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

private fun DrawScope.drawTack(ink: Color, stroke: Stroke) {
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

private fun DrawScope.drawMore(ink: Color, stroke: Stroke) {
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
private fun cosOf(radians: Float): Float = cos(radians)

private fun sinOf(radians: Float): Float = sin(radians)

// Closed diamond with its corners [radius] away from [center] along both axes.
private fun diamond(center: Offset, radius: Float): Path = Path().apply {
    moveTo(center.x, center.y - radius)
    lineTo(center.x + radius, center.y)
    lineTo(center.x, center.y + radius)
    lineTo(center.x - radius, center.y)
    close()
}

/*
 * Draws the small line glyphs named by WorldMark into the DrawScope it is given, so every glyph
 * scales with that canvas. drawWorldMark builds one round-capped stroke sized from the canvas's
 * shorter side and passes it, with the ink colour, to the routine chosen for the mark. The private
 * helpers here draw shared pieces: a head-and-shoulders figure, an arrow with a filled triangular
 * head, and a filled four-pointed sparkle.
 */

// A person: a round head at (cx, cy) and a shoulder curve below it.
private fun DrawScope.drawLensPeopleFigure(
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

private fun DrawScope.drawSparkle(ink: Color, cx: Float, cy: Float, reach: Float) {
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

private fun DrawScope.drawWorldMark(mark: WorldMark, ink: Color) {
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
