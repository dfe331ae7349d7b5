/*
 * Holds the fixed pill measurements and the disabled alpha, and maps each PillVariant to a
 * PillColors built from the current Theme.colors. Every colour comes from the theme except the
 * transparent background of Plain.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Medidas e cores padrão das pílulas.
 */
@Suppress("MagicNumber")
object PillDefaults {
    val Height = 28.dp
    /**
     * MinHitArea (48dp) is larger than Height (28dp), so a touch target of this size reaches past
     * the drawn pill.
     */
    val MinHitArea = 48.dp
    val DotDiameter = 5.dp
    val DotHalo = 2.5.dp
    val HorizontalPadding = 11.dp
    val ContentGap = 6.dp
    val Hairline = 1.dp
    val FocusHalo = 3.dp
    const val DisabledAlpha = 0.45f

    /**
     * Paleta de cores por variante, tirada das cores do tema.
     */
    @Composable
    @ReadOnlyComposable
    fun colors(variant: PillVariant): PillColors {
        // Theme.colors is read during composition, so colors can only be called from a composable;
        // ReadOnlyComposable allows this because the function only reads.
        val c = Theme.colors
        return when (variant) {
            PillVariant.Plain -> PillColors(
                background = Color.Transparent,
                border = c.border,
                label = c.muted,
                dot = c.dim
            )
            PillVariant.Accent -> PillColors(
                background = c.accentTint,
                border = c.accentBorder,
                label = c.accentDark,
                dot = c.accent
            )
            // Active uses the same tint and border as Accent but takes its label and dot colours
            // from Plain-like neutrals (offBlack label, dim dot).
            PillVariant.Active -> PillColors(
                background = c.accentTint,
                border = c.accentBorder,
                label = c.offBlack,
                dot = c.dim
            )
            // Background and border are both offBlack, so Solid's hairline border blends into the
            // fill.
            PillVariant.Solid -> PillColors(
                background = c.offBlack,
                border = c.offBlack,
                label = c.cream,
                dot = c.cream
            )
        }
    }
}
