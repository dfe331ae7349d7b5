/*
 * Paces a streaming text reveal frame by frame from the line width measured in StreamPace.
 * nextRevealEnd picks how far the next frame reaches, and tickDelayMillis says how long to wait
 * after that stroke. strikeMillis gives the same duration without beats. All three share rateFor,
 * which turns line width into a clamped base rate and multiplies it by the length curve at the
 * stroke's start. Instances are immutable, and the beat counter is built once from the
 * constructor's beat values.
 */
package com.dratebex.telleny.markdown

import androidx.compose.runtime.Immutable
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost
import kotlin.ranges.coerceIn

/**
 * A typewriter's carriage returns.
 *
 * For any pending strike [LineCadence] reads the caller's [StreamPace] and derives a
 * rate for lines the size of the measured one, then bends that rate according to
 * [lengthCurve] at the cursor position. After the strike it adds the sentence or
 * paragraph beat the reveal crossed.
 *
 * The rate is clamped to [minCharsPerSecond]..[maxCharsPerSecond] before the length
 * curve is applied.
 *
 * @property lineMillis How long a single line of the measured length takes.
 * @property minCharsPerSecond The slowest base rate of the reveal.
 * @property maxCharsPerSecond The fastest base rate of the reveal.
 * @property sentenceBeatMillis The beat after a stroke that crosses a sentence end.
 * @property paragraphBeatMillis The beat after a stroke that crosses a paragraph break.
 * @property lengthCurve How the rate changes with position in the reply; defaults to
 *   [MarkdownDefaults.LINE_CADENCE_LENGTH_CURVE].
 * @property frameMillis The cadence for ticking the reveal forward.
 */
@Immutable
public data class LineCadence(
    val lineMillis: Int = 163,
    val minCharsPerSecond: Int = 150,
    val maxCharsPerSecond: Int = 300,
    val sentenceBeatMillis: Long = 0L,
    val paragraphBeatMillis: Long = 0L,
    val lengthCurve: LengthCurve = MarkdownDefaults.LINE_CADENCE_LENGTH_CURVE,
    val frameMillis: Long = 16L,
) : MarkdownPacing {
    init {
        require(lineMillis > 0) { "lineMillis must be positive" }
        // Requiring minCharsPerSecond of at least 1 keeps every rate positive, so the divisions in
        // strikeMillis never divide by zero.
        require(minCharsPerSecond in 1..maxCharsPerSecond) {
            "need 0 < minCharsPerSecond <= maxCharsPerSecond"
        }
        require(sentenceBeatMillis >= 0 && paragraphBeatMillis >= 0) {
            "beats must not be negative"
        }
        require(frameMillis > 0) { "frameMillis must be positive" }
    }

    // A [Platen] counts the sentence and paragraph beats crossed by a stroke.
    private val beats: Platen = Platen(
        sentenceBeatMillis = sentenceBeatMillis,
        lineBeatMillis = 0L,
        paragraphBeatMillis = paragraphBeatMillis,
    )

    /**
     * The reveal speed, in characters per second, for lines of [lineCharacters] at
     * cursor [position]. Non-positive widths measure as a 46-character line.
     */
    public fun rateFor(lineCharacters: Float, position: Int): Float {
        val characters = if (lineCharacters > 0f) lineCharacters else 46f
        // With the defaults, a 46-character line gives 46000/163, about 282 characters per second,
        // which is inside 150..300. A 60-character line gives about 368 and clamps to 300.
        val base = (characters * 1_000f / lineMillis)
            .coerceIn(minCharsPerSecond.toFloat(), maxCharsPerSecond.toFloat())
        return base * lengthCurve.accelerationAt(position)
    }

    /** The end of the next reveal: one frame's worth of characters at the current rate. */
    public override fun nextRevealEnd(text: String, revealed: Int, pace: StreamPace): Int {
        val from = revealed.coerceIn(0, text.length)
        if (from >= text.length) return text.length
        val perSecond = rateFor(pace.lineCharacters, from)
        // At 282 characters per second and a 16 ms frame the step is 4.5, rounded to 5. The floor
        // of 1 keeps the reveal moving when rounding would give 0.
        val step = (perSecond * frameMillis / 1_000f).roundToInt().coerceAtLeast(1)
        // The candidate end, capped at the text length, goes to MarkdownReveal.safeEnd along with
        // the start, and its result is the new end.
        return MarkdownReveal.safeEnd(text, from, (from + step).coerceAtMost(text.length))
    }

    /** Time the reveal of [from] until [to] at the position-curved speed, plus any
     *  sentence/paragraph beat crossed by this stroke. */
    public override fun tickDelayMillis(text: String, from: Int, to: Int, pace: StreamPace): Long {
        val start = from.coerceIn(0, text.length)
        val end = to.coerceIn(start, text.length)
        // A finished reply costs nothing and carries no beat; reveal everything pending.
        if (end >= text.length && pace.streamComplete) return 0L
        // An empty stroke costs one frame, including one whose to lies before from.
        if (end <= start) return frameMillis

        // The rate is sampled once at the stroke's start, so the length curve stays fixed within a
        // stroke.
        val perSecond = rateFor(pace.lineCharacters, start)
        val inked = end - start
        val beat = beats.beatMillisAfter(text, start, end)
        // Beats from the counter built above are added on top of the time for the inked
        // characters.
        return payFor(inked, perSecond) + beat
    }

    /** How long the strike from [from] to [to] takes at the current rate, without beats. */
    public override fun strikeMillis(text: String, from: Int, to: Int, pace: StreamPace): Float {
        val start = from.coerceIn(0, text.length)
        val end = to.coerceIn(start, text.length)
        val perSecond = rateFor(pace.lineCharacters, start)
        // For example, 5 characters at about 282 per second take about 17.7 ms. Unlike
        // tickDelayMillis, a finished stream gets no special case here.
        return (end - start) * 1_000f / perSecond
    }

    public companion object {
        /** A typewriter between keys, with no beats. */
        public val Typewriter: LineCadence = LineCadence()

        /**
         * A typewriter between lines: same steady roll as [Typewriter], but with a beat
         * after finishing a sentence or a paragraph.
         */
        public val Platen: LineCadence = LineCadence(
            sentenceBeatMillis = 45L,
            paragraphBeatMillis = 90L,
        )
    }
}
