/*
 * Draws line-art placeholder glyphs for entity kinds on a Compose Canvas. EntityPlaceholder
 * derives one Stroke from the canvas's smaller side and dispatches on the kind to a private
 * DrawScope extension. Each extension places its shapes as fractions of the canvas width and
 * height, so the glyph scales with whatever size the modifier gives. All helpers share the same
 * ink and stroke and mostly draw outlines; the few filled dots are sized from the stroke width so
 * they stay in proportion to the lines.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Draws an abstract placeholder for an entity [kind], stroked in [ink].
 */
@Composable
fun EntityPlaceholder(
    kind: TellenyEntityKind,
    modifier: Modifier = Modifier,
    presentation: CharacterPresentation? = CharacterPresentation.Neutral,
    ink: Color = Theme.colors.dim,
) {
    // Canvas takes its size only from modifier, so without a size the canvas measures zero and
    // nothing appears.
    Canvas(modifier) {
        // Using minDimension keeps lines equally thick on wide or tall canvases, for example a 100
        // by 60 canvas gives a 3.3 px stroke.
        val stroke = Stroke(width = size.minDimension * 0.055f)
        when (kind) {
            TellenyEntityKind.Character -> drawCharacter(presentation, ink, stroke)
            TellenyEntityKind.Location -> drawLocation(ink, stroke)
            TellenyEntityKind.Artifact -> drawArtifact(ink, stroke)
            TellenyEntityKind.Organization -> drawOrganization(ink, stroke)
            TellenyEntityKind.Culture -> drawCulture(ink, stroke)
            TellenyEntityKind.WorldRule -> drawWorldRule(ink, stroke)
            TellenyEntityKind.Event -> drawEvent(ink, stroke)
            TellenyEntityKind.Arc -> drawArc(ink, stroke)
            TellenyEntityKind.Relationship -> drawRelationship(ink, stroke)
            // Scene, Chapter and Volume all share the one manuscript drawing.
            TellenyEntityKind.Scene, TellenyEntityKind.Chapter, TellenyEntityKind.Volume ->
                drawManuscript(ink, stroke)
            TellenyEntityKind.Continuity -> drawContinuity(ink, stroke)
        }
    }
}

/**
 * Draws a head circle and then picks a shoulder width by presentation, with null treated exactly
 * like Neutral. Radii use only the width, so a non-square canvas stretches the figure vertically
 * but keeps the head round.
 */
private fun DrawScope.drawCharacter(
    presentation: CharacterPresentation?,
    ink: Color,
    stroke: Stroke,
) {
    val w = size.width
    val h = size.height
    val headRadius = w * 0.18f
    val headCenter = Offset(w * 0.5f, h * 0.34f)
    drawCircle(ink, radius = headRadius, center = headCenter, style = stroke)

    when (presentation) {
        CharacterPresentation.Feminine -> {
            // Feminine adds two curves from the head's upper sides down to 0.66 of the height; on
            // a 100 by 100 canvas the left one runs from (33.8, 25) toward control (21.2, 62.8)
            // and ends at (30.2, 66).
            drawPath(
                Path().apply {
                    moveTo(headCenter.x - headRadius * 0.9f, headCenter.y - headRadius * 0.5f)
                    quadraticTo(
                        headCenter.x - headRadius * 1.6f, headCenter.y + headRadius * 1.6f,
                        headCenter.x - headRadius * 1.1f, h * 0.66f,
                    )
                    moveTo(headCenter.x + headRadius * 0.9f, headCenter.y - headRadius * 0.5f)
                    quadraticTo(
                        headCenter.x + headRadius * 1.6f, headCenter.y + headRadius * 1.6f,
                        headCenter.x + headRadius * 1.1f, h * 0.66f,
                    )
                },
                color = ink,
                style = stroke,
            )
            shoulders(ink, stroke, widthFraction = 0.52f)
        }
        CharacterPresentation.Masculine -> {
            shoulders(ink, stroke, widthFraction = 0.68f)
        }
        CharacterPresentation.Neutral, null -> {
            shoulders(ink, stroke, widthFraction = 0.60f)
        }
    }
}

