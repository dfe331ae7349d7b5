/*
 * Draws a circular send button in the theme's accent colours. The caller's modifier gets dimming,
 * a fixed size, a glowing shadow, a circular clip, a top-to-bottom accent-to-accentDark gradient
 * and a click handler, and the caller's content is centred inside.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
fun SendButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = 36.dp,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) {
    val colors = Theme.colors
    // Order matters: shadow comes before clip so the glow is drawn outside the circle, and clip
    // comes before background and clickable so the gradient and the ripple stay inside it; while
    // enabled is false, clickable ignores taps and onClick is never called.
    Box(
        modifier = modifier
            // Dimmed while disabled
            .alpha(if (enabled) 1f else 0.38f)
            .size(size)
            .shadow(
                10.dp, CircleShape,
                ambientColor = colors.accent.copy(alpha = 0.7f),
                spotColor = colors.accent.copy(alpha = 0.7f)
            )
            .clip(CircleShape)
            .background(
                Brush.verticalGradient(listOf(colors.accent, colors.accentDark))
            )
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
