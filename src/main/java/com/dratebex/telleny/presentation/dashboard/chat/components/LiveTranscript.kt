/*
 * Renders live speech as a transcript whose words appear over time. Each new text is fed into a
 * reveal state object, and a frame loop ticks that state until it reports nothing pending. When
 * the word flow grows taller, the growth is added to a shared vertical offset. A second frame loop
 * decays that offset to zero, so new lines glide up instead of jumping. The box clips past three
 * lines and masks its top edge with a gradient, and the reduced-motion preference turns off every
 * animation path.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.stt_live_listening
import com.dratebex.telleny.systemdesign.accessibility.rememberPlatformAccessibilityPreferences
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import kotlinx.coroutines.flow.first
import org.jetbrains.compose.resources.stringResource
import kotlin.math.abs
import kotlin.math.exp

// Number of text lines the transcript shows before it clips.
private const val VISIBLE_LINES = 3

// Time constant of the exponential decay that settles the lift back to zero.
private const val LIFT_TIME_CONSTANT_MS = 70f

/**
 * Dictation line that renders live speech word by word.
 *
 * Each hypothesis is fed to [LiveTranscriptReveal], and a frame loop ticks it until nothing is
 * pending. New words fade up, tentative words are shown muted, and when the content grows the
 * view lifts smoothly instead of jumping. The box is capped at [VISIBLE_LINES] lines and fades
 * out its top edge while the content overflows.
 */
@Composable
fun LiveTranscript(text: String, modifier: Modifier = Modifier) {
    val reduceMotion = rememberPlatformAccessibilityPreferences().reduceMotion
    var reveal by remember { mutableStateOf(LiveTranscriptReveal()) }
    val latestText by rememberUpdatedState(text)
    // Restarts whenever the text or reduceMotion changes, which cancels the previous tick loop;
    // the reveal state survives because it lives in remembered state.
    LaunchedEffect(text, reduceMotion) {
        // The hypothesis is stamped with a frame-clock time, so the later tick calls measure
        // elapsed time on the same clock.
        var now = withFrameMillis { it }
        // With reduced motion, flushed() is applied right after feeding, and the loop below runs
        // only if pending is still true.
        reveal = reveal.onHypothesis(latestText, now).let { fed -> if (reduceMotion) fed.flushed() else fed }
        // Each pass suspends until the next frame, so the reveal advances once per frame and the
        // loop stops once pending becomes false.
        while (reveal.pending) {
            now = withFrameMillis { it }
            reveal = reveal.tick(now)
        }
    }

    val listening = stringResource(Res.string.stt_live_listening)
    val style = Theme.text.bodyM.copy(fontWeight = FontWeight.Medium)
    val density = LocalDensity.current
    val lineHeightDp = with(density) { style.lineHeight.toDp() }
    // For example, a 20dp line height caps the box at 60dp.
    val maxHeight = lineHeightDp * VISIBLE_LINES
    val fadeHeight = with(density) { 14.dp.toPx() }

    // Vertical lift (px): cancels each growth of the content and decays back to zero, so new
    // lines rise in smoothly.
    var shift by remember { mutableFloatStateOf(0f) }
    // Lives for as long as this composable does; it stays suspended and draws no frames until
    // shift becomes nonzero.
    LaunchedEffect(Unit) {
        while (true) {
            // snapshotFlow emits the current shift and then every change, and first() suspends
            // until a nonzero value arrives.
            snapshotFlow { shift }.first { it != 0f }
            var frame = withFrameMillis { it }
            while (shift != 0f) {
                val now = withFrameMillis { it }
                val dt = (now - frame).toFloat()
                frame = now
                // The decay depends on elapsed time, not the frame count: 40px after a 16ms frame
                // becomes 40 × exp(−16/70) ≈ 31.8px.
                val drifted = shift * exp(-dt / LIFT_TIME_CONSTANT_MS)
                // Exponential decay never reaches exactly zero, so values under half a pixel snap
                // to zero, which ends the inner loop.
                shift = if (abs(drifted) < 0.5f) 0f else drifted
            }
        }
    }
    var contentHeightPx by remember { mutableStateOf(0) }
    var boxHeightPx by remember { mutableStateOf(0) }
    // Stays false until the box has been measured, because boxHeightPx starts at 0.
    val overflowing = contentHeightPx > boxHeightPx && boxHeightPx > 0
    // Content is aligned to the bottom, so overflow runs upward and the oldest lines are the ones
    // clipped.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = lineHeightDp, max = maxHeight)
            .padding(horizontal = 6.dp)
            .onSizeChanged { boxHeightPx = it.height }
            .clipToBounds()
            // Offscreen layer scopes the overflow fade to the actual content pixels.
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .drawWithContent {
                drawContent()
                // DstIn keeps the content only where the gradient is opaque. Pixels at y=0 are
                // erased, and from fadeHeight (14dp) down they are untouched.
                if (overflowing) {
                    drawRect(
                        brush = Brush.verticalGradient(
                            colors = listOf(Color.Transparent, Color.Black),
                            startY = 0f,
                            endY = fadeHeight,
                        ),
                        blendMode = BlendMode.DstIn,
                    )
                }
            }
            .clearAndSetSemantics {
                // The semantics are replaced so screen readers hear the full raw text rather than
                // per-word nodes, or the listening label when the text is blank; the polite live
                // region announces each change.
                contentDescription = text.ifBlank { listening }
                liveRegion = LiveRegionMode.Polite
            },
        contentAlignment = Alignment.BottomStart,
    ) {
        // The listening label shows until the reveal has at least one word, not only when the text
        // is empty.
        if (reveal.revealed == 0) {
            // Nothing revealed yet: show the listening label followed by the caret.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = listening,
                    color = Theme.colors.muted,
                    style = style,
                )
                LiveCaret(height = lineHeightDp * 0.7f, steady = reduceMotion)
            }
        } else {
            // Unbounded wrapContentHeight lets the row measure taller than the capped box; the
            // extra height sits above the box and is clipped.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(Alignment.Bottom, unbounded = true)
                    .onSizeChanged { size ->
                        val growth = size.height - contentHeightPx
                        // The first measurement is skipped so the initial words don't start
                        // offset. Afterwards, growth from 40px to 60px adds 20px to shift, which
                        // pushes the content down by exactly the growth before the decay lifts it
                        // back. Shrinking adds nothing.
                        val hadMeasure = contentHeightPx > 0
                        contentHeightPx = size.height
                        if (hadMeasure && growth > 0 && !reduceMotion) {
                            shift += growth
                        }
                    }
                    .graphicsLayer { translationY = shift },
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                itemVerticalAlignment = Alignment.CenterVertically,
            ) {
                // key(index) ties each LiveWord's remembered entrance to its position. Words
                // already on screen keep their finished animation, and only new indices fade in.
                reveal.visible.forEachIndexed { index, word ->
                    key(index) {
                        LiveWord(
                            word = word,
                            tentative = reveal.isTentative(index),
                            style = style,
                            animate = !reduceMotion,
                        )
                    }
                }
                LiveCaret(height = lineHeightDp * 0.7f, steady = reduceMotion)
            }
        }
    }
}

