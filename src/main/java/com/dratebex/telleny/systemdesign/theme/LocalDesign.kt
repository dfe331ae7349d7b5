/*
 * Declares the composition locals through which theme tokens reach composables. All except
 * LocalText carry a usable default, so reading them outside AppTheme still works: colors fall back
 * to the light palette and the dark flag to false. With the static locals, a changed value
 * recomposes the whole subtree under the provider rather than only the composables that read it.
 */
package com.dratebex.telleny.systemdesign.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors
import com.dratebex.telleny.systemdesign.foundation.color.tellenyLightColors
import com.dratebex.telleny.systemdesign.foundation.elevation.TellenyElevation
import com.dratebex.telleny.systemdesign.foundation.layout.TellenyLayout
import com.dratebex.telleny.systemdesign.foundation.motion.TellenyMotion
import com.dratebex.telleny.systemdesign.foundation.shape.TellenyShapes
import com.dratebex.telleny.systemdesign.foundation.spacing.TellenySpacing
import com.dratebex.telleny.systemdesign.foundation.typography.TellenyTextStyles

/** True when the active theme is dark. */
val LocalIsDarkTheme: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

/**
 * Title-bar button insets from the platform window chrome.
 * Defaults to no inset.
 */
val LocalWindowControlsInset = staticCompositionLocalOf { WindowControlsInset.None }

/** Optional title-bar double-click behavior. */
val LocalTitleBarDoubleClick = staticCompositionLocalOf<(() -> Unit)?> { null }

/**
 * AppTheme provides these six and replaces their defaults. LocalWindowControlsInset and
 * LocalTitleBarDoubleClick are not provided there and keep their defaults unless an enclosing
 * provider sets them.
 */
val LocalColors: ProvidableCompositionLocal<TellenyColors> = staticCompositionLocalOf { tellenyLightColors }
val LocalShapes = staticCompositionLocalOf { TellenyShapes() }
val LocalSpacing = staticCompositionLocalOf { TellenySpacing() }
val LocalMotion = staticCompositionLocalOf { TellenyMotion() }
val LocalElevation = staticCompositionLocalOf { TellenyElevation() }
val LocalLayout = staticCompositionLocalOf { TellenyLayout() }

/** Semantic text styles; no default, always provided by AppTheme. */
val LocalText = compositionLocalOf<TellenyTextStyles> {
    // compositionLocalOf tracks which composables read the value. Reading it with no provider
    // calls error, which throws IllegalStateException.
    error("TellenyTextStyles not provided — wrap content in AppTheme { ... }.")
}
