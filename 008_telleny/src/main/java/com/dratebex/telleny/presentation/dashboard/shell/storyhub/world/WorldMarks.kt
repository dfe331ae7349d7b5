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

val WORLD_MARK_SIZE = 22.dp
val WORLD_MARK_SIZE_TRIGGER = 26.dp

/** A single world mark, drawn as a compact line icon in the given [tint] ([color] is another name for it). */
@Composable
fun WorldMarkIcon(mark: WorldMark, tint: Color = Color.Unspecified, modifier: Modifier = Modifier, color: Color = tint) {
    Canvas(modifier = modifier) {
        drawWorldMark(mark, color)
    }
}

// ── shared geometry ──────────────────────────────────────────────────────

internal fun DrawScope.drawPlus(ink: Color, stroke: Stroke) {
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
internal fun DrawScope.drawMagnifier(ink: Color, stroke: Stroke) {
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
internal fun DrawScope.drawMagnifierSigned(ink: Color, stroke: Stroke, plus: Boolean) {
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
