/*
 * Holds Compose-observable render state for one streamed markdown document and drives its reveal
 * from the composition's frame clock. The inherited render properties are backed by mutable state,
 * so any change made through their protected setters triggers recomposition of readers. On the
 * animated path, run alternates between awaiting frame work while idle and advancing once per
 * frame.
 */
package com.dratebex.telleny.markdown

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dratebex.telleny.streamrender.client.DefaultMarkdownStreamDocument
import com.dratebex.telleny.streamrender.client.MarkdownSnapshot
import com.dratebex.telleny.streamrender.client.MarkdownStreamDocument
import kotlin.coroutines.coroutineContext
import kotlin.time.TimeSource

/** The time origin for [monotonicMillis], marked when this file's class is loaded. */
private val PacingClockOrigin = TimeSource.Monotonic.markNow()

/** Monotonic milliseconds since [PacingClockOrigin]: never jumps backward. */
internal fun monotonicMillis(): Long = PacingClockOrigin.elapsedNow().inWholeMilliseconds

/** Whether [c] counts as part of a word: any letter or digit. */
fun isWordCharacter(c: Char): Boolean = Character.isLetterOrDigit(c)

/**
 * Compose-observable state for one streamed markdown document: the [MarkdownSnapshot] to render,
 * plus the render mechanics ([StreamingMarkdownCore]) that drive it.
 */
@Stable
class StreamingMarkdownState(
    document: MarkdownStreamDocument = DefaultMarkdownStreamDocument(),
    nowMillis: () -> Long = ::monotonicMillis,
    arrivalRate: StreamArrivalRate = StreamArrivalRate(),
    startRevealedAt: Int = 0,
) : StreamingMarkdownCore(document, nowMillis, arrivalRate, startRevealedAt) {

    // Seeded from the document's current snapshot, so the first composition has content before run
    // starts.
    override var snapshot by mutableStateOf(document.snapshot)
        protected set

    // Stays false until run takes the frame-clock path; nothing in this class resets it.
    override var revealIsAnimated by mutableStateOf(false)
        protected set

    override var revealCharsPerSecond by mutableStateOf(0f)
        protected set

    override var lookahead by mutableStateOf("")
        protected set

    // The animated loop has no break or return, so it keeps going until its coroutine is
    // cancelled.
    override suspend fun run(pacing: MarkdownPacing) {
        // The animated reveal needs a frame clock. Without one (or for an Immediate pass)
        // the base implementation runs instead.
        val withFrameClock = coroutineContext[MonotonicFrameClock]
        if (withFrameClock == null || pacing is MarkdownPacing.Immediate) {
            super.run(pacing)
            return
        }
        // Set only after the fallback check, so an Immediate pass or a missing clock never reports
        // an animated reveal.
        revealIsAnimated = true
        while (true) {
            if (isFrameIdle()) {
                // Nothing to reveal right now: advance once, then suspend until there is
                // frame work instead of waiting on frames.
                advanceFrame(pacing, 0.0)
                awaitFrameWork()
            } else {
                // Frame nanoseconds become fractional milliseconds, e.g. 16_666_667 ns gives
                // 16.666667 ms.
                withFrameClock.withFrameNanos { frameNanos -> advanceFrame(pacing, frameNanos / 1_000_000.0) }
            }
        }
    }
}
