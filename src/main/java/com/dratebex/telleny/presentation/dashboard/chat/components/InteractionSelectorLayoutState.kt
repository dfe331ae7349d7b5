/*
 * Resolved selector sizing; optionsMaxHeightDp is null when the available height is constrained.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

internal data class InteractionSelectorLayoutState(
    val constrained: Boolean,
    val cardMaxHeightDp: Int,
    val optionsMinHeightDp: Int,
    val optionsMaxHeightDp: Int?
)
