/*
 * Holds one search result built from a summary entry; text fields stay null when the entry lacks
 * them.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import androidx.compose.runtime.Immutable

@Immutable
internal data class EntitySearchHit(
    val type: String?,
    val id: String?,
    val name: String?,
    val summary: String?,
    val status: String?,
    val matchTier: String?,
    val matchedAlias: String?,
    val secret: Boolean,
)
