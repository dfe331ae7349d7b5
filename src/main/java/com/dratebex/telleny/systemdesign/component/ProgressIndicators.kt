/*
 * Spinners and bars in the design system's colours, drawn by Material 3. A LinearProgressIndicator
 * given no progress runs indeterminate.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.theme.Theme
import androidx.compose.material3.CircularProgressIndicator as MaterialCircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator as MaterialLinearProgressIndicator

/**
 * Indeterminate spinner: a 2dp round-capped accent arc on a transparent track, so only the moving
 * arc shows.
 */
@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = Theme.colors.accent,
    strokeWidth: Dp = 2.dp,
    trackColor: Color = Color.Transparent,
    strokeCap: StrokeCap = StrokeCap.Round,
) {
    MaterialCircularProgressIndicator(
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth,
        trackColor = trackColor,
        strokeCap = strokeCap,
    )
}

/**
 * Determinate spinner. progress returns a fraction, 0f for empty and 1f for full, and is passed as
 * a lambda so the indicator reads it when it draws; 0.25f draws a quarter arc over a
 * border-coloured track.
 */
@Composable
fun CircularProgressIndicator(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    color: Color = Theme.colors.accent,
    strokeWidth: Dp = 2.dp,
    trackColor: Color = Theme.colors.border,
    strokeCap: StrokeCap = StrokeCap.Round,
) {
    MaterialCircularProgressIndicator(
        progress = progress,
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth,
        trackColor = trackColor,
        strokeCap = strokeCap,
    )
}

/**
 * Linear bar on an accentTint track with Material's linear stroke cap; whether progress is given
 * decides its mode.
 */
@Composable
fun LinearProgressIndicator(
    modifier: Modifier = Modifier,
    progress: (() -> Float)? = null,
    color: Color = Theme.colors.accent,
    trackColor: Color = Theme.colors.accentTint,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.LinearStrokeCap,
) {
    // No progress means indeterminate: Material's moving bar, which reports no amount.
    if (progress == null) {
        MaterialLinearProgressIndicator(modifier = modifier, color = color, trackColor = trackColor, strokeCap = strokeCap)
    } else {
        // With progress given, the bar fills that fraction of its width, so 0.5f fills half.
        MaterialLinearProgressIndicator(
            progress = progress,
            modifier = modifier,
            color = color,
            trackColor = trackColor,
            strokeCap = strokeCap,
        )
    }
}
