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
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_roster_more_format
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.capToolGroupRows
import org.jetbrains.compose.resources.getString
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
import com.dratebex.telleny.clientchat.generated.resources.*
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolPropertyKey
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolPropertyLabel
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_applied
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_approved
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_archived
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_canon
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_draft
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_ended
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_expired
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_final
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_in_progress
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_none
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_pending
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_planned
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_proposed
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_ready
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_rejected
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_reverted
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_succeeded
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolChip
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_ally
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_antagonist
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_deuteragonist
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_foil
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_love_interest
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_mentor
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_protagonist
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_sidekick
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_supporting
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_constraint_type_conditional
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_constraint_type_hard
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_constraint_type_soft
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_continuity_kind_branch
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_continuity_kind_dream
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_continuity_kind_loop
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_continuity_kind_mainline_alt
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_continuity_kind_nested_story
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_continuity_kind_simulation
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_arc_role
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_constraint_type
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_cost
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_emotional_beat
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_exceptions
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_flaw
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_goal
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_in_world_time
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_iteration
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_kind
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_motivation
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_ordinal
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_pov
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_scope
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_status
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_synopsis
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_target_word_count
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_time_span
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_voice
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_word_count
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_scope_type_chapter
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_scope_type_character
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_scope_type_story
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_scope_type_volume
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_secret_marker
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolPropertyClass
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.humaniseEnumToken
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolEndpoint
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.looksLikeOpaqueId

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

/*
 * Turns tool descriptors of one kind into a phone card. Each descriptor is reconciled with its
 * status, and its parsed payload becomes entity or relation row content. The rows are capped to a
 * window and mapped to phone rows. Kinds with an entity card kind give a GROUP card, RELATIONSHIP
 * gives a RELATION_GROUP card, and any other kind gives null.
 */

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

/*
 * Turns a chat tool call's name and parsed payload into a PhoneToolDraft card model with localized
 * labels, diff lines, status and summary text. The lowercased tool name picks one of three shapes:
 * a preview diff between before and after text, the current draft text either loaded or applied,
 * or a proposal built from candidate text plus an operation count. Every string comes from the
 * suspending getString resource lookup, so the builder must run inside a coroutine. Each shape
 * carries the story canvas target's chapter and volume ids, which are null when no target is
 * extracted.
 */

