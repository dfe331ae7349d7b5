package com.dratebex.telleny.markdown

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

/**
 * Data model of a markdown table.
 */
@Immutable
data class MarkdownTableLayout(
    val columnCount: Int,
    val header: List<AnnotatedString>?,
    val rows: List<List<AnnotatedString>>,
    val columnWidths: List<Dp>,
    val alignments: List<TextAlign>,
)
