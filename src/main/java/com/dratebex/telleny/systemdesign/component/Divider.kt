/*
 * Draws a rule inset from the start edge, either as a solid strip or as a dashed line on a canvas,
 * with the theme border color as default.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * paddingStart defaults to 56dp, so callers who want a full-width rule must pass 0.dp.
 */
@Composable
fun Divider(
    modifier: Modifier = Modifier,
    paddingStart: Dp = 56.dp,
    dashed: Boolean = false,
    color: Color = Theme.colors.border,
) {
    // A plain background cannot express a dash pattern, so dashed mode paints on a Canvas.
    if (dashed) {
        Canvas(
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(start = paddingStart)
                    .height(1.dp),
        ) {
            // Drawing at half of the 1dp height keeps the 0.8dp stroke inside the canvas.
            val y = size.height / 2
            // Dashes are 3.5dp on and 3dp off, and round caps stretch each dash slightly into its
            // gaps.
            drawLine(
                color = color,
                start = Offset(0f, y),
                end = Offset(size.width, y),
                strokeWidth = 0.8.dp.toPx(),
                cap = StrokeCap.Round,
                pathEffect =
                    PathEffect.dashPathEffect(
                        intervals = floatArrayOf(3.5.dp.toPx(), 3.dp.toPx()),
                        phase = 0f,
                    ),
            )
        }
    } else {
        // The solid form is a thinner 0.5dp box filled with the color.
        Box(
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(start = paddingStart)
                    .height(0.5.dp)
                    .background(color),
        )
    }
}