// Builds the draft shown on a tool card for draft-related tools; returns null for any other tool.
private suspend fun phoneToolDraft(tool: ToolUiDescriptor): PhoneToolDraft? {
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

/*
 * Turns shared chat tool data (draft diff lines, entity kinds and property labels) into the plain
 * strings and PhoneDraftLine values used on the phone side. The three private helpers are
 * independent and share no state. The two label helpers suspend because Compose resource getString
 * loads the localized string, so they must be called from a coroutine.
 */

/** Map the shared helper's draft diff lines onto the phone draft lines — content and change kind travel together. */
private fun phoneDraftLines(lines: List<DraftDiffLine>): List<PhoneDraftLine> =
    lines.map {
        // Order and count are kept one for one, and an empty list maps to an empty list. Any
        // subtype other than Added or Removed falls to "CONTEXT". For example, Added, an unchanged
        // line and Removed give the trends ADDED, CONTEXT and REMOVED.
        PhoneDraftLine(
            it.content,
            role = when (it) {
                is DraftDiffLine.Added -> "ADDED"
                is DraftDiffLine.Removed -> "REMOVED"
                else -> "CONTEXT"
            },
        )
    }

/** Localized noun for a nameless draft of the given entity kind. */
internal suspend fun phoneNamelessLabel(kind: TellenyEntityKind): String = when (kind) {
    // The when is an exhaustive expression over the enum with no else branch, so adding a
    // TellenyEntityKind stops compilation until it gets its own nameless string resource.
    TellenyEntityKind.Character -> getString(Res.string.chat_tool_nameless_character)
    TellenyEntityKind.Location -> getString(Res.string.chat_tool_nameless_location)
    TellenyEntityKind.Artifact -> getString(Res.string.chat_tool_nameless_artifact)
    TellenyEntityKind.Culture -> getString(Res.string.chat_tool_nameless_culture)
    TellenyEntityKind.Event -> getString(Res.string.chat_tool_nameless_event)
    TellenyEntityKind.Relationship -> getString(Res.string.chat_tool_nameless_relationship)
    TellenyEntityKind.Organization -> getString(Res.string.chat_tool_nameless_organization)
    TellenyEntityKind.Scene -> getString(Res.string.chat_tool_nameless_scene)
    TellenyEntityKind.Arc -> getString(Res.string.chat_tool_nameless_arc)
    TellenyEntityKind.Chapter -> getString(Res.string.chat_tool_nameless_chapter)
    TellenyEntityKind.Volume -> getString(Res.string.chat_tool_nameless_volume)
    TellenyEntityKind.WorldRule -> getString(Res.string.chat_tool_nameless_world_rule)
    TellenyEntityKind.Continuity -> getString(Res.string.chat_tool_nameless_continuity)
}

/** Translated text for a tool property label. */
internal suspend fun phoneGlossLabel(label: ToolPropertyLabel): String = when (label) {
    is ToolPropertyLabel.Humanised -> label.text
    is ToolPropertyLabel.Localized -> getString(label.res)
    is ToolPropertyLabel.Designed -> when (label.key) {
        // Humanised text is returned unchanged and Localized carries its own resource, so only
        // Designed keys are mapped here. This inner when is also exhaustive, so a new
        // ToolPropertyKey needs a branch before the code compiles.
        ToolPropertyKey.GOAL -> getString(Res.string.chat_tool_field_goal)
        ToolPropertyKey.MOTIVATION -> getString(Res.string.chat_tool_field_motivation)
        ToolPropertyKey.FLAW -> getString(Res.string.chat_tool_field_flaw)
        ToolPropertyKey.VOICE -> getString(Res.string.chat_tool_field_voice)
        ToolPropertyKey.ARC_ROLE -> getString(Res.string.chat_tool_field_arc_role)
        ToolPropertyKey.CONSTRAINT_TYPE -> getString(Res.string.chat_tool_field_constraint_type)
        ToolPropertyKey.COST -> getString(Res.string.chat_tool_field_cost)
        ToolPropertyKey.EXCEPTIONS -> getString(Res.string.chat_tool_field_exceptions)
        ToolPropertyKey.IN_WORLD_TIME -> getString(Res.string.chat_tool_field_in_world_time)
        // SCOPE_TYPE, CONTINUITY_KIND and STRUCTURE_STATUS use the shorter scope, kind and status
        // resources rather than resources named after the key.
        ToolPropertyKey.SCOPE_TYPE -> getString(Res.string.chat_tool_field_scope)
        ToolPropertyKey.CONTINUITY_KIND -> getString(Res.string.chat_tool_field_kind)
        ToolPropertyKey.ITERATION -> getString(Res.string.chat_tool_field_iteration)
        ToolPropertyKey.ORDINAL -> getString(Res.string.chat_tool_field_ordinal)
        ToolPropertyKey.STRUCTURE_STATUS -> getString(Res.string.chat_tool_field_status)
        ToolPropertyKey.WORD_COUNT -> getString(Res.string.chat_tool_field_word_count)
        ToolPropertyKey.TARGET_WORD_COUNT -> getString(Res.string.chat_tool_field_target_word_count)
        ToolPropertyKey.SYNOPSIS -> getString(Res.string.chat_tool_field_synopsis)
        ToolPropertyKey.POV -> getString(Res.string.chat_tool_field_pov)
        ToolPropertyKey.EMOTIONAL_BEAT -> getString(Res.string.chat_tool_field_emotional_beat)
        ToolPropertyKey.TIME_SPAN -> getString(Res.string.chat_tool_field_time_span)
        // SECRET resolves to a marker resource rather than a field-name resource like the other
        // keys.
        ToolPropertyKey.SECRET -> getString(Res.string.chat_tool_secret_marker)
    }
}

/*
 * Turns tool-call status keys and chips into plain strings for phone-side display, resolving
 * localized text through Compose resources. phoneStatusText matches a key exactly and
 * case-sensitively, so "in_progress" gets its localized label, while an unlisted key such as
 * "on_hold" comes back as "on hold" and "Pending" is returned unchanged. phoneToolChipList
 * flattens each chip into a PhoneToolChip that holds only strings or null. Both functions are
 * suspend because getString is, so callers must run inside a coroutine. Neither function keeps any
 * state between calls.
 */

// Known status keys map to localized text; any other key is shown with underscores as spaces.
private suspend fun phoneStatusText(normalized: String): String =
    when (normalized) {
        "pending" -> getString(Res.string.chat_tool_status_pending)
        "approved" -> getString(Res.string.chat_tool_status_approved)
        "rejected" -> getString(Res.string.chat_tool_status_rejected)
        "applied" -> getString(Res.string.chat_tool_status_applied)
        "reverted" -> getString(Res.string.chat_tool_status_reverted)
        "proposed" -> getString(Res.string.chat_tool_status_proposed)
        "draft" -> getString(Res.string.chat_tool_status_draft)
        "final" -> getString(Res.string.chat_tool_status_final)
        "archived" -> getString(Res.string.chat_tool_status_archived)
        "succeeded" -> getString(Res.string.chat_tool_status_succeeded)
        "planned" -> getString(Res.string.chat_tool_status_planned)
        "in_progress" -> getString(Res.string.chat_tool_status_in_progress)
        "ended" -> getString(Res.string.chat_tool_status_ended)
        "expired" -> getString(Res.string.chat_tool_status_expired)
        "ready" -> getString(Res.string.chat_tool_status_ready)
        "none" -> getString(Res.string.chat_tool_status_none)
        "canon" -> getString(Res.string.chat_tool_status_canon)
        else -> normalized.replace('_', ' ')
    }

/**
 * The result keeps the input's size and order, with one PhoneToolChip per chip, and an empty list
 * yields an empty list. Chips are converted one after another, so phoneChipText runs for each chip
 * in turn before the next starts. propertyClass always contributes its name. A null referencedKind
 * stays null rather than becoming a string, so whatever reads PhoneToolChip must accept a missing
 * kind.
 */
internal suspend fun phoneToolChipList(chips: List<ToolChip>): List<PhoneToolChip> =
    chips.map { chip ->
        PhoneToolChip(
            text = phoneChipText(chip),
            style = chip.propertyClass.name,
            referencedKindKey = chip.referencedKind?.name,
        )
    }

/*
 * Turns one tool-result chip into the single line of text shown on the phone layout. phoneChipText
 * first handles secret chips, which return only a resolved label and never their value when a
 * label exists. Otherwise it derives the value text, localizing known machine tokens of
 * enum-valued Designed keys, then resolves the label and joins the two with a middle dot. All
 * label and option text comes from Compose resources through the suspending getString, so the
 * function must run in a coroutine and each call does fresh lookups. The
 * Designed-key-to-field-name table appears twice, once for secret chips and once for the normal
 * path, and both must stay in step.
 */

/**
 * Compose the phone chip text: `label · value` for a labelled chip, or the bare `value`
 * for a chip without a label.
 *
 * A [ToolPropertyClass.SECRET] chip shows only its resolved label, falling back to the
 * bare `value` when it has no label.
 *
 * - [ToolPropertyLabel.Humanised] → its pre-formatted text.
 * - [ToolPropertyLabel.Localized]  → resolve the key from Compose resources (`Res.string`).
 * - [ToolPropertyLabel.Designed]   → the localized field name of its [ToolPropertyKey].
 *
 * An enum-valued [ToolPropertyLabel.Designed] key ([ToolPropertyKey.isEnumValued]) carries
 * a bare machine token (`ALLY`, `CONDITIONAL`) as its `value`; it is shown through its
 * localized option, falling back to the token humanised on a miss. Other values are shown
 * as they are.
 */
private suspend fun phoneChipText(chip: ToolChip): String {
    // A SECRET chip shows only its label text.
    if (chip.propertyClass == ToolPropertyClass.SECRET) {
        // A secret chip without any label falls back to its raw value, so the value is hidden only
        // when a label exists; for example a SECRET chip labelled Designed(GOAL) with value "x"
        // yields only the localized goal field name.
        val label = chip.label ?: return chip.value
        // Used as an expression, this `when` has no else, so adding a ToolPropertyLabel subtype or
        // a ToolPropertyKey constant stops compilation here until it is handled, just as in the
        // second table below.
        return when (label) {
            is ToolPropertyLabel.Humanised -> label.text
            is ToolPropertyLabel.Localized -> getString(label.res)
            is ToolPropertyLabel.Designed -> when (label.key) {
                // Each entry here returns only the field name; for a secret chip nothing else is
                // appended.
                ToolPropertyKey.GOAL -> getString(Res.string.chat_tool_field_goal)
                ToolPropertyKey.MOTIVATION -> getString(Res.string.chat_tool_field_motivation)
                ToolPropertyKey.FLAW -> getString(Res.string.chat_tool_field_flaw)
                ToolPropertyKey.VOICE -> getString(Res.string.chat_tool_field_voice)
                ToolPropertyKey.ARC_ROLE -> getString(Res.string.chat_tool_field_arc_role)
                ToolPropertyKey.CONSTRAINT_TYPE -> getString(Res.string.chat_tool_field_constraint_type)
                ToolPropertyKey.COST -> getString(Res.string.chat_tool_field_cost)
                ToolPropertyKey.EXCEPTIONS -> getString(Res.string.chat_tool_field_exceptions)
                ToolPropertyKey.IN_WORLD_TIME -> getString(Res.string.chat_tool_field_in_world_time)
                // Resource names do not always echo the key: SCOPE_TYPE uses the scope field
                // string, CONTINUITY_KIND the kind string and STRUCTURE_STATUS the status string;
                // keep this mapping identical to the one in the labelled path.
                ToolPropertyKey.SCOPE_TYPE -> getString(Res.string.chat_tool_field_scope)
                ToolPropertyKey.CONTINUITY_KIND -> getString(Res.string.chat_tool_field_kind)
                ToolPropertyKey.ITERATION -> getString(Res.string.chat_tool_field_iteration)
                ToolPropertyKey.ORDINAL -> getString(Res.string.chat_tool_field_ordinal)
                ToolPropertyKey.STRUCTURE_STATUS -> getString(Res.string.chat_tool_field_status)
                ToolPropertyKey.WORD_COUNT -> getString(Res.string.chat_tool_field_word_count)
                ToolPropertyKey.TARGET_WORD_COUNT -> getString(Res.string.chat_tool_field_target_word_count)
                ToolPropertyKey.SYNOPSIS -> getString(Res.string.chat_tool_field_synopsis)
                ToolPropertyKey.POV -> getString(Res.string.chat_tool_field_pov)
                ToolPropertyKey.EMOTIONAL_BEAT -> getString(Res.string.chat_tool_field_emotional_beat)
                ToolPropertyKey.TIME_SPAN -> getString(Res.string.chat_tool_field_time_span)
                // A Designed SECRET key resolves to the secret marker text rather than to a field
                // name.
                ToolPropertyKey.SECRET -> getString(Res.string.chat_tool_secret_marker)
            }
        }
    }
    // Humanise an enum-valued Designed `value` token; other values stay bare.
    val valueText = when (val designed = (chip.label as? ToolPropertyLabel.Designed)?.key) {
        // The key is null both for unlabelled chips and for Humanised or Localized labels, so
        // those values are always shown exactly as received, never humanised.
        null -> chip.value
        else -> if (!designed.isEnumValued) {
            chip.value
        } else {
            // The token is the raw chip value; each option table below normalizes it the same way,
            // by trimming and upper-casing, before matching.
            val token = chip.value
            // This inner `when` has an else, so enum-valued keys without their own option table
            // fall back to humanising rather than failing to compile.
            when (designed) {
                // Kotlin's uppercase() is locale-invariant, so " ally" or "Ally" both hit ALLY
                // regardless of device language; a miss passes the original untrimmed token to
                // humaniseEnumToken.
                ToolPropertyKey.ARC_ROLE -> when (token.trim().uppercase()) {
                    "MENTOR" -> getString(Res.string.chat_tool_arc_role_mentor)
                    "PROTAGONIST" -> getString(Res.string.chat_tool_arc_role_protagonist)
                    "SUPPORTING" -> getString(Res.string.chat_tool_arc_role_supporting)
                    "ALLY" -> getString(Res.string.chat_tool_arc_role_ally)
                    "FOIL" -> getString(Res.string.chat_tool_arc_role_foil)
                    "DEUTERAGONIST" -> getString(Res.string.chat_tool_arc_role_deuteragonist)
                    "ANTAGONIST" -> getString(Res.string.chat_tool_arc_role_antagonist)
                    "SIDEKICK" -> getString(Res.string.chat_tool_arc_role_sidekick)
                    "LOVE_INTEREST" -> getString(Res.string.chat_tool_arc_role_love_interest)
                    else -> humaniseEnumToken(token)
                }
                // Example: a CONSTRAINT_TYPE value " soft" normalizes to "SOFT" and shows the
                // localized soft option, while "flexible" matches nothing and is humanised
                // instead.
                ToolPropertyKey.CONSTRAINT_TYPE -> when (token.trim().uppercase()) {
                    "HARD" -> getString(Res.string.chat_tool_constraint_type_hard)
                    "SOFT" -> getString(Res.string.chat_tool_constraint_type_soft)
                    "CONDITIONAL" -> getString(Res.string.chat_tool_constraint_type_conditional)
                    else -> humaniseEnumToken(token)
                }
                // SCOPE_TYPE options are story, volume, chapter and character; any other token is
                // humanised.
                ToolPropertyKey.SCOPE_TYPE -> when (token.trim().uppercase()) {
                    "STORY" -> getString(Res.string.chat_tool_scope_type_story)
                    "VOLUME" -> getString(Res.string.chat_tool_scope_type_volume)
                    "CHAPTER" -> getString(Res.string.chat_tool_scope_type_chapter)
                    "CHARACTER" -> getString(Res.string.chat_tool_scope_type_character)
                    else -> humaniseEnumToken(token)
                }
                // The option strings cover a closed token list; a token not listed here still
                // displays, via humanising, until a resource and a branch are added for it.
                ToolPropertyKey.CONTINUITY_KIND -> when (token.trim().uppercase()) {
                    "MAINLINE_ALT" -> getString(Res.string.chat_tool_continuity_kind_mainline_alt)
                    "BRANCH" -> getString(Res.string.chat_tool_continuity_kind_branch)
                    "SIMULATION" -> getString(Res.string.chat_tool_continuity_kind_simulation)
                    "NESTED_STORY" -> getString(Res.string.chat_tool_continuity_kind_nested_story)
                    "LOOP" -> getString(Res.string.chat_tool_continuity_kind_loop)
                    "DREAM" -> getString(Res.string.chat_tool_continuity_kind_dream)
                    else -> humaniseEnumToken(token)
                }
                // STRUCTURE_STATUS tokens use underscores, so IN_PROGRESS must match exactly after
                // upper-casing; a spaced "in progress" falls through to humanising.
                ToolPropertyKey.STRUCTURE_STATUS -> when (token.trim().uppercase()) {
                    "IN_PROGRESS" -> getString(Res.string.chat_tool_status_in_progress)
                    "DRAFT" -> getString(Res.string.chat_tool_status_draft)
                    "FINAL" -> getString(Res.string.chat_tool_status_final)
                    "ARCHIVED" -> getString(Res.string.chat_tool_status_archived)
                    else -> humaniseEnumToken(token)
                }
                else -> humaniseEnumToken(token)
            }
        }
    }
    // Reaching here means the chip is not SECRET; with no label the value text equals chip.value,
    // because the designed key above was null.
    val label = chip.label ?: return valueText
    // Resolve the visible label per its class (Humanised/Localized/Designed).
    val shown = when (label) {
        is ToolPropertyLabel.Humanised -> label.text
        is ToolPropertyLabel.Localized -> getString(label.res)
        is ToolPropertyLabel.Designed -> when (label.key) { // exhaustive: every key mapped, no else
            // This second table repeats the secret-path mapping; since the value text is computed
            // first, the label lookup happens after any option lookup.
            ToolPropertyKey.GOAL -> getString(Res.string.chat_tool_field_goal)
            ToolPropertyKey.MOTIVATION -> getString(Res.string.chat_tool_field_motivation)
            ToolPropertyKey.FLAW -> getString(Res.string.chat_tool_field_flaw)
            ToolPropertyKey.VOICE -> getString(Res.string.chat_tool_field_voice)
            ToolPropertyKey.ARC_ROLE -> getString(Res.string.chat_tool_field_arc_role)
            ToolPropertyKey.CONSTRAINT_TYPE -> getString(Res.string.chat_tool_field_constraint_type)
            ToolPropertyKey.COST -> getString(Res.string.chat_tool_field_cost)
            ToolPropertyKey.EXCEPTIONS -> getString(Res.string.chat_tool_field_exceptions)
            ToolPropertyKey.IN_WORLD_TIME -> getString(Res.string.chat_tool_field_in_world_time)
            ToolPropertyKey.SCOPE_TYPE -> getString(Res.string.chat_tool_field_scope)
            ToolPropertyKey.CONTINUITY_KIND -> getString(Res.string.chat_tool_field_kind)
            ToolPropertyKey.ITERATION -> getString(Res.string.chat_tool_field_iteration)
            ToolPropertyKey.ORDINAL -> getString(Res.string.chat_tool_field_ordinal)
            ToolPropertyKey.STRUCTURE_STATUS -> getString(Res.string.chat_tool_field_status)
            ToolPropertyKey.WORD_COUNT -> getString(Res.string.chat_tool_field_word_count)
            ToolPropertyKey.TARGET_WORD_COUNT -> getString(Res.string.chat_tool_field_target_word_count)
            ToolPropertyKey.SYNOPSIS -> getString(Res.string.chat_tool_field_synopsis)
            ToolPropertyKey.POV -> getString(Res.string.chat_tool_field_pov)
            ToolPropertyKey.EMOTIONAL_BEAT -> getString(Res.string.chat_tool_field_emotional_beat)
            ToolPropertyKey.TIME_SPAN -> getString(Res.string.chat_tool_field_time_span)
            // SECRET as a Designed key on a non-secret chip still shows the secret marker,
            // followed by the separator and the value text.
            ToolPropertyKey.SECRET -> getString(Res.string.chat_tool_secret_marker)
        }
    }
    // The separator is a middle dot padded by single spaces, so an ARC_ROLE chip with value
    // "mentor" renders as the localized arc role field name, then " · ", then the localized mentor
    // option.
    return "$shown · $valueText"
}

/*
 * Helpers that turn a phone tool endpoint into a display name, falling back to a label for its
 * kind, and lowercase a status token before looking up its text.
 */

/** Endpoint's trimmed name, or a nameless label for its kind when the name is blank or an opaque id. */
internal suspend fun phoneToolRelationName(end: ToolEndpoint?): String {
    // A null endpoint or null name also reaches the fallback, with a missing kind treated as
    // Relationship; a name of "  " trims to empty and yields that label too.
    return end?.name?.trim()?.takeIf { it.isNotEmpty() && !it.looksLikeOpaqueId() }
        ?: phoneNamelessLabel(end?.kind ?: TellenyEntityKind.Relationship)
}

/** Status token -> draft status text. */
private suspend fun phoneToolDraftStatus(token: String?): String? =
    token?.lowercase()?.let { phoneStatusText(it) }
