package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import androidx.compose.runtime.Immutable

import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolRelationContent

/**
 * A thing a proposal would add: an entity, or a relationship when [isEdge].
 *
 * [edgeCategory] is the relationship's category, or null when unknown or not a relationship.
 */
@Immutable
internal data class ProposedItem(
    val entityType: String?,
    val id: String?,
    val name: String?,
    /** The one-line summary of the item. */
    val summary: String?,
    val isEdge: Boolean,
    val relation: ToolRelationContent? = null,
    val edgeCategory: String? = null,
)
