/*
 * Paints soft, theme-tinted decoration onto Compose layouts: static radial glows, translucent
 * glass fills with sheen gradients, a blurred backdrop, and a looping pulse. Each modifier uses
 * composed to read Theme at the call site. It then hands those colors and flags to a drawWithCache
 * block, which builds the brushes and keeps them until the draw size or a state read inside the
 * block changes. Every alpha is a small linear function of a clamped intensity or an animation
 * progress, with separate coefficients for dark and light themes.
 */
package com.dratebex.telleny.systemdesign.modifier

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Applies a gentle background glow built from the theme's accent and secondary colors.
 */
fun Modifier.atmosphericBackground(): Modifier = composed {
    val isDark = Theme.isDark
    val secondary = Theme.colors.secondary
    val accent = Theme.colors.accent

    // Peak alphas sit at the gradient centers and fade to zero at each radius, so the tint stays
    // faint; dark themes get the stronger value.
    val brandGlowTop = if (isDark) { 0.06f } else { 0.05f }
    val extentGlowBottom = if (isDark) { 0.05f } else { 0.04f }

    drawWithCache {
        // With a 400 by 800 area the top glow is centered at (320, 64) with radius 240, so it
        // bleeds off the top-right edge.
        val shiftTop = Brush.radialGradient(
            colorStops = *arrayOf(
                0.0f to accent.copy(alpha = brandGlowTop),
                1.0f to Color.Transparent,
            ),
            center = Offset(
                x = size.width * 0.8f,
                y = size.height * 0.08f,
            ),
            radius = size.width * 0.6f,
        )

        // Centered on the bottom edge: for width 400 it sits at x 40 with radius 200, so only its
        // upper half lands inside the bounds.
        val shiftBottom = Brush.radialGradient(
            colorStops = *arrayOf(
                0.0f to secondary.copy(alpha = extentGlowBottom),
                1.0f to Color.Transparent,
            ),
            center = Offset(
                x = size.width * 0.1f,
                y = size.height,
            ),
            radius = size.width * 0.5f,
        )

        // drawBehind paints before any content, and the bottom glow is drawn second so it lies
        // over the top glow where they overlap.
        onDrawBehind {
            drawRect(shiftTop)
            drawRect(shiftBottom)
        }
    }
}

/**
 * Glassmorphism layers a translucent fill, top sheen gradient, and thin border
 * on top of an existing surface to create depth without relying solely on blur.
 *
 * The effect is theme-aware:
 * - In **dark mode**, increase surface opacity slightly and add a faint white stroke
 *   so the panel feels “lifted” without washing out content.
 * - In **light mode**, reduce fill opacity and increase border/sheen contrast,
 *   keeping the glass crisp against bright backgrounds.
 *
 * Use on **containers, panels, buttons, and controls** — not full-screen backgrounds.
 */
fun Modifier.glass(
    color: Color? = null,
    shape: Shape = RectangleShape,
    intensity: Float = 0.8f,
): Modifier = composed {
    val isDark = Theme.isDark

    // Clamping keeps every derived alpha below in range, so an intensity of 3 acts as 1 and -1
    // acts as 0.
    val glassIntensity: Float = intensity.coerceIn(0.0f, 1.0f)

    // A caller-supplied color is used exactly as given, with no intensity scaling. At the default
    // 0.8 the surface alpha is 0.352 in dark and 0.31 in light.
    val fillColor: Color = color ?: when {
        isDark -> Theme.colorScheme.surface.copy(alpha = (0.24f + (0.14f * glassIntensity)))
        else -> Theme.colorScheme.surface.copy(alpha = (0.15f + (0.20f * glassIntensity)))
    }

    // At intensity 0.8 the stroke is white at 0.144 in dark and onSurface at 0.18 in light.
    val borderColor: Color = when {
        isDark -> Color.White.copy(alpha = (0.08f + (0.08f * glassIntensity)))
        else -> Theme.colorScheme.onSurface.copy(alpha = (0.10f + (0.10f * glassIntensity)))
    }

    val sheenTop: Color = when {
        isDark -> Color.White.copy(alpha = (0.04f + (0.05f * glassIntensity)))
        else -> Color.White.copy(alpha = (0.06f + (0.10f * glassIntensity)))
    }

    // The sheen darkens slightly toward the bottom in both themes, to about 0.052 alpha in dark
    // and 0.06 in light at 0.8.
    val sheenBottom: Color = when {
        isDark -> Color.Black.copy(alpha = (0.02f + (0.04f * glassIntensity)))
        else -> Color.Black.copy(alpha = (0.02f + (0.05f * glassIntensity)))
    }

    // Clipping first bounds the fill, border and sheen to the shape, and it also cuts child
    // content at the shape's edges.
    this
        .clip(shape)
        .background(fillColor, shape)
        .border(width = 1.dp, color = borderColor, shape = shape)
        .drawWithCache {
            // The gradient spans the full height: the tint fades out by 45 percent down, then
            // darkens again toward the bottom.
            val sheenBrush = Brush.verticalGradient(
                colorStops = *arrayOf(
                    0.0f to sheenTop,
                    0.45f to Color.Transparent,
                    1.0f to sheenBottom,
                ),
            )

            // drawContent runs first so the sheen lies over the children rather than under them.
            onDrawWithContent {
                drawContent()
                drawRect(sheenBrush)
            }
        }
}

