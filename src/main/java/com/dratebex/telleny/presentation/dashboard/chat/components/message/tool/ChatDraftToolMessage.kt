/*
 * Renders a single draft-related tool event in the chat and chooses its layout from the event
 * phase and the tool name. In-progress phases show only a label. Finished phases parse the payload
 * with the extractor helpers, cache each result with remember, and pass it to a draft card chosen
 * by tool name. Failed calls show an error line. Unknown phases fall back to the generic
 * descriptive message.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_header_draft
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.DraftProposalCard
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.DraftPreviewStateCard
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.DraftCurrentCard
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.DraftVersionListCard
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.DraftRestoreCard
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.DraftProposalListCard
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.DraftPreviewInfoCard
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractNote
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractProposalStatus
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractOperationCount
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractCandidateText
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.computeProposalDiffLines
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractBeforeText
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractAfterText
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.computePreviewDiffLines
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractWordCount
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractContentText
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.computeCurrentDraftLines
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractDraftVersions
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractDraftRestore
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractProposalListStatuses
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.isProposalListEmpty
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.StoryCanvasTarget
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractStoryCanvasTarget
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.ToolCallLabel
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.DraftResponseCard
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.ToolErrorLine
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.stringPropertyOf
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolEventPhase
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind

import org.jetbrains.compose.resources.stringResource

/**
 * Stateless apart from remember caches, so the card shown depends only on the message and on
 * whether a canvas handler is supplied.
 */
