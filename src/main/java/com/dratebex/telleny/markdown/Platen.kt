/*
 * Paces a streaming text reveal. nextRevealEnd picks how far to reveal on each frame,
 * tickDelayMillis picks how long to wait before the next tick, and strikeMillis times the strike
 * across a revealed span. All three take their character rate from rateFor, which scales the
 * resting rate by the amount of text still unrevealed, so a long unseen tail speeds everything up.
 * beatMillisAfter computes pauses from the text just revealed, and they are folded into the tick
 * delay as extra characters at the resting rate. The profile holds no mutable state, so callers
 * pass the text, positions and StreamPace on every call.
 */
package com.dratebex.telleny.markdown

import androidx.compose.runtime.Immutable
import kotlin.math.roundToInt

/**
 * The pacing profile that reads like a platen.
 *
 * The clock runs at a per-character rate that steepens with the backlog of unrevealed text (see [RateCurve]) and then
 * pauses after sentence ends, line ends and paragraph breaks. The hammer strikes the revealed glyphs at the backlog
 * rate (`strikeMillis`) and the rhythm is carried by the tick gap that follows it, which adds the beat.
 */
@Immutable
data class Platen(
    /** The resting character rate, per second. */
    val charactersPerSecond: Int = 260,
    /** How hard a backlog steepens the rate. See [RateCurve]. */
    val lagCurve: RateCurve = MarkdownDefaults.PLATEN_LAG_CURVE,
    /** The dwell after a sentence closes. */
    val sentenceBeatMillis: Long = 45L,
    /** The dwell after a line end. */
    val lineBeatMillis: Long = 0L,
    /** The dwell after a paragraph break (a line end that closes a blank line). */
    val paragraphBeatMillis: Long = 90L,
    /**
     * Whether a reveal step that reaches a line break is moved to the end of the line-break run, so a finished line is
     * shown on its own before the next one starts.
     */
    val holdLineEnds: Boolean = false,
    /** Frame spacing. */
    val frameMillis: Long = 16L,
) : MarkdownPacing {

    /**
     * A zero rate would make strikeMillis divide by zero, and a zero frame would make the fallback
     * tick delay zero.
     */
    init {
        require(charactersPerSecond > 0) { "charactersPerSecond must be positive" }
        require(frameMillis > 0) { "frameMillis must be positive" }
        require(sentenceBeatMillis >= 0 && lineBeatMillis >= 0 && paragraphBeatMillis >= 0) { "beats must not be negative" }
    }

    /**
     * Float copy of the resting rate, shared by rateFor and by the conversion from beats to
     * characters.
     */
    private val restingRate = charactersPerSecond.toFloat()

    /** The highest character rate this profile reaches, where the curve saturates. */
    val ceilingCharsPerSecond = restingRate * lagCurve.ceiling

    /** The character rate at [backlog] lagging glyphs behind the agent. */
    fun rateFor(backlog: Int): Float = restingRate * lagCurve.accelerationAt(backlog)

    override fun nextRevealEnd(text: String, revealed: Int, pace: StreamPace): Int {
        val v = revealed.coerceIn(0, text.length)
        // With nothing left to reveal the full length comes back, so repeated calls stay put.
        if (v >= text.length) return text.length

        // The carriage catches up on what has landed, so the lag it steepens from is just the committed text ahead of it.
        val rate = rateFor(text.length - v)
        // Characters for one frame at the current rate, rounded and never zero so the reveal
        // always advances; at 260 per second, zero backlog and 16 ms frames, 4.16 rounds to 4
        // glyphs.
        val step = ((rate * frameMillis) / 1000f).roundToInt().coerceAtLeast(1)
        var end = (v + step).coerceAtMost(text.length)

        // The held end can land before or after v + step: a break early in the step shortens it,
        // and a run of breaks can extend it by up to MAX_HELD_LINE_BREAK_RUN characters.
        if (holdLineEnds) {
            val nl = indexOfLineBreak(text, v, end)
            if (nl >= 0) end = endOfLineBreakRun(text, nl)
        }
        // Every proposed end, held or not, goes through MarkdownReveal.safeEnd as the final step.
        return MarkdownReveal.safeEnd(text, v, end)
    }

    /**
     * The delay before the next tick: the revealed glyphs plus the beat after them, paid at the rate for the remaining
     * backlog. Zero once the stream is complete and everything is revealed; one frame when there is nothing to pay.
     */
    override fun tickDelayMillis(text: String, from: Int, to: Int, pace: StreamPace): Long {
        val v = from.coerceIn(0, text.length)
        val t = to.coerceIn(v, text.length)
        // Only a finished stream returns zero; reaching the end of a stream that is still open
        // pays the delay below as usual.
        if (t >= text.length && pace.streamComplete) return 0L

        // The revealed glyphs plus the beat converted to characters; for example, a paragraph
        // break's 90 ms at 260 per second adds 23.4 characters.
        val perChar = ((t - v).toFloat() + beatCharsAfter(text, v, t))
        // Reached only for an empty span with no beat, so ticking continues once per frame.
        if (perChar <= 0f) return frameMillis

        // `t - v` already includes any catch-up burst (see `nextRevealEnd`), so the rate steepens and the hammer drives.
        val backlog = text.length - t
        // The cost is priced at the rate for what remains after t, so a larger remaining backlog
        // raises the rate.
        return payFor(perChar, rateFor(backlog))
    }

    /** The time the hammer spends striking `[from, to)`, at the rate for the backlog left after it. */
    override fun strikeMillis(text: String, from: Int, to: Int, pace: StreamPace): Float {
        val v = from.coerceIn(0, text.length)
        val t = to.coerceIn(v, text.length)
        // Example: striking the last 4 glyphs leaves no backlog, so the rate is the resting 260
        // and the strike takes 4000 / 260 ≈ 15.4 ms.
        return (t - v) * 1_000f / rateFor(text.length - t)
    }

    /** The beat after `[from, to)`, expressed in characters at the resting rate. */
    private fun beatCharsAfter(text: String, from: Int, to: Int): Float =
        beatMillisAfter(text, from, to) * restingRate / 1_000f

    /**
     * The stand-still earned by revealing `[from, to)`, paid once as the gap after the strike that lands `to`.
     *
     * A paragraph break pays [paragraphBeatMillis] alone; otherwise a span crossing a line end pays the larger of
     * [lineBeatMillis] and the sentence beat, so the beats are never stacked.
     */
    fun beatMillisAfter(text: String, from: Int, to: Int): Long {
        val v = from.coerceIn(0, text.length)
        val t = to.coerceIn(v, text.length)
        if (t <= v) return 0L

        var lineEnd = false
        for (i in v until t) {
            if (text[i] == '\n') {
                // A paragraph break returns at once, so its beat replaces the line and sentence
                // beats rather than adding to them; only '\n' counts as a line end here, a lone
                // '\r' does not.
                if (closesABlankLine(text, i)) return paragraphBeatMillis
                lineEnd = true
            }
        }
        // Only the span's last glyph is checked, so a period in the middle of a span earns
        // nothing.
        val sentence = sentenceBeatIn(text, v, t)
        return if (lineEnd) maxOf(lineBeatMillis, sentence) else sentence
    }

    /** Whether the newline at [index] closes a blank line: only spaces, tabs and CRs stand between it and the one before. */
    private fun closesABlankLine(raw: String, index: Int): Boolean {
        var i = index - 1
        // Walks back over spaces, tabs and CRs; in "a\n \r\n" the second newline reaches the first
        // and closes a blank line, while a newline at index 0 never does because nothing precedes
        // it.
        while (i >= 0 && (raw[i] == '\r' || raw[i] == ' ' || raw[i] == '\t')) i--
        return i >= 0 && raw[i] == '\n'
    }

    /** The sentence dwell if `[v, t)`'s last glyph closes a sentence (punctuation plus any closing quote/bracket). */
    private fun sentenceBeatIn(raw: String, v: Int, t: Int): Long {
        // Steps back over trailing whitespace, then closing quotes and brackets, then checks for .
        // ! or ?; for Done.") followed by a space, the space, ')' and '"' are skipped and '.'
        // earns the beat. Nothing before v is read.
        var i = t - 1
        while (i >= v && raw[i].isWhitespace()) i--
        while (i >= v && raw[i] in SENTENCE_CLOSERS) i--
        return if (i >= v && raw[i] in SENTENCE_ENDS) sentenceBeatMillis else 0L
    }

    /** The index of the first line break in `[from, until)`, or -1. */
    private fun indexOfLineBreak(raw: String, from: Int, until: Int): Int {
        // Both CR and LF count here, unlike beatMillisAfter, which looks only at LF.
        for (i in from until until) if (raw[i] == '\n' || raw[i] == '\r') return i
        return -1
    }

    /**
     * The exclusive end of the line-break run that starts at [nlStart], so the reveal lands *after* the break and the
     * next line is withheld until the carriage has settled. Capped at [MAX_HELD_LINE_BREAK_RUN] so blank-line padding
     * can't stall the stream.
     */
    private fun endOfLineBreakRun(raw: String, nlStart: Int): Int {
        var e = nlStart
        val cap = (nlStart + MAX_HELD_LINE_BREAK_RUN).coerceAtMost(raw.length)
        // Example: in "a\r\n\nb" with the break at 1, the run covers CR, LF, LF and ends at 4,
        // just before 'b'.
        while (e < cap && (raw[e] == '\n' || raw[e] == '\r')) e++
        return e.coerceAtLeast((nlStart + 1).coerceAtMost(raw.length))
    }

    private companion object {
        const val SENTENCE_ENDS = ".!?"
        const val SENTENCE_CLOSERS = "\"')]}»”’"
        /**
         * The most break characters one held step may take in.
         */
        const val MAX_HELD_LINE_BREAK_RUN = 8
    }
}
