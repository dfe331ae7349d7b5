/*
 * Turns one tool event into the card shape the phone chat shows, along with that shape's data. The
 * descriptor is first reconciled with its status. A tool that has not failed then goes through the
 * card-atom router: read tools, tombstones, relations, entities, drafts, and a receipt as the last
 * resort. A failed tool, or one whose payload is a ref failure, goes to the tail instead. There it
 * becomes HELD when the error code marks a consent hold, and FAILED otherwise.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.ToolCardAtom
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.buildToolEntityContent
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.buildToolRelationContent
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.resolveToolCardAtom
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.toolEntityCardKind
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.toolReadGloss
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.toolReadNames
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.isToolConsentHold
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.stringPropertyOf
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.toToolDiagnosticForDisplay
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolEventPhase
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolUiDescriptor
import com.dratebex.telleny.presentation.dashboard.chat.model.asRefFailureOrNull
import com.dratebex.telleny.presentation.dashboard.chat.model.reconciledWithStatus

/**
 * Builds one tool's [PhoneToolCard] by routing on its `(kind, operation, toolName)` and reading the
 * shared payload helpers. An in-flight tool resolves to PENDING, a failed tool to HELD or FAILED, and
 * any settled tool without a richer shape to a receipt.
 */
internal suspend fun phoneToolCard(descriptor: ToolUiDescriptor): PhoneToolCard {
    // Every later read uses this reconciled copy, so phase and payload reflect the reconciled
    // status rather than the raw descriptor.
    val tool = descriptor.reconciledWithStatus()
    val payload = tool.parsedPayload
    // Both STARTED and REQUEST count as in flight, so either one gives a PENDING card wherever
    // pending is checked.
    val pending = tool.phase == ToolEventPhase.STARTED || tool.phase == ToolEventPhase.REQUEST

    // A payload that parses as a ref failure skips the router even when the phase is not FAILED,
    // so it ends as HELD or FAILED below.
    if (tool.phase != ToolEventPhase.FAILED && payload.asRefFailureOrNull() == null) {
        val atom = resolveToolCardAtom(tool.toolKind, tool.operation, tool.toolNameRaw)
        // READ family -- a quiet gloss and the read names once settled.
        if (atom == ToolCardAtom.ACTIVITY_LINE) {
            // A read tool still in flight shows only PENDING, with no names or gloss.
            if (pending) return PhoneToolCard(PhoneToolShape.PENDING)
            return PhoneToolCard(
                shape = PhoneToolShape.READ,
                readNames = toolReadNames(tool),
                readGloss = toolReadGloss(tool)?.let { (label, body) ->
                    PhoneToolGloss(label, body)
                },
            )
        }
        // Any other not-yet-settled tool has no result to show.
        if (pending) return PhoneToolCard(PhoneToolShape.PENDING)
        // Only settled, non-read tools reach this point, so every branch here builds a result
        // card.
        return when (atom) {
            ToolCardAtom.TOMBSTONE -> PhoneToolCard(
                shape = PhoneToolShape.TOMBSTONE,
                detail = payload.stringPropertyOf("name", "title"),
            )
            ToolCardAtom.RELATION_CARD -> PhoneToolCard(
                shape = PhoneToolShape.RELATION,
                relation = phoneToolRelation(buildToolRelationContent(payload)),
            )
            ToolCardAtom.ENTITY_CARD -> {
                // A kind without an entity card falls back to the receipt.
                val kind = tool.toolKind.toolEntityCardKind() ?: return phoneToolReceipt(tool)
                PhoneToolCard(
                    shape = PhoneToolShape.ENTITY,
                    entity = phoneToolEntity(buildToolEntityContent(payload, kind)),
                )
            }
            else -> when (tool.toolKind) {
                // DRAFT -- the draft's resulting state, or the receipt when there is none.
                ToolKind.DRAFT,
                ToolKind.DRAFT_PROPOSAL,
                ToolKind.DRAFT_VERSION,
                ToolKind.DRAFT_PREVIEW ->
                    phoneToolDraft(tool)?.let { PhoneToolCard(shape = PhoneToolShape.DRAFT, draft = it) }
                        ?: phoneToolReceipt(tool)
                else -> phoneToolReceipt(tool)
            }
        }
    }

    // REFUSAL -- the held-for-approval refusal, distinguished from a failure by its error code.
    if (isToolConsentHold(payload?.errorCode)) {
        // A HELD card carries no detail text.
        return PhoneToolCard(PhoneToolShape.HELD)
    }
    // FAILED -- the error's own detail, falling back to the raw detail.
    val error = payload?.message ?: payload?.errorDetails
    return PhoneToolCard(
        shape = PhoneToolShape.FAILED,
        detail = error.toToolDiagnosticForDisplay()
            ?: tool.rawDetail.toToolDiagnosticForDisplay(),
    )
}
