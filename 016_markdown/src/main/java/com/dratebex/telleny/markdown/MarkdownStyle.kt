/*
 * Bundles typography, colors and spacing, which callers must give, with labels and motion, which
 * default to their no-argument constructors.
 */
package com.dratebex.telleny.markdown

import androidx.compose.runtime.Immutable

@Immutable
data class MarkdownStyle(
    val typography: MarkdownTypography,
    val colors: MarkdownColors,
    val spacing: MarkdownSpacing,
    val labels: MarkdownLabels = MarkdownLabels(),
    val motion: MarkdownMotion = MarkdownMotion()
)
