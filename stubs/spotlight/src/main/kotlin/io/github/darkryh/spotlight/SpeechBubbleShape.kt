/*
 * Stand-in for io.github.darkryh.spotlight.SpeechBubbleShape (the app maker's tour overlay
 * library, not published): a rounded rectangle with a triangular tail on one edge. The tail takes
 * [tailLength] of the bounds on its edge, so the bubble and tail together fill the bounds.
 */
package io.github.darkryh.spotlight

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class SpeechBubbleShape(
    private val cornerRadius: Dp,
    private val tail: CalloutTail,
    private val tailWidth: Dp,
    private val tailLength: Dp,
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val r = with(density) { cornerRadius.toPx() }
        val tw = with(density) { tailWidth.toPx() }
        val tl = with(density) { tailLength.toPx() }.coerceAtMost(minOf(size.width, size.height) / 3f)
        val body = when (tail.edge) {
            CalloutEdge.None -> Rect(0f, 0f, size.width, size.height)
            CalloutEdge.Top -> Rect(0f, tl, size.width, size.height)
            CalloutEdge.Bottom -> Rect(0f, 0f, size.width, size.height - tl)
            CalloutEdge.Left -> Rect(tl, 0f, size.width, size.height)
            CalloutEdge.Right -> Rect(0f, 0f, size.width - tl, size.height)
        }
        val radius = r.coerceAtMost(minOf(body.width, body.height) / 2f)
        val path = Path().apply { addRoundRect(RoundRect(body, CornerRadius(radius))) }
        // The tail's centre keeps clear of the rounded corners.
        fun along(start: Float, end: Float): Float {
            val lo = start + radius + tw / 2f
            val hi = end - radius - tw / 2f
            val wanted = start + (end - start) * tail.fraction
            return if (lo <= hi) wanted.coerceIn(lo, hi) else (start + end) / 2f
        }
        when (tail.edge) {
            CalloutEdge.None -> Unit
            CalloutEdge.Top -> along(body.left, body.right).let { x ->
                path.moveTo(x - tw / 2f, body.top); path.lineTo(x, 0f); path.lineTo(x + tw / 2f, body.top); path.close()
            }
            CalloutEdge.Bottom -> along(body.left, body.right).let { x ->
                path.moveTo(x + tw / 2f, body.bottom); path.lineTo(x, size.height); path.lineTo(x - tw / 2f, body.bottom); path.close()
            }
            CalloutEdge.Left -> along(body.top, body.bottom).let { y ->
                path.moveTo(body.left, y + tw / 2f); path.lineTo(0f, y); path.lineTo(body.left, y - tw / 2f); path.close()
            }
            CalloutEdge.Right -> along(body.top, body.bottom).let { y ->
                path.moveTo(body.right, y - tw / 2f); path.lineTo(size.width, y); path.lineTo(body.right, y + tw / 2f); path.close()
            }
        }
        return Outline.Generic(path)
    }
}
