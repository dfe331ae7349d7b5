/*
 * Holds the visible rows of a streamed timeline and the text accumulated per stream. Rows change
 * only through update, append and replaceAll, and observers read them from items. Events go
 * through apply: the policy can refuse one, a sequence number not newer than the last applied for
 * the same stream drops it, and a text delta is appended to its stream's text, which apply
 * returns. The engine reads events only through the functions it is built with.
 */
package com.dratebex.telleny.streamtimeline.client

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update as updateState

/**
 * [E] is the event type, [T] the streamed text, [M] a timeline row.
 *
 * @param sequenceOf the event's sequence number, or null for events outside the sequence.
 * @param streamIdOf the stream (run) the event belongs to; null groups it with other unnamed events.
 * @param deltaOf the text the event adds, or null for events without text.
 * @param concat appends a delta to a stream's text (null before the first delta).
 * @param sizeOf the length of a piece of text, for pacing.
 * @param mergeDeltas joins two consecutive delta events of one stream into one, or null when
 *   deltas are never merged.
 * @param refusalOf the reason the policy refuses an event, or null to accept it.
 */
class StreamTimelineEngine<E, T, M>(
    private val sequenceOf: (E) -> Long?,
    private val streamIdOf: (E) -> String?,
    private val deltaOf: (E) -> T?,
    private val concat: (T?, T) -> T,
    private val sizeOf: (T) -> Int,
    private val mergeDeltas: ((E, E) -> E)? = null,
    private val refusalOf: (E) -> String? = { null },
    initialItems: List<M> = emptyList(),
) {
    private val rows = MutableStateFlow(initialItems)
    private val lock = Any()
    private val lastSeqByStream = HashMap<String, Long>()
    private val textByStream = HashMap<String, T>()

    /** The current rows. */
    val items: StateFlow<List<M>> = rows.asStateFlow()

    fun update(transform: (List<M>) -> List<M>) = rows.updateState(transform)

    fun append(item: M) = rows.updateState { it + item }

    fun replaceAll(items: List<M>) {
        rows.value = items
    }

    fun apply(event: E): StreamApplyResult<T> = synchronized(lock) {
        refusalOf(event)?.let { return StreamApplyResult.DroppedByPolicy(it) }
        val stream = streamIdOf(event).orEmpty()
        val seq = sequenceOf(event)
        if (seq != null) {
            val last = lastSeqByStream[stream]
            if (last != null && seq <= last) return StreamApplyResult.DroppedBySeq
            lastSeqByStream[stream] = seq
        }
        val delta = deltaOf(event) ?: return StreamApplyResult.Applied
        val text = concat(textByStream[stream], delta)
        textByStream[stream] = text
        StreamApplyResult.AppliedDelta(text, delta)
    }

    /** The text accumulated so far for [streamId], or null before its first delta. */
    fun latestText(streamId: String?): T? = synchronized(lock) { textByStream[streamId.orEmpty()] }

    /** Forgets the sequence and text of [streamId], so a restarted stream starts over. */
    fun resetStream(streamId: String?) = synchronized(lock) {
        lastSeqByStream.remove(streamId.orEmpty())
        textByStream.remove(streamId.orEmpty())
        Unit
    }

    internal fun deltaSize(event: E): Int? = deltaOf(event)?.let(sizeOf)

    internal fun streamOf(event: E): String? = streamIdOf(event)

    internal fun merge(first: E, second: E): E? = mergeDeltas?.invoke(first, second)

    companion object {
        /** An engine whose streamed text is a String, joined by concatenation. */
        fun <E, M> forText(
            sequenceOf: (E) -> Long?,
            streamIdOf: (E) -> String?,
            deltaOf: (E) -> String?,
            mergeDeltas: ((E, E) -> E)? = null,
            refusalOf: (E) -> String? = { null },
            initialItems: List<M> = emptyList(),
        ): StreamTimelineEngine<E, String, M> = StreamTimelineEngine(
            sequenceOf = sequenceOf,
            streamIdOf = streamIdOf,
            deltaOf = deltaOf,
            concat = { text, delta -> (text ?: "") + delta },
            sizeOf = String::length,
            mergeDeltas = mergeDeltas,
            refusalOf = refusalOf,
            initialItems = initialItems,
        )
    }
}
