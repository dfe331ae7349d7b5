/*
 * Paces a reveal character by character at a governed rate. The base line cadence sets the floor,
 * the backlog spread over catchUpMillis asks for more, and a completed stream keeps its prior
 * rate. rateFor derives that rate from the pace the caller feeds back, so successive calls slew
 * upward through revealCharsPerSecond. nextRevealEnd turns the rate into one frame's step, and
 * tickDelayMillis adds a shortened base beat to the payback for the span.
 */
package com.dratebex.telleny.markdown

import androidx.compose.runtime.Immutable
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Follows the [base] cadence's rate as a floor and speeds up to catch up with the backlog,
 * capped at [maxCharsPerSecond]. The published rate grows by at most [growthPerSecond]× per
 * second, and a completed stream keeps its previous rate while draining.
 */
@Immutable
data class FollowCadence(
    val base: LineCadence = LineCadence.Platen,
    /** The catch-up horizon: the backlog alone asks for backlog / [catchUpMillis] chars per millisecond. */
    val catchUpMillis: Int = 1000,
    /** The ceiling on the reveal rate. */
    val maxCharsPerSecond: Int = 2400,
    /** The slew law: published rate never multiplies past this per second. */
    val growthPerSecond: Float = 20f,
    val frameMillis: Long = 16L,
) : MarkdownPacing {
    init {
        require(catchUpMillis > 0) { "catchUpMillis must be positive" }
        require(maxCharsPerSecond > 0) { "maxCharsPerSecond must be positive" }
        require(growthPerSecond > 1f) { "growthPerSecond must exceed 1" }
        require(frameMillis > 0) { "frameMillis must be positive" }
    }

    /** The per-frame multiplier that compounds to [growthPerSecond] over one second. */
    private val growthPerTick: Float =
        exp(ln(growthPerSecond) * frameMillis / 1000f)

    /** The base line-rhythm rate at reveal position [position]. */
    fun baseRate(lineCharacters: Float, position: Int): Float =
        base.rateFor(lineCharacters, position)

    fun rateFor(text: String, revealed: Int, pace: StreamPace): Float {
        // A ceiling configured below the line rate clamps the floor first, so the clamp bounds
        // below can't invert (inverted clamp bounds throw).
        val baseRate = baseRate(pace.lineCharacters, revealed)
            .coerceAtMost(maxCharsPerSecond.toFloat())
        // The backlog is measured from the caller's reveal frontier.
        val backlog = (text.length - revealed).coerceAtLeast(0)
        // A 500-character backlog with catchUpMillis 1000 asks for 500 chars per second.
        val catchUp = backlog * 1000f / catchUpMillis
        val priorRate = pace.revealCharsPerSecond
        // A completed stream holds the rate it already reached while draining.
        val drain = if (pace.streamComplete && priorRate > 0f) priorRate else 0f
        val target = max(baseRate, max(catchUp, drain))
            .coerceAtMost(maxCharsPerSecond.toFloat())
        // Once a rate has been published, it grows by at most one tick's multiplier.
        val slewed = if (priorRate > 0f) min(target, max(baseRate, priorRate) * growthPerTick) else baseRate
        return slewed.coerceIn(baseRate, maxCharsPerSecond.toFloat())
    }

    // One frame's worth of the governed rate, but never less than a whole character.
    override fun nextRevealEnd(text: String, revealed: Int, pace: StreamPace): Int {
        val linePosition = revealed.coerceIn(0, text.length)
        if (linePosition >= text.length) return text.length
        // At 600 chars per second and 16 ms frames, 9.6 rounds to a 10-character step.
        val step = (rateFor(text, linePosition, pace) * frameMillis.toFloat() / 1000f)
            .roundToInt()
            .coerceAtLeast(1)
        return MarkdownReveal.safeEnd(text, linePosition, (linePosition + step).coerceAtMost(text.length))
    }

    override fun tickDelayMillis(
        text: String,
        from: Int,
        to: Int,
        pace: StreamPace,
    ): Long {
        val start = from.coerceIn(0, text.length)
        val end = to.coerceIn(start, text.length)
        // The last step of a completed stream is due immediately.
        if (end >= text.length && pace.streamComplete) return 0L
        // An empty span still waits one frame.
        if (end <= start) return frameMillis
        val laneRate = rateFor(text, start, pace)
        val beat = beatMillis(text, start, end, pace, laneRate)
        return beat + payFor(end - start, laneRate)
    }

    /** Real time the span takes at the governed rate now in effect. */
    override fun strikeMillis(
        text: String,
        from: Int,
        to: Int,
        pace: StreamPace,
    ): Float {
        val start = from.coerceIn(0, text.length)
        val end = to.coerceIn(start, text.length)
        // Dividing by the governed rate gives milliseconds, so 120 characters at 2400 per second
        // take 50 ms.
        return (end - start) * 1000f / rateFor(text, start, pace)
    }

    /**
     * The base cadence's pause beyond its own payback for the span, scaled down by the ratio
     * of the base rate to the current rate.
     */
    private fun beatMillis(text: String, from: Int, to: Int, pace: StreamPace, laneRate: Float): Long {
        // Subtracting what the base rate itself charges for these characters from the base
        // cadence's delay leaves only its extra pause.
        val fullBeat = base.tickDelayMillis(text, from, to, pace) - payFor(to - from, baseRate(pace.lineCharacters, from))
        if (fullBeat <= 0L) return 0L
        // A base rate of 30 against a lane rate of 60 gives 0.5, which halves the base pause. A
        // lane at or below the base rate keeps the full pause.
        val attentiveness = baseRate(pace.lineCharacters, from) / laneRate
        return (fullBeat * attentiveness.coerceIn(0f, 1f)).roundToInt().toLong()
    }
}
