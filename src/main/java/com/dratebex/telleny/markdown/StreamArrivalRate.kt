/*
 * Estimates how fast streamed characters arrive by grouping appends into timed windows and folding
 * each closed window into an exponential moving average. Callers pass each chunk's size and a
 * clock reading to record, and poll charsPerSecondAt with the same clock. reset drops all window
 * and estimate state between streams.
 */
package com.dratebex.telleny.markdown

/**
 * The rate characters arrive at, measured as an exponential moving average
 * over chunk arrivals.
 *
 * Until the first arrival plus [warmupMillis] has passed, [charsPerSecondAt]
 * reports [StreamPace.UNKNOWN] instead of the seed estimate.
 *
 * Each closed window is [record]ed from accumulated characters and
 * accumulated time, not a per-append slice:
 *
 * ```
 * sample     = pendingChars / (now - openedAtMillis) × 1000   (clamped to sampleCeilingCharsPerSecond)
 * weight     = 1 − 2^(−gap/halfLifeMillis)                    (exponent via ln 2)
 * estimate  += weight × (sample − estimate)
 * ```
 *
 * A window shorter than [minSampleMillis] is not sampled; its characters are
 * carried into the next window. A gap of [staleGapMillis] or more starts a
 * fresh window without sampling.
 */
class StreamArrivalRate(
    private val halfLifeMillis: Long = 600L,
    private val warmupMillis: Long = 250L,
    private val staleGapMillis: Long = 2_500L,
    private val minSampleMillis: Long = 4L,
    private val sampleCeilingCharsPerSecond: Float = 600f,
    private val seedCharsPerSecond: Float = 260f
) {
    /**
     * Counts closed windows folded into estimate; while it is zero, too-short windows restart
     * instead of carrying characters forward.
     */
    private var samples: Int = 0

    val sampleCount: Int
        get() = samples

    private var estimate: Float = seedCharsPerSecond
    /**
     * NEVER means no arrival has been seen yet; the first record call stamps this field and
     * openedAtMillis together.
     */
    private var firstArrivalAtMillis: Long = NEVER
    private var openedAtMillis: Long = NEVER
    /**
     * Characters received since openedAtMillis that have not yet been folded into a sample.
     */
    private var pendingChars: Int = 0

    /**
     * The estimated arrival rate, or [StreamPace.UNKNOWN] while nothing has
     * arrived or the warm-up since the first arrival has not yet passed.
     */
    fun charsPerSecondAt(nowMillis: Long): Float {
        if (firstArrivalAtMillis == NEVER) return StreamPace.UNKNOWN
        // During warm-up the estimate may still rest on the seed alone, so callers see UNKNOWN.
        if (nowMillis - firstArrivalAtMillis < warmupMillis) return StreamPace.UNKNOWN
        return estimate
    }

    /**
     * Folds [chars] into the estimate when a window has closed, leaves it
     * accumulating when it has not. Calls with no characters are ignored.
     */
    fun record(chars: Int, nowMillis: Long) {
        if (chars <= 0) return

        // The first arrival only opens the window, and its own characters are not counted because
        // no elapsed time precedes them.
        if (openedAtMillis == NEVER) {
            firstArrivalAtMillis = nowMillis
            openedAtMillis = nowMillis
            return
        }

        val sinceMillis = nowMillis - openedAtMillis
        if (sinceMillis >= staleGapMillis) {
            // The stream stalled. The gap is not a measurement, and neither
            // is anything before it.
            openedAtMillis = nowMillis
            pendingChars = 0
            return
        }

        if (sinceMillis < minSampleMillis) {
            // Too short a window to measure.
            if (samples == 0) {
                // No sample yet: restart the window instead of carrying
                // these characters into the first sample.
                openedAtMillis = nowMillis
                pendingChars = 0
            } else {
                pendingChars += chars
            }
            return
        }

        pendingChars += chars
        // For example, 30 characters over 100 ms give a 300 chars/s sample, and anything above the
        // ceiling is clamped.
        val sample = (pendingChars * 1000f / sinceMillis)
            .coerceIn(0f, sampleCeilingCharsPerSecond)
        // With a 100 ms window and a 600 ms half-life the weight is about 0.109, so a seed of 260
        // moves to roughly 264.4; longer windows pull the estimate harder.
        estimate += weightFor(sinceMillis) * (sample - estimate)
        samples++
        pendingChars = 0
        // Closing the window here makes the next sample measure only later arrivals.
        openedAtMillis = nowMillis
    }

    /**
     * Forgets all samples and returns to the seed estimate.
     */
    fun reset() {
        estimate = seedCharsPerSecond
        firstArrivalAtMillis = NEVER
        openedAtMillis = NEVER
        pendingChars = 0
        samples = 0
    }

    // Weight of a sample covering [sinceMillis]: 1 − 2^(−sinceMillis / halfLifeMillis).
    private fun weightFor(sinceMillis: Long): Float {
        // exp(−ln2 × t / h) equals 2^(−t/h), so a window exactly one half-life long gets a weight
        // of 0.5.
        val halvings = LN2 * sinceMillis / halfLifeMillis
        return 1f - kotlin.math.exp(-halvings)
    }

    private companion object {
        const val NEVER: Long = Long.MIN_VALUE
        const val LN2: Float = 0.6931472f
    }
}
