/*
 * Maps a cursor position to a speed multiplier: 1 up to flatUntil, then a straight ramp that
 * reaches ceiling at fullAt, then ceiling from there on.
 */
package com.dratebex.telleny.markdown

import androidx.compose.runtime.Immutable
import kotlin.ranges.coerceIn

/**
 * Building speed with length: up to [flatUntil] the reveal runs at the written speed,
 * beyond it the speed ramps up to [ceiling] times faster.
 *
 * @property flatUntil Up to this position the reveal runs at the written speed.
 * @property fullAt From this position on the reveal runs at the full [ceiling].
 * @property ceiling The per-character multiplier reached at [fullAt] and held after.
 */
@Immutable
public data class LengthCurve(
    val flatUntil: Int,
    val fullAt: Int,
    val ceiling: Float,
) {
    init {
        // Keeping flatUntil strictly below fullAt makes the ramp's divisor positive.
        require(flatUntil in 0..<fullAt) { "need 0 <= flatUntil < fullAt" }
        require(ceiling >= 1f) { "a length curve may not slow the reveal" }
    }

    /** The acceleration in force when the cursor stands at [position]. */
    public fun accelerationAt(position: Int): Float {
        if (position <= flatUntil) return 1f
        // With flatUntil 100, fullAt 300 and ceiling 3, position 200 gives a ramp of 0.5 and a
        // multiplier of 2. Past 300 the ramp clamps to 1.
        val ramp = ((position - flatUntil).toFloat() / (fullAt - flatUntil)).coerceIn(0f, 1f)
        return 1f + (ceiling - 1f) * ramp
    }

    /**
     * Flat has a ceiling of 1, so every position yields a multiplier of 1.
     */
    public companion object {
        /** A fixed speed, whatever the length. */
        public val Flat: LengthCurve = LengthCurve(flatUntil = 0, fullAt = 1, ceiling = 1f)
    }
}
