/*
 * Draws frosted-glass surfaces by sampling one shared recorded backdrop. A source node re-records
 * its content into the backdrop's graphics layer on every draw and stores its root position in the
 * backdrop's origin. Each pane or fade tracks its own root position and draws that layer shifted
 * by the difference between the two, then blurs and clips it. GlassPane stacks a shadow, the
 * backdrop, a tint with sheen and rim, and then its content. GlassFade masks the backdrop and tint
 * with a vertical gradient. A pane draws whatever the layer last recorded, so the source has to
 * draw before the panes sample it.
 */
package com.dratebex.telleny.systemdesign.glass

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.foundation.elevation.shadowInk
import com.dratebex.telleny.systemdesign.theme.Theme

// Glass surfaces: a blurred copy of the backdrop layer under a tint, a sheen,
// a rim and a soft shadow. Blur is applied only where [glassBlurAvailable];
// otherwise the glass is drawn with tint, rim and shadow alone.
//
// To give glass a backdrop, wrap what lies behind it in
// `Modifier.glassBackdropSource(backdrop)` — the backdrop records its content
// together with its position in the root, so each pane can sample the part
// that is actually behind it.

@Composable
fun rememberGlassBackdrop(): GlassBackdrop {
    // The graphics layer is owned by the composition, and remember(layer) keeps the same
    // GlassBackdrop for as long as that layer instance is kept.
    val layer = rememberGraphicsLayer()
    return remember(layer) { GlassBackdrop(layer) }
}

/**
 * Defaults to null, so a pane with no provider above it and no explicit backdrop draws only tint,
 * rim and shadow. Because it is a static local, providing a new value recomposes the whole subtree
 * below the provider.
 */
val LocalGlassBackdrop = staticCompositionLocalOf<GlassBackdrop?> { null }

/**
 * Records this content into [backdrop]'s layer (and still draws it), keeping
 * the backdrop's origin in sync with this node's position in the root.
 */
fun Modifier.glassBackdropSource(backdrop: GlassBackdrop): Modifier =
    onGloballyPositioned {
        // Root-relative pixels, updated after each layout pass; panes subtract their own root
        // position from this value.
        backdrop.origin = it.positionInRoot()
    }.drawWithContent {
        // Recording replaces the layer's previous contents, so the layer always holds the latest
        // frame of the source.
        backdrop.layer.record {
            this@drawWithContent.drawContent()
        }
        // drawContent inside record draws only into the layer, so without this call the source
        // content would not appear on screen.
        drawLayer(backdrop.layer)
    }

// Tint, rim and sheen colours per theme; the tint is lighter when the pane
// is blurred and nearly opaque when it isn't.
@Composable
fun glassTone(blurred: Boolean): GlassTone =
    if (Theme.isDark) {
        // With alpha 0.62, more of the blurred backdrop shows through; at 0.92 an unblurred pane
        // reads as almost solid.
        GlassTone(
            tint = Color(0xFF2B2A28).copy(alpha = if (blurred) 0.62f else 0.92f),
            rimTop = Color.White.copy(alpha = 0.16f),
            rimBottom = Color.White.copy(alpha = 0.05f),
            sheen = Color.White.copy(alpha = 0.06f),
        )
    } else {
        GlassTone(
            tint = Color.White.copy(alpha = if (blurred) 0.58f else 0.90f),
            rimTop = Color.White.copy(alpha = 0.95f),
            rimBottom = Color(0xFF141413).copy(alpha = 0.07f),
            sheen = Color.White.copy(alpha = 0.45f),
        )
    }

/**
 * A glass pane in [shape]. Blur is active wherever [glassBlurAvailable]
 * AND a [backdrop] is found; anywhere else it is tint, rim and shadow only.
 *
 * This draws the backdrop and the pane first, then [content] on top.
 */
