package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import androidx.compose.runtime.Immutable

/** One resolved row inside a group — the card content plus its stable list key. */
@Immutable
data class ToolGroupRow(
    val key: String,
    val content: ToolEntityContent,
)