/**
 * glassBackdrop disguises the underlying imagery with a translucent surface tint and depth gradients.
 * Best used for full-screen fragments or sheets that shouldn’t read as separate “panels.”
 *
 * Stack it **immediately behind** content that should live inside the glass (headers, forms, etc.).
 */
fun Modifier.glassBackdrop(
    color: Color? = null,
    blurAmount: Float = 6.0f,
    shape: Shape = RectangleShape,
    intensity: Float = 0.8f,
): Modifier = composed {
    val isDark = Theme.isDark

    val glassIntensity: Float = intensity.coerceIn(0.0f, 1.0f)

    val fillColor: Color = color ?: when {
        isDark -> Theme.colorScheme.surfaceVariant.copy(alpha = (0.15f + (0.14f * glassIntensity)))
        else -> Theme.colorScheme.surfaceVariant.copy(alpha = (0.15f + (0.16f * glassIntensity)))
    }

    // With the defaults, 6 times (1.1 plus 0.4) gives 9 dp of blur; intensity 0 gives 6.6 dp; a
    // negative blurAmount ends at 0.
    val effectiveBlurDp: Float =
        (blurAmount * (1.1f + (0.5f * glassIntensity))).coerceAtLeast(0.0f)

    val topGlow: Color = when {
        isDark -> Color.White.copy(alpha = (0.02f + (0.03f * glassIntensity)))
        else -> Color.White.copy(alpha = (0.04f + (0.06f * glassIntensity)))
    }

    val edgeDim: Color = when {
        isDark -> Color.Black.copy(alpha = (0.02f + (0.03f * glassIntensity)))
        else -> Color.Black.copy(alpha = (0.03f + (0.04f * glassIntensity)))
    }

    // blur comes before background and the draw block, so the fill, the gradient and all child
    // content drawn in this node are blurred together.
    this
        .clip(shape)
        .blur(effectiveBlurDp.dp)
        .background(fillColor, shape)
        .drawWithCache {
            val brush = Brush.verticalGradient(
                colorStops = *arrayOf(
                    0.0f to topGlow,
                    0.35f to Color.Transparent,
                    1.0f to edgeDim,
                ),
            )

            onDrawWithContent {
                drawContent()
                drawRect(brush)
            }
        }
}

/**
 * Renders a radial pulse gradient that grows and fades slightly on a loop.
 *
 * @param enabled Toggles the glow on or off.
 * @param color Main accent color (defaults to theme accent).
 */
@Suppress("ModifierComposed")
fun Modifier.glowPulse(
    enabled: Boolean = true,
    color: Color? = null,
): Modifier = composed {
    // When disabled the receiver returns unchanged, so no infinite transition is created and
    // nothing is drawn.
    if (!enabled) {
        return@composed this
    }

    val isDark = Theme.isDark
    val baseColor = color ?: Theme.colors.accent

    // The tween runs 1700 ms each way in Reverse mode, so one grow-and-shrink cycle lasts 3400 ms.
    val transition = rememberInfiniteTransition()
    // Read in the draw phase so the pulse animates without recomposition.
    val progress by transition.animateFloat(
        initialValue = 0.0f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1700, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse,
        ),
    )

    drawWithCache {
        // For a 200 by 100 area the outer radius moves between 156 and 192, and the inner between
        // 112 and 136. drawCircle without a radius uses half the smaller side, 50, so only the
        // central part of each gradient is painted.
        val maxDimensions = size.maxDimension
        val pulseScale = maxDimensions * (0.78f + (0.18f * progress))
        val brushInnerScale = maxDimensions * (0.56f + (0.12f * progress))

        // Center and edge alphas rise with progress, so the glow brightens as it grows; dark runs
        // 0.16 to 0.24 at the center.
        val centerAlpha = when {
            isDark -> 0.16f + (0.08f * progress)
            else -> 0.12f + (0.07f * progress)
        }

        val edgeAlpha = when {
            isDark -> 0.06f + (0.04f * progress)
            else -> 0.05f + (0.03f * progress)
        }

        val glow = Brush.radialGradient(
            colorStops = *arrayOf(
                0.0f to baseColor.copy(alpha = centerAlpha),
                0.65f to baseColor.copy(alpha = edgeAlpha),
                1.0f to Color.Transparent,
            ),
            center = Offset(size.width / 2, size.height / 2),
            radius = pulseScale,
        )

        // The inner brush reuses the same alphas scaled by 0.65 and 0.55 over a smaller radius,
        // which thickens the core.
        val brushInner = Brush.radialGradient(
            colorStops = *arrayOf(
                0.0f to baseColor.copy(alpha = centerAlpha * 0.65f),
                0.70f to baseColor.copy(alpha = edgeAlpha * 0.55f),
                1.0f to Color.Transparent,
            ),
            center = Offset(size.width / 2, size.height / 2),
            radius = brushInnerScale,
        )

        // The inner circle is drawn first and the outer glow over it, both behind the content.
        onDrawBehind {
            drawCircle(brushInner)
            drawCircle(glow)
        }
    }
}
