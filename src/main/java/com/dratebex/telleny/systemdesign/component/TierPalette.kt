/*
 * Groups a start and an end gradient color into an immutable value, with one factory per tier that
 * reads both colors from the current theme.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

import com.dratebex.telleny.systemdesign.theme.Theme

@Immutable
data class TierPalette(
    val gradientStart: Color,
    val gradientEnd: Color,
) {
    /**
     * The factories are composable because they read Theme.colors, so they can only be called
     * during composition and return the active theme's colors.
     */
    companion object {
        @Composable
        fun free(): TierPalette = Theme.colors.let { TierPalette(it.tierFreeStart, it.tierFreeEnd) }

        @Composable
        fun spark(): TierPalette = Theme.colors.let { TierPalette(it.tierSparkStart, it.tierSparkEnd) }

        @Composable
        fun plus(): TierPalette = Theme.colors.let { TierPalette(it.tierPlusStart, it.tierPlusEnd) }

        @Composable
        fun pro(): TierPalette = Theme.colors.let { TierPalette(it.tierProStart, it.tierProEnd) }

        @Composable
        fun max(): TierPalette = Theme.colors.let { TierPalette(it.tierMaxStart, it.tierMaxEnd) }
    }
}