/**
 * Draws one upward-bowing curve centered horizontally, with widthFraction as the share of the
 * width it spans. For 0.60 on a 100-wide canvas it runs from x 20 to x 80 at y 86, with its
 * control point at (50, 52). Fractions above 1 would push the ends off the canvas.
 */
private fun DrawScope.shoulders(
    ink: Color,
    stroke: Stroke,
    widthFraction: Float,
) {
    val w = size.width
    val h = size.height
    drawPath(
        Path().apply {
            moveTo(w * (0.5f - widthFraction / 2f), h * 0.86f)
            quadraticTo(w * 0.5f, h * 0.52f, w * (0.5f + widthFraction / 2f), h * 0.86f)
        },
        color = ink,
        style = stroke,
    )
}

/**
 * Two overlapping quadratic peaks sit on a ground line at 0.78 of the height, with a small circle
 * at the upper left.
 */
private fun DrawScope.drawLocation(ink: Color, stroke: Stroke) {
    val w = size.width
    val h = size.height
    drawPath(
        Path().apply {
            moveTo(w * 0.10f, h * 0.74f)
            quadraticTo(w * 0.32f, h * 0.40f, w * 0.54f, h * 0.74f)
            moveTo(w * 0.42f, h * 0.74f)
            quadraticTo(w * 0.66f, h * 0.32f, w * 0.90f, h * 0.74f)
        },
        color = ink,
        style = stroke,
    )
    // drawLine takes a plain width rather than a Stroke, so stroke.width is passed through to keep
    // lines matching the paths.
    drawLine(ink, Offset(w * 0.08f, h * 0.78f), Offset(w * 0.92f, h * 0.78f), strokeWidth = stroke.width)
    drawCircle(ink, radius = w * 0.07f, center = Offset(w * 0.24f, h * 0.26f), style = stroke)
}

/**
 * A closed diamond whose bottom vertex at 0.62 of the height is where the two posts begin,
 * standing on a base line at 0.76.
 */
private fun DrawScope.drawArtifact(ink: Color, stroke: Stroke) {
    val w = size.width
    val h = size.height
    drawPath(
        Path().apply {
            moveTo(w * 0.5f, h * 0.18f)
            lineTo(w * 0.7f, h * 0.4f)
            lineTo(w * 0.5f, h * 0.62f)
            lineTo(w * 0.3f, h * 0.4f)
            close()
        },
        color = ink,
        style = stroke,
    )
    drawLine(ink, Offset(w * 0.34f, h * 0.76f), Offset(w * 0.66f, h * 0.76f), strokeWidth = stroke.width)
    drawLine(ink, Offset(w * 0.42f, h * 0.62f), Offset(w * 0.42f, h * 0.76f), strokeWidth = stroke.width)
    drawLine(ink, Offset(w * 0.58f, h * 0.62f), Offset(w * 0.58f, h * 0.76f), strokeWidth = stroke.width)
}

/**
 * A flat-topped outline whose sides curve into a point at (0.5, 0.84), crossed by one diagonal
 * line.
 */
private fun DrawScope.drawOrganization(ink: Color, stroke: Stroke) {
    val w = size.width
    val h = size.height
    drawPath(
        Path().apply {
            moveTo(w * 0.28f, h * 0.2f)
            lineTo(w * 0.72f, h * 0.2f)
            lineTo(w * 0.72f, h * 0.52f)
            quadraticTo(w * 0.72f, h * 0.74f, w * 0.5f, h * 0.84f)
            quadraticTo(w * 0.28f, h * 0.74f, w * 0.28f, h * 0.52f)
            close()
        },
        color = ink,
        style = stroke,
    )
    drawLine(ink, Offset(w * 0.3f, h * 0.3f), Offset(w * 0.68f, h * 0.62f), strokeWidth = stroke.width)
}

