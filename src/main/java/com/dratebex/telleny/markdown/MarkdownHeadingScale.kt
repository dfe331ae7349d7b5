/*
 * Holds one font-size multiplier per heading level, defaulting to the MarkdownDefaults ratios, and
 * maps any level number to its multiplier.
 */
package com.dratebex.telleny.markdown

import androidx.compose.runtime.Immutable

/**
 * Per-level heading font scale as multipliers of the base (body) text size, for
 * H1 … H6.
 */
@Immutable
data class MarkdownHeadingScale(
    val h1: Float = MarkdownDefaults.HEADING_RATIO_H1,
    val h2: Float = MarkdownDefaults.HEADING_RATIO_H2,
    val h3: Float = MarkdownDefaults.HEADING_RATIO_H3,
    val h4: Float = MarkdownDefaults.HEADING_RATIO_H4,
    val h5: Float = MarkdownDefaults.HEADING_RATIO_H5,
    val h6: Float = MarkdownDefaults.HEADING_RATIO_H6,
) {
    /** The multiplier for [level] (1…6, clamped). */
    fun ratio(level: Int): Float = when (level.coerceIn(1, 6)) {
        // Out-of-range levels are clamped before matching: 0 or -3 map to h1, while 7 or 42 reach
        // the else branch and yield h6.
        1 -> h1
        2 -> h2
        3 -> h3
        4 -> h4
        5 -> h5
        else -> h6
    }
}
