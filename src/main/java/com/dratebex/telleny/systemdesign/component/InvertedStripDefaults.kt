/*
 * Fixed measures of the inverted strip.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/** Measures of an [InvertedStrip]. */
object InvertedStripDefaults {
    val contentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp)
    val contentGap = 12.dp
    val dividerHeight = 14.dp
    val hairline = 1.dp
}
