/*
 * Pure helpers for stepping through text by words or lines, counting them within a range, and
 * turning an amount at a rate into milliseconds; for example, payFor(30f, 120f) is 250. None keeps
 * state, and each clamps or bounds its indices against the text length.
 */
package com.dratebex.telleny.markdown

import kotlin.math.roundToLong

/**
 * Milliseconds it takes to spend [units] at [rate] units a second.
 *
 * Rounds to the nearest millisecond and floors at one.
 */
public fun payFor(
    units: Float,
    rate: Float,
): Long = (units * 1_000f / rate).roundToLong().coerceAtLeast(1)

/** [payFor] for a whole number of [units]. */
public fun payFor(units: Int, rate: Float): Long = payFor(units.toFloat(), rate)

/**
 * Where the next word ends: leading whitespace is skipped, then the word itself. Always
 * past [from] unless [from] is already at the end of the text.
 */
public fun endOfNextWord(text: String, from: Int): Int {
    // For "  hi there" from 0, the scan skips two spaces to 2, then "hi" to 4, and returns 4. The
    // from + 1 fallback is reached only when from is already at or past the end.
    var cut = from
    while (cut < text.length && text[cut].isWhitespace()) cut++
    while (cut < text.length && !text[cut].isWhitespace()) cut++
    return if (cut > from) cut else (from + 1).coerceAtMost(text.length)
}

/**
 * Where the next line ends — through its newline, or at the end of the text.
 */
public fun endOfNextLine(text: String, from: Int): Int {
    // The returned end includes the newline, so passing it back as from starts on the next line.
    val newline = text.indexOf('\n', from)
    return if (newline >= 0) newline + 1 else text.length
}

/**
 * Whitespace-separated words in [from], [to).
 */
public fun countWords(text: String, from: Int, to: Int): Int {
    // Clamping the end to at least the start makes an inverted range count zero.
    var i = from.coerceIn(0, text.length)
    val end = to.coerceIn(i, text.length)
    var words = 0
    while (i < end) {
        while (i < end && text[i].isWhitespace()) i++
        if (i >= end) break
        // A word is counted at each change from whitespace to non-whitespace, so runs of spaces
        // never add words.
        words++
        while (i < end && !text[i].isWhitespace()) i++
    }
    return words
}

/** Lines in [from], [to); the final line counts whether or not it is terminated. */
public fun countLines(text: String, from: Int, to: Int): Int {
    val start = from.coerceIn(0, text.length)
    val end = to.coerceIn(start, text.length)
    // For "a\nb" the loop finds one newline and the last character is not a newline, giving 2. For
    // "a\n" it gives 1 + 0 = 1.
    if (end <= start) return 0
    var lines = 0
    for (i in start until end) if (text[i] == '\n') lines++
    return lines + if (text.getOrNull(end - 1) == '\n') 0 else 1
}
