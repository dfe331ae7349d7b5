/*
 * Draws a row of three circular dots that signal loading and can pulse in sequence. When animated,
 * one infinite transition gives each dot its own phase that moves from 0 to 1 and back. Each dot
 * turns that phase into size and opacity. When not animated, every dot is drawn at full phase. An
 * optional description is attached as semantics to the whole row.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.lerp
import androidx.compose.animation.core.animateFloat
import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
fun LoadingDots(
    modifier: Modifier = Modifier,
    animated: Boolean = true,
    color: Color = Theme.colors.accent,
    dotSize: Dp = LoadingDotsDefaults.dotDiameter,
    contentDescription: String? = null,
) {
    // With no description the bare Modifier adds nothing, so the caller's modifier passes through
    // unchanged.
    val accessibilityModifier = if (contentDescription == null) {
        Modifier
    } else {
        Modifier.semantics { this.contentDescription = contentDescription }
    }

    // The semantics go after the caller's modifier, so they label the whole row rather than each
    // dot.
    Row(
        modifier = modifier then accessibilityModifier,
        horizontalArrangement = Arrangement.spacedBy(LoadingDotsDefaults.dotGap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (animated) {
            val transition = rememberInfiniteTransition(label = "loadingDots")

            // Start offsets are 0, 180 and 360 ms; with a reversed 625 ms tween, one full rise and
            // fall of a dot takes 1250 ms.
            repeat(3) { index ->
                // Each dot breathes in and out, staggered after the previous one.
                val breath by transition.animateFloat(
                    initialValue = 0f,
                    targetValue = 1f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(
                            durationMillis = 625,
                            easing = Theme.motion.easingStandard,
                        ),
                        repeatMode = RepeatMode.Reverse,
                        initialStartOffset = StartOffset(
                            index * 180,
                        ),
                    ),
                    label = "loadingDot$index",
                )

                LoadingDot(color = color, size = dotSize, phase = breath)
            }
        } else {
            repeat(3) {
                // Phase 1f matches the animation's peak, so static dots show at full size and
                // opacity.
                LoadingDot(color = color, size = dotSize, phase = 1f)
            }
        }
    }
}

/**
 * Maps phase linearly onto scale and alpha. For example, phase 0 gives 0.85 scale and 0.25 alpha,
 * and phase 0.5 gives 0.925 and 0.625.
 */
@Composable
private fun LoadingDot(color: Color, size: Dp, phase: Float) {
    Box(
        modifier = Modifier
            .size(size)
            .scale(lerp(0.85f, 1f, phase))
            .alpha(lerp(0.25f, 1f, phase))
            .background(color, CircleShape),
    )
}
