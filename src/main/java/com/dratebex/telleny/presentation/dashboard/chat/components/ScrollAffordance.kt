/*
 * Flags whether the top and bottom scroll indicators should show.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

data class ScrollAffordance(
    val showTop: Boolean,
    val showBottom: Boolean,
)
