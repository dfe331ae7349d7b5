/*
 * Defines how streamed markdown is revealed: how far each step may extend the visible text, and
 * how long to wait before the next step. A caller asks nextRevealEnd for the new end from the
 * current revealed count, then asks tickDelayMillis for the wait, and stops ticking when the delay
 * is zero. Immediate jumps straight to the end. Typewriter sizes each step by a backlog rung and
 * snaps the result through MarkdownReveal.safeEnd, so a cut never leaves a half-open construct.
 */
package com.dratebex.telleny.markdown

import androidx.compose.runtime.Immutable

/**
 * How markdown text is paced as it is revealed.
 */
@Immutable
sealed interface MarkdownPacing {
    /**
     * Where the text may grow to from [revealed] in one step.
     */
    fun nextRevealEnd(
        text: String,
        revealed: Int,
        pace: StreamPace = StreamPace.Live,
    ): Int

    /**
     * The delay before the next step. Zero means the reveal is caught up.
     */
    fun tickDelayMillis(
        text: String,
        from: Int,
        to: Int,
        pace: StreamPace = StreamPace.Live,
    ): Long

    /**
     * How long a struck span of [from], [to) lasts.
     *
     * Defaults to the tick delay for the same span.
     */
    fun strikeMillis(
        text: String,
        from: Int,
        to: Int,
        pace: StreamPace = StreamPace.Live,
    ): Float = tickDelayMillis(text, from, to, pace).toFloat()

    /**
     * Reveals the whole text at once, with no delay.
     */
    data object Immediate : MarkdownPacing {
        override fun nextRevealEnd(text: String, revealed: Int, pace: StreamPace): Int = text.length
        override fun tickDelayMillis(text: String, from: Int, to: Int, pace: StreamPace): Long = 0L

        // Returns zero for any backlog, matching Typewriter's method of the same shape.
        fun delayMillis(remaining: Int): Long = 0L
    }

    /**
     * Types the text toward its target at a measured pace.
     *
     * Each step reveals one frame's worth of characters at [charactersPerSecond], times the
     * multiplier of the [tiers] rung picked by the unrevealed backlog, and then waits that
     * rung's delay. A rung with a zero multiplier reveals the rest at once.
     */
    data class Typewriter(
        val charactersPerSecond: Int = 120,
        val frameMillis: Long = 25,
        val tiers: List<BacklogTier> = MarkdownDefaults.TYPEWRITER_TIERS,
    ) : MarkdownPacing {
        /**
         * Any failing check throws IllegalArgumentException at construction, so a Typewriter that
         * exists always has a positive base step and at least one rung.
         */
        init {
            require(charactersPerSecond > 0) { "charactersPerSecond must be positive" }
            require(frameMillis > 0) { "frameMillis must be positive" }
            require(tiers.isNotEmpty()) { "tiers must not be empty" }
        }

        /** One frame of [charactersPerSecond], floored at a single character. */
        val baseStep = (charactersPerSecond * frameMillis / 1_000).toInt().coerceAtLeast(1)

        /**
         * With the defaults, baseStep is 120 × 25 / 1000 = 3. For 100 characters with 10 revealed,
         * the gap is 90; a rung with multiplier 2 proposes 16, and safeEnd may push that further
         * forward.
         */
        override fun nextRevealEnd(text: String, revealed: Int, pace: StreamPace): Int {
            // Clamping means a negative or overlong revealed count still yields a valid start
            // instead of an index error.
            val start = revealed.coerceIn(0, text.length)
            val gap = text.length - start
            if (gap <= 0) return text.length
            val tier = tierFor(gap)
            // A zero-multiplier tier means the rest of the text arrives whole.
            if (tier.stepMultiplier <= 0) return text.length
            val step = baseStep * tier.stepMultiplier
            return MarkdownReveal.safeEnd(text, start, (start + step).coerceAtMost(text.length))
        }

        /**
         * The wait depends only on what remains after to, not on the span's size; when to reaches
         * the text length the delay is zero.
         */
        override fun tickDelayMillis(text: String, from: Int, to: Int, pace: StreamPace): Long =
            delayMillis((text.length - to.coerceIn(0, text.length)))

        /**
         * Rungs are tried in list order and the first whose floor the backlog exceeds wins, so
         * floors should fall down the list. With floors 200, 50, 0, a backlog of 120 takes the 50
         * rung. A backlog of 0 exceeds none and falls to the last rung, but this method returns
         * zero before reaching it.
         */
        fun delayMillis(remaining: Int): Long {
            if (remaining <= 0) return 0L
            return tierFor(remaining).delayMillis
        }

        /**
         * The first tier whose floor the backlog exceeds; the last tier when none does.
         */
        internal fun tierFor(remaining: Int): BacklogTier =
            tiers.firstOrNull { remaining > it.backlogAtLeast } ?: tiers.last()
    }

    /**
     * One rung of the backlog ladder: while the unrevealed backlog is above [backlogAtLeast],
     * reveal [stepMultiplier]× one frame's text, then wait [delayMillis] before the next frame.
     */
    @Immutable
    data class BacklogTier(
        val backlogAtLeast: Int,
        val stepMultiplier: Int,
        val delayMillis: Long,
    ) {
        /**
         * Zero is allowed in all three fields; a zero multiplier is how a rung reveals the rest at
         * once.
         */
        init {
            require(backlogAtLeast >= 0) { "backlogAtLeast must be >= 0" }
            require(stepMultiplier >= 0) { "stepMultiplier must be >= 0" }
            require(delayMillis >= 0) { "delayMillis must be >= 0" }
        }
    }
}
