/*
 * Blends a color toward black or white; the factor is clamped to 0..1, so 1.5 acts as 1.
 */
package com.dratebex.telleny.util.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import kotlin.ranges.coerceIn

fun Color.darken(factor: Float): Color = lerp(this, Color.Black, factor.coerceIn(0f, 1f))

fun Color.lighten(factor: Float): Color = lerp(this, Color.White, factor.coerceIn(0f, 1f))
