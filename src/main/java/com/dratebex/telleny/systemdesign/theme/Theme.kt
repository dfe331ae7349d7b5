/*
 * Gives composables a single entry point to the design tokens. Each getter reads the current value
 * of a CompositionLocal at the call site, so the nearest provider above wins. For example, colours
 * come from the closest `ScopedPalette`. `typography` and `colorScheme` are read from
 * `MaterialTheme` rather than from these locals. All getters must be called during composition.
 */
package com.dratebex.telleny.systemdesign.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors
import com.dratebex.telleny.systemdesign.foundation.elevation.TellenyElevation
import com.dratebex.telleny.systemdesign.foundation.layout.TellenyLayout
import com.dratebex.telleny.systemdesign.foundation.motion.TellenyMotion
import com.dratebex.telleny.systemdesign.foundation.shape.TellenyShapes
import com.dratebex.telleny.systemdesign.foundation.spacing.TellenySpacing
import com.dratebex.telleny.systemdesign.foundation.typography.TellenyTextStyles

/** CompositionLocal access to every Tellëny subsystem token. */
object Theme {
    /**
     * This flag comes from its own local and is not derived from the palette. Inside a
     * `ScopedPalette` with a dark lead surface, it keeps the outer value.
     */
    val isDark: Boolean
        @Composable @ReadOnlyComposable get() = LocalIsDarkTheme.current

    val colors: TellenyColors
        /**
         * This returns the scoped palette when the caller sits inside a `ScopedPalette`, and the
         * root palette otherwise.
         */
        @Composable @ReadOnlyComposable get() = LocalColors.current

    val shapes: TellenyShapes
        @Composable @ReadOnlyComposable get() = LocalShapes.current

    val spacing: TellenySpacing
        @Composable @ReadOnlyComposable get() = LocalSpacing.current

    val motion: TellenyMotion
        @Composable @ReadOnlyComposable get() = LocalMotion.current

    val elevation: TellenyElevation
        @Composable @ReadOnlyComposable get() = LocalElevation.current

    val layout: TellenyLayout
        @Composable @ReadOnlyComposable get() = LocalLayout.current

    val text: TellenyTextStyles
        @Composable @ReadOnlyComposable get() = LocalText.current

    val typography: Typography
        /**
         * This is Material's type scale, which is separate from the token styles exposed by
         * `text`.
         */
        @Composable @ReadOnlyComposable get() = MaterialTheme.typography

    val colorScheme: ColorScheme
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme
}
