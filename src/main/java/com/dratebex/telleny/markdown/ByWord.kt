/*
 * Paces a streaming reveal in whole words. nextRevealEnd asks wordsPerTick how many words the
 * backlog earns, walks that many word ends from the frontier and trims the result with
 * MarkdownReveal.safeEnd. tickDelayMillis charges the released words at rateAt for the words still
 * waiting after them.
 */
package com.dratebex.telleny.markdown

import androidx.compose.runtime.Immutable
import kotlin.math.roundToInt

/**
 * Releases whole words per tick: the reveal target steps from word end to word end, at least
 * one word per tick and more as the backlog grows along [curve].
 */
@Immutable
data class ByWord(
    val wordsPerSecond: Float = 14f,
    val curve: RateCurve = MarkdownDefaults.BY_WORD_CURVE,
) : MarkdownPacing {
    init {
        require(wordsPerSecond > 0f) { "wordsPerSecond must be positive" }
    }

    /** The effective release rate at [backlogWords] backlog words. */
    fun rateAt(backlogWords: Int): Float =
        wordsPerSecond * curve.accelerationAt(backlogWords)

    override fun nextRevealEnd(text: String, revealed: Int, pace: StreamPace): Int {
        val start = revealed.coerceIn(0, text.length)
        if (start >= text.length) return text.length
        val words = wordsPerTick(start, text)
        var end = start
        repeat(words) { end = endOfNextWord(text, end) }
        return MarkdownReveal.safeEnd(text, start, end.coerceAtMost(text.length))
    }

    override fun tickDelayMillis(
        text: String,
        from: Int,
        to: Int,
        pace: StreamPace,
    ): Long {
        val start = from.coerceIn(0, text.length)
        val end = to.coerceIn(start, text.length)
        if (end <= start) return 16L
        // A span in which countWords finds nothing is still charged as one word.
        val released = countWords(text, from = start, to = end).coerceAtLeast(1)
        val backlog = countWords(text, from = end, to = text.length)
        return payFor(released, rateAt(backlog))
    }

    private fun wordsPerTick(start: Int, text: String): Int {
        val backlog = countWords(text, from = start, to = text.length)
        // The backlog is counted from the frontier to the end of the text. An acceleration of 1.4
        // rounds to 1 word and 2.5 rounds to 3, and anything below 0.5 is lifted to 1.
        return curve.accelerationAt(backlog).roundToInt().coerceAtLeast(1)
    }
}
