/*
 * Tests the smoothing of streamed reply events.
 */
package com.dratebex.telleny.streamtimeline.client

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertTrue
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking

/**
 * Drives StreamTimelineEngine and Flow.smoothWith with a small event model: one reply streamed as
 * four-character deltas, with a tool call in the middle and an end marker.
 */
class StreamSmoothingTest {
    /**
     * All three kinds carry a run id and a nullable seq; engine tells the timeline how to read
     * each kind through lambdas.
     */
    private sealed interface Event {
        val seq: Long?
        data class Delta(val run: String, val text: String, override val seq: Long?) : Event
        data class Tool(val run: String, val name: String, override val seq: Long?) : Event
        data class Done(val run: String, override val seq: Long?) : Event
    }

    /**
     * Only deltas yield text. The merge joins two deltas' texts and keeps the later seq, so a
     * merged delta sorts where its last piece did. Only a tool with a blank name gets a refusal
     * reason. With merge = false, null is passed, so there is no merge function.
     */
    private fun engine(merge: Boolean = true) = StreamTimelineEngine.forText<Event, String>(
        sequenceOf = { it.seq },
        streamIdOf = {
            when (it) {
                is Event.Delta -> it.run
                is Event.Tool -> it.run
                is Event.Done -> it.run
            }
        },
        deltaOf = { (it as? Event.Delta)?.text },
        mergeDeltas = if (merge) { a, b -> (a as Event.Delta).copy(text = a.text + (b as Event.Delta).text, seq = b.seq) } else null,
        refusalOf = { if (it is Event.Tool && it.name.isBlank()) "nameless tool" else null },
    )

    /**
     * The reply is 58 characters, so chunked(4) gives 15 pieces: 14 of four characters and a last
     * one of two.
     */
    private val reply = "The harbour lies **north**, past the reef. Then turn east."

    /**
     * Builds 17 events with seq 1 to 17 and no gaps: deltas 1 to 6, the tool at 7 (after the piece
     * at index 5), deltas 8 to 16, and Done at 17.
     */
    private fun arrivals(): List<Event> {
        val out = ArrayList<Event>()
        var seq = 1L
        reply.chunked(4).forEachIndexed { index, piece ->
            out += Event.Delta("r1", piece, seq++)
            if (index == 5) out += Event.Tool("r1", "lookup", seq++)
        }
        out += Event.Done("r1", seq)
        return out
    }

    @Test
    fun smoothedStreamKeepsOrderAndTheWholeText() = runBlocking {
        val timeline = engine()
        val stats = ArrayList<StreamPacingStats>()
        val out = flow {
            // Pauses before events 0, 5, 10 and 15 split the flow into four bursts; each pause is
            // twice the 20 ms window.
            arrivals().forEachIndexed { index, event ->
                // Bursts of deltas with pauses between them.
                if (index % 5 == 0) delay(40)
                emit(event)
            }
        }.smoothWith(
            timeline = timeline,
            config = StreamCoalesceConfig(windowMillis = 20, maxPendingChars = 64),
            terminalRunIdOf = { (it as? Event.Done)?.run },
            metricsListener = { stats += it },
        ).toList()

        // Sequence numbers only grow, the tool call stays between the text before and after it,
        // and the run's end comes last.
        assertEquals(out.map { it.seq!! }.sorted(), out.map { it.seq!! })
        assertIs<Event.Done>(out.last())
        val toolAt = out.indexOfFirst { it is Event.Tool }
        // The first six pieces make the 24 characters "The harbour lies **north", so no merged
        // delta may carry text across the tool event.
        val before = out.take(toolAt).filterIsInstance<Event.Delta>().joinToString("") { it.text }
        assertEquals(reply.chunked(4).take(6).joinToString(""), before)
        assertEquals(reply, out.filterIsInstance<Event.Delta>().joinToString("") { it.text })

        // Merged bursts reach the timeline as fewer events; the counters agree.
        val deltasOut = out.count { it is Event.Delta }
        // Fewer than 15 deltas out means at least two pieces were merged into one.
        assertTrue(deltasOut < reply.chunked(4).size)
        // The incoming count is the 15 raw pieces, and a pendingChars of 0 means nothing was left
        // buffered when the flow ended.
        assertEquals(reply.chunked(4).size, stats.last().incomingDeltaCount)
        assertEquals(deltasOut, stats.last().outgoingDeltaCount)
        assertEquals(0, stats.last().pendingChars)

        // Applying what came out rebuilds the reply.
        var latest = ""
        out.forEach { event ->
            val applied = timeline.apply(event)
            // An AppliedDelta carries the accumulated text, so the last one seen should hold the
            // whole reply.
            if (applied is StreamApplyResult.AppliedDelta) latest = applied.latestText
        }
        assertEquals(reply, latest)
    }

    @Test
    fun withoutAWindowEveryEventPassesUnchanged() = runBlocking {
        val events = arrivals()
        val out = flow { events.forEach { emit(it) } }
            .smoothWith(engine(merge = false), StreamCoalesceConfig(windowMillis = 0))
            .toList()
        // With a zero window and no merge function, the expected output is the same events, equal
        // as data classes and in the same order.
        assertEquals(events, out)
    }

    @Test
    fun engineDropsRepeatsAndRefusedEventsAndKeepsStreamsApart() {
        val timeline = engine()
        // AppliedDelta holds the stream's text so far, then the delta just added.
        assertEquals(StreamApplyResult.AppliedDelta("Hel", "Hel"), timeline.apply(Event.Delta("r1", "Hel", 1)))
        assertEquals(StreamApplyResult.AppliedDelta("Hello", "lo"), timeline.apply(Event.Delta("r1", "lo", 2)))
        // A replayed sequence number after a reconnect is dropped, so no text is doubled.
        assertEquals(StreamApplyResult.DroppedBySeq, timeline.apply(Event.Delta("r1", "lo", 2)))
        // Stream r2 is accepted at seq 1 after r1 reached 2, so sequence numbers are tracked per
        // stream id.
        assertEquals(StreamApplyResult.AppliedDelta("Other", "Other"), timeline.apply(Event.Delta("r2", "Other", 1)))
        // The name " " is blank, so refusalOf names a reason; the next line shows the refusal did
        // not use up seq 3.
        assertIs<StreamApplyResult.DroppedByPolicy>(timeline.apply(Event.Tool("r1", " ", 3)))
        assertEquals(StreamApplyResult.Applied, timeline.apply(Event.Tool("r1", "lookup", 3)))
        // Neither the tool event nor stream r2 changed r1's text.
        assertEquals("Hello", timeline.latestText("r1"))
    }
}
