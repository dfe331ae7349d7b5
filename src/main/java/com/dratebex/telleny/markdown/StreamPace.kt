/*
 * Bundles the stream facts each reveal tick receives, with -1 standing for an unmeasured rate or
 * length. Factories build live and completed snapshots, and the shared Live and Settled instances
 * are their default-valued forms.
 */
package com.dratebex.telleny.markdown

import androidx.compose.runtime.Immutable

/**
 * What a reveal tick knows about the stream.
 */
@Immutable
data class StreamPace(
    /**
     * Characters per second as delivered, or [UNKNOWN] where it is unmeasured.
     */
    val arrivalCharsPerSecond: Float = UNKNOWN,

    /** No more arrivals are coming. */
    val streamComplete: Boolean = false,

    /** How long the stream has been complete. */
    val settledForMillis: Long = 0,

    /**
     * Line length in characters, or negative where it is unknown.
     */
    val lineCharacters: Float = -1f,

    /**
     * Characters per second actually drawn, or [UNKNOWN] while nothing has
     * been.
     */
    val revealCharsPerSecond: Float = UNKNOWN
) {
    /** True when the arrival rate has been measured. */
    val hasArrivalEvidence: Boolean get() = arrivalCharsPerSecond > 0f

    companion object {
        /** Marks a rate that has not been measured. */
        const val UNKNOWN: Float = -1f

        /** A completed stream. */
        fun settled(
            arrivalCharsPerSecond: Float = UNKNOWN,
            settledForMillis: Long = 0
        ): StreamPace {
            // Only the arrival rate and the settle time carry over; line length and reveal rate
            // stay unknown.
            return StreamPace(
                arrivalCharsPerSecond = arrivalCharsPerSecond,
                streamComplete = true,
                settledForMillis = settledForMillis
            )
        }

        /** A stream still arriving at [arrivalCharsPerSecond]. */
        fun live(arrivalCharsPerSecond: Float): StreamPace {
            return StreamPace(arrivalCharsPerSecond = arrivalCharsPerSecond)
        }

        /**
         * Live has no measured arrival rate, so its hasArrivalEvidence is false; an arrival rate
         * of exactly 0 is likewise treated as unmeasured.
         */
        val Live: StreamPace = StreamPace()
        /**
         * Equal to settled() called with its defaults.
         */
        val Settled: StreamPace = StreamPace(streamComplete = true)
    }
}
