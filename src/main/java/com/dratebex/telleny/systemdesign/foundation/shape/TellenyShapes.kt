package com.dratebex.telleny.systemdesign.foundation.shape

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Corner radius scale. Pill is effectively fully rounded.
@Immutable
data class TellenyShapes(
    val extraSmall: Dp = 7.dp,
    val small: Dp = 10.dp,
    val medium: Dp = 18.dp,
    val large: Dp = 24.dp,
    // Finer-grained scale: xs sm md lg xl xxl xxxl pill.
    val xs: Dp = 6.dp,
    val sm: Dp = 8.dp,
    val md: Dp = 10.dp,
    val lg: Dp = 12.dp,
    val xl: Dp = 14.dp,
    val xxl: Dp = 18.dp,
    val xxxl: Dp = 22.dp,
    val pill: Dp = 999.dp,
)
