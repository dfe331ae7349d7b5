/*
 * Builds the app's design theme by choosing the light or dark palette, creating the shape,
 * spacing, motion, elevation, layout and text tokens, and exposing each one through its
 * composition local. The same palette is also turned into a Material 3 color scheme, and
 * MaterialTheme wraps the content inside the providers, so custom tokens and stock Material
 * components draw from one set of colors. Text styles come from a remembered call, while the other
 * token sets are built with default arguments on every run of AppTheme.
 */
package com.dratebex.telleny.systemdesign.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors
import com.dratebex.telleny.systemdesign.foundation.color.tellenyDarkColors
import com.dratebex.telleny.systemdesign.foundation.color.tellenyLightColors
import com.dratebex.telleny.systemdesign.foundation.elevation.TellenyElevation
import com.dratebex.telleny.systemdesign.foundation.layout.TellenyLayout
import com.dratebex.telleny.systemdesign.foundation.motion.TellenyMotion
import com.dratebex.telleny.systemdesign.foundation.shape.TellenyShapes
import com.dratebex.telleny.systemdesign.foundation.spacing.TellenySpacing
import com.dratebex.telleny.systemdesign.foundation.typography.rememberTellenyTextStyles
import com.dratebex.telleny.systemdesign.foundation.typography.tellenyTypography

/**
 * darkTheme defaults to the system setting, read at call time, and passing it explicitly overrides
 * that setting. The one flag drives the palette, LocalIsDarkTheme and the Material scheme, so the
 * three always agree.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    val colors = if (darkTheme) tellenyDarkColors else tellenyLightColors
    val shapes = TellenyShapes()
    val spacing = TellenySpacing()
    val motion = TellenyMotion()
    val elevation = TellenyElevation()
    val layout = TellenyLayout()
    val text = rememberTellenyTextStyles()

    // The flag is passed again because toColorScheme uses it to pick the Material builder, not the
    // palette. For example, darkTheme = true gives tellenyDarkColors above and darkColorScheme
    // here.
    val materialColors = colors.toColorScheme(darkTheme)

    // LocalText has to be provided here because its default throws. The other locals would
    // otherwise fall back to their light or default-constructed values.
    CompositionLocalProvider(
        LocalIsDarkTheme provides darkTheme,
        LocalColors provides colors,
        LocalShapes provides shapes,
        LocalSpacing provides spacing,
        LocalMotion provides motion,
        LocalElevation provides elevation,
        LocalLayout provides layout,
        LocalText provides text,
    ) {
        MaterialTheme(
            colorScheme = materialColors,
            typography = tellenyTypography(),
            content = content,
        )
    }
}

/**
 * Maps palette roles onto Material slots: accent becomes primary, cream the background, creamDark
 * the surface, offBlack the on-background and on-surface colors, and dim and border the two
 * outlines. Slots the palette has no role for are filled with fixed literal colors chosen per
 * mode.
 */
private fun TellenyColors.toColorScheme(dark: Boolean): ColorScheme =
    if (dark) {
        darkColorScheme(
            primary = accent,
            onPrimary = Color(0xFF5A1A00),
            primaryContainer = accentDark,
            onPrimaryContainer = accentLight,
            inversePrimary = accentDark,
            secondary = secondary,
            onSecondary = Color(0xFF0F3048),
            background = cream,
            onBackground = offBlack,
            surface = creamDark,
            onSurface = offBlack,
            surfaceVariant = Color(0xFF4E4B44),
            onSurfaceVariant = muted,
            inverseSurface = Color(0xFFE8E6DC),
            inverseOnSurface = Color(0xFF2E2D2B),
            error = Color(0xFFFFB4AB),
            onError = Color(0xFF690005),
            outline = dim,
            outlineVariant = border,
            surfaceContainer = Color(0xFF272523),
            surfaceContainerHigh = Color(0xFF312F2D),
            surfaceContainerHighest = Color(0xFF3C3A37),
            surfaceContainerLow = Color(0xFF221F1E),
            surfaceContainerLowest = Color(0xFF0F0E0D),
        )
    } else {
        // Light mode also sets errorContainer and onErrorContainer and reuses border as
        // surfaceContainerHighest. Its inversePrimary is accentLight, where the dark branch uses
        // accentDark.
        lightColorScheme(
            primary = accent,
            onPrimary = Color.White,
            primaryContainer = Color(0xFFFFDBD0),
            onPrimaryContainer = Color(0xFF3A0B00),
            inversePrimary = accentLight,
            secondary = secondary,
            onSecondary = Color.White,
            background = cream,
            onBackground = offBlack,
            surface = creamDark,
            onSurface = offBlack,
            surfaceVariant = Color(0xFFF0EDE6),
            onSurfaceVariant = muted,
            inverseSurface = Color(0xFF2E2D2B),
            inverseOnSurface = Color(0xFFF5F4EF),
            error = Color(0xFFBA1A1A),
            onError = Color.White,
            errorContainer = Color(0xFFFFDAD6),
            onErrorContainer = Color(0xFF410002),
            outline = dim,
            outlineVariant = border,
            surfaceContainer = Color(0xFFF3F0EA),
            surfaceContainerHigh = Color(0xFFEDEBE4),
            surfaceContainerHighest = border,
            surfaceContainerLow = Color(0xFFF8F6F0),
            surfaceContainerLowest = Color(0xFFFFFFFF),
        )
    }
