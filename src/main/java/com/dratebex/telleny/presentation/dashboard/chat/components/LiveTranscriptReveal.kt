/*
 * Turns live dictation text into an on-screen word prefix that grows on a steady schedule. Each
 * onHypothesis replaces the word list, keeps the shown prefix only up to the new length, and
 * re-derives the per-word interval. Periodic tick calls then admit words against nextRevealAtMs,
 * and flushed shows everything at once. Every call returns a new value, so callers must store the
 * result and pass it back in.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

/**
 * Word-at-a-time reveal for live dictation text.
 *
 * **Coalesce-then-reveal.** Every hypothesis is rendered as the word list it now spells, and
 * that list is revealed at a uniform rate whose interval is derived from the gap between
 * hypotheses and the number of words still queued.
 *
 * **Tentativeness zone.** Words within [TENTATIVE_WORDS] of the right edge of the revealed
 * prefix are marked *tentative* (de-emphasized in the UI); words further back render solid.
 *
 * Pure state — [onHypothesis] and [tick] both return the next value.
 */
data class LiveTranscriptReveal(
    /** Latest hypothesis as words. */
    val words: List<String> = emptyList(),
    /** Leading words admitted to display. */
    val revealed: Int = 0,
    /** Leading words rendered as settled (not tentative). */
    val settled: Int = 0,
    /** Current reveal cadence in ms/word. */
    val intervalMs: Long = MAX_INTERVAL_MS,
    /** Arrival time of the last hypothesis (drives dynamic pacing). */
    val lastHypothesisAtMs: Long? = null,
    /** Time at which the next word is due to be admitted to the display. */
    val nextRevealAtMs: Long = 0L,
) {
    /** The words to show right now — the admitted prefix of the current word list. */
    val visible: List<String> get() = words.subList(0, revealed)

    /** True while the admitted prefix trails the received hypothesis. */
    val pending: Boolean get() = revealed < words.size

    /**
     * A new hypothesis arrived. The cadence is derived from the gap since the previous
     * hypothesis divided by the number of queued words, clamped to
     * [MIN_INTERVAL_MS]..[MAX_INTERVAL_MS]. Hypotheses identical to the current list are ignored.
     */
    fun onHypothesis(text: String, nowMs: Long): LiveTranscriptReveal {
        // Trimming first and filtering empties means blank input becomes an empty list rather than
        // a list holding one empty word.
        val incoming = text.trim().split(WHITESPACE).filter { it.isNotEmpty() }
        // Since equality is on the word list, a hypothesis that differs only in spacing returns
        // this same instance and leaves the timing unchanged.
        if (incoming == words) return this
        // A shorter hypothesis shrinks the shown prefix to fit; shown words keep their count even
        // if their text changed.
        val shown = revealed.coerceAtMost(incoming.size)
        val queued = incoming.size - shown
        // Without a previous hypothesis the gap defaults to the nominal chunk length.
        val gapMs = lastHypothesisAtMs?.let { nowMs - it } ?: 560L
        // Example: 600 ms since the last hypothesis with 4 queued words gives 150 ms per word, 10
        // queued gives 60, and 2 queued gives 300, which is clamped to 170. With nothing queued
        // the old interval is kept.
        val paced =
            if (queued > 0) (gapMs / queued).coerceIn(MIN_INTERVAL_MS, MAX_INTERVAL_MS)
            else intervalMs
        // pending is read from the state before this update, so if everything was already shown
        // the next word is due at once at nowMs.
        return copy(
            words = incoming,
            revealed = shown,
            settled = settled.coerceAtMost(shown),
            intervalMs = paced,
            lastHypothesisAtMs = nowMs,
            nextRevealAtMs = if (pending) nextRevealAtMs else nowMs,
        )
    }

    /**
     * One reveal tick. Admits one word per elapsed interval, catching up on intervals missed
     * since [nextRevealAtMs].
     */
    fun tick(nowMs: Long): LiveTranscriptReveal {
        // Calls before the due time, or with nothing queued, return this same instance, so ticking
        // often is harmless.
        if (!pending || nowMs < nextRevealAtMs) return this
        // Example: interval 100, due at 1000, now 1250 gives 1 + 2 = 3 words, and the next due
        // time becomes 1300.
        val missed = 1 + ((nowMs - nextRevealAtMs) / intervalMs).toInt()
        val next = (revealed + missed).coerceAtMost(words.size)
        // The last [TENTATIVE_WORDS] admitted words stay tentative.
        val newSettled = maxOf(settled, next - TENTATIVE_WORDS)
        // settled only grows here, so a solid word stays solid until a shorter hypothesis cuts it
        // back.
        return copy(
            revealed = next,
            settled = newSettled,
            // Advance by whole missed intervals (not anchored to `nowMs`) so the cadence stays even.
            nextRevealAtMs = nextRevealAtMs + missed * intervalMs,
        )
    }

    /** Force the displayed prefix to cover every received word. */
    fun flushed(): LiveTranscriptReveal = copy(revealed = words.size, settled = words.size)

    /** True if the word at [index] lies past the settled prefix and the UI should de-emphasize it. */
    fun isTentative(index: Int): Boolean = index >= settled

    /**
     * With TENTATIVE_WORDS at 2, revealing 5 words settles the first 3, leaving indices 3 and 4
     * tentative.
     */
    companion object {
        /** Floor of the dynamic cadence. */
        const val MIN_INTERVAL_MS = 45L

        /** Ceiling of the dynamic cadence. */
        const val MAX_INTERVAL_MS = 170L

        /** Nominal hypothesis gap. */
        const val DEFAULT_CHUNK_MS = 560L

        /** How many trailing admitted words are rendered as tentative. */
        const val TENTATIVE_WORDS = 2

        /**
         * Compiled once and shared by every onHypothesis call.
         */
        private val WHITESPACE = Regex("\\s+")
    }
}
