/*
 * Sorts the window into width and height size classes using dp breakpoints, and works out which
 * input capability composables should assume. currentWindowClass converts the window's pixel size
 * to dp with the current density, then caches the result until either value changes.
 * currentInputCapability uses the composition-local override when one is provided and falls back
 * to the platform value.
 */
package com.dratebex.telleny.core.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class WindowClass(
    val width: WidthClass,
    val height: HeightClass,
) {
    /**
     * True only when height is below 480.dp.
     */
    val isShort: Boolean get() = height == HeightClass.Compact

    companion object {
        val WIDTH_MEDIUM_LOWER_BOUND: Dp = 600.dp
        val WIDTH_EXPANDED_LOWER_BOUND: Dp = 840.dp
        val WIDTH_LARGE_LOWER_BOUND: Dp = 1200.dp
        val WIDTH_XLARGE_LOWER_BOUND: Dp = 1600.dp

        val HEIGHT_MEDIUM_LOWER_BOUND: Dp = 480.dp
        val HEIGHT_EXPANDED_LOWER_BOUND: Dp = 900.dp

        /**
         * Checks go from the largest bound down, so the first match wins, and each bound is
         * inclusive. For example, 900.dp fails 1600 and 1200 but passes 840, giving Expanded, and
         * exactly 600.dp is Medium.
         */
        fun widthClassOf(width: Dp): WidthClass = when {
            width >= WIDTH_XLARGE_LOWER_BOUND -> WidthClass.XLarge
            width >= WIDTH_LARGE_LOWER_BOUND -> WidthClass.Large
            width >= WIDTH_EXPANDED_LOWER_BOUND -> WidthClass.Expanded
            width >= WIDTH_MEDIUM_LOWER_BOUND -> WidthClass.Medium
            else -> WidthClass.Compact
        }

        fun heightClassOf(height: Dp): HeightClass = when {
            height >= HEIGHT_EXPANDED_LOWER_BOUND -> HeightClass.Expanded
            height >= HEIGHT_MEDIUM_LOWER_BOUND -> HeightClass.Medium
            else -> HeightClass.Compact
        }

        fun of(width: Dp, height: Dp): WindowClass =
            WindowClass(widthClassOf(width), heightClassOf(height))
    }
}

// When null, the platform's own input capability is used.
val LocalInputCapabilityOverride: ProvidableCompositionLocal<InputCapability?> =
    staticCompositionLocalOf { null }

@Composable
fun currentWindowClass(): WindowClass {
    val size = LocalWindowInfo.current.containerSize
    val density = LocalDensity.current
    // Keyed on both size and density, so a resize or a density change recomputes the class.
    return remember(size, density) {
        with(density) {
            WindowClass.of(size.width.toDp(), size.height.toDp())
        }
    }
}

@Composable
fun currentInputCapability(): InputCapability =
    LocalInputCapabilityOverride.current ?: platformInputCapability()
