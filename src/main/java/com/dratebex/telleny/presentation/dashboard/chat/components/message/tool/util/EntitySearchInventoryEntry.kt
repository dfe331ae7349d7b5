/*
 * Pairs a kind string with a count, stable for Compose recomposition.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import androidx.compose.runtime.Immutable

@Immutable
internal data class EntitySearchInventoryEntry(
    val kind: String,
    val count: Int,
)
