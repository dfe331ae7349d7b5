/*
 * Groups nineteen Compose text styles into one immutable value, so every style can be handed
 * around together and compared as a single object.
 */
package com.dratebex.telleny.systemdesign.foundation.typography

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.sp

/**
 * The annotation promises Compose these fields never change after construction, so composables
 * receiving an equal instance can skip recomposition; data class equality compares all nineteen
 * styles.
 */
@Immutable
data class TellenyTextStyles(
    // Display, body and mono styles
    val displayXl: TextStyle,
    val displayL: TextStyle,
    val displayM: TextStyle,
    val displayS: TextStyle,
    val displayN: TextStyle,
    val displayNs: TextStyle,
    val bodyL: TextStyle,
    val bodyM: TextStyle,
    val bodyS: TextStyle,
    val bodyXs: TextStyle,
    val monoLabel: TextStyle,
    val monoTag: TextStyle,
    val monoStamp: TextStyle,
    // Show styles
    val showHero: TextStyle,
    val showDisplay: TextStyle,
    val showTitle: TextStyle,
    val showTerm: TextStyle,
    val showLede: TextStyle,
    val showLead: TextStyle,
) {
    // Names some screens read for the same styles.
    val body: TextStyle get() = bodyM
    val label: TextStyle get() = monoLabel
    val labelXs: TextStyle get() = monoStamp
    val monoXs: TextStyle get() = monoStamp
    val fineMeta: TextStyle get() = monoStamp
    val uiControl: TextStyle get() = bodyS.copy(fontWeight = FontWeight.Medium)
    val titleM: TextStyle get() = displayS
    val h3: TextStyle get() = displayM
}

/*
 * Builds the app's named text presets as Compose TextStyle values. rememberTellenyTextStyles gets
 * three font families from the composable helpers in Typography.kt and fills one TellenyTextStyles
 * with nineteen styles. It caches the result with remember, keyed on those families, so the styles
 * are rebuilt only when a family compares unequal to the one from the previous composition. Being
 * an @Immutable data class, the result has value equality and copy, and Compose can skip recomposing
 * readers when an equal instance is passed.
 */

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
        // showHero uses -1.28sp on 64sp and showDisplay uses -0.88sp on 44sp, both -2%,
        // while showTitle (-0.26 on 26) and showTerm (-0.19 on 19) use -1%. monoLabel adds
        // +0.44sp on 11sp, or +4%. showHero's 62sp line height is below its 64sp font size.
        TellenyTextStyles(
            displayXl = TextStyle(
                fontSize = 44.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = lora,
                letterSpacing = (-0.6).sp,
                lineHeight = 46.sp,
            ),
            displayL = TextStyle(
                fontSize = 28.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = lora,
                letterSpacing = (-0.3).sp,
                lineHeight = 31.sp,
            ),
            displayM = TextStyle(
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = lora,
                letterSpacing = (-0.15).sp,
                lineHeight = 26.sp,
            ),
            displayS = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = lora,
                letterSpacing = (-0.1).sp,
                lineHeight = 21.sp,
            ),
            displayN = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = lora,
                lineHeight = 24.sp,
            ),
            displayNs = TextStyle(
                fontSize = 12.5.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = lora,
                lineHeight = 17.5.sp,
            ),
            bodyL = TextStyle(
                fontSize = 16.sp,
                fontFamily = plexSans,
                lineHeight = 26.sp,
            ),
            bodyM = TextStyle(
                fontSize = 14.5.sp,
                fontFamily = plexSans,
                lineHeight = 24.sp,
            ),
            bodyS = TextStyle(
                fontSize = 13.sp,
                fontFamily = plexSans,
                lineHeight = 20.sp,
            ),
            bodyXs = TextStyle(
                fontSize = 12.sp,
                fontFamily = plexSans,
                lineHeight = 17.sp,
            ),
            monoLabel = TextStyle(
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = jetBrainsMono,
                letterSpacing = 0.44.sp,
            ),
            monoTag = TextStyle(
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = jetBrainsMono,
            ),
            monoStamp = TextStyle(
                fontSize = 10.5.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = jetBrainsMono,
            ),
            showHero = TextStyle(
                fontSize = 64.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = lora,
                letterSpacing = (-1.28).sp,
                lineHeight = 62.sp,
            ),
            showDisplay = TextStyle(
                fontSize = 44.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = lora,
                letterSpacing = (-0.88).sp,
                lineHeight = 48.sp,
            ),
            showTitle = TextStyle(
                fontSize = 26.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = lora,
                letterSpacing = (-0.26).sp,
                lineHeight = 31.sp,
            ),
            showTerm = TextStyle(
                fontSize = 19.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = lora,
                letterSpacing = (-0.19).sp,
                lineHeight = 24.sp,
            ),
            showLede = TextStyle(
                fontSize = 19.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = lora,
                lineHeight = 28.sp,
            ),
            showLead = TextStyle(
                fontSize = 17.5.sp,
                fontFamily = plexSans,
                lineHeight = 29.sp,
            ),
        )
    }
}
