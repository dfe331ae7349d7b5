/*
 * The shimmer brush laid over text that is still being written.
 */
package com.dratebex.telleny.systemdesign.modifier

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Brush
import com.dratebex.telleny.systemdesign.theme.Theme

/** One sweep of the shimmer across the text, in milliseconds. */
private const val SHIMMER_SWEEP_MILLIS = 1_600

/**
 * A brush that sweeps a band of ink across muted text while [enabled], for text that is still
 * being written; null when not enabled, so callers fall back to their plain colour.
 */
@Composable
fun rememberForegroundTextShimmerBrush(enabled: Boolean): Brush? {
    if (!enabled) return null
    val muted = Theme.colors.muted
    val ink = Theme.colors.offBlack
    val transition = rememberInfiniteTransition(label = "textShimmer")
    val phase by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(SHIMMER_SWEEP_MILLIS, easing = LinearEasing), RepeatMode.Restart),
        label = "textShimmerPhase",
    )
    val colors = remember(muted, ink) { listOf(muted, ink, muted) }
    return ForegroundTextShimmerBrush(phase, colors)
}
