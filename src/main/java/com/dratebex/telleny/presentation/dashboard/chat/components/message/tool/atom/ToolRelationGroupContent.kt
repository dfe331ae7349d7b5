package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import androidx.compose.runtime.Immutable

/**
 * A group of relation cards. [total] is the number of relations in the group,
 * [rows] the cards that are shown and [overflow] the count left out of [rows];
 * 0 means every card is shown.
 */
@Immutable
data class ToolRelationGroupContent(
    val total: Int,
    val rows: List<ToolRelationRow>,
    val overflow: Int,
)