@Composable
fun GlassPane(
    shape: Shape,
    modifier: Modifier = Modifier,
    backdrop: GlassBackdrop? = LocalGlassBackdrop.current,
    blurRadius: Dp = 22.dp,
    elevation: Dp = 10.dp,
    content: @Composable BoxScope.() -> Unit,
) {
    // This decides only the tone. The backdrop box further down is drawn whenever a backdrop
    // exists, blurred or not.
    val blurred = backdrop != null && glassBlurAvailable
    val tone = glassTone(blurred)
    // Stays Offset.Zero until the first layout. It is held in state so that drawBehind, which
    // reads it, redraws when the pane moves.
    var position by remember { mutableStateOf(Offset.Zero) }
    // The shadow sits on the outer box with clip = false, so the children are not cut by this
    // modifier and only the backdrop layer is clipped to the shape.
    Box(
        modifier
            .shadow(
                elevation = elevation,
                shape = shape,
                clip = false,
                ambientColor = shadowInk.copy(alpha = 0.10f),
                spotColor = shadowInk.copy(alpha = 0.14f),
            )
            .onGloballyPositioned {
                position = it.positionInRoot()
            },
    ) {
        if (backdrop != null) {
            Box(
                Modifier
                    .matchParentSize()
                    .graphicsLayer {
                        // When blur is unavailable, no render effect is set, and the backdrop is
                        // drawn sharp under the near-opaque tint.
                        if (glassBlurAvailable) {
                            renderEffect = BlurEffect(
                                radiusX = blurRadius.toPx(),
                                radiusY = blurRadius.toPx(),
                                edgeTreatment = TileMode.Clamp,
                            )
                        }
                        // Clipping to the pane's shape keeps the shifted full-size backdrop, and
                        // the blur's clamped edges, inside the pane.
                        this.shape = shape
                        clip = true
                    }
                    // Shift the shared backdrop so the pane shows the part
                    // of it that lies behind this pane.
                    .drawBehind {
                        // Example: if the source is at (0, 0) and the pane at (100, 300), then dx
                        // = -100 and dy = -300, so the backdrop point at (100, 300) lands on the
                        // pane's top-left corner.
                        val dx = backdrop.origin.x - position.x
                        val dy = backdrop.origin.y - position.y
                        translate(left = dx, top = dy) {
                            drawLayer(backdrop.layer)
                        }
                    },
            )
        }
        // Modifiers draw in order: tint first, then a sheen that fades from the top to transparent
        // halfway down, then a 0.75 dp rim running from rimTop to rimBottom.
        Box(
            Modifier
                .matchParentSize()
                .background(tone.tint, shape)
                .background(
                    Brush.verticalGradient(
                        colorStops = arrayOf(
                            0f to tone.sheen,
                            0.5f to Color.Transparent,
                        ),
                    ),
                    shape,
                )
                .border(
                    width = 0.75.dp,
                    brush = Brush.verticalGradient(listOf(tone.rimTop, tone.rimBottom)),
                    shape = shape,
                ),
        )
        // Drawn last, so content sits above the backdrop, tint and rim.
        content()
    }
}

/** A glass pane cut to a circle. */
@Composable
fun GlassCircle(
    modifier: Modifier = Modifier,
    backdrop: GlassBackdrop? = LocalGlassBackdrop.current,
    content: @Composable BoxScope.() -> Unit,
) {
    // Keeps GlassPane's default blur radius and elevation.
    GlassPane(shape = CircleShape, modifier = modifier, backdrop = backdrop, content = content)
}

/**
 * A rectangle that shows the blurred [backdrop] behind it under [tint],
 * masked by a vertical gradient so it fades out toward the bottom, or toward
 * the top when [fadesUpward].
 *
 * Without a backdrop or where [glassBlurAvailable] is false, only [tint] is
 * drawn, faded the same way.
 */
@Composable
fun GlassFade(
    backdrop: GlassBackdrop?,
    tint: Color,
    modifier: Modifier = Modifier,
    blurRadius: Dp = 20.dp,
    fadesUpward: Boolean = false,
) {
    // Same position tracking as in GlassPane; it feeds the backdrop offset in drawBehind below.
    var position by remember { mutableStateOf(Offset.Zero) }
    Box(
        modifier
            .onGloballyPositioned {
                position = it.positionInRoot()
            }
            .graphicsLayer {
                // Off-screen group compositing for DstIn: the drawWithContent
                // below masks the layer's own content with the gradient.
                compositingStrategy = CompositingStrategy.Offscreen
            }
            .drawWithContent {
                // The children are drawn first, so the mask applied next acts on the combined
                // blurred backdrop and tint.
                drawContent()
                // Upward: transparent at the top edge, ramping to fully opaque by 20% of the
                // height. Downward: opaque down to 80%, then fading to transparent at the bottom
                // edge.
                val mask = if (fadesUpward) {
                    Brush.verticalGradient(
                        colorStops = arrayOf(
                            0f to Color.Transparent,
                            0.2f to Color.Black,
                            1f to Color.Black,
                        ),
                    )
                } else {
                    Brush.verticalGradient(
                        colorStops = arrayOf(
                            0f to Color.Black,
                            0.8f to Color.Black,
                            1f to Color.Transparent,
                        ),
                    )
                }
                // DstIn keeps the drawn pixels only in proportion to the mask's alpha. Black is
                // used purely for its alpha of 1.
                drawRect(brush = mask, blendMode = BlendMode.DstIn)
            },
    ) {
        // Unlike GlassPane, the backdrop is skipped entirely when blur is unavailable, leaving
        // only the faded tint.
        if (backdrop != null && glassBlurAvailable) {
            Box(
                Modifier
                    .matchParentSize()
                    .graphicsLayer {
                        renderEffect = BlurEffect(
                            radiusX = blurRadius.toPx(),
                            radiusY = blurRadius.toPx(),
                            edgeTreatment = TileMode.Clamp,
                        )
                        // No shape is set here, so the clip is to the rectangular bounds.
                        clip = true
                    }
                    .drawBehind {
                        val dx = backdrop.origin.x - position.x
                        val dy = backdrop.origin.y - position.y
                        translate(left = dx, top = dy) {
                            drawLayer(backdrop.layer)
                        }
                    },
            )
        }
        // The tint covers the whole rectangle above the backdrop and has no shape.
        Box(Modifier.matchParentSize().background(tint))
    }
}
