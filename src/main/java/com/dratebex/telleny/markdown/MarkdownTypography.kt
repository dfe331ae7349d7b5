/*
 * Bundles the text styles the markdown renderer applies for each role and derives heading styles
 * from the body size. heading multiplies the body font size by the level's ratio from headingScale
 * and applies the result to headingBase.
 */
package com.dratebex.telleny.markdown

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.isSpecified

/**
 * The text styles used by the markdown renderer, one per role.
 */
@Immutable
public data class MarkdownTypography(
    val body: TextStyle,
    val headingBase: TextStyle,
    val headingScale: MarkdownHeadingScale,
    val code: TextStyle,
    val codeLanguageLabel: TextStyle,
    val tableHeaderCell: TextStyle,
    val tableCell: TextStyle,
    val blockQuote: TextStyle,
    val listMarker: TextStyle,
    val alertLabel: TextStyle,
    val math: TextStyle,
    val disclosureSummary: TextStyle,

    /** Weight of every heading; `null` = bold for levels 1-3, semi-bold below. */
    val headingWeight: FontWeight? = null,
) {

    /** The final heading style of [level]. */
    public fun heading(level: Int): TextStyle {
        // An unspecified body font size falls back to the default body size.
        val baseSize = if (body.fontSize.isSpecified) body.fontSize else MarkdownDefaults.FALLBACK_BODY_FONT_SIZE
        // With a 16.sp body and a ratio of 1.5, size is 24.sp, and the line height below becomes
        // 28.8.sp.
        val size = baseSize * headingScale.ratio(level)
        // Only size, weight and line height are overridden; other attributes of headingBase, such
        // as color or font family, carry over.
        return headingBase.copy(
            fontSize = size,
            fontWeight = headingWeight ?: if (level <= 3) FontWeight.Bold else FontWeight.SemiBold,
            lineHeight = size * 1.2f,
        )
    }
}
