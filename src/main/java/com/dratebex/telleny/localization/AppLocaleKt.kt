package com.dratebex.telleny.localization

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Ambient accessor for the currently applied [AppLocale].
 *
 * Defaults to [AppLocale.System] when no locale has been provided.
 */
val LocalAppLocale = staticCompositionLocalOf { AppLocale.System }
