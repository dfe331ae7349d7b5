/*
 * Declares the three font families from generated font resources and maps two of them onto a
 * Material 3 Typography. The family helpers are composable because the compose-resources Font call
 * is, so both rememberTellenyTextStyles and tellenyTypography must call them during composition.
 * tellenyTypography keeps Material's default sizes, weights and line heights and changes only the
 * family, the letter spacing and one weight.
 */
package com.dratebex.telleny.systemdesign.foundation.typography

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.systemdesign.generated.resources.Res
import com.dratebex.telleny.systemdesign.generated.resources.lora_bold
import com.dratebex.telleny.systemdesign.generated.resources.lora_italic
import com.dratebex.telleny.systemdesign.generated.resources.lora_medium
import com.dratebex.telleny.systemdesign.generated.resources.lora_regular
import com.dratebex.telleny.systemdesign.generated.resources.lora_semibold
import com.dratebex.telleny.systemdesign.generated.resources.ibm_plex_sans_light
import com.dratebex.telleny.systemdesign.generated.resources.ibm_plex_sans_regular
import com.dratebex.telleny.systemdesign.generated.resources.ibm_plex_sans_medium
import com.dratebex.telleny.systemdesign.generated.resources.ibm_plex_sans_semibold
import com.dratebex.telleny.systemdesign.generated.resources.jetbrains_mono_regular
import com.dratebex.telleny.systemdesign.generated.resources.jetbrains_mono_medium
import org.jetbrains.compose.resources.Font

/**
 * Lora covers Normal through Bold upright. The single lora_italic file is registered for both
 * Normal and Medium italic, so a Medium italic request resolves to the same face as Normal italic.
 * SemiBold and Bold italic have no exact entry and are left to Compose's font matching.
 */
@Composable
internal fun displayFontFamily(): FontFamily = FontFamily(
    Font(Res.font.lora_regular, FontWeight.Normal, FontStyle.Normal),
    Font(Res.font.lora_medium, FontWeight.Medium, FontStyle.Normal),
    Font(Res.font.lora_semibold, FontWeight.SemiBold, FontStyle.Normal),
    Font(Res.font.lora_bold, FontWeight.Bold, FontStyle.Normal),
    Font(Res.font.lora_italic, FontWeight.Normal, FontStyle.Italic),
    Font(Res.font.lora_italic, FontWeight.Medium, FontStyle.Italic),
)

/**
 * Plex Sans has Light through SemiBold upright, with no Bold and no italic. The SemiBold weight
 * that tellenyTypography sets on titleLarge finds an exact match here.
 */
@Composable
internal fun bodyFontFamily(): FontFamily = FontFamily(
    Font(Res.font.ibm_plex_sans_light, FontWeight.Light, FontStyle.Normal),
    Font(Res.font.ibm_plex_sans_regular, FontWeight.Normal, FontStyle.Normal),
    Font(Res.font.ibm_plex_sans_medium, FontWeight.Medium, FontStyle.Normal),
    Font(Res.font.ibm_plex_sans_semibold, FontWeight.SemiBold, FontStyle.Normal),
)

/**
 * Mono has only Normal and Medium, and every mono preset in TellenyTextStyles asks for Medium.
 */
@Composable
internal fun monoFontFamily(): FontFamily = FontFamily(
    Font(Res.font.jetbrains_mono_regular, FontWeight.Normal, FontStyle.Normal),
    Font(Res.font.jetbrains_mono_medium, FontWeight.Medium, FontStyle.Normal),
)

/**
 * Display and headline slots get Lora, while title, body and label slots get Plex Sans; the mono
 * family is not used here. There is no remember here, so each call builds a new Typography.
 */
@Composable
public fun tellenyTypography(): Typography {
    val displayFamily = displayFontFamily()
    val bodyFamily = bodyFontFamily()
    // The default Typography is the source of every size, weight and line height, and each copy
    // replaces only the fields it names. For example, titleLarge keeps Material's size and line
    // height but switches to Plex Sans at SemiBold.
    val base = Typography()
    // Letter spacing tightens with size, from -0.5sp on displayLarge to -0.05sp on headlineMedium.
    // headlineSmall and all body-family slots get no spacing override, so they keep the base
    // value.
    return base.copy(
        displayLarge = base.displayLarge.copy(fontFamily = displayFamily, letterSpacing = (-0.5).sp),
        displayMedium = base.displayMedium.copy(fontFamily = displayFamily, letterSpacing = (-0.3).sp),
        displaySmall = base.displaySmall.copy(fontFamily = displayFamily, letterSpacing = (-0.15).sp),
        headlineLarge = base.headlineLarge.copy(fontFamily = displayFamily, letterSpacing = (-0.1).sp),
        headlineMedium = base.headlineMedium.copy(fontFamily = displayFamily, letterSpacing = (-0.05).sp),
        headlineSmall = base.headlineSmall.copy(fontFamily = displayFamily),
        titleLarge = base.titleLarge.copy(fontFamily = bodyFamily, fontWeight = FontWeight.SemiBold),
        titleMedium = base.titleMedium.copy(fontFamily = bodyFamily),
        titleSmall = base.titleSmall.copy(fontFamily = bodyFamily),
        bodyLarge = base.bodyLarge.copy(fontFamily = bodyFamily),
        bodyMedium = base.bodyMedium.copy(fontFamily = bodyFamily),
        bodySmall = base.bodySmall.copy(fontFamily = bodyFamily),
        labelLarge = base.labelLarge.copy(fontFamily = bodyFamily),
        labelMedium = base.labelMedium.copy(fontFamily = bodyFamily),
        labelSmall = base.labelSmall.copy(fontFamily = bodyFamily),
    )
}
