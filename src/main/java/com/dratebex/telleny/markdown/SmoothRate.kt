/*
 * Paces a streaming Markdown reveal from a base speed scaled by a backlog-dependent curve.
 * nextRevealEnd turns the rate at the current backlog into a per-frame step, and tickDelayMillis
 * prices what was just shown. Neither keeps state, so one instance can be shared.
 */
package com.dratebex.telleny.markdown

import androidx.compose.runtime.Immutable
import kotlin.math.roundToInt

/**
 * Reveals text at [charactersPerSecond], scaled by [curve] according to how
 * much text is still unrevealed, advancing one frame ([frameMillis]) at a time.
 *
 * The arrival rate in [StreamPace] is not consulted: the pace depends only on
 * the text already present and how much of it has been revealed.
 */
@Immutable
data class SmoothRate(
    val charactersPerSecond: Int = 120,
    val curve: RateCurve = MarkdownDefaults.SMOOTH_RATE_CURVE,
    val frameMillis: Long = 16
) : MarkdownPacing {

    init {
        require(charactersPerSecond > 0) { "charactersPerSecond must be positive" }
        require(frameMillis > 0) { "frameMillis must be positive" }
    }

    /**
     * Reveal rate, in characters per second, for a [backlog] of unrevealed
     * characters:
     *
     * ```
     * rateAt(backlog) = charactersPerSecond × curve.accelerationAt(backlog)
     * ```
     */
    fun rateAt(backlog: Int): Float = charactersPerSecond * curve.accelerationAt(backlog)

    override fun nextRevealEnd(text: String, revealed: Int, pace: StreamPace): Int {
        val position = revealed.coerceIn(0, text.length)
        // Offsets at or past the end report the whole text as revealed.
        if (position >= text.length) return text.length
        // With the defaults and an acceleration of 1, this is 120 × 16 / 1000 = 1.92, which rounds
        // to a 2-character step.
        val step = stepFor(rateAt(text.length - position))
        return MarkdownReveal.safeEnd(text, position, (position + step).coerceAtMost(text.length))
    }

    override fun tickDelayMillis(text: String, from: Int, to: Int, pace: StreamPace): Long {
        val start = from.coerceIn(0, text.length)
        val end = to.coerceIn(start, text.length)

        val emitted = end - start
        // Nothing was revealed: wait one frame.
        if (emitted <= 0) return frameMillis

        // Uses the backlog left after end, which is the same backlog the next nextRevealEnd call
        // will see.
        return payFor(emitted, rateAt(text.length - end))
    }

    // Characters revealed per frame at [rate], never less than one.
    private fun stepFor(rate: Float): Int =
        (rate * frameMillis / 1000f).roundToInt().coerceAtLeast(1)
}
