/*
 * Smooths a stream of events before they reach the timeline: text deltas that arrive in a burst
 * are held for a short window and handed on together (merged into one event where the engine can
 * merge them), while every other event first flushes the held deltas and then passes at once. The
 * order of events is kept and nothing is dropped, so the text that comes out is the text that
 * went in.
 */
package com.dratebex.telleny.streamtimeline.client

import kotlin.time.TimeSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull

/**
 * How long deltas may be held: at most [windowMillis] after the first held one, and no longer once
 * [maxPendingChars] characters are held. A window of 0 hands every event on as it arrives.
 */
data class StreamCoalesceConfig(
    val windowMillis: Long = 32,
    val maxPendingChars: Int = 512,
)

/**
 * Hands on the events of this flow in their order, holding bursts of text deltas as [config]
 * allows. An event for which [terminalRunIdOf] names a run ends that run: held deltas go out first,
 * then the event. [metricsListener] gets the counters after each batch.
 */
fun <E, T> Flow<E>.smoothWith(
    timeline: StreamTimelineEngine<E, T, *>,
    config: StreamCoalesceConfig = StreamCoalesceConfig(),
    terminalRunIdOf: (E) -> String? = { null },
    metricsListener: StreamPacingMetricsListener? = null,
): Flow<E> {
    val upstream = this
    return flow {
        coroutineScope {
            val arrivals: ReceiveChannel<E> = produce(capacity = Channel.UNLIMITED) {
                upstream.collect { send(it) }
            }
            val pacer = Pacer(timeline, config, metricsListener)
            while (true) {
                val wait = pacer.remainingWindowMillis()
                val next = if (wait == null) {
                    arrivals.receiveCatching()
                } else {
                    withTimeoutOrNull(wait) { arrivals.receiveCatching() }
                }
                when {
                    // The window ran out while waiting.
                    next == null -> pacer.flush(this@flow)
                    next.isClosed -> {
                        pacer.flush(this@flow)
                        next.exceptionOrNull()?.let { throw it }
                        break
                    }
                    else -> {
                        val event = next.getOrThrow()
                        if (terminalRunIdOf(event) == null && pacer.hold(event)) {
                            if (pacer.isFull()) pacer.flush(this@flow)
                        } else {
                            pacer.flush(this@flow)
                            emit(event)
                        }
                    }
                }
            }
        }
    }
}

/** The held deltas of one smoothWith run and its counters. */
private class Pacer<E, T>(
    private val timeline: StreamTimelineEngine<E, T, *>,
    private val config: StreamCoalesceConfig,
    private val listener: StreamPacingMetricsListener?,
) {
    private class Held<E>(val event: E, val size: Int, val arrivedAt: TimeSource.Monotonic.ValueTimeMark)

    private val held = ArrayList<Held<E>>()
    private var windowStart: TimeSource.Monotonic.ValueTimeMark? = null
    private var incoming = 0
    private var outgoing = 0
    private var addedLatencyTotalMs = 0L
    private var flushedDeltas = 0

    /** Holds [event] if it is a text delta; false for any other event. */
    fun hold(event: E): Boolean {
        val size = timeline.deltaSize(event) ?: return false
        incoming++
        val now = TimeSource.Monotonic.markNow()
        if (held.isEmpty()) windowStart = now
        held += Held(event, size, now)
        return true
    }

    fun isFull(): Boolean = config.windowMillis <= 0 || pendingChars() >= config.maxPendingChars

    /** Milliseconds left in the current window, or null when nothing is held. */
    fun remainingWindowMillis(): Long? {
        val start = windowStart ?: return null
        if (held.isEmpty()) return null
        return (config.windowMillis - start.elapsedNow().inWholeMilliseconds).coerceAtLeast(0)
    }

    suspend fun flush(collector: FlowCollector<E>) {
        if (held.isEmpty()) return
        val batch = held.toList()
        held.clear()
        windowStart = null
        for (item in batch) {
            addedLatencyTotalMs += item.arrivedAt.elapsedNow().inWholeMilliseconds
            flushedDeltas++
        }
        // Neighbouring deltas of one stream become one event where the engine can merge them.
        val out = ArrayList<E>()
        for (item in batch) {
            val last = out.lastOrNull()
            val merged = if (last != null && timeline.streamOf(last) == timeline.streamOf(item.event)) {
                timeline.merge(last, item.event)
            } else {
                null
            }
            if (merged != null) out[out.lastIndex] = merged else out += item.event
        }
        for (event in out) {
            outgoing++
            collector.emit(event)
        }
        report()
    }

    private fun pendingChars(): Int = held.sumOf { it.size }

    private fun report() {
        listener?.onStats(
            StreamPacingStats(
                incomingDeltaCount = incoming,
                outgoingDeltaCount = outgoing,
                pendingChars = pendingChars(),
                averageAddedLatencyMs = if (flushedDeltas == 0) 0 else addedLatencyTotalMs / flushedDeltas,
            ),
        )
    }
}
