package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import androidx.compose.runtime.Immutable
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind

/**
 * A group of entity cards of one kind. [total] is the number of entities in the
 * group, [rows] the cards that are shown and [overflow] the count left out of
 * [rows]; 0 means every card is shown.
 */
@Immutable
data class ToolGroupContent(
    val kind: TellenyEntityKind,
    val total: Int,
    val rows: List<ToolGroupRow>,
    val overflow: Int,
)
