package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import androidx.compose.runtime.Immutable

/** One row of tool relation content: a key plus its content. */
@Immutable
data class ToolRelationRow(
    val key: String,
    val content: ToolRelationContent,
)
