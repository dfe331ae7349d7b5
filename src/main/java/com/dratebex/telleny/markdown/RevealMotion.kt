/*
 * Holds a streamed answer's reveal cadence and gives live views into the owning state. Each getter
 * reads the state again on every access, so values follow the stream without being copied in.
 * Caret presence and breathing come from `State` objects supplied at construction, and the object
 * only reads them. Only code in this module can set the snapshot-backed `mounting` latch.
 */
package com.dratebex.telleny.markdown

import androidx.compose.animation.core.Easing
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The streamed-answer motion bound to its owning [StreamingMarkdownState] and motion
 * profile: the reveal cadence values ([fadeMillis], [easing]) that every family
 * reveals with, plus the state levers a family reads back — the lookahead text,
 * the restored draw's one-time [seeded] flag, the animated [caretAlpha] presence
 * and [caretBreathing] pulse, and the [mounting] first-frame latch.
 *
 * Constructed by [rememberRevealMotion].
 */
@Stable
class RevealMotion internal constructor(
    private val state: StreamingMarkdownState,
    val fadeMillis: Int,
    val easing: Easing,
    /** Fallback reveal rate while the state reports no positive reveal rate. */
    private val nominalCharsPerSecond: Float,
    /**
     * True when the draw began with characters already revealed (a restored draw).
     */
    val seeded: Boolean,
    private val caretAlphaState: State<Float>,
    private val breathingState: State<Boolean>,
) {
    /** Whether the bound family animates at all — a positive fade duration and an
     * animated reveal on the state. */
    val animated: Boolean
        get() = fadeMillis > 0 && state.revealIsAnimated

    /** The state's current lookahead text. */
    val lookahead: String
        get() = state.lookahead

    /** Characters revealed by the state's last reveal step. */
    val lastStepChars: Int
        get() = state.lastStepChars

    /** Characters inside one reveal window at the measured reveal rate (or the
     * nominal rate when none is measured), capped at 72. */
    val windowChars: Int
        get() {
            // Any rate that is zero or negative, such as before a rate has been measured, falls
            // back to the nominal rate given at construction, so the window size never depends on
            // a non-positive rate.
            val rate = state.revealCharsPerSecond.takeIf { it > 0f } ?: nominalCharsPerSecond
            // The cap of 72 applies after the ledger's result: a computed window of 100 becomes
            // 72, while one of 40 stays 40.
            return RevealLedger.windowChars(fadeMillis, rate)
                .coerceAtMost(72)
        }

    /**
     * The animated caret presence: moves toward 1f while the caret is visible and
     * toward 0f otherwise.
     */
    val caretAlpha: Float get() = caretAlphaState.value

    /**
     * Whether the caret is inside its breathing interval — false right after each
     * reveal step and true again once the stall window has passed without another.
     */
    val caretBreathing: Boolean get() = breathingState.value

    /**
     * True until the first composed frame has passed, after which it latches false.
     */
    var mounting: Boolean by mutableStateOf(true)
        /**
         * Because `mounting` is backed by `mutableStateOf`, snapshot readers such as derived
         * states see the change when it flips. Its internal setter keeps outside code from setting
         * it.
         */
        internal set
}