/**
 * Three circles of radius 0.08 of the width, each with a stem below, joined by a bar at 0.56 of
 * the height. On a square canvas each stem starts exactly at its circle's bottom, 0.36 + 0.08 =
 * 0.44.
 */
private fun DrawScope.drawCulture(ink: Color, stroke: Stroke) {
    val w = size.width
    val h = size.height
    listOf(0.30f, 0.50f, 0.70f).forEach { x ->
        drawCircle(ink, radius = w * 0.08f, center = Offset(w * x, h * 0.36f), style = stroke)
        drawLine(ink, Offset(w * x, h * 0.44f), Offset(w * x, h * 0.66f), strokeWidth = stroke.width)
    }
    drawLine(ink, Offset(w * 0.30f, h * 0.56f), Offset(w * 0.70f, h * 0.56f), strokeWidth = stroke.width)
}

private fun DrawScope.drawWorldRule(ink: Color, stroke: Stroke) {
    val w = size.width
    val h = size.height
    // The rectangle spans 30 to 70 percent of the width and 16 to 84 percent of the height, and
    // three lines sit inside it.
    drawRoundRectCompat(ink, stroke, 0.30f, 0.16f, 0.70f, 0.84f)
    listOf(0.34f, 0.48f, 0.62f).forEach { y ->
        drawLine(ink, Offset(w * 0.38f, h * y), Offset(w * 0.62f, h * y), strokeWidth = stroke.width)
    }
}

private fun DrawScope.drawEvent(ink: Color, stroke: Stroke) {
    val w = size.width
    val h = size.height
    val center = Offset(w * 0.5f, h * 0.5f)
    drawCircle(ink, radius = w * 0.10f, center = center, style = stroke)
    // Eight rays, one every 45 degrees around the center.
    for (i in 0 until 8) {
        val angle = i * (PI / 4.0)
        // cos and sin return Double, so the offsets are converted to Float. With y growing
        // downward, i = 2 points straight down; on a 100-wide canvas, ray 0 runs from (68, 50) to
        // (80, 50).
        val start = center + Offset((cos(angle) * w * 0.18f).toFloat(), (sin(angle) * w * 0.18f).toFloat())
        val end = center + Offset((cos(angle) * w * 0.30f).toFloat(), (sin(angle) * w * 0.30f).toFloat())
        drawLine(ink, start, end, strokeWidth = stroke.width)
    }
}

/**
 * The call drawArc(ink, stroke) selects this extension over DrawScope's own drawArc because their
 * parameter lists differ.
 */
private fun DrawScope.drawArc(ink: Color, stroke: Stroke) {
    val w = size.width
    val h = size.height
    drawPath(
        Path().apply {
            moveTo(w * 0.16f, h * 0.74f)
            quadraticTo(w * 0.5f, h * 0.10f, w * 0.84f, h * 0.60f)
        },
        color = ink,
        style = stroke,
    )
    // These dots pass no style, so they are filled; their radius is 1.4 times the stroke width.
    // The middle dot at 0.28 of the height sits above the curve, whose midpoint falls near 0.385.
    listOf(Offset(w * 0.22f, h * 0.66f), Offset(w * 0.50f, h * 0.28f), Offset(w * 0.80f, h * 0.56f))
        .forEach { point -> drawCircle(ink, radius = stroke.width * 1.4f, center = point) }
}

/**
 * Two equal circles side by side, with a downward-bowing curve between their lower edges.
 */
private fun DrawScope.drawRelationship(ink: Color, stroke: Stroke) {
    val w = size.width
    val h = size.height
    drawCircle(ink, radius = w * 0.11f, center = Offset(w * 0.30f, h * 0.42f), style = stroke)
    drawCircle(ink, radius = w * 0.11f, center = Offset(w * 0.70f, h * 0.42f), style = stroke)
    drawPath(
        Path().apply {
            moveTo(w * 0.38f, h * 0.56f)
            quadraticTo(w * 0.50f, h * 0.74f, w * 0.62f, h * 0.56f)
        },
        color = ink,
        style = stroke,
    )
}

