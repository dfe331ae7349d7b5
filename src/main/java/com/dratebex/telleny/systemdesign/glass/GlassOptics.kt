package com.dratebex.telleny.systemdesign.glass

import androidx.compose.runtime.Immutable

/**
 * The tuning bundle a [GlassMaterial] presents to the renderer.
 *
 *  @param refraction share of the short half over which the pane bends its backdrop (0 = flat).
 *  @param curve refraction strength (0 = no bending).
 *  @param dispersion prism strength multiplier (0 = no prism).
 *  @param saturation backdrop saturation (1 = unchanged, 0 = mono).
 *  @param contrast backdrop contrast (1 = unchanged).
 *  @param edge width share of the lit edge band (0 = no edge light).
 *  @param glowIntensity strength of the highlight (0 = none).
 *  @param glowSharpness how tightly the highlight hugs the edge.
 *  @param fillBoost multiplier on the fill opacity.
 *  @param blurRadiusPx per-material blur radius; null when none is set.
 *  @param highlight which light model the renderer runs.
 */
@Immutable
data class GlassOptics(
    val refraction: Float,
    val curve: Float,
    val dispersion: Float,
    val saturation: Float,
    val contrast: Float,
    val edge: Float,
    val glowIntensity: Float,
    val glowSharpness: Float,
    val fillBoost: Float = 1f,
    val blurRadiusPx: Int? = null,
    val highlight: GlassHighlight = GlassHighlight.Lens,
)
