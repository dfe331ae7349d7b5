/*
 * An immutable pair of insets: chrome for system bars and cutouts, and keyboard for the IME. The
 * all property merges the two. None and of build fixed values in pixels, where None has no insets
 * at all.
 */
package com.dratebex.telleny.core.presentation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Immutable
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The app's one safe-area type: chrome insets (status/navigation bars and
 * cutouts) plus keyboard (IME) insets.
 */
@Immutable
data class SafeArea(
    val chrome: WindowInsets,
    val keyboard: WindowInsets,
) {
    /**
     * `chrome ∪ keyboard`.
     */
    val all: WindowInsets get() = chrome.union(keyboard)

    /**
     * of puts its keyboard value only on the bottom edge. For example, of(top = 24, bottom = 48,
     * keyboard = 300) gives an all whose bottom is 300, because union keeps the larger inset on
     * each side. The top stays 24.
     */
    companion object {
        /** Zero chrome and zero keyboard insets. */
        val None: SafeArea = SafeArea(WindowInsets(0, 0, 0, 0), WindowInsets(0, 0, 0, 0))

        /**
         * Fixed chrome (left/top/right/bottom, in px) and fixed keyboard
         * (bottom, in px).
         */
        fun of(
            left: Int = 0,
            top: Int = 0,
            right: Int = 0,
            bottom: Int = 0,
            keyboard: Int = 0,
        ): SafeArea = SafeArea(
            chrome = WindowInsets(left = left, top = top, right = right, bottom = bottom),
            keyboard = WindowInsets(bottom = keyboard),
        )
    }
}

/*
 * Resolves the insets that screen content should keep clear of, letting an ancestor replace the
 * window's own insets through a composition local. currentSafeArea checks that local first and
 * otherwise builds a SafeArea from live window insets.
 */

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
