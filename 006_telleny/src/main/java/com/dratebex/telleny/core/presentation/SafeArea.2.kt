/*
 * Resolves the insets that screen content should keep clear of, letting an ancestor replace the
 * window's own insets through a composition local. currentSafeArea checks that local first and
 * otherwise builds a SafeArea from live window insets.
 */
package com.dratebex.telleny.core.presentation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

/** Overrides the default insets when provided. */
val LocalSafeAreaOverride = staticCompositionLocalOf<SafeArea?> { null }

/**
 * Effective safe-area insets: the override if provided, else the union of the system bars and
 * the display cutout, together with the IME insets.
 *
 * `remember` is keyed on the override and the inset instances, so the same [SafeArea] instance is
 * returned while none of them change.
 */
@Composable
fun currentSafeArea(): SafeArea {
    // Because the local is static, changing the provided override recomposes the whole subtree
    // under its provider, not only this reader.
    val override = LocalSafeAreaOverride.current
    val systemBars = WindowInsets.systemBars
    val displayCutout = WindowInsets.displayCutout
    val ime = WindowInsets.ime
    return remember(override, systemBars, displayCutout, ime) {
        // union takes the larger inset per edge from system bars and cutout, while the IME insets
        // stay separate rather than merged in.
        override ?: SafeArea(chrome = systemBars.union(displayCutout), keyboard = ime)
    }
}
