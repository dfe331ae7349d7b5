/*
 * Modifier helpers control what accessibility services read for a histogram and the mood and AI
 * panels, and a DrawScope helper strokes a dashed circle centred in the drawing area.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * Adds the given text as a content description and leaves the semantics of descendants in place.
 */
private fun Modifier.histogramDescription(a11y: String): Modifier =
    semantics { contentDescription = a11y }

/**
 * The empty block clears the semantics of this node and all its descendants, so screen readers
 * skip the whole panel.
 */
private fun Modifier.accessibleMoodPanel(): Modifier =
    clearAndSetSemantics { }

private fun Modifier.accessibleAiPanel(): Modifier =
    clearAndSetSemantics { }

// Dashed ring, inset by half of its stroke width so it stays inside the canvas.
internal fun DrawScope.drawAiRing(ring: Color) {
    val radius = (size.minDimension / 2) - 0.6.dp.toPx()
    // Equal 2.5dp dashes and gaps; a phase of 0 starts the pattern on a dash.
    val dash = androidx.compose.ui.graphics.PathEffect.dashPathEffect(
        intervals = floatArrayOf(2.5.dp.toPx(), 2.5.dp.toPx()),
        phase = 0f,
    )
    drawCircle(
        color = ring,
        radius = radius,
        style = Stroke(width = 1.2.dp.toPx(), pathEffect = dash),
    )
}
