/*
 * Fixed measures of the status dot in a card's eyebrow line.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.ui.unit.dp

/** Measures of a card eyebrow's status dot. */
object CardEyebrowDefaults {
    val DotDiameter = 6.dp
    val DotGap = 8.dp
}
