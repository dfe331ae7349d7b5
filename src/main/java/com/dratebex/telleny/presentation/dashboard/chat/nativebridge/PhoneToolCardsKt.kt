/*
 * Converts tool message content into phone card models: entity content becomes a PhoneToolEntity,
 * relation content a PhoneToolRelation, and a tool descriptor a receipt-shaped PhoneToolCard.
 * Optional text is trimmed, and an empty result becomes null.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolEntityContent
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolRelationContent
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.looksLikeOpaqueId
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.toolTraceWithoutIds
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolUiDescriptor
import com.dratebex.telleny.presentation.dashboard.chat.model.asLegacyToolText
import com.dratebex.telleny.presentation.dashboard.chat.resolveDisplayTextAsync

/**
 * Builds the phone entity card from entity content. A missing, empty or opaque-id name
 * falls back to a label for the entity kind; glosses whose resolved label is blank are dropped.
 */
internal suspend fun phoneToolEntity(content: ToolEntityContent): PhoneToolEntity {
    // Collapsed chips are the ones shown up front.
    val seen = content.collapsedChips
    // The overflow is taken as the expanded list minus as many leading items as are collapsed, so
    // 5 expanded and 2 collapsed leave the last 3; with more collapsed than expanded, the overflow
    // is empty.
    val rest = content.expandedChips.drop(seen.size)
    return PhoneToolEntity(
        kindKey = content.kind.name,
        name = content.name?.trim()?.takeIf { it.isNotEmpty() && !it.looksLikeOpaqueId() }
            ?: phoneNamelessLabel(content.kind),
        summary = content.summary?.trim()?.takeIf { it.isNotEmpty() },
        stamp = content.stamp?.trim()?.takeIf { it.isNotEmpty() },
        chips = phoneToolChipList(seen),
        moreChips = phoneToolChipList(rest),
        glosses = content.glosses.mapNotNull { g ->
            phoneGlossLabel(g.label).takeIf { it.isNotBlank() }?.let { PhoneToolGloss(it, g.body) }
        },
    )
}

/**
 * Either end may be null, which leaves that end's kind null; label and notes use the same
 * trim-then-null rule, and directed is copied unchanged.
 */
internal suspend fun phoneToolRelation(content: ToolRelationContent): PhoneToolRelation =
    PhoneToolRelation(
        subjectKindKey = content.subject?.kind?.name,
        subjectName = phoneToolRelationName(content.subject),
        objectKindKey = content.objectEnd?.kind?.name,
        objectName = phoneToolRelationName(content.objectEnd),
        label = content.label?.trim()?.takeIf { it.isNotEmpty() },
        directed = content.directed,
        notes = content.notes?.trim()?.takeIf { it.isNotEmpty() },
    )

/**
 * The display key is resolved first, with the legacy tool text as its fallback.
 */
internal suspend fun phoneToolReceipt(tool: ToolUiDescriptor): PhoneToolCard {
    // Receipts carry only a trace, in `detail`: the resolved display text with ids scrubbed out.
    val raw = resolveDisplayTextAsync(
        tool.displayKey,
        fallback = tool.asLegacyToolText(),
    )
    // Only the shape and trace are set, so every other card field keeps its default.
    return PhoneToolCard(
        shape = PhoneToolShape.RECEIPT,
        detail = raw.toolTraceWithoutIds(),
    )
}
