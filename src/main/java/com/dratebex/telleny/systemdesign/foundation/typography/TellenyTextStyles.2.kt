/*
 * Builds the app's named text presets as Compose TextStyle values. rememberTellenyTextStyles gets
 * three font families from the composable helpers in Typography.kt and fills one TellenyTextStyles
 * with nineteen styles. It caches the result with remember, keyed on those families, so the styles
 * are rebuilt only when a family compares unequal to the one from the previous composition. Being
 * a @Stable data class, the result has value equality and copy, and Compose can skip recomposing
 * readers when an equal instance is passed.
 */
package com.dratebex.telleny.systemdesign.foundation.typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Full set of named text styles for Telleny, materialized as Compose
 * TextStyle presets.
 *
 * Backed by the generated `Res.font.lora_*` / `ibm_plex_sans_*` /
 * `jetbrains_mono_*` accessors.
 */
@Stable
public data class TellenyTextStyles(
    // Headings — Lora
    val headingXL: TextStyle,
    val headingL: TextStyle,
    val headingM: TextStyle,
    val headingS: TextStyle,

    // Text — Lora
    val textLarge: TextStyle,
    val textMedium: TextStyle,

    // Body — IBM Plex Sans
    val bodyLarge: TextStyle,
    val bodyMedium: TextStyle,
    val bodySmall: TextStyle,
    val caption: TextStyle,

    // Mono — JetBrains Mono
    val monoLarge: TextStyle,
    val monoMedium: TextStyle,
    val monoSmall: TextStyle,

    // Marketing-scale Lora
    val displayLarge: TextStyle,
    val displayMedium: TextStyle,
    val displaySmall: TextStyle,

    // Lead / sub-narrative
    val subtitle: TextStyle,
    val subtitleRegular: TextStyle,
    val lead: TextStyle,
)

@Composable
public fun rememberTellenyTextStyles(): TellenyTextStyles {
    /**
     * The families are read before remember, not inside it, because remember's calculation lambda
     * does not allow composable calls.
     */
    val lora = displayFontFamily()
    val plexSans = bodyFontFamily()
    val jetBrainsMono = monoFontFamily()
    /**
     * All three families are keys, so a change to any one of them rebuilds the whole set rather
     * than leaving stale styles that still point at an old family.
     */
    return remember(lora, plexSans, jetBrainsMono) {
        // Negative tracking grows with size as a fixed share of the font size. For example,
        // displayLarge uses -1.28sp on 64sp and displayMedium uses -0.88sp on 44sp, both -2%,
        // while displaySmall (-0.26 on 26) and subtitle (-0.19 on 19) use -1%. monoLarge adds
        // +0.44sp on 11sp, or +4%. displayLarge's 62sp line height is below its 64sp font size.
        TellenyTextStyles(
            headingXL = TextStyle(
                fontSize = 44.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = lora,
                letterSpacing = (-0.6).sp,
                lineHeight = 46.sp,
            ),
            headingL = TextStyle(
                fontSize = 28.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = lora,
                letterSpacing = (-0.3).sp,
                lineHeight = 31.sp,
            ),
            headingM = TextStyle(
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = lora,
                letterSpacing = (-0.15).sp,
                lineHeight = 26.sp,
            ),
            headingS = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = lora,
                letterSpacing = (-0.1).sp,
                lineHeight = 21.sp,
            ),
            textLarge = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = lora,
                lineHeight = 24.sp,
            ),
            textMedium = TextStyle(
                fontSize = 12.5.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = lora,
                lineHeight = 17.5.sp,
            ),
            bodyLarge = TextStyle(
                fontSize = 16.sp,
                fontFamily = plexSans,
                lineHeight = 26.sp,
            ),
            bodyMedium = TextStyle(
                fontSize = 14.5.sp,
                fontFamily = plexSans,
                lineHeight = 24.sp,
            ),
            bodySmall = TextStyle(
                fontSize = 13.sp,
                fontFamily = plexSans,
                lineHeight = 20.sp,
            ),
            caption = TextStyle(
                fontSize = 12.sp,
                fontFamily = plexSans,
                lineHeight = 17.sp,
            ),
            monoLarge = TextStyle(
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = jetBrainsMono,
                letterSpacing = 0.44.sp,
            ),
            monoMedium = TextStyle(
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = jetBrainsMono,
            ),
            monoSmall = TextStyle(
                fontSize = 10.5.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = jetBrainsMono,
            ),
            displayLarge = TextStyle(
                fontSize = 64.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = lora,
                letterSpacing = (-1.28).sp,
                lineHeight = 62.sp,
            ),
            displayMedium = TextStyle(
                fontSize = 44.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = lora,
                letterSpacing = (-0.88).sp,
                lineHeight = 48.sp,
            ),
            displaySmall = TextStyle(
                fontSize = 26.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = lora,
                letterSpacing = (-0.26).sp,
                lineHeight = 31.sp,
            ),
            subtitle = TextStyle(
                fontSize = 19.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = lora,
                letterSpacing = (-0.19).sp,
                lineHeight = 24.sp,
            ),
            subtitleRegular = TextStyle(
                fontSize = 19.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = lora,
                lineHeight = 28.sp,
            ),
            lead = TextStyle(
                fontSize = 17.5.sp,
                fontFamily = plexSans,
                lineHeight = 29.sp,
            ),
        )
    }
}
