/*
 * Builds the per-stream `RevealMotion` and provides it to readers through a composition local that
 * defaults to `null` when there is no stream. `rememberRevealMotion` creates the caret fade
 * animation and the breathing flag, then wraps them with the state into one remembered object, and
 * finally releases the mounting latch after a frame. `rememberWriteHead` combines that object with
 * the same state to decide whether the write head shows, so it should receive the motion built for
 * that state.
 */
@file:JvmName("RevealMotionKt")

package com.dratebex.telleny.markdown

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.withFrameMillis
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/** The streamed-answer motion bound to its owning state and motion profile
 * (`null` for non-streamed renders). */
val LocalRevealMotion: ProvidableCompositionLocal<RevealMotion?> = staticCompositionLocalOf { null }

/**
 * How long a write-head caret holds steady after each reveal step before it
 * breathes again.
 */
const val CARET_STALL_MILLIS = 500L

/**
 * Builds the [RevealMotion] for [state] under [motion], wiring the caret presence
 * fade, the breathing interval and the first-frame mounting latch.
 */
@Composable
internal fun rememberRevealMotion(
    state: StreamingMarkdownState,
    motion: MarkdownMotion,
): RevealMotion {
    // Caret presence fades with the reveal fade's duration (at least 1ms) and easing.
    val caretAlpha = animateFloatAsState(
        targetValue = if (state.caretVisible) 1f else 0f,
        animationSpec = tween(
            durationMillis = motion.revealFadeMillis.coerceAtLeast(1),
            easing = motion.revealFadeEasing,
        ),
        label = "streamingCaretPresence",
    )
    // The breathing interval: false on each reveal step, true again after
    // CARET_STALL_MILLIS without a further step.
    val breathing = remember(state) { mutableStateOf(true) }
    // Keyed on `state`, so a new state cancels this collector and starts a fresh one.
    LaunchedEffect(state) {
        // `collectLatest` cancels a pending delay whenever the revealed count changes, so
        // breathing returns only after a full stall with no further step. `snapshotFlow` also
        // emits the first value, so breathing turns false once right at the start.
        snapshotFlow { state.revealedCharacters }.collectLatest {
            breathing.value = false
            delay(CARET_STALL_MILLIS)
            breathing.value = true
        }
    }
    // The `State` objects are passed in rather than their values, so reads stay live. `seeded` is
    // captured only when the object is created and does not change with later reveals.
    val revealMotion = remember(state, motion) {
        RevealMotion(
            state = state,
            fadeMillis = motion.revealFadeMillis,
            easing = motion.revealFadeEasing,
            nominalCharsPerSecond = 260f,
            // A draw that starts with characters already revealed is seeded.
            seeded = state.revealedCharacters > 0,
            caretAlphaState = caretAlpha,
            breathingState = breathing,
        )
    }
    LaunchedEffect(revealMotion) {
        // This call suspends until the next frame, so `mounting` stays true through the first
        // composed frame.
        withFrameMillis { }
        revealMotion.mounting = false
    }
    return revealMotion
}

/**
 * Whether the write head is shown: the caret is visible, its presence hasn't
 * faded out yet, or a seeded draw is still mounting.
 */
@Composable
internal fun rememberWriteHead(
    state: StreamingMarkdownState,
    motion: RevealMotion,
): State<Boolean> = remember(state, motion) {
    // `derivedStateOf` recomputes only when a state it reads changes, and its readers update only
    // when the Boolean result flips. The head stays shown while the caret fades out, until alpha
    // reaches 0.
    derivedStateOf {
        state.caretVisible || motion.caretAlpha > 0f ||
            (motion.seeded && motion.mounting)
    }
}
