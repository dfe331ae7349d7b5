/*
 * Turns tool descriptors of one kind into a phone card. Each descriptor is reconciled with its
 * status, and its parsed payload becomes entity or relation row content. The rows are capped to a
 * window and mapped to phone rows. Kinds with an entity card kind give a GROUP card, RELATIONSHIP
 * gives a RELATION_GROUP card, and any other kind gives null.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_roster_more_format
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.buildToolEntityContent
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.buildToolRelationContent
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.capToolGroupRows
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.toolEntityCardKind
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolUiDescriptor
import com.dratebex.telleny.presentation.dashboard.chat.model.reconciledWithStatus
import org.jetbrains.compose.resources.getString

// Builds the phone tool group card and the overflow text shown when rows are capped.
suspend fun phoneToolGroupCard(
    tools: List<ToolUiDescriptor>,
    kind: ToolKind,
): PhoneToolCard? {
    val parsed = tools.map { it.reconciledWithStatus().parsedPayload }
    val entityKind = kind.toolEntityCardKind()
    // Entity kinds are checked first, so this path wins for any kind that toolEntityCardKind maps
    // to a non-null value.
    if (entityKind != null) {
        val contents = parsed.map { buildToolEntityContent(it, entityKind) }
        // The window holds the rows that are shown, and overflow counts the hidden rows; that one
        // number feeds both overflowCount and overflowText.
        val (window, overflow) = capToolGroupRows(contents)
        return PhoneToolCard(
            shape = PhoneToolShape.GROUP,
            rows = window.map { phoneToolEntity(it) },
            overflow = overflow,
            overflowText = phoneOverflowText(overflow),
        )
    }
    if (kind == ToolKind.RELATIONSHIP) {
        val contents = parsed.map { buildToolRelationContent(it) }
        val (window, overflow) = capToolGroupRows(contents)
        return PhoneToolCard(
            shape = PhoneToolShape.RELATION_GROUP,
            relations = window.map { phoneToolRelation(it) },
            overflow = overflow,
            overflowText = phoneOverflowText(overflow),
        )
    }
    // Callers must handle null for kinds that have no card shape.
    return null
}

private suspend fun phoneOverflowText(overflow: Int): String? {
    // A zero or negative overflow gives null, so no "more" text is shown.
    if (overflow <= 0) return null
    return getString(Res.string.chat_tool_roster_more_format, overflow.toString())
}
