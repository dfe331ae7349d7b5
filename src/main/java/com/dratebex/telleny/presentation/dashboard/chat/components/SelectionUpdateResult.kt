/*
 * Holds the selected option IDs after an update, and whether the maximum was reached.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

data class SelectionUpdateResult(
    val selectedOptionIds: Set<String>,
    val maxReached: Boolean = false,
)
