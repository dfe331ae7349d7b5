/*
 * Builds a copy of the root palette re-grounded onto a lead area's own surface colour, and
 * provides such a palette to a subtree. `scopedTo` replaces the surface, CTA, text, hairline and
 * scrim roles and keeps every other role. The muted, dim and hover tones are linear per-channel
 * blends of the lead ink toward the surface made by `mixTowards`, and the result is always opaque.
 * The scrims come from `scopedScrim`, which picks black or the ink depending on the surface
 * luminance. Callers usually pass the result of `scopedTo` into `ScopedPalette`, so that
 * `Theme.colors` returns it inside that content.
 */
package com.dratebex.telleny.systemdesign.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors

/**
 * Fraction by which `muted`/`dim` text is mixed from the lead ink toward the
 * lead surface.
 */
internal const val SCOPED_MUTED_MIX = 0.28f
/**
 * Dim mixes further toward the ground than muted. For black ink on a white surface, each channel
 * of muted becomes 0.28 and each channel of dim becomes 0.42. This makes dim the lighter and
 * fainter of the two tones.
 */
internal const val SCOPED_DIM_MIX = 0.42f

/**
 * Fraction by which the hover tone steps from the lead surface toward ink
 * (ink mixed toward the surface by `1 - SCOPED_HOVER_SHIFT`).
 */
internal const val SCOPED_HOVER_SHIFT = 0.06f

/** Alpha for the soft (scoped) border derived from the hairline. */
private const val SCOPED_BORDER_SOFT_ALPHA = 0.55f

/** Luminance below this marks the scoped surface as a dark ground. */
internal const val DARK_SURFACE_CUTOFF = 0.5f

/** Scrim alpha behind a floating layer (Note, Toast) on a light surface. */
internal const val SCRIM_ALPHA_LIGHT = 0.32f

/** Scrim alpha behind a floating layer (Note, Toast) on a dark surface. */
internal const val SCRIM_ALPHA_DARK = 0.55f

/** Scrim alpha behind a lifted hero (Spotlight) on a light surface — denser than a Note scrim so the poster behind recedes. */
internal const val SPOTLIGHT_SCRIM_ALPHA_LIGHT = 0.55f

/** Scrim alpha behind a lifted hero (Spotlight) on a dark surface. */
internal const val SPOTLIGHT_SCRIM_ALPHA_DARK = 0.72f

/**
 * Derive a [TellenyColors] for a content **lead** area whose ground is
 * [surface] rather than the neutral app surface.
 *
 * The rest of the root palette is kept; only the surface, type, hairline and
 * scrim roles are re-grounded onto the lead:
 *
 *  - **ink** ← [ink]
 *  - **muted** ← [ink] mixed toward [surface] by [mutedMix]
 *  - **dim** ← [ink] mixed toward [surface] by [dimMix]
 *  - **hover** ← [ink] mixed toward [surface] by `1 - hoverShift`
 *  - **hairlines** ← [hairline] and its soft alpha variant
 *  - **scrims** ← tuned to the luminance of [surface]
 */
internal fun TellenyColors.scopedTo(
    surface: Color,
    ink: Color,
    hairline: Color,
    mutedMix: Float = SCOPED_MUTED_MIX,
    dimMix: Float = SCOPED_DIM_MIX,
    hoverShift: Float = SCOPED_HOVER_SHIFT,
): TellenyColors =
    copy(
        ctaFill = surface,
        ctaHover = ink.mixTowards(surface, 1f - hoverShift),
        surface = surface,
        // ink-bearing text → the lead ink; muted / dim recede toward the ground
        ink = ink,
        muted = ink.mixTowards(surface, mutedMix),
        dim = ink.mixTowards(surface, dimMix),
        hairline = hairline,
        hairlineSoft = hairline.copy(alpha = SCOPED_BORDER_SOFT_ALPHA),
        background = surface,
        // floating layers tinted against the lead so they detach from it
        scrim = scopedScrim(surface, ink),
        // Spotlight lift → a denser scrim so the poster behind recedes beneath the card
        scrimSpotlight =
            scopedScrim(surface, ink, SPOTLIGHT_SCRIM_ALPHA_LIGHT, SPOTLIGHT_SCRIM_ALPHA_DARK),
    )

/** Provides [palette] as the local Tellëny colours to [content]. */
@Composable
fun ScopedPalette(
    palette: TellenyColors,
    content: @Composable () -> Unit,
) {
    // Only the colours local is overridden, so the shapes, spacing, dark flag and other tokens
    // pass through unchanged. A nested `ScopedPalette` replaces an outer one for its own content
    // only.
    CompositionLocalProvider(LocalColors provides palette, content = content)
}

/**
 * A scrim for a floating layer lifted over a scoped [surface]: black at the
 * [dark] alpha when the surface is dark, [ink] at the [light] alpha otherwise.
 */
internal fun scopedScrim(
    surface: Color,
    ink: Color,
    light: Float = SCRIM_ALPHA_LIGHT,
    dark: Float = SCRIM_ALPHA_DARK,
): Color =
    if (surface.luminance() < DARK_SURFACE_CUTOFF) {
        // This branch covers a dark ground, where the lead ink is not used. For a surface with
        // luminance 0.2, the scrim is black at 0.55 with the defaults, or at 0.72 when the
        // Spotlight alphas are passed.
        Color.Black.copy(alpha = dark)
    } else {
        // Because the test is a strict less-than, a surface whose luminance is exactly 0.5 counts
        // as light. The scrim then takes the ink's RGB at alpha 0.32, or at 0.55 for a Spotlight.
        ink.copy(alpha = light)
    }

/** Linear blend of this colour toward [other] by [fraction] (0 = self, 1 = other). */
private fun Color.mixTowards(
    other: Color,
    fraction: Float,
): Color =
    Color(
        red = red * (1f - fraction) + other.red * fraction,
        green = green * (1f - fraction) + other.green * fraction,
        blue = blue * (1f - fraction) + other.blue * fraction,
        alpha = 1f,
    )
