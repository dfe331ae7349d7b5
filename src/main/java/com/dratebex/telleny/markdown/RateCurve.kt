/*
 * Maps a backlog of unrevealed glyphs to a speed multiplier that grows linearly and stops at a
 * ceiling; pacing profiles multiply their resting rate by it.
 */
package com.dratebex.telleny.markdown

import androidx.compose.runtime.Immutable

/**
 * How a pacing accelerates when its committed backlog grows.
 *
 * The multiplier is `1 + backlog / backlogToDouble`, clamped to `[1, ceiling]`: **1x at zero lag** (never slower than the
 * pace it is handed), one extra multiple of the resting rate per [backlogToDouble] glyphs of unseen text, and
 * **saturating at [ceiling]** so a vast paste cannot run away.
 */
@Immutable
data class RateCurve(
    /** Committed glyphs of unseen lag that double the rate above its resting value. */
    val backlogToDouble: Int,
    /** The steepest multiple of the resting rate this curve reaches; at least 1. */
    val ceiling: Float,
) {
    /**
     * Keeps the divisor nonzero and the clamp range [1, ceiling] valid, since coerceIn throws when
     * its bounds cross.
     */
    init {
        require(backlogToDouble > 0) { "backlogToDouble must be positive" }
        require(ceiling >= 1f) { "ceiling must be at least 1 (a curve may not slow the reveal)" }
    }

    /** The rate multiple for [backlog] committed glyphs the agent has and the user has not seen: 1, lifting, held at [ceiling]. */
    fun accelerationAt(backlog: Int): Float {
        // Negative backlogs count as zero. With backlogToDouble 100 and ceiling 4, a backlog of 50
        // gives 1.5 and 1000 is held at 4.
        val doublings = backlog.coerceAtLeast(0).toFloat() / backlogToDouble
        return (1f + doublings).coerceIn(1f, ceiling)
    }
}
