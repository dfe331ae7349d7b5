/*
 * Groups the Dp lengths and PaddingValues insets that MarkdownStyle carries as its required
 * spacing part.
 */
package com.dratebex.telleny.markdown

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
data class MarkdownSpacing(
    val blockGap: Dp,
    val tightListItemGap: Dp,
    val looseListItemGap: Dp,
    val markerGap: Dp,
    val markerMinWidth: Dp,
    val codePadding: PaddingValues,
    val codeLabelPadding: PaddingValues,
    val quotePadding: PaddingValues,
    val alertPadding: PaddingValues,
    val tableCellPadding: PaddingValues,
    val ruleSpacing: Dp,
    val ruleWidth: Dp,
    val hairlineWidth: Dp,
    val disclosureMinHeight: Dp
)
