/*
 * Fixed dimensions for the composer tag card, with a 44dp hit area enclosing the 20dp remove
 * control.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.ui.unit.dp

internal object ComposerTagCardDefaults {
    val RuleWidth = 2.dp
    val IconSize = 16.dp
    val IconTileSize = 26.dp
    val Height = 52.dp
    val LabelMaxWidth = 132.dp
    val RemoveSize = 20.dp
    val RemoveHitSize = 44.dp
}
