/*
 * Supplies the world scene's glass styling as an immutable value: rim, sheen, optics and
 * high-contrast colors pass straight through as GlassMaterial properties, while the fill is picked
 * per prominence from two private colors.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.dratebex.telleny.systemdesign.glass.GlassMaterial
import com.dratebex.telleny.systemdesign.glass.GlassOptics
import com.dratebex.telleny.systemdesign.glass.GlassProminence

/** World scene glass material; thin glass uses the veil fill, thick glass the surface fill. */
@Immutable
data class WorldGlassMaterial(
    private val veilFill: Color,
    private val surfaceFill: Color,
    override val highContrastFill: Color,
    override val highContrastRim: Color,
    override val rimBrush: Brush,
    override val sheenBrush: Brush,
    override val optics: GlassOptics,
) : GlassMaterial {
    /**
     * With no else branch, this covers exactly two prominences, so any new one needs its own fill
     * here.
     */
    override fun fillColor(prominence: GlassProminence): Color =
        when (prominence) {
            GlassProminence.Thin -> veilFill
            GlassProminence.Thick -> surfaceFill
        }
}
