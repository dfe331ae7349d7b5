/*
 * Provides the shared builder for Telleny stroke icons and a circle helper for their paths.
 * tellenyLineIcon runs the caller's block on a fresh PathBuilder and wraps its nodes as one black,
 * round-capped stroke path in a 24dp vector, with no fill set. At the default size one unit is one
 * dp.
 */
package com.dratebex.telleny.systemdesign.foundation.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/** Viewport edge for every Telleny stroke icon. */
public const val TellenyIconViewport = 24f

/** Stroke weight in viewport units. */
public const val TellenyStrokeWidth = 1.6f

/**
 * Builds a Telleny stroke icon: a black stroke with round caps and joins on a
 * 24dp, 24-unit viewport.
 */
internal fun tellenyLineIcon(
    name: String,
    pathBuilder: PathBuilder.() -> Unit,
): ImageVector =
    ImageVector
        .Builder(
            name = "Telleny.$name",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = TellenyIconViewport,
            viewportHeight = TellenyIconViewport,
        ).addPath(
            pathData = PathBuilder().apply(pathBuilder).nodes,
            stroke = SolidColor(Color.Black),
            strokeLineWidth = TellenyStrokeWidth,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
        ).build()

/** Two arcs forming a full circle around ([cx], [cy]). */
internal fun PathBuilder.circle(
    cx: Float,
    cy: Float,
    r: Float,
) {
    // This moveTo starts a new subpath, so the circle never joins the previous stroke. For r 3.5
    // at (12, 8.2) it starts at (8.5, 8.2).
    moveTo(cx - r, cy)
    // An arc whose endpoints coincide is dropped, so the circle is drawn as two half arcs, both
    // with sweep true to keep one direction.
    arcTo(r, r, 0f, false, true, cx + r, cy)
    arcTo(r, r, 0f, false, true, cx - r, cy)
}
