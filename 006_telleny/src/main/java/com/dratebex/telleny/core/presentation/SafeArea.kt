/*
 * An immutable pair of insets: chrome for system bars and cutouts, and keyboard for the IME. The
 * all property merges the two. None and of build fixed values in pixels, where None has no insets
 * at all.
 */
package com.dratebex.telleny.core.presentation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Immutable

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
