/*
 * Queues reading-progress reports per publication and writes them through the repository one at a
 * time. Each report passes through enqueue, which drops repeats and either sends at once or
 * restarts a debounce timer. The timer, flush and the end of an in-flight write all funnel into
 * send, which starts a write only once the entry is marked ready and none is running. The entries
 * map and every Entry field are shared between the public calls and coroutines on the scope, and a
 * viewer change wipes them. A write confirmed by the backend emits on acknowledged.
 */
package com.dratebex.telleny.feature.publishing.domain

import com.dratebex.telleny.contracts.publishing.RecordReadingProgressRequest
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.error_handler.isRetryableForBackoff
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.publishing.domain.repository.PublishingRepository
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Records how far a book has been read, without ever doing so visibly and without ever overwhelming
 * the backend.
 *
 * The call sites report every chapter a reader settles on and the end of the book. Re-sending the
 * position last reported is skipped, and a burst of swipes is **collapsed into one send** shortly
 * after the reader settles. It owns the dedup, the burst window, the ordering (a completion can never
 * race ahead of earlier progress) and the viewer scoping, so a screen just reports what it sees and
 * never decides whether to send — and the dedup lives in exactly one place.
 *
 * Failures stay silent (progress isn't worth a fatal popup).
 */
@OptIn(ExperimentalTime::class)
class ReadingProgressRecorder internal constructor(
    private val repository: PublishingRepository,
    session: SessionStorage,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
) {

    /**
     * In-flight coroutines compare this instance by identity with the map's current value, so a
     * cleared or replaced entry stops chaining and acknowledging.
     */
    private class Entry {
        /** Last position queued — the dedup key. */
        var lastPosition: Int? = null

        /** A completion has been queued; it is never queued again. */
        var reportedCompletion: Boolean = false

        /** When the current burst was first queued, so a long burst still gets sent while reading. */
        var firstQueued: TimeMark? = null

        /** The newest request not yet sent. Only the newest of a burst is worth sending. */
        var pending: RecordReadingProgressRequest? = null

        /** Debounces a burst; restarted on each new position. */
        var timer: Job? = null

        /** The single in-flight write, so progress for one publication never races itself. */
        var send: Job? = null

        /** The burst has settled — either the debounce expired or it was flushed. */
        var ready: Boolean = false
    }

    /**
     * Insertion order means the eviction scan in enqueue meets the oldest tracked publication
     * first.
     */
    private val entries = LinkedHashMap<String, Entry>()
    /**
     * With no replay and one extra slot, tryEmit never suspends; an emission made while one is
     * still buffered is dropped, which still leaves a refresh signal waiting.
     */
    private val recorded = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits once a report has been confirmed by the backend — a real state change worth refreshing. */
    val acknowledged: SharedFlow<Unit> = recorded.asSharedFlow()

    /** The signed-in, beta-opted-in viewer the entries belong to; null while progress is off. */
    private var viewer: String? = null

    init {
        // Derived from the session rather than captured, so it tracks sign-in, sign-out and the beta
        // opt-in the instant they happen — and a viewer change can never carry one reader's entries
        // over to the next.
        scope.launch {
            // Yields the user id only for a signed-in user with beta features enabled, otherwise
            // null, so sign-out and opting out both switch progress off.
            session.observeAuthInfo()
                .map { auth -> auth?.user?.takeIf { auth != null && it.betaFeaturesEnabled }?.id }
                .distinctUntilChanged()
                .collect { id ->
                    if (viewer != id) {
                        // The old entries are copied out before clearing, so their cancelled write
                        // jobs find a different map value in their finally block and neither chain
                        // nor acknowledge.
                        val previous = entries.values.toList()
                        entries.clear()
                        viewer = id
                        previous.forEach {
                            it.timer?.cancel()
                            it.send?.cancel()
                        }
                    }
                }
        }
    }

    /** A chapter was just settled on. No-op while progress is off, and never for the position last queued. */
    fun chapterShown(publicationId: String, position: Int) {
        // Routes through the same queue as a completion, so a chapter report can never overtake an
        // earlier queued one.
        enqueue(publicationId, position, completed = false)
    }

    /** The reader paged past the final chapter — the book is done. Never re-sent once it has been. */
    fun endReached(publicationId: String, position: Int) {
        enqueue(publicationId, position, completed = true)
    }

    /** Send whatever is pending now, rather than on the debounce. */
    fun flush(publicationId: String) {
        // Returns when nothing is tracked for the publication, for example while progress is off.
        val entry = entries[publicationId] ?: return
        entry.timer?.cancel()
        entry.timer = null
        // If a write is in flight, send returns here and the pending request goes out from that
        // write's finally block.
        entry.ready = true
        send(publicationId, entry)
    }

    private fun enqueue(publicationId: String, position: Int, completed: Boolean) {
        // Nothing is tracked while progress is off, so reports made then are lost rather than
        // queued.
        if (viewer == null) return
        val entry = entries.getOrPut(publicationId) {
            // Bound the tracked publications, evicting one with nothing pending or in flight so as
            // not to drop a report.
            if (entries.size >= MAX_PUBLICATIONS) {
                // The return inside getOrPut leaves enqueue itself: with all 32 entries pending or
                // in flight, the new publication's report is not recorded.
                val evictable = entries.entries.firstOrNull {
                    it.value.send == null && it.value.pending == null
                } ?: return
                entries.remove(evictable.key)
            }
            Entry()
        }

        // A completion is marked when it is queued, not when it succeeds, so a completion that
        // failed is never queued again.
        if (completed && entry.reportedCompletion) return
        // Deduplication: don't hit the API for the position that was just queued
        if (!completed && entry.lastPosition == position) return
        // A completion already queued absorbs anything that could carry less than itself.
        if (entry.pending?.completed == true) return

        // True for a fresh entry, including one recreated after eviction or a viewer change.
        val bootstrap = entry.lastPosition == null
        entry.lastPosition = position
        if (completed) entry.reportedCompletion = true
        entry.pending = RecordReadingProgressRequest(
            chapterPosition = position,
            observedAt = Clock.System.now().toString(),
            completed = completed,
        )

        if (bootstrap || completed) {
            // The first position and a completion are sent right away rather than debounced.
            flush(publicationId)
        } else {
            // The mark is kept across the burst and cleared by send. Example: reports 1.5 s apart
            // starting at 0 s each restart the timer, but at 9 s the delay is min(2, 1) = 1 s, so
            // the send happens at 10 s.
            val firstQueued = entry.firstQueued ?: TimeSource.Monotonic.markNow()
                .also { entry.firstQueued = it }
            // Cancelling the previous timer is what restarts the debounce on every new position.
            entry.timer?.cancel()
            entry.timer = scope.launch {
                // Wait out the burst, but never let a burst hold its progress back for more than
                // ten seconds in total.
                delay(
                    minOf(
                        2.seconds,
                        (10.seconds - firstQueued.elapsedNow()).coerceAtLeast(Duration.ZERO),
                    ),
                )
                // This runs inside the timer coroutine, so the entry no longer points at a job
                // that has already fired.
                entry.timer = null
                entry.ready = true
                send(publicationId, entry)
            }
        }
    }

    /**
     * Puts the pending request on the wire once its burst has settled and nothing is in flight —
     * chaining onto itself so a burst that arrives mid-send still gets written, exactly once.
     */
    private fun send(publicationId: String, entry: Entry) {
        // A send refused here is retried later by the finally block of the running write or by the
        // next timer.
        if (!entry.ready || entry.send != null) return
        val request = entry.pending ?: return
        // Cleared before the write starts, so reports arriving during it become the next pending
        // request instead of being lost.
        entry.pending = null
        entry.ready = false
        entry.firstQueued = null

        // Started lazily so the job is stored on the entry before it can run.
        val sending = scope.launch(start = CoroutineStart.LAZY) {
            try {
                // One retry for a transient failure. Past that the report is dropped.
                var result = repository.recordProgress(publicationId, request)
                // Only a failure that isRetryableForBackoff accepts is tried again, once and after
                // one second.
                if (result is Result.OnFailure && (result.error as DataError.Remote).isRetryableForBackoff()) {
                    delay(1.seconds)
                    result = repository.recordProgress(publicationId, request)
                }
                // The identity check keeps a write finished for a previous viewer from signalling
                // a refresh.
                if (result is Result.OnSuccess && entries[publicationId] === entry) recorded.tryEmit(Unit)
            } finally {
                // Runs on cancellation too, and must come before the chained send, which refuses
                // to start while send is set.
                entry.send = null
                // Anything queued while this was in flight goes out next.
                if (entries[publicationId] === entry) send(publicationId, entry)
            }
        }
        // If the job ran eagerly and finished without suspending, its finally block would clear
        // send before this assignment, leaving a finished job that blocks every later send.
        entry.send = sending
        sending.start()
    }

    private companion object {
        /**
         * Caps the number of publications tracked at once for the current viewer.
         */
        const val MAX_PUBLICATIONS = 32
    }
}
