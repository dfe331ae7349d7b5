/*
 * Turns a chat tool call's name and parsed payload into a PhoneToolDraft card model with localized
 * labels, diff lines, status and summary text. The lowercased tool name picks one of three shapes:
 * a preview diff between before and after text, the current draft text either loaded or applied,
 * or a proposal built from candidate text plus an operation count. Every string comes from the
 * suspending getString resource lookup, so the builder must run inside a coroutine. Each shape
 * carries the story canvas target's chapter and volume ids, which are null when no target is
 * extracted.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_draft_applied_label
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_draft_applied_suffix
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_draft_canvas_open
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_draft_changes_label
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_draft_current_label
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_draft_edit_pending_plural
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_draft_edit_pending_singular
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_draft_fetched_hint
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_draft_loaded_suffix
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_draft_no_content
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_draft_pending_review
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_draft_proposal_label
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_draft_review_canvas
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_draft_word_count_format
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.DraftDiffLine
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.computeCurrentDraftLines
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.computePreviewDiffLines
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.computeProposalDiffLines
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractAfterText
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractBeforeText
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractCandidateText
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractContentText
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractNote
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractOperationCount
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractProposalStatus
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractWordCount
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractStoryCanvasTarget
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolUiDescriptor
import org.jetbrains.compose.resources.getString

// Builds the draft shown on a tool card for draft-related tools; returns null for any other tool.
internal suspend fun phoneToolDraft(tool: ToolUiDescriptor): PhoneToolDraft? {
    val p = tool.parsedPayload
    // A null toolNameRaw becomes an empty string, which matches no branch, so the result is null.
    // Lowercasing makes the match case-insensitive, so "SaveDraftCurrent" reaches the
    // current-draft branch.
    val toolName = tool.toolNameRaw?.lowercase().orEmpty()
    // The target is extracted once and shared by all branches.
    val target = p.extractStoryCanvasTarget()
    return when {
        toolName == "savedraftpreviewstate" -> {
            // The status is kept both as the raw value and as its display label from
            // phoneToolDraftStatus.
            val status = p.extractProposalStatus()
            PhoneToolDraft(
                eyebrow = getString(Res.string.chat_tool_draft_changes_label),
                status = status,
                statusText = phoneToolDraftStatus(status),
                note = p.extractNote(),
                lines = phoneDraftLines(computePreviewDiffLines(p.extractBeforeText(), p.extractAfterText())),
                emptyCaption = getString(Res.string.chat_tool_draft_pending_review),
                footer = null,
                cta = getString(Res.string.chat_tool_draft_review_canvas),
                canvasChapterId = target?.chapterId,
                canvasVolumeId = target?.volumeId,
            )
        }

        toolName == "getdraftcurrent" || toolName == "savedraftcurrent" -> {
            // This flag is the only difference between the two tool names, and it switches the
            // label, suffix, status and empty message.
            val loaded = toolName == "getdraftcurrent"
            val words = p.extractWordCount()
            val lines = phoneDraftLines(
                computeCurrentDraftLines(p.extractContentText()).mapIndexed { i, line -> DraftDiffLine.Context(line, i + 1) },
            )
            val suffix = if (loaded) {
                getString(Res.string.chat_tool_draft_loaded_suffix)
            } else {
                getString(Res.string.chat_tool_draft_applied_suffix)
            }
            PhoneToolDraft(
                eyebrow = if (loaded) {
                    getString(Res.string.chat_tool_draft_current_label)
                } else {
                    getString(Res.string.chat_tool_draft_applied_label)
                },
                status = if (loaded) null else "APPLIED",
                statusText = if (loaded) null else phoneToolDraftStatus("APPLIED"),
                note = null,
                lines = lines,
                emptyCaption = when {
                    // The order matters: a missing word count gives the no-content message before
                    // the lines are checked. When a count exists but no lines were produced, the
                    // fetched hint shows that count, so 120 words formats the hint with "120".
                    // Applied drafts never get an empty message.
                    loaded && words == null -> getString(Res.string.chat_tool_draft_no_content)
                    loaded && lines.isEmpty() -> getString(Res.string.chat_tool_draft_fetched_hint, words.toString())
                    else -> null
                },
                footer = when {
                    // Without a count, the summary is the suffix with leading '·' characters and
                    // surrounding spaces removed, so "· x" becomes "x". With a count, the
                    // formatted count and the untrimmed suffix are joined by one space.
                    words == null -> suffix.trimStart('·').trim()
                    else ->
                        "${getString(Res.string.chat_tool_draft_word_count_format, words.toString())} $suffix"
                },
                cta = getString(Res.string.chat_tool_draft_canvas_open),
                canvasChapterId = target?.chapterId,
                canvasVolumeId = target?.volumeId,
            )
        }

        // The first matching branch wins, so names already handled above never get here. Apart
        // from the exact name, any other name containing "proposal" is accepted, except
        // "listdraftproposals", which falls through to null.
        toolName == "savedraftproposal" || (toolName.contains("proposal") && toolName != "listdraftproposals") -> {
            val status = p.extractProposalStatus()
            val opCount = p.extractOperationCount()
            val opLabel = when {
                // Only a count of exactly 1 picks the singular label. Null, 0 and larger counts
                // get the plural, though the label is shown only when the count is positive.
                opCount == 1 -> getString(Res.string.chat_tool_draft_edit_pending_singular)
                else -> getString(Res.string.chat_tool_draft_edit_pending_plural)
            }
            PhoneToolDraft(
                eyebrow = getString(Res.string.chat_tool_draft_proposal_label),
                status = status,
                statusText = phoneToolDraftStatus(status),
                note = p.extractNote(),
                lines = phoneDraftLines(computeProposalDiffLines(p.extractCandidateText())),
                emptyCaption = getString(Res.string.chat_tool_draft_pending_review),
                footer = when {
                    // For example, opCount 3 gives "3 " followed by the plural label. A null or
                    // non-positive count falls back to the pending-review text, the same text used
                    // for emptyMessage.
                    opCount != null && opCount > 0 -> "$opCount $opLabel"
                    else -> getString(Res.string.chat_tool_draft_pending_review)
                },
                cta = getString(Res.string.chat_tool_draft_canvas_open),
                canvasChapterId = target?.chapterId,
                canvasVolumeId = target?.volumeId,
            )
        }

        else -> null
    }
}
