/*
 * Replays a markdown stream with fixed timing. update records each arrival time and hands the text
 * to the core, and tick advances one frame at a given time. Both move the single now value that
 * the core's clock reads.
 */
package com.dratebex.telleny.markdown

import com.dratebex.telleny.streamrender.client.MarkdownSnapshot
import com.dratebex.telleny.streamrender.client.MarkdownStreamMode

/**
 * Drives a [StreamingMarkdownCore] with caller-supplied arrival and frame times instead of a
 * wall clock. Times must be monotonic, and frames must not precede the latest arrival.
 */
internal class ExplicitMarkdownDriver {
    private var now = 0L
    /**
     * The clock lambda reads now on each call, so the core sees whichever arrival or frame time
     * was set last.
     */
    private val core = StreamingMarkdownCore(nowMillis = { now })
    private var lastFrame: Long? = null

    val snapshot: MarkdownSnapshot get() = core.snapshot
    val revealedCharacters: Int get() = core.revealedCharacters

    fun isSettled(): Boolean = snapshot.mode == MarkdownStreamMode.Final

    fun update(source: String, completed: Boolean, arrivalTimeMillis: Long) {
        // The check runs against now, which frames also move, so an arrival cannot precede the
        // last frame either.
        require(arrivalTimeMillis >= now) { "Arrival time must be monotonic" }
        now = arrivalTimeMillis
        core.setText(text = source, completed = completed)
    }

    fun tick(frameTimeMillis: Long, reduceMotion: Boolean, lineCharacters: Float) {
        require(
            frameTimeMillis >= now &&
                (lastFrame == null || frameTimeMillis >= lastFrame!!),
        ) { "Frame time must be monotonic and follow arrivals" }
        now = frameTimeMillis
        lastFrame = frameTimeMillis
        core.lineCharacters = lineCharacters
        core.advanceFrame(
            pacing = if (reduceMotion) MarkdownPacing.Immediate else FollowCadence(LineCadence.Platen),
            frameTimeMillis = frameTimeMillis.toDouble(),
        )
    }
}