/**
 * A stem rises from the bottom to a fork at the center, where two curves split to the upper
 * corners and end in small circles.
 */
private fun DrawScope.drawContinuity(ink: Color, stroke: Stroke) {
    val w = size.width
    val h = size.height
    val fork = Offset(w * 0.5f, h * 0.50f)
    // Drawn as three separate paths, each starting at the fork, so every branch begins cleanly
    // from the shared point.
    drawPath(
        Path().apply {
            moveTo(w * 0.5f, h * 0.88f)
            lineTo(fork.x, fork.y)
        },
        color = ink,
        style = stroke,
    )
    drawPath(
        Path().apply {
            moveTo(fork.x, fork.y)
            quadraticTo(w * 0.24f, h * 0.34f, w * 0.20f, h * 0.14f)
        },
        color = ink,
        style = stroke,
    )
    drawPath(
        Path().apply {
            moveTo(fork.x, fork.y)
            quadraticTo(w * 0.76f, h * 0.34f, w * 0.80f, h * 0.14f)
        },
        color = ink,
        style = stroke,
    )
    // The filled dot at the fork is 1.1 times the stroke width in radius.
    drawCircle(ink, radius = stroke.width * 1.1f, center = fork)
    drawCircle(ink, radius = w * 0.05f, center = Offset(w * 0.20f, h * 0.14f), style = stroke)
    drawCircle(ink, radius = w * 0.05f, center = Offset(w * 0.80f, h * 0.14f), style = stroke)
}

/**
 * Two mirrored closed panels meet along a center line from 0.30 to 0.74 of the height. Each panel
 * holds two short lines drawn at 0.8 of the stroke width so they read lighter than the outline.
 */
private fun DrawScope.drawManuscript(ink: Color, stroke: Stroke) {
    val w = size.width
    val h = size.height
    val left = Path().apply {
        moveTo(w * 0.5f, h * 0.30f)
        quadraticTo(w * 0.32f, h * 0.20f, w * 0.14f, h * 0.28f)
        lineTo(w * 0.14f, h * 0.72f)
        quadraticTo(w * 0.32f, h * 0.64f, w * 0.5f, h * 0.74f)
        close()
    }
    val right = Path().apply {
        moveTo(w * 0.5f, h * 0.30f)
        quadraticTo(w * 0.68f, h * 0.20f, w * 0.86f, h * 0.28f)
        lineTo(w * 0.86f, h * 0.72f)
        quadraticTo(w * 0.68f, h * 0.64f, w * 0.5f, h * 0.74f)
        close()
    }
    drawPath(left, color = ink, style = stroke)
    drawPath(right, color = ink, style = stroke)
    drawLine(ink, Offset(w * 0.5f, h * 0.30f), Offset(w * 0.5f, h * 0.74f), strokeWidth = stroke.width)
    listOf(0.38f, 0.48f).forEach { y ->
        drawLine(ink, Offset(w * 0.22f, h * y), Offset(w * 0.42f, h * y), strokeWidth = stroke.width * 0.8f)
        drawLine(ink, Offset(w * 0.58f, h * y), Offset(w * 0.78f, h * y), strokeWidth = stroke.width * 0.8f)
    }
}

/**
 * Takes the edges as fractions of the canvas and converts them to a pixel origin and size. On a
 * 200 by 100 canvas with edges 0.30, 0.16, 0.70 and 0.84, this gives a top-left of (60, 16), a
 * size of 80 by 68, and a corner radius of 10 on both axes.
 */
private fun DrawScope.drawRoundRectCompat(
    ink: Color,
    stroke: Stroke,
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
) {
    drawRoundRect(
        color = ink,
        topLeft = Offset(size.width * left, size.height * top),
        size = Size(
            width = size.width * (right - left),
            height = size.height * (bottom - top),
        ),
        cornerRadius = CornerRadius(size.width * 0.05f),
        style = stroke,
    )
}