/**
 * One word's motion. Fades in and rises on entry when [animate] is set; [tentative] animates the
 * color between the muted grey and settled ink.
 */
@Composable
private fun LiveWord(word: String, tentative: Boolean, style: TextStyle, animate: Boolean) {
    // With animate off, the word starts at 1 and is fully visible at once. The effect runs once on
    // entry, so a later change of animate doesn't replay it.
    val entrance = remember { Animatable(if (animate) 0f else 1f) }
    LaunchedEffect(Unit) {
        if (animate) entrance.animateTo(1f, tween(durationMillis = 260, easing = FastOutSlowInEasing))
    }
    // A tentative word turning final eases to the settled ink over 420ms; with animation off the
    // duration is 0, so the color snaps.
    val ink by animateColorAsState(
        targetValue = if (tentative) Theme.colors.muted else Theme.colors.offBlack,
        animationSpec = tween(durationMillis = if (animate) 420 else 0),
        label = "live-word-ink",
    )
    val rise = 3.dp
    // Shift-only motion: the word keeps its base scale for the whole transition.
    Text(
        text = word,
        modifier = Modifier.graphicsLayer {
            // Reading the value inside the layer block updates only the layer on each frame,
            // without recomposing. At t=0 the word is invisible and 3dp lower; at t=1 it is at
            // rest.
            val t = entrance.value
            alpha = t
            translationY = (1f - t) * rise.toPx()
        },
        color = ink,
        style = style,
        overflow = TextOverflow.Clip,
        maxLines = 1,
    )
}

/**
 * A thin accent bar marking where the next word will land. It blinks unless steady is set.
 */
@Composable
private fun LiveCaret(height: Dp, steady: Boolean) {
    // The steady path never creates the infinite transition, so no animation frames run while
    // reduced motion is on.
    val alpha = if (steady) {
        1f
    } else {
        val transition = rememberInfiniteTransition(label = "live-caret")
        val phase by transition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            ),
            label = "live-caret-phase",
        )
        // Over each 1000ms linear cycle, the caret is on for the first 550ms and off for 450ms,
        // switching hard rather than fading.
        if (phase < 0.55f) 1f else 0f
    }
    Box(
        modifier = Modifier
            .padding(start = 3.dp)
            .width(2.dp)
            .height(height)
            .graphicsLayer { this.alpha = alpha }
            .background(Theme.colors.accent, RoundedCornerShape(1.dp)),
    )
}
