/*
 * Pairs the start and end colors that tierGradient picks for each plan.
 */
package com.dratebex.telleny.presentation.settings.subscription

import androidx.compose.ui.graphics.Color

data class TierGradient(
    val start: Color,
    val end: Color,
)
