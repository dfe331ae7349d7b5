/*
 * Tracks when each glyph of a growing text was revealed and turns that into a per-glyph fade-in
 * alpha. observe appends a Segment for each growth and stamps its glyphs across a time span, while
 * seedOpaque and seedTail install text that is either fully shown or set to fade on the next
 * observe. glyphAlpha combines opaqueBelow, the pending tail and the segments with a
 * caller-supplied clock, and prune folds finished segments into opaqueBelow. Segments sit in index
 * order with the oldest at the front, which is what lets prune stop at the first unfinished one.
 */
package com.dratebex.telleny.markdown

import androidx.compose.animation.core.Easing
import kotlin.math.roundToLong

/**
 * Per-glyph reveal alpha for a growing prefix.
 *
 * A glyph's alpha is a function of *when it was revealed*: each time the observed length grows, the new segment is
 * stamped with a time span ending at `nowMillis`, and a glyph eases 0→1 over `fadeMillis` from the moment
 * interpolated for its own position inside that span. Keyed on glyph index, not on a spatial cursor.
 *
 * Each append **spreads** its stamps over `now − previous stamp`, capped by the spread cap, so a link stalled longer
 * than the cap still resolves on time.
 */
class RevealLedger(
    private val fadeMillis: Int,
    private val easing: Easing,
) {
    /** Pruned from the front as each fade completes. */
    private val segments = ArrayDeque<Segment>()
    /**
     * Glyphs below this index read as 1 without any segment lookup.
     */
    private var opaqueBelow = 0
    var observedLength = 0
        private set
    /**
     * Null until the first stamped observe; null together with zero observed length marks a fresh
     * ledger for firstStepChars.
     */
    private var lastStampMillis: Long? = null
    /** >0 = the prefix pre-seeded by [seedTail]: glyphs beyond [opaqueBelow], fade-eligible, resolve on the next observe. */
    private var pendingTail = 0

    /** A prefix installed without animation. */
    fun seedOpaque(length: Int) {
        // Equal or shorter lengths are ignored, so text already shown is never dropped.
        if (length <= observedLength) return
        observedLength = length
        opaqueBelow = length
    }

    /**
     * A prefix installed as if streamed for its last [tailChars] glyphs. The tail is marked fade-eligible and is stamped
     * at the next [observe], so it times its fade off that observe's clock.
     */
    fun seedTail(length: Int, tailChars: Int) {
        seedOpaque(length)
        val window = tailChars.coerceIn(0, length)
        // With no window or no fade, the whole prefix simply stays opaque.
        if (window <= 0 || fadeMillis <= 0) return
        pendingTail = window
        opaqueBelow = length - window
    }

    /** Promote a pending [seedTail] window to a real stamped segment. */
    private fun resolvePendingTail(nowMillis: Long) {
        val window = pendingTail
        if (window <= 0) return
        pendingTail = 0
        val from = observedLength - window
        // Stamped so the window's first glyph has finished fading by now and its last glyph
        // started about one frame ago, continuing the ramp shown while pending; addFirst keeps it
        // ahead of any segment the same observe appends.
        segments.addFirst(Segment(from, observedLength, nowMillis - fadeMillis - FRAME_MILLIS, nowMillis - FRAME_MILLIS))
        // Moving the last stamp back one frame lets the append that follows in this observe spread
        // its stamps from there.
        lastStampMillis = nowMillis - FRAME_MILLIS
    }

    /**
     * Extend the ledger to a newly revealed [length]. [spreadCapMillis] bounds how far back the new segment's stamps
     * spread. [firstStepChars] is consumed only by the very first observe of a fresh ledger: only that many trailing
     * glyphs fade, the glyphs *before* them are treated as settled ink.
     */
    fun observe(length: Int, nowMillis: Long, spreadCapMillis: Long = DEFAULT_SPREAD_CAP_MILLIS, firstStepChars: Int = Int.MAX_VALUE) {
        // Runs before the length check, so an observe that adds nothing still turns a seeded tail
        // into a timed segment.
        resolvePendingTail(nowMillis)
        if (length <= observedLength) return
        if (fadeMillis <= 0) {
            // Without a fade, glyphs appear fully opaque as soon as they are revealed.
            seedOpaque(length)
            return
        }
        var from = observedLength
        // Fresh ledger only. For example, length 500 with firstStepChars 20 fades glyphs 480 to
        // 499 and marks 0 to 479 opaque; the default coerces to the full length so everything
        // fades, and at least one glyph always fades.
        if (lastStampMillis == null && from == 0) {
            val fresh = firstStepChars.coerceIn(1, length)
            from = length - fresh
            opaqueBelow = from
        }
        // Later appends spread back to the previous stamp but no further than the cap: with the
        // last stamp at 1000 and cap 34, now 1010 gives start 1000 and now 1100 gives 1066. A
        // first append spreads over at most one frame.
        val gap = lastStampMillis?.let { maxOf(it, nowMillis - spreadCapMillis) } ?: (nowMillis - spreadCapMillis.coerceAtMost(FRAME_MILLIS))
        // Keeps start from passing now if a stored stamp is ahead of the clock.
        val start = gap.coerceAtMost(nowMillis)
        segments.addLast(Segment(from, length, start, nowMillis))
        observedLength = length
        lastStampMillis = nowMillis
        prune(nowMillis)
    }

    /**
     * Alpha for the glyph at [index]: 1 below [fadingFrom], 0 at or beyond [observedLength], eased inside the stamps.
     *
     * [edge] (clamped to `[0, 1]`) is the position inside the glyph's cell used to interpolate its stamp.
     */
    fun glyphAlpha(index: Int, edge: Float, nowMillis: Long): Float {
        if (index < opaqueBelow) return 1f
        if (index >= observedLength) return 0f
        if (fadeMillis <= 0) return 1f
        val position = index + edge.coerceIn(0f, 1f)
        // Pending tail: a ramp over the seeded window, eased by the glyph's distance from the head.
        val pending = pendingTail
        if (pending > 0) {
            // Near 0 at the head and near 1 at the window's start; this ramp ignores nowMillis
            // until the tail is resolved.
            val distanceFromHead = (observedLength - position) / pending
            return easing.transform(distanceFromHead.coerceIn(0f, 1f)).coerceIn(0f, 1f)
        }
        // A glyph at or above opaqueBelow that lies in no segment reads as fully opaque.
        val segment = segmentOf(index) ?: return 1f
        val span = (segment.to - segment.from).toFloat()
        val frac = if (span <= 0f) 1f else ((position - segment.from) / span).coerceIn(0f, 1f)
        // Example: for a segment covering 10..20 and stamped 1000..1016, glyph 14 at edge 0.5
        // gives frac 0.45 and start 1007.2; with a 100 ms fade it is halfway, before easing, at
        // 1057.2.
        val start = segment.startMillis + (segment.endMillis - segment.startMillis) * frac
        val progress = ((nowMillis - start) / fadeMillis).coerceIn(0f, 1f)
        if (progress >= 1f) return 1f // easing(1f) can land one ulp off 1f
        return easing.transform(progress).coerceIn(0f, 1f)
    }

    /** Alpha of the glyph at [index], sampled at the centre of its cell. */
    fun alphaOf(index: Int, nowMillis: Long): Float = glyphAlpha(index, 0.5f, nowMillis)

    /** The lowest index whose glyph may still be below full alpha. */
    val fadingFrom: Int
        get() = opaqueBelow

    /** Whether nothing is left to fade at [nowMillis]. */
    fun isResolved(nowMillis: Long): Boolean =
        pendingTail <= 0 && (segments.lastOrNull()?.let { nowMillis - it.endMillis >= fadeMillis } ?: true)

    /**
     * Collapse segments whose fade has completed into [opaqueBelow], so the list stays O(glyphs in motion).
     */
    fun prune(nowMillis: Long) {
        while (true) {
            val first = segments.firstOrNull() ?: break
            // Segments leave only from the front, so one still fading keeps every later segment in
            // place even if those have finished.
            if (nowMillis - first.endMillis < fadeMillis) break
            segments.removeFirst()
            opaqueBelow = maxOf(opaqueBelow, first.to)
        }
        // With no segments left, all observed text counts as settled.
        if (segments.isEmpty()) opaqueBelow = observedLength
    }

    /**
     * Searches from the newest segment back; the first whose range holds index is returned.
     */
    private fun segmentOf(index: Int): Segment? {
        var i = segments.size - 1
        while (i >= 0) {
            val segment = segments[i]
            if (index >= segment.from && index < segment.to) return segment
            i--
        }
        return null
    }

    private class Segment(val from: Int, val to: Int, val startMillis: Long, val endMillis: Long)

    /**
     * windowChars multiplies rate by fade: 260 per second over a 160 ms fade gives 41.6, which
     * rounds to 42 glyphs.
     */
    companion object {
        /**
         * One frame, used to offset seeded-tail stamps and to cap how far a first append spreads.
         */
        const val FRAME_MILLIS = 16L

        /** The default cap on how far back an append's stamps spread. */
        const val DEFAULT_SPREAD_CAP_MILLIS = 34L

        /** How many glyphs are revealed within one fade window at [charsPerSecond]. */
        fun windowChars(fadeMillis: Int, charsPerSecond: Float): Int =
            ((charsPerSecond * fadeMillis) / 1_000f).roundToLong().toInt().coerceAtLeast(0)
    }
}
