/*
 * Declares what every glass material supplies: brushes and colours for normal and high-contrast
 * drawing, an optics bundle, and a fill colour chosen per prominence.
 */
package com.dratebex.telleny.systemdesign.glass

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * A glass surface's material: the fill colour per [GlassProminence], the [rimBrush] border and
 * [sheenBrush], the [highContrastFill]/[highContrastRim] colours used under high contrast, and the
 * [optics] bundle that tunes the renderer.
 */
@Immutable
interface GlassMaterial {
    val rimBrush: Brush
    val sheenBrush: Brush
    val highContrastFill: Color
    val highContrastRim: Color
    val optics: GlassOptics
    fun fillColor(prominence: GlassProminence): Color
}
