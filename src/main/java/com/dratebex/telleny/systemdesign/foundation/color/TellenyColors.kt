/*
 * The Tellëny colour palette: one value per role, filled positionally by `tellenyLightColors` and
 * `tellenyDarkColors` in Colors.kt. The roles that `scopedTo` re-grounds (ink, surface, hairline,
 * background, the scrims and the CTA tones) are constructor values, and the older names the screens
 * read (offBlack, paper, border, cream, …) are views of those same roles, so a scoped palette
 * reaches every reader.
 */
package com.dratebex.telleny.systemdesign.foundation.color

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class TellenyColors(
    // Accent (terracotta)
    val accent: Color,
    val accentLight: Color,
    val accentDark: Color,
    val accentTint: Color,
    val accentBorder: Color,
    // Secondary (slate blue)
    val secondary: Color,
    val secondaryLight: Color,
    val secondaryDark: Color,
    // Grounds, type and hairlines
    val background: Color,
    val creamDark: Color,
    val surface: Color,
    val ink: Color,
    val muted: Color,
    val dim: Color,
    val hairline: Color,
    val hairlineSoft: Color,
    val surfaceElevated: Color,
    val scrim: Color,
    val scrimSpotlight: Color,
    val accentGlow: Color,
    val accentGlowLight: Color,
    val secondaryTint: Color,
    // Review states
    val rejected: Color,
    val warn: Color,
    val approved: Color,
    // Entity hues, in TellenyEntityKind order
    val entityCharacter: Color,
    val entityLocation: Color,
    val entityArtifact: Color,
    val entityCulture: Color,
    val entityEvent: Color,
    val entityRelationship: Color,
    val entityOrganization: Color,
    val entityScene: Color,
    val entityArc: Color,
    val entityChapter: Color,
    val entityVolume: Color,
    val entityWorldRule: Color,
    val entityContinuity: Color,
    // Readable entity inks, same order
    val entityInkCharacter: Color,
    val entityInkLocation: Color,
    val entityInkArtifact: Color,
    val entityInkCulture: Color,
    val entityInkEvent: Color,
    val entityInkRelationship: Color,
    val entityInkOrganization: Color,
    val entityInkScene: Color,
    val entityInkArc: Color,
    val entityInkChapter: Color,
    val entityInkVolume: Color,
    val entityInkWorldRule: Color,
    val entityInkContinuity: Color,
    // Subscription tier gradients
    val tierFreeStart: Color,
    val tierFreeEnd: Color,
    val tierSparkStart: Color,
    val tierSparkEnd: Color,
    val tierPlusStart: Color,
    val tierPlusEnd: Color,
    val tierProStart: Color,
    val tierProEnd: Color,
    val tierMaxStart: Color,
    val tierMaxEnd: Color,
    // Glass sheen
    val glassHighlight: Color,
    val glassHighlightSoft: Color,
    // Usage meters
    val progressGreen: Color,
    val progressAmber: Color,
    val progressRed: Color,
    // Story canvas review
    val canvasPending: Color,
    val canvasApproved: Color,
    val canvasRejected: Color,
    val canvasNeutral: Color,
    // Call to action
    val ctaHover: Color,
    val ctaFill: Color = surface,
) {
    val offBlack: Color get() = ink
    val paper: Color get() = surface
    val cream: Color get() = background
    val border: Color get() = hairline
    val borderSoft: Color get() = hairlineSoft
    val spotlightScrim: Color get() = scrimSpotlight

    val primary: Color get() = accent
    val danger: Color get() = rejected
    val text: Color get() = ink
    val textPrimary: Color get() = ink
    val foreground: Color get() = ink
    val onSurface: Color get() = ink
    val textSecondary: Color get() = muted
    val mutedForeground: Color get() = muted
    val inkMuted: Color get() = muted
    val charcoalGray: Color get() = muted
    val textTertiary: Color get() = dim
    val tertiary: Color get() = dim
    val rule: Color get() = hairline
    val borderRule: Color get() = hairline
    val creamBorder: Color get() = hairline
    val creamBorderStrong: Color get() = dim
    val creamLight: Color get() = surfaceElevated
    val surfaceDeep: Color get() = creamDark
    val sand: Color get() = creamDark
    val stoneDeep: Color get() = muted
    val sub: Color get() = muted
    val espresso: Color get() = ink
    val orange: Color get() = warn
    val titaniumWhite: Color get() = surface
    val green: Color get() = approved
    val emerald: Color get() = approved
    val gold: Color get() = warn
    val topaz: Color get() = warn
    val orangePeel: Color get() = accent
    val lavenderSoft: Color get() = tierSparkStart
    val purpleDeep: Color get() = tierSparkEnd
    val headerPurple: Color get() = tierSparkEnd
    val roseSoft: Color get() = entityRelationship
    val mineErrorGhostBackground: Color get() = rejected.copy(alpha = 0.08f)
}
