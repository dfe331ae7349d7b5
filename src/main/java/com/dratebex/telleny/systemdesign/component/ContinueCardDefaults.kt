/*
 * Padding, motion distances and line limits for the continue card; the dot tokens reuse
 * CardEyebrowDefaults, so both stay in step when those values change.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.ui.unit.dp

object ContinueCardDefaults {
    val VerticalPadding = 14.dp
    val HorizontalPadding = 18.dp
    val DotDiameter = CardEyebrowDefaults.DotDiameter
    val DotGap = CardEyebrowDefaults.DotGap
    val ArrowSize = 16.dp
    val ArrowHoverTravel = 2.dp
    val AppearRise = 8.dp

    const val TitleMaxLines: Int = 1
    const val PreviewMaxLines: Int = 2
}