@Composable
fun ChatDraftToolMessage(
    modifier: Modifier = Modifier,
    message: MessageUiModel.ToolMessage,
    onOpenCanvasAt: ((StoryCanvasTarget) -> Unit)? = null
) {
    // The when covers every ToolEventPhase. Adding a new phase value means adding a branch here
    // before this compiles.
    when (message.tool.phase) {
        ToolEventPhase.STARTED, ToolEventPhase.REQUEST -> {
            // No payload is read while a call is still running, so the label is built only from
            // the operation name, the DRAFT kind and the phase.
            ToolCallLabel(message.tool.operation, ToolKind.DRAFT, message.tool.phase, modifier)
        }
        ToolEventPhase.COMPLETED, ToolEventPhase.RESPONSE -> {
            val parsedPayload = message.tool.parsedPayload
            // The cache is keyed on the parsed payload, so every remember keyed on payload below
            // is recomputed only when a different payload arrives.
            val payload = remember(parsedPayload) { message.tool.parsedPayload }
            // Matching is case-insensitive because the raw name is lowercased. A null name becomes
            // the empty string, which matches no exact name and contains neither keyword, so it
            // reaches the generic else card.
            val toolName = message.tool.toolNameRaw?.lowercase() ?: ""
            // The result may be null. That null later suppresses the canvas action on every card
            // that accepts one.
            val canvasTarget = remember(payload) { payload.extractStoryCanvasTarget() }
            // Canvas action is only offered when both a target and a handler exist
            val onOpenCanvas: (() -> Unit)? = remember(canvasTarget, onOpenCanvasAt) {
                // Keying on onOpenCanvasAt as well as the target means a new handler from the
                // caller rebuilds the lambda instead of keeping a stale one.
                if (canvasTarget != null && onOpenCanvasAt != null) {
                    { onOpenCanvasAt(canvasTarget) }
                } else {
                    null
                }
            }

            when {
                // Exact names are tested before the keyword fallbacks, and that order matters. For
                // example, "listdraftproposals" contains "proposal" but lands here on the list
                // card, and "getdraftpreviewstate" contains "preview" but gets the info card
                // rather than the preview-state diff.
                toolName == "savedraftproposal" -> {
                    val note = remember(payload) { payload.extractNote() }
                    val status = remember(payload) { payload.extractProposalStatus() }
                    val operationCount = remember(payload) { payload.extractOperationCount() }
                    val candidateText = remember(payload) { payload.extractCandidateText() }
                    // The diff is keyed on the extracted candidate text rather than the payload,
                    // so it is rebuilt only when that text itself changes.
                    val diffLines = remember(candidateText) { computeProposalDiffLines(candidateText) }
                    DraftProposalCard(
                        note = note,
                        status = status,
                        operationCount = operationCount,
                        diffLines = diffLines,
                        onOpenCanvas = onOpenCanvas,
                        modifier = modifier
                    )
                }

                // Unlike a proposal, a preview state is shown as a diff between before and after
                // texts, with no operation count.
                toolName == "savedraftpreviewstate" -> {
                    val note = remember(payload) { payload.extractNote() }
                    val status = remember(payload) { payload.extractProposalStatus() }
                    val beforeText = remember(payload) { payload.extractBeforeText() }
                    val afterText = remember(payload) { payload.extractAfterText() }
                    // Keyed on both texts, so a change on either side rebuilds the diff lines.
                    val diffLines = remember(beforeText, afterText) { computePreviewDiffLines(beforeText, afterText) }
                    DraftPreviewStateCard(
                        note = note,
                        status = status,
                        diffLines = diffLines,
                        onOpenCanvas = onOpenCanvas,
                        modifier = modifier
                    )
                }

                // Reading and saving the current draft share one rendering. The two branches
                // differ only in the isSave flag passed to the card.
                toolName == "getdraftcurrent" -> {
                    val wordCount = remember(payload) { payload.extractWordCount() }
                    val contentText = remember(payload) { payload.extractContentText() }
                    // The content is split into display lines once per distinct content text.
                    val contentLines = remember(contentText) { computeCurrentDraftLines(contentText) }
                    DraftCurrentCard(
                        isSave = false,
                        wordCount = wordCount,
                        contentLines = contentLines,
                        onOpenCanvas = onOpenCanvas,
                        modifier = modifier
                    )
                }

                // Same extraction as the read branch. isSave = true lets the card present the
                // result as a save.
                toolName == "savedraftcurrent" -> {
                    val wordCount = remember(payload) { payload.extractWordCount() }
                    val contentText = remember(payload) { payload.extractContentText() }
                    val contentLines = remember(contentText) { computeCurrentDraftLines(contentText) }
                    DraftCurrentCard(
                        isSave = true,
                        wordCount = wordCount,
                        contentLines = contentLines,
                        onOpenCanvas = onOpenCanvas,
                        modifier = modifier
                    )
                }

                toolName == "listchapterversions" -> {
                    val versions = remember(payload) { payload.extractDraftVersions() }
                    // The version list is shown without the canvas action, even when a canvas
                    // target was found.
                    DraftVersionListCard(versions = versions, modifier = modifier)
                }

                toolName == "restorechapterversion" -> {
                    val restore = remember(payload) { payload.extractDraftRestore() }
                    // A payload the restore extractor cannot read yields null, and the message
                    // then falls back to the generic descriptive rendering instead of an empty
                    // card.
                    if (restore != null) {
                        DraftRestoreCard(restore = restore, modifier = modifier)
                    } else {
                        message.OnToolDescriptiveMessage()
                    }
                }

                toolName == "listdraftproposals" -> {
                    val statuses = remember(payload) { payload.extractProposalListStatuses() }
                    // Emptiness is decided from the payload itself rather than from the statuses
                    // list, so the card can tell an explicitly empty list apart from a payload
                    // with no readable statuses.
                    val isEmpty = remember(payload) { isProposalListEmpty(payload) }
                    DraftProposalListCard(
                        statuses = statuses,
                        isEmpty = isEmpty,
                        onOpenCanvas = onOpenCanvas,
                        modifier = modifier
                    )
                }

                toolName == "getdraftpreviewstate" -> {
                    // Only the status is read here. Notes and diff texts are ignored for this
                    // tool.
                    val status = remember(payload) { payload.extractProposalStatus() }
                    DraftPreviewInfoCard(
                        status = status,
                        onOpenCanvas = onOpenCanvas,
                        modifier = modifier
                    )
                }

                // Unrecognised tool names fall back on keyword matching
                toolName.contains("proposal") -> {
                    // This reuses exactly the extraction and card of the "savedraftproposal"
                    // branch, so any name containing "proposal" is treated as a proposal payload.
                    val note = remember(payload) { payload.extractNote() }
                    val status = remember(payload) { payload.extractProposalStatus() }
                    val operationCount = remember(payload) { payload.extractOperationCount() }
                    val candidateText = remember(payload) { payload.extractCandidateText() }
                    val diffLines = remember(candidateText) { computeProposalDiffLines(candidateText) }
                    DraftProposalCard(
                        note = note,
                        status = status,
                        operationCount = operationCount,
                        diffLines = diffLines,
                        onOpenCanvas = onOpenCanvas,
                        modifier = modifier
                    )
                }

                // This branch is reached only when the name lacks "proposal". A name containing
                // both words, such as "proposalpreview", therefore renders as a proposal card.
                toolName.contains("preview") -> {
                    val note = remember(payload) { payload.extractNote() }
                    val status = remember(payload) { payload.extractProposalStatus() }
                    val beforeText = remember(payload) { payload.extractBeforeText() }
                    val afterText = remember(payload) { payload.extractAfterText() }
                    val diffLines = remember(beforeText, afterText) { computePreviewDiffLines(beforeText, afterText) }
                    DraftPreviewStateCard(
                        note = note,
                        status = status,
                        diffLines = diffLines,
                        onOpenCanvas = onOpenCanvas,
                        modifier = modifier
                    )
                }

                else -> {
                    // "title" and "name" are passed as the keys to look for. When stringPropertyOf
                    // returns null, the title below falls back to the localized draft header
                    // string.
                    val payloadTitle = payload.stringPropertyOf("title", "name")
                    // The summary has no fallback, so a null from the "summary"/"notes" lookup is
                    // passed to the card unchanged.
                    DraftResponseCard(
                        title = payloadTitle ?: stringResource(Res.string.chat_tool_header_draft),
                        summary = payload.stringPropertyOf("summary", "notes"),
                        modifier = modifier
                    )
                }
            }
        }

        // Failures always use the error line, whatever the tool name, because no name-based
        // branching happens in this phase.
        ToolEventPhase.FAILED -> {
            val kind = message.tool.toolKind
            val payload = message.tool.parsedPayload
            // The message prefers the payload's message, then its errorDetails, and becomes null
            // if the payload or both fields are missing. The code is likewise null when absent.
            ToolErrorLine(
                toolKind = kind,
                message = payload?.message ?: payload?.errorDetails,
                errorCode = payload?.errorCode,
                modifier = modifier
            )
        }
        // An unrecognised phase gets the generic descriptive rendering, so the message stays
        // visible without any payload parsing.
        ToolEventPhase.UNKNOWN -> {
            message.OnToolDescriptiveMessage()
        }
    }
}
