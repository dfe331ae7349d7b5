/*
 * Draws gradient fades over the top and bottom edges of scrolled content, each shown while more
 * content lies past that edge. Two animated alphas follow the scroll state's backward and forward
 * flags, and the draw pass paints the fades after the content so they sit on top.
 */
package com.dratebex.telleny.systemdesign.modifier

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Default height of each edge fade. */
val SCROLL_EDGE_FADE_HEIGHT: Dp = 28.dp

/**
 * Overlays a top/bottom gradient that fades toward [edgeColor] on whichever edges
 * still have scrolled content hidden, fading out as [scrollState] reaches them.
 *
 * Draws over the content without affecting layout or input; the fade paints
 * over the content edges.
 */
fun Modifier.scrollEdgeFade(
    scrollState: ScrollState,
    edgeColor: Color,
    height: Dp = SCROLL_EDGE_FADE_HEIGHT,
): Modifier =
    composed {
        // The alpha animates between 0 and 1 rather than snapping, so a fade eases out as its edge
        // is reached.
        val topAlpha by animateFloatAsState(
            targetValue = if (scrollState.canScrollBackward) 1f else 0f,
            label = "scroll-edge-top",
        )
        val bottomAlpha by animateFloatAsState(
            targetValue = if (scrollState.canScrollForward) 1f else 0f,
            label = "scroll-edge-bottom",
        )
        drawWithContent {
            drawContent()

            // Capping at half the height keeps the two fades from overlapping; for example, a
            // 40px-tall area with 28dp at density 1 gives fadePx 20.
            val fadePx = height.toPx().coerceAtMost(size.height / 2f)
            // A layout with zero height, or a zero fade height, draws no fades.
            if (fadePx <= 0f) return@drawWithContent

            // An edge whose alpha has reached 0 is skipped entirely.
            if (topAlpha > 0f) {
                drawRect(
                    brush = Brush.verticalGradient(
                        colors = listOf(edgeColor.copy(alpha = topAlpha), Color.Transparent),
                        startY = 0f,
                        endY = fadePx,
                    ),
                    size = Size(width = size.width, height = fadePx),
                )
            }
            if (bottomAlpha > 0f) {
                // The bottom strip starts fadePx above the bottom, and its gradient runs from
                // transparent to edgeColor downward.
                drawRect(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color.Transparent, edgeColor.copy(alpha = bottomAlpha)),
                        startY = size.height - fadePx,
                        endY = size.height,
                    ),
                    topLeft = Offset(0f, size.height - fadePx),
                    size = Size(width = size.width, height = fadePx),
                )
            }
        }
    }
