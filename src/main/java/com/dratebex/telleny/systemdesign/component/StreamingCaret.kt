/*
 * Draws a solid block caret that blinks to show a streamed text turn is still arriving.
 * StreamingCaret gets its opacity as a State from rememberStreamingCaretAlpha and sizes a Box from
 * the font size. The Box's drawBehind then hands that opacity and the Box height to
 * drawStreamingCaret. The opacity blends an endless 1 to 0.15 blink with a steadiness value that
 * eases to 1 when breathing stops.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified

import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * The streaming caret — the block that trails a live streamed turn.
 *
 * A solid 0.5 em wide, 1.0 em high block in `accent_0d7` by default that blinks
 * `1 → 0.15 → 1`; its purpose is to signal that more text is coming.
 *
 * @param modifier Layout modifier. The caret's height is the supplied [fontSize]
 *   (0.5 em is the width, 1.0 em the height).
 * @param fontSize Font size the caret is sized from; when unspecified the theme's
 *   `bodyM` font size is used.
 * @param breathing When `true` (the default) the caret blinks continuously. When
 *   `false` the blink settles to full opacity (steady), fading over
 *   `motion.durationFast` on the standard easing.
 */
@Composable
fun StreamingCaret(
    modifier: Modifier = Modifier,
    color: Color = Theme.colors.accent,
    fontSize: TextUnit = TextUnit.Unspecified,
    breathing: Boolean = true,
) {
    // The returned State is read only inside drawBehind, so each blink frame redraws the caret
    // without recomposing this function.
    val alpha = rememberStreamingCaretAlpha(breathing)

    val density = LocalDensity.current
    // An unspecified size, such as the default, falls back to the theme's body size, so the caret
    // always has a real height.
    val effectiveFontSize = if (fontSize.isSpecified) fontSize else Theme.text.bodyM.fontSize
    // Converting through the density applies the user's font scale, so a 16 sp size at font scale
    // 1.5 gives a 24 dp tall caret.
    val heightDp = with(density) { effectiveFontSize.toDp() }
    // Half the height, so that 24 dp tall caret is 12 dp wide.
    val widthDp = heightDp * CARET_WIDTH_RATIO

    // The drawn height comes from the Box's own measured size, so a modifier that forces a
    // different size changes the block with it.
    Box(
        modifier = modifier
            .size(widthDp, heightDp)
            .drawBehind { drawStreamingCaret(color, Offset.Zero, size.height, alpha.value) },
    )
}

/**
 * The alpha of the [StreamingCaret] blink, factored out of the composable so the
 * drawing can be checked separately from the infinite blink.
 *
 * The `1 → 0.15 → 1` blink repeats in reverse with a 525 ms half-cycle on
 * `motion.easingStandard`. On `breathing = false` the blink fades to full opacity
 * over `motion.durationFast` on the standard easing and holds there (steady).
 */
@Composable
internal fun rememberStreamingCaretAlpha(breathing: Boolean): State<Float> {
    val motion = Theme.motion
    // One half cycle is 525 ms, so a full dim-and-back blink takes 1050 ms.
    val blink =
        rememberInfiniteTransition(label = "streamingCaret").animateFloat(
            initialValue = CARET_OPAQUE,
            targetValue = CARET_DIM,
            animationSpec =
                infiniteRepeatable(
                    animation = tween(CARET_HALF_CYCLE_MS, easing = motion.easingStandard),
                    repeatMode = RepeatMode.Reverse,
                ),
            label = "streamingCaretAlpha",
        )

    // 0 while breathing → the rhythmic blink; 1 when steady → full opacity.
    // `animateFloatAsState` eases the blend over durationFast.
    val breathMix =
        animateFloatAsState(
            targetValue = if (breathing) 0f else 1f,
            animationSpec = tween(motion.durationFast, easing = motion.easingStandard),
            label = "streamingCaretSteadiness",
        )
    // Keyed on both State objects so the derived state is built once and not on every
    // recomposition.
    return remember(blink, breathMix) {
        // A linear blend from the blink toward 1: mix 0 gives the raw blink, mix 1 gives 1, and
        // blink 0.15 at mix 0.5 gives 0.575.
        derivedStateOf { blink.value + (CARET_OPAQUE - blink.value) * breathMix.value }
    }
}

/**
 * Draws the caret block at [topLeft] spanning [glyphHeight] × (0.5·[glyphHeight])
 * in [color] at [alpha]. Nothing is drawn when [alpha] is not positive.
 * Pure + stateless — the infinite transition lives in Compose.
 */
internal fun DrawScope.drawStreamingCaret(
    color: Color,
    topLeft: Offset,
    glyphHeight: Float,
    alpha: Float,
) {
    // A non-positive alpha skips the rect entirely instead of drawing it invisibly.
    if (alpha <= 0f) return
    // Alpha is capped at 1, and the width follows the same 0.5 ratio as the Box.
    drawRect(
        color = color,
        topLeft = topLeft,
        size = Size(width = glyphHeight * CARET_WIDTH_RATIO, height = glyphHeight),
        alpha = alpha.coerceIn(0f, CARET_OPAQUE),
    )
}

// The caret is a solid block — 0.5 em wide × 1.0 em high — and blinks between
// full and dim opacity.
private const val CARET_WIDTH_RATIO = 0.5f
private const val CARET_HALF_CYCLE_MS = 525
private const val CARET_OPAQUE = 1f
private const val CARET_DIM = 0.15f
