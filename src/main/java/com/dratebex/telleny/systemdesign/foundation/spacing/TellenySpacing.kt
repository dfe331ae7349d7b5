/*
 * The spacing scale the theme hands to every screen.
 */
package com.dratebex.telleny.systemdesign.foundation.spacing

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Spacing scale on a 4 dp grid, smallest to largest.
@Immutable
data class TellenySpacing(
    val xxs: Dp = 2.dp,
    val xs: Dp = 4.dp,
    val s: Dp = 6.dp,
    val sm: Dp = 8.dp,
    val md: Dp = 12.dp,
    val base: Dp = 16.dp,
    val lg: Dp = 20.dp,
    val xl: Dp = 24.dp,
    val xxl: Dp = 32.dp,
    val xxxl: Dp = 40.dp,
    /** Also the smallest touch target: buttons, disclosure chevrons and one-line cards reach it. */
    val huge: Dp = 44.dp,
    /** Height of a tall input row. */
    val mega: Dp = 56.dp,
    /** Horizontal padding of a full-width screen. */
    val screenHorizontal: Dp = 20.dp,
)
