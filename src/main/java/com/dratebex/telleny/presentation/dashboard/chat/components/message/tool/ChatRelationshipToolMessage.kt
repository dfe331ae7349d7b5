/*
 * Turns relationship tool messages into relation cards, either one card per message or one grouped
 * card for a list of them. The grouped path builds relation content for every message, caps how
 * many rows are shown, and gives each visible row a stable key. Both composables remember the
 * built content under their payload or message list, so the card is rebuilt only when that input
 * changes.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolRelationCard
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolRelationContent
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolRelationGroupCard
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolRelationGroupContent
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolRelationRow
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.buildToolRelationContent
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.capToolGroupRows
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.looksLikeOpaqueId
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel

/**
 * Renders a single relationship tool call as a relation card built from its parsed payload.
 */
@Composable
fun ChatRelationshipToolMessage(
    message: MessageUiModel.ToolMessage,
    modifier: Modifier = Modifier
) {
    val payload = message.tool.parsedPayload
    // The remember key is the parsed payload, so the same payload is never rebuilt on
    // recomposition.
    val content = remember(payload) { buildToolRelationContent(payload) }
    ToolRelationCard(content = content, modifier = modifier)
}

/**
 * Collapses several relationship tool calls into one grouped relation card, anchored to the
 * tool-call id of the first message.
 */
@Composable
fun ChatRelationshipToolGroup(
    messages: List<MessageUiModel.ToolMessage>,
    modifier: Modifier = Modifier
) {
    val content = remember(messages) { toolRelationGroupContentOf(messages) }
    // An empty list gives a null anchor, while content is still built and holds zero rows.
    val anchorCallId = messages.firstOrNull()?.tool?.toolCallId
    ToolRelationGroupCard(content = content, modifier = modifier, toolCallId = anchorCallId)
}

fun toolRelationGroupContentOf(messages: List<MessageUiModel.ToolMessage>): ToolRelationGroupContent {
    // Build every relation up front, then cap once; the total count covers all relations, not just the visible ones.
    val relations = messages.map { buildToolRelationContent(it.tool.parsedPayload) }
    // The first part holds the rows to show, and the second part is passed on as hiddenCount.
    val (visible, hidden) = capToolGroupRows(relations)
    return ToolRelationGroupContent(
        total = relations.size,
        rows = visible.mapIndexed { i, content -> ToolRelationRow(key = toolRelationRowKey(i, content), content = content) },
        overflow = hidden
    )
}

/**
 * Keys a relation row by its index and endpoint display names; falls back to a purely positional key
 * when neither endpoint has a readable (non-blank, non-opaque-id) name.
 */
private fun toolRelationRowKey(index: Int, content: ToolRelationContent): String {
    val subject = content.subject?.name?.takeIf { it.isNotBlank() && !it.looksLikeOpaqueId() }
    val objectEnd = content.objectEnd?.name?.takeIf { it.isNotBlank() && !it.looksLikeOpaqueId() }
    val label = content.label?.takeIf { it.isNotBlank() }
    // Only the endpoints decide the fallback, so a row with just a label still gets "row-3". If
    // one endpoint is unreadable it prints as null, for example "2:Ana→null:friend".
    return if (subject == null && objectEnd == null) "row-$index" else "$index:$subject→$objectEnd:$label"
}
