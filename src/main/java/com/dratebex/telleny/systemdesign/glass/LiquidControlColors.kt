/*
 * Picks fills, rims and sheens for liquid controls from the current theme and the control's
 * pointer state. clearFill and clearRim read Theme.isDark on every call, so their colors follow
 * a theme switch when they recompose. The prominent values are white-based constants built once.
 * clearFill tries dark mode first, then light mode on glass, then light mode on a plain
 * background.
 */
package com.dratebex.telleny.systemdesign.glass

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Color recipes for the liquid controls: the theme-split clear tier (a
 * lifted-white wash in dark, an ink wash or white fill in light) and the
 * white-based prominent tier.
 */
object LiquidControlColors {

    /** Fill behind clear controls, with press/hover nudges. */
    @Composable
    fun clearFill(hovered: Boolean, pressed: Boolean, onGlass: Boolean = true): Color {
        val dark = Theme.isDark
        // The dark check comes first, so onGlass makes no difference in dark mode.
        return when {
            dark -> Color.White.copy(
                alpha = when {
                    // Pressed is checked before hovered, so a control that is both pressed and
                    // hovered gets the pressed alpha: 0.20, not 0.15.
                    pressed -> 0.20f
                    hovered -> 0.15f
                    else    -> 0.11f
                }
            )
            // Light mode on glass: a faint ink wash instead of a white fill.
            onGlass -> Theme.colors.offBlack.copy(
                alpha = when {
                    // The ink alpha rises with interaction, from 0.06 at rest to 0.13 when
                    // pressed.
                    pressed -> 0.13f
                    hovered -> 0.09f
                    else    -> 0.06f
                }
            )
            else -> Color.White.copy(
                alpha = when {
                    // Off glass in light mode, the white fill thins as interaction grows, from
                    // 0.92 at rest to 0.62 when pressed, which is the reverse of the other
                    // branches.
                    pressed -> 0.62f
                    hovered -> 0.78f
                    else    -> 0.92f
                }
            )
        }
    }

    /** Ink for the glyphs of prominent controls. */
    val prominentInk: Color = Color.White

    /** Top sheen of prominent controls, fading out by the middle. */
    val prominentSheen: Brush = Brush.verticalGradient(
        0f    to Color.White.copy(alpha = 0.30f),
        0.5f  to Color.Transparent
    )

    /** Hairline rim stroke of prominent controls — brightest at the top,
     *  dimmest in the middle. */
    val prominentRim: Brush = Brush.verticalGradient(
        0f    to Color.White.copy(alpha = 0.55f),
        0.5f  to Color.White.copy(alpha = 0.12f),
        1f    to Color.White.copy(alpha = 0.20f)
    )

    /** The clear control's hairline rim: lifted white on dark, white fading
     *  into a faint ink on light. */
    @Composable
    fun clearRim(): Brush {
        val dark = Theme.isDark
        return if (dark) {
            Brush.verticalGradient(
                0f   to Color.White.copy(alpha = 0.34f),
                0.5f to Color.White.copy(alpha = 0.14f),
                1f   to Color.White.copy(alpha = 0.22f)
            )
        } else {
            Brush.verticalGradient(
                0f   to Color.White,
                0.5f to Theme.colors.offBlack.copy(alpha = 0.08f),
                1f   to Theme.colors.offBlack.copy(alpha = 0.12f)
            )
        }
    }
}
