/*
 * Paces a streaming reveal in whole lines. nextRevealEnd counts the lines left after the reveal
 * frontier and turns the curve's acceleration for that backlog into a line count. It walks that
 * many line ends and passes the result through MarkdownReveal.safeEnd. tickDelayMillis then
 * charges the released lines, via payFor, at rateAt for the backlog still behind them.
 */
package com.dratebex.telleny.markdown

import androidx.compose.runtime.Immutable
import kotlin.math.roundToInt

/**
 * Releases whole lines per tick: the reveal target steps from line end to line end, at least
 * one line per tick and more as the backlog grows along [curve].
 */
@Immutable
data class ByLine(
    val linesPerSecond: Float = 2.5f,
    val curve: RateCurve = MarkdownDefaults.BY_LINE_CURVE,
) : MarkdownPacing {
    init {
        require(linesPerSecond > 0f) { "linesPerSecond must be positive" }
    }

    /** The effective release rate at [backlogLines] backlog lines. */
    fun rateAt(backlogLines: Int): Float =
        linesPerSecond * curve.accelerationAt(backlogLines)

    override fun nextRevealEnd(text: String, revealed: Int, pace: StreamPace): Int {
        val start = revealed.coerceIn(0, text.length)
        if (start >= text.length) return text.length
        val backlog = countLines(text, from = start, to = text.length)
        // An acceleration of 2.6 rounds to 3 lines, while 0.3 rounds to 0 and is lifted to 1, so
        // every tick advances.
        val lines = curve.accelerationAt(backlog).roundToInt().coerceAtLeast(1)
        var end = start
        repeat(lines) { end = endOfNextLine(text, end) }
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
        // An empty span waits a fixed 16 ms.
        if (end <= start) return 16L
        val released = countLines(text, from = start, to = end).coerceAtLeast(1)
        val backlog = countLines(text, from = end, to = text.length)
        return payFor(released, rateAt(backlog))
    }
}
