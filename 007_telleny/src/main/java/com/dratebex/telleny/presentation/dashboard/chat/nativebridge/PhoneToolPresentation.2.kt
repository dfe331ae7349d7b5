/*
 * Builds the phone chat row for one tool event. It reconciles the descriptor with its status and,
 * when the tool kind maps to an entity card, builds entity content from the parsed payload. From
 * these it picks a headline, collapsed detail lines, link targets, expandable chips and an expand
 * flag. The headline is chosen by phase first (failed, read, pending), then by operation and
 * whether an entity is present. Read extras are added only once a read has finished, and
 * everything is packed into one PhoneToolPresentation.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_activity_read_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_activity_reading_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_batch_header_uniform_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_error_label
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_removed_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_trace_none_yet
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_write_held
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.toolReadGloss
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.toolReadNames
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.ToolCardAtom
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.isToolRead
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.resolveToolCardAtom
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.toolEntityCardKind
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.buildToolEntityContent
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolChip
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolGlossItem
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.isToolConsentHold
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.toToolDiagnosticForDisplay
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolEventPhase
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolOperation
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolUiDescriptor
import com.dratebex.telleny.presentation.dashboard.chat.model.asLegacyToolText
import com.dratebex.telleny.presentation.dashboard.chat.model.reconciledWithStatus
import com.dratebex.telleny.presentation.dashboard.chat.resolveDisplayTextAsync
import org.jetbrains.compose.resources.getString

@Suppress("CognitiveComplexMethod")
internal suspend fun phoneToolPresentation(descriptor: ToolUiDescriptor): PhoneToolPresentation {
    // Every later check reads this reconciled copy rather than the raw descriptor, so phase and
    // status agree for the rest of the function.
    val tool = descriptor.reconciledWithStatus()
    // Both REQUEST and STARTED count as pending, but only STARTED later gets a trailing ellipsis
    // on the working pill.
    val pending = tool.phase == ToolEventPhase.STARTED || tool.phase == ToolEventPhase.REQUEST
    val toolKind = tool.toolKind
    val entityKind = toolKind.toolEntityCardKind()
    val entityContent = entityKind?.let { buildToolEntityContent(tool.parsedPayload, it) }
    // Each target pairs a display value with a kind name. The entity name goes first with the
    // tool's own kind, then each chip that references another kind. The preceding filter is what
    // keeps the `!!` from throwing.
    val targets = buildList {
        entityContent?.name?.let { add(it to toolKind.name) }
        entityContent?.chips
            .orEmpty()
            .filter { it.referencedKind != null }
            .forEach { chip -> add(chip.value to chip.referencedKind!!.name) }
    }
    val errorDiagnostic = tool.rawDetail.toToolDiagnosticForDisplay()
    // Lines run in this order: summary if present, then chip values, then gloss bodies. The list
    // is empty when there is no entity content.
    val entityLines = entityContent
        ?.let { listOfNotNull(it.summary) + it.chips.map(ToolChip::value) + it.glosses.map(ToolGlossItem::body) }
        .orEmpty()
    // A failed row drops all entity lines and keeps only the diagnostic, so it has no lines when
    // the raw detail yields no diagnostic.
    val collapsedDetails = if (tool.phase == ToolEventPhase.FAILED) {
        listOfNotNull(errorDiagnostic)
    } else {
        entityLines
    }
    val displayText = when {
        tool.phase == ToolEventPhase.FAILED -> {
            // A consent-hold error code shows the held label instead of the generic error label.
            val failureKey = if (isToolConsentHold(tool.parsedPayload?.errorCode)) {
                Res.string.chat_tool_write_held
            } else {
                Res.string.chat_tool_error_label
            }
            getString(failureKey)
        }
        // This branch comes before the pending branch, so a pending read shows the "reading"
        // format with an ellipsis rather than the generic working pill.
        isToolRead(tool.toolNameRaw, tool.operation) -> {
            val subject = phoneToolReadSubject(tool, toolKind)
            val reading = getString(
                if (pending) Res.string.chat_tool_activity_reading_format
                else Res.string.chat_tool_activity_read_format,
                subject,
            ) + (if (pending) "\u2026" else "")
            // A finished listing read that came back empty says so out loud
            // instead of showing a bare caption.
            if (!pending &&
                tool.operation == ToolOperation.LIST &&
                tool.parsedPayload?.parsedSummary?.entries?.isEmpty() == true
            ) {
                "$reading · ${getString(Res.string.chat_tool_trace_none_yet)}"
            } else {
                reading
            }
        }
        pending -> {
            // Live-state-first: the CALL, not the promised outcome.
            phoneWorkingPillCopy(tool.operation, toolKind) +
                    if (tool.phase == ToolEventPhase.STARTED) "\u2026" else ""
        }
        // Delete outcome earns a named headline ("Removed reminder · <name>").
        tool.operation == ToolOperation.DELETE ->
            getString(
                Res.string.chat_tool_removed_format,
                phoneToolKindLabel(toolKind).lowercase(),
            ) + (entityContent?.name?.let { " · $it" }.orEmpty())
        // Reached only for finished, non-failed, non-read, non-delete rows. The uniform batch
        // format gets count "1", the lowercased kind label and a singular verb. A relationship
        // tool takes this path even without entity content. Any other row falls back to resolving
        // its display key, with the legacy text as fallback.
        entityContent != null || toolKind == ToolKind.RELATIONSHIP ->
            getString(
                Res.string.chat_tool_batch_header_uniform_format,
                "1",
                phoneToolKindLabel(toolKind).lowercase(),
                phoneToolVerb(tool.operation, toolKind, 1, pluralNoun = false),
            )
        else -> phoneToolText(resolveDisplayTextAsync(tool.displayKey, fallback = tool.asLegacyToolText()))
    }
    // Read target names are gathered only for finished reads, so pending reads stay header-only.
    val readTargetNames =
        if (!pending && isToolRead(tool.toolNameRaw, tool.operation)) {
            toolReadNames(tool)
        } else {
            emptyList()
        }
    // The gloss is a pair: its first part can stand in as the row name, and its second part
    // becomes a detail line.
    val readNaturalGloss =
        if (!pending && isToolRead(tool.toolNameRaw, tool.operation)) {
            toolReadGloss(tool)
        } else {
            null
        }
    // Collapsed details are ordered as entity or diagnostic lines, then read target names, then
    // the gloss body.
    val collapsed = collapsedDetails + readTargetNames + listOfNotNull(readNaturalGloss?.second)
    // Failed rows never offer chips, even when the entity has collapsed chips.
    val expandableChips = if (tool.phase == ToolEventPhase.FAILED) {
        emptyList()
    } else {
        phoneToolChips(entityContent?.collapsedChips.orEmpty())
    }
    // Pending rows and consent holds stay header-only; a row with detail lines,
    // an entity, or a bespoke card may expand.
    val canExpand = !pending && !isToolConsentHold(tool.parsedPayload?.errorCode) &&
        (
                collapsed.isNotEmpty() ||
                        entityContent != null ||
                        resolveToolCardAtom(toolKind, tool.operation, tool.toolNameRaw) == ToolCardAtom.BESPOKE
                )
    // The name falls back to the read gloss when there is no entity. The entity summary is
    // withheld on failure, so a failed row shows only the diagnostic.
    return PhoneToolPresentation(
        title = displayText,
        subtitle = entityContent?.name ?: readNaturalGloss?.first,
        statusKind = tool.status.name,
        detailLines = collapsed,
        names = targets,
        canOpenDetail = canExpand,
        entityKindKey = entityContent?.kind?.name,
        summary = entityContent?.summary?.takeUnless { tool.phase == ToolEventPhase.FAILED },
        chips = expandableChips,
    )
}
