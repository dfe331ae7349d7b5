package com.dratebex.telleny.systemdesign.glass

import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/**
 * The parameters of one lens.
 */
@Immutable
internal data class GlassLensSpec(
    val width: Float,
    val height: Float,
    val cornerRadius: Float,
    val refraction: Float,
    val curve: Float,
    val dispersion: Float,
    val saturation: Float,
    val contrast: Float,
    val tint: Color,
    val edge: Float,
    val lightDirection: Offset,
    val glowIntensity: Float,
    val glowSharpness: Float,
    val classicHighlight: Boolean = false,
)
