/*
 * Receives the pacing counters of a smoothWith run after each batch it hands on.
 */
package com.dratebex.telleny.streamtimeline.client

/** Counters of one smoothed stream since it started. */
data class StreamPacingStats(
    /** Delta events received from upstream. */
    val incomingDeltaCount: Int,
    /** Delta events handed downstream (fewer than incoming when deltas were merged). */
    val outgoingDeltaCount: Int,
    /** Characters received but not yet handed downstream. */
    val pendingChars: Int,
    /** Mean time a delta waited before it was handed downstream. */
    val averageAddedLatencyMs: Long,
)

fun interface StreamPacingMetricsListener {
    fun onStats(stats: StreamPacingStats)
}
