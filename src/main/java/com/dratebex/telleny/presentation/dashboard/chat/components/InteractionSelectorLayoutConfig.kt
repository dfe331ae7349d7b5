/*
 * Default dp limits for sizing the interaction selector card and its options list.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

internal data class InteractionSelectorLayoutConfig(
    val cardMaxHeightDp: Int = 620,
    val constrainedViewportThresholdDp: Int = 480,
    val optionsMinHeightDp: Int = 88,
    val optionsMaxHeightNormalDp: Int = 180
)
