/*
 * Builds a closed, slightly lopsided oval outline for Compose from the given size. createOutline
 * takes the horizontal radius from the width and a squashed vertical radius from the height, then
 * draws four cubic segments clockwise from the top point. Each segment uses one fixed multiplier
 * from the companion array to lengthen or shorten its control arms.
 */
package com.dratebex.telleny.systemdesign.foundation.shape

import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * The Telleny bubble: an egg-like, slightly uneven ellipse.
 *
 * The outline traces four cubic-bezier quadrants and scales each quadrant's
 * control arms by a fixed swell factor, so the quadrants bulge by different
 * amounts. Fixed factors keep it deterministic; nothing animates.
 */
@Immutable
data class BubbleShape(
    /** Vertical squash applied to the vertical radius. */
    private val squash: Float = 0.97f,
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val rx = size.width / 2f
        // With squash below 1 the shape leaves a band at top and bottom: a 100x100 size gives ry
        // 48.5, so y spans 1.5 to 98.5 while x spans the full width.
        val ry = (size.height / 2f) * squash
        val cx = size.width / 2f
        val cy = size.height / 2f

        // Quadrant multipliers, clockwise from top: asymmetric on purpose.
        val t = SWELL[0]
        val r = SWELL[1]
        val b = SWELL[2]
        val l = SWELL[3]

        // Both arms of a segment use that segment's multiplier: rx 50 with 1.13 gives about 31.2,
        // against 27.6 for a true quarter circle.
        fun ax(m: Float) = rx * KAPPA * m // horizontal control arc
        fun ay(m: Float) = ry * KAPPA * m // vertical control arc

        val path = Path().apply {
            // The last segment ends back at this point.
            moveTo(cx, cy - ry)
            // top -> right
            cubicTo(cx + ax(t), cy - ry, cx + rx, cy - ay(t), cx + rx, cy)
            // right -> bottom
            cubicTo(cx + rx, cy + ay(r), cx + ax(r), cy + ry, cx, cy + ry)
            // bottom -> left
            cubicTo(cx - ax(b), cy + ry, cx - rx, cy + ay(b), cx - rx, cy)
            // left -> top
            cubicTo(cx - rx, cy - ay(l), cx - ax(l), cy - ry, cx, cy - ry)
            close()
        }
        return Outline.Generic(path)
    }

    private companion object {
        // Cubic bezier circle-approximation constant for a quarter arc.
        const val KAPPA = 0.5523f

        // Per-quadrant swell multipliers.
        val SWELL = floatArrayOf(1.13f, 0.93f, 1.08f, 0.96f)
    }
}
