/*
 * Reveals the app name one letter at a time and then fades in a subtitle, as a single intro
 * sequence run by one coroutine. The LaunchedEffect flips two state flags. The first flag starts
 * every letter's tween at once, and each letter waits its own delay based on its index. The second
 * flag fades in the subtitle after a computed wait, and a final pause comes before the completion
 * callback. When isAnimating is false, both flags start true, so everything shows at full opacity
 * with no motion, and the callback is not invoked.
 */
package com.dratebex.telleny.presentation.auth.login.animation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.clientauth.generated.resources.Res
import com.dratebex.telleny.clientauth.generated.resources.app_name
import com.dratebex.telleny.clientauth.generated.resources.auth_login_animation_subtitle_where_stories_begin
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

import kotlinx.coroutines.delay

import org.jetbrains.compose.resources.stringResource

/**
 * Writes the wordmark out with a staggered break-letter: each character of the
 * app name rises into place on its own beat, then a small mono subtitle fades
 * in. After the reveal settles it signals [onAnimationComplete].
 */
@Composable
fun TextEmissionAnimation(
    modifier: Modifier = Modifier,
    isAnimating: Boolean = true,
    onAnimationComplete: () -> Unit = {},
) {
    val appName = stringResource(Res.string.app_name)
    val subtitle = stringResource(Res.string.auth_login_animation_subtitle_where_stories_begin)
    val motion = Theme.motion

    val letterDuration = motion.durationSlow
    val subtitleDuration = motion.durationSlow

    // Both flags start as the inverse of isAnimating, so a static render draws the final frame on
    // first composition instead of animating up from zero.
    var started by remember { mutableStateOf(!isAnimating) }
    var subtitleVisible by remember { mutableStateOf(!isAnimating) }

    // Keyed on isAnimating, so a change to it cancels the running sequence and starts this block
    // again.
    LaunchedEffect(isAnimating) {
        if (!isAnimating) {
            started = true
            subtitleVisible = true
            return@LaunchedEffect
        }

        // Kick the per-letter stagger via its tween animations below.
        started = true

        // Wait for the whole word to finish rising, then reveal the subtitle.
        val totalReveal = LETTER_STAGGER_MS * (appName.length - 1).coerceAtLeast(0) + letterDuration
        // The last letter starts after (length - 1) stagger beats and then runs for
        // letterDuration. For a six-letter name the wait is 5 × 140 = 700 ms plus letterDuration.
        // An empty name is coerced to zero beats, which leaves just letterDuration.
        delay(totalReveal.toLong())
        subtitleVisible = true

        // Waits for the subtitle fade plus 400 ms of rest before reporting completion. If the
        // effect is cancelled during any delay, the callback is skipped.
        delay(subtitleDuration + 400L)
        onAnimationComplete()
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // Break-letter wordmark: glyphs rise + fade with a stagger.
            Row(verticalAlignment = Alignment.Top) {
                // Each character gets its own animated state, tied to its position in the loop.
                // All the tweens share the same target and differ only in delayMillis.
                appName.forEachIndexed { index, ch ->
                    val progress by animateFloatAsState(
                        targetValue = if (started) 1f else 0f,
                        animationSpec = tween(
                            durationMillis = letterDuration,
                            delayMillis = index * LETTER_STAGGER_MS,
                            easing = motion.easingStandard,
                        ),
                        label = "letter-$index",
                    )
                    Text(
                        text = ch.toString(),
                        modifier = Modifier
                            .alpha(progress)
                            .graphicsLayer {
                                // The offset shrinks from LETTER_RISE_DP to zero as progress goes
                                // from 0 to 1, so at progress 0.5 a glyph sits 4 dp below its
                                // resting line. Positive translationY points downward, which makes
                                // the motion a rise.
                                translationY =
                                    (1f - progress) * LETTER_RISE_DP.dp.toPx()
                            },
                        color = Theme.colors.offBlack,
                        style = Theme.text.displayXl
                            .copy(fontSize = 52.sp, fontWeight = FontWeight.SemiBold),
                    )
                }
            }

            Spacer(Modifier.height(10.dp))

            // The subtitle tween has no delay of its own; its timing comes entirely from when the
            // effect sets subtitleVisible.
            val subtitleProgress by animateFloatAsState(
                targetValue = if (subtitleVisible) 1f else 0f,
                animationSpec = tween(
                    durationMillis = subtitleDuration,
                    easing = motion.easingStandard,
                ),
                label = "subtitle",
            )
            // Only alpha is animated, so the subtitle takes its full layout space even while
            // invisible, and the wordmark does not shift when it appears.
            Text(
                text = subtitle,
                modifier = Modifier.alpha(subtitleProgress),
                color = Theme.colors.muted,
                style = Theme.text.monoLabel.copy(fontSize = 15.sp),
            )
        }
    }
}

/** Milliseconds between each letter's rise — the break-letter stagger. */
private const val LETTER_STAGGER_MS = 140
/**
 * Distance in dp that each glyph starts below its final position.
 */
private const val LETTER_RISE_DP = 8
