/*
 * Turns a chat tool call into one of four displays: a single entity card, a capped batch card for
 * a run of same-kind calls, an expandable read trace line, and a plain line for interaction calls.
 * Entity cards and batch rows both get their content from buildToolEntityContent over each call's
 * parsed payload. The read line is assembled from pure helpers: toolReadSubjectUsing for the
 * subject phrase, toolReadNames and capToolReadNames for the roster, toolReadGloss for the
 * one-line summary, and toolReadMeta for the count. The helpers take formatters or plain data, so
 * they can run without composition. Both expandable views seed their open state from
 * LocalToolCardsStartExpanded.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import com.dratebex.telleny.clientchat.generated.resources.*
import com.dratebex.telleny.feature.chat.backend.ParsedBackendToolPayload
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolEntityCard
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolEntityContent
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolGroupCard
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolGroupContent
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolGroupRow
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceDefinitions
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceEntityRow
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceGloss
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceLine
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceNames
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.buildToolEntityContent
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.capToolGroupRows
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.looksLikeOpaqueId
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.LocalToolCardsStartExpanded
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.entityCountsByType
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.resolveStoryEntityLink
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.stringPropertyOf
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.toolKindLabel
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolOperation
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolUiDescriptor
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyChatsIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyManuscriptIcon

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * A single entity tool call rendered as an expandable [ToolEntityCard]. When the payload
 * resolves to a story entity and a handler is given, the card can open that entity.
 */
@Composable
fun ChatEntityToolMessage(
    message: MessageUiModel.ToolMessage,
    entityKind: TellenyEntityKind,
    modifier: Modifier = Modifier,
    storyId: String? = null,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)? = null,
) {
    val tool = message.tool
    val payload = tool.parsedPayload
    val startExpanded = LocalToolCardsStartExpanded.current
    // The open state is keyed by the tool call id, or by the message id when the call has none, so
    // a card keeps its state across recompositions of the same call. The local is read only when
    // the key changes, so changing it later does not reopen or close cards already shown.
    val expanded = remember(tool.toolCallId ?: message.id) {
        mutableStateOf(startExpanded)
    }
    // Content is rebuilt only when the payload or the entity kind changes, not on every expand
    // toggle.
    val content = remember(payload, entityKind) {
        buildToolEntityContent(payload, entityKind)
    }
    // The link is null when the payload does not resolve to a story entity for this story.
    val link = remember(storyId, payload) {
        resolveStoryEntityLink(storyId, payload)
    }
    // onOpen is non-null only when there is both a resolved link and a handler; otherwise null is
    // passed and the card gets no open action.
    ToolEntityCard(
        content = content,
        expanded = expanded.value,
        onToggleExpand = { expanded.value = !expanded.value },
        onOpen = link?.let { target ->
            onOpenStoryEntityLink?.let { handler -> { handler(target) } }
        },
        modifier = modifier,
    )
}

/**
 * A run of same-kind entity tool calls folded into one batch card ([ToolGroupCard]).
 */
@Composable
fun ChatEntityToolGroup(
    messages: List<MessageUiModel.ToolMessage>,
    entityKind: TellenyEntityKind,
    modifier: Modifier = Modifier,
) {
    // The mapping is redone only when the message list or kind differs from the previous
    // composition.
    val content = remember(messages, entityKind) { toolGroupContentOf(messages, entityKind) }
    // The batch takes the first call's id; it is null for an empty list or when that call has no
    // id.
    val batchId = messages.firstOrNull()?.tool?.toolCallId
    ToolGroupCard(content, toolCallId = batchId, modifier = modifier)
}

/** Pure mapping: one row per call, capped by [capToolGroupRows], with the rest counted as overflow. */
fun toolGroupContentOf(
    messages: List<MessageUiModel.ToolMessage>,
    entityKind: TellenyEntityKind,
): ToolGroupContent {
    // One content per message, in message order, before any capping, so the total count below
    // covers every call.
    val contents = messages.map { message ->
        buildToolEntityContent(message.tool.parsedPayload, entityKind)
    }
    // The split is done by capToolGroupRows: the rows to show, and how many were left out.
    val (window, overflow) = capToolGroupRows(contents)
    // A row is keyed by its readable name, or by its index within the shown window when the name
    // is blank or looks like an id.
    val rows = window.mapIndexed { index, content ->
        ToolGroupRow(
            key = toolBatchRowKey(index, content),
            content = content,
        )
    }
    // count is the size of the whole run, not of the window: with 12 calls and a window of 5 rows,
    // count is 12 and the window holds 5.
    return ToolGroupContent(
        kind = entityKind,
        total = contents.size,
        rows = rows,
        overflow = overflow,
    )
}

// Row key: the entity's readable name, else its position in the batch.
private fun toolBatchRowKey(index: Int, content: ToolEntityContent): String =
    content.name?.takeIf { !it.isBlank() && !it.looksLikeOpaqueId() } ?: "row-$index"

// The roster line keeps at most this many names; the rest are counted.
private const val TOOL_READ_NAME_CAP = 8

// ToolOperation.LIST -> "Read the <plural …>" (roster folded below); other reads -> "Read <name>",
// with a one-line summary carried as a trailing gloss.
@Composable
fun ChatToolReadLine(
    tool: ToolUiDescriptor,
    toolKind: ToolKind,
    pending: Boolean,
    modifier: Modifier = Modifier,
    reduceMotion: Boolean = false,
) {
    val startExpanded = LocalToolCardsStartExpanded.current
    // The state is keyed on the tool call id alone and starts from the local's value when that key
    // first appears.
    var expanded by remember(tool.toolCallId) { mutableStateOf(startExpanded) }
    // The subject is the entity's own name, a kind noun, or a fixed story or chronology phrase, as
    // chosen in toolReadSubjectUsing.
    val subject = toolReadSubject(tool.parsedPayload, toolKind, tool.operation, tool.toolNameRaw)
    // Pending reads use the progressive form, settled reads the past form.
    val line = if (pending) {
        // The ellipsis is appended after formatting, so the resource holds only the verb form.
        stringResource(Res.string.chat_tool_activity_reading_format, subject) + "…"
    } else {
        stringResource(Res.string.chat_tool_activity_read_format, subject)
    }
    // An empty list is an outcome: append the settled "none yet" verdict.
    val emptyResult = !pending &&
        tool.operation == ToolOperation.LIST &&
        tool.parsedPayload?.parsedSummary?.entries?.isEmpty() == true
    // The settled line and the none-yet string are joined by a middle dot. This happens only for a
    // finished LIST whose parsed summary has zero entries; a missing summary gives no verdict.
    val text = if (emptyResult) {
        "$line · ${stringResource(Res.string.chat_tool_trace_none_yet)}"
    } else {
        line
    }
    // While pending there is no roster; names appear once the list has settled.
    val names = if (pending) emptyList() else toolReadNames(tool)
    // The gloss applies only to settled single reads; list reads show a roster instead.
    val gloss = if (!pending && tool.operation != ToolOperation.LIST) {
        toolReadGloss(tool)
    } else {
        null
    }
    // Only settled story-context reads get typed entries. The title prefers the payload's own
    // property over the parsed brief, while the status prefers the parsed brief over the property.
    val typedUpdates = if (!pending && toolKind == ToolKind.STORY_CONTEXT) {
        val brief = tool.parsedPayload
        // The brief is parsed from the summary, or from the message when the summary is null, and
        // is reparsed only when the payload changes.
        val parsedBrief = remember(brief) { parseStoryBrief(brief?.summary ?: brief?.message) }
        storyBriefEntries(
            brief.stringPropertyOf("title") ?: parsedBrief.title,
            parsedBrief.status ?: brief.stringPropertyOf("status"),
            remember(brief) {
                brief.entityCountsByType()
            },
        )
    } else {
        emptyList()
    }
    // Any one of the three detail sources is enough to make the line expandable.
    val hasDetail = names.isNotEmpty() || gloss != null || typedUpdates.isNotEmpty()
    ToolTraceLine(
        text = AnnotatedString(text),
        icon = tellenyManuscriptIcon,
        modifier = modifier,
        pending = pending,
        meta = toolReadMeta(tool),
        reduceMotion = reduceMotion,
        // Only offer the reveal chevron when there is actually something to show.
        expanded = expanded,
        onToggle = if (hasDetail) {
            { expanded = !expanded }
        } else {
            null
        },
        detail = if (hasDetail) {
            {
                // The detail sections are drawn in a fixed order: the named entity with its gloss,
                // then the story definitions, then the roster.
                if (gloss != null) {
                    ToolTraceEntityRow(
                        name = gloss.first,
                        kind = toolKind.toolEntityCardKind(),
                        kindLabel = toolKindLabel(toolKind).lowercase(),
                    )
                    ToolTraceGloss(gloss.second)
                }
                if (typedUpdates.isNotEmpty()) {
                    ToolTraceDefinitions(typedUpdates)
                }
                if (names.isNotEmpty()) {
                    // The roster is capped: with 11 names, the first 8 are shown and 3 are
                    // reported as more.
                    val (shown, hidden) = capToolReadNames(names)
                    ToolTraceNames(
                        names = shown,
                        overflowLabel = if (hidden > 0) {
                            // The hidden count is passed as a string into the roster format.
                            stringResource(Res.string.chat_tool_roster_more_format, hidden.toString())
                        } else {
                            null
                        },
                    )
                }
            }
        } else {
            null
        },
    )
}

// A list read's entry names in summary order; empty for any other operation or when no entries
// were parsed. Blank and ID-shaped names are dropped.
fun toolReadNames(tool: ToolUiDescriptor): List<String> {
    // Only LIST reads have a roster; every other operation yields an empty list here.
    if (tool.operation != ToolOperation.LIST) return emptyList()
    // A null payload or null summary gives an empty list. Each entry's name or title is trimmed,
    // and entries whose value is empty or id-shaped are dropped, not replaced.
    return tool.parsedPayload?.parsedSummary?.entries.orEmpty()
        .mapNotNull { entry -> entry.field("name", "title")?.trim()?.takeIf { it.isNotEmpty() && !it.looksLikeOpaqueId() } }
}

// The roster is a short call-sheet; past this many names the tail is only counted.
fun capToolReadNames(names: List<String>): Pair<List<String>, Int> {
    // take keeps every name when there are 8 or fewer.
    val shown = names.take(TOOL_READ_NAME_CAP)
    // The count is clamped to zero, so with 5 names the result is the 5 names and 0 hidden.
    val hidden = (names.size - TOOL_READ_NAME_CAP).coerceAtLeast(0)
    return shown to hidden
}

// A read of one named entity: (name, one-line summary from the first summary entry), or null when
// either is missing. Blank and ID-shaped names are dropped so a raw id never leaks into the trace.
fun toolReadGloss(tool: ToolUiDescriptor): Pair<String, String>? {
    // A missing payload gives no gloss.
    val payload = tool.parsedPayload ?: return null
    val name = payload.stringPropertyOf("name", "title")?.trim()
        ?.takeIf { it.isNotEmpty() && !it.looksLikeOpaqueId() }
        ?: return null
    // Only the first summary entry is consulted; its summary or description field is trimmed, and
    // an empty value cancels the gloss.
    val gloss = payload.parsedSummary?.first
        ?.field("summary", "description")
        ?.trim()?.takeIf { it.isNotEmpty() }
        ?: return null
    return name to gloss
}

/**
 * A composable wrapper that binds the formatter to stringResource, spreading the argument list
 * into its varargs.
 */
@Composable
private fun toolReadSubject(
    payload: ParsedBackendToolPayload?,
    toolKind: ToolKind,
    operation: ToolOperation,
    // Raw backend tool name; used to recognise the chronology read.
    toolName: String? = null,
): String = toolReadSubjectUsing(payload, toolKind, operation, toolName) { res, args ->
    stringResource(res, *args.toTypedArray())
}

/** Resolves the subject phrase of a read line; [text] formats a string resource with its arguments. */
internal inline fun toolReadSubjectUsing(
    payload: ParsedBackendToolPayload?,
    toolKind: ToolKind,
    operation: ToolOperation,
    toolName: String? = null,
    text: (StringResource, List<Any>) -> String,
): String {
    // Story-context reads always use the fixed story phrase, before any name or operation check.
    if (toolKind == ToolKind.STORY_CONTEXT) return text(Res.string.chat_tool_activity_story, emptyList())
    // The match ignores case and surrounding whitespace, so " GetChronology " also gets the
    // chronology phrase.
    if (toolName?.trim()?.lowercase() == "getchronology") {
        return text(Res.string.chat_tool_activity_chronology, emptyList())
    }
    // A named single read uses the entity's own name as written, not lowercased like a kind noun.
    payload.stringPropertyOf("name", "title")?.takeIf { it.isNotBlank() && !it.looksLikeOpaqueId() }
        ?.takeIf { operation != ToolOperation.LIST }?.let { name ->
            return name
        }
    // Lists use the plural kind; other reads use the lowercased singular label.
    val label = if (operation == ToolOperation.LIST) when (toolKind) {
        // Continuity-memory reads share the character wording.
        ToolKind.CHARACTER, ToolKind.CONTINUITY_MEMORY -> text(Res.string.chat_tool_plural_character, emptyList())
        ToolKind.LOCATION -> text(Res.string.chat_tool_plural_location, emptyList())
        ToolKind.WORLD_RULE -> text(Res.string.chat_tool_plural_world_rule, emptyList())
        ToolKind.ORGANIZATION -> text(Res.string.chat_tool_plural_organization, emptyList())
        ToolKind.CULTURE -> text(Res.string.chat_tool_plural_culture, emptyList())
        ToolKind.EVENT -> text(Res.string.chat_tool_plural_event, emptyList())
        ToolKind.STATE_CHANGE -> text(Res.string.chat_tool_plural_state_change, emptyList())
        ToolKind.TIMELINE -> text(Res.string.chat_tool_plural_timeline, emptyList())
        ToolKind.ARTIFACT -> text(Res.string.chat_tool_plural_artifact, emptyList())
        ToolKind.RELATIONSHIP -> text(Res.string.chat_tool_plural_relationship, emptyList())
        ToolKind.VOLUME -> text(Res.string.chat_tool_plural_volume, emptyList())
        ToolKind.CHAPTER -> text(Res.string.chat_tool_plural_chapter, emptyList())
        ToolKind.CHAPTER_TEXT -> text(Res.string.chat_tool_plural_chapter_text, emptyList())
        ToolKind.CHAPTER_EDIT -> text(Res.string.chat_tool_plural_chapter_edit, emptyList())
        ToolKind.SCENE -> text(Res.string.chat_tool_plural_scene, emptyList())
        ToolKind.ARC -> text(Res.string.chat_tool_plural_arc, emptyList())
        ToolKind.ENTITY_SEARCH -> text(Res.string.chat_tool_plural_entity_search, emptyList())
        ToolKind.DRAFT, ToolKind.DRAFT_PROPOSAL, ToolKind.DRAFT_PREVIEW -> text(Res.string.chat_tool_plural_draft, emptyList())
        ToolKind.DRAFT_VERSION -> text(Res.string.chat_tool_plural_draft_version, emptyList())
        ToolKind.PROPOSAL -> text(Res.string.chat_tool_plural_proposal, emptyList())
        ToolKind.STORY_CONTEXT, ToolKind.INTERACTION, ToolKind.UNKNOWN -> text(Res.string.chat_tool_plural_generic, emptyList())
    } else when (toolKind) {
        // Single reads map each kind to its singular label; interaction and unknown kinds borrow
        // header and preview strings.
        ToolKind.CHARACTER, ToolKind.CONTINUITY_MEMORY -> text(Res.string.chat_tool_label_character, emptyList())
        ToolKind.LOCATION -> text(Res.string.chat_tool_label_location, emptyList())
        ToolKind.WORLD_RULE -> text(Res.string.chat_tool_label_world_rule, emptyList())
        ToolKind.ORGANIZATION -> text(Res.string.chat_tool_label_organization, emptyList())
        ToolKind.CULTURE -> text(Res.string.chat_tool_label_culture, emptyList())
        ToolKind.EVENT -> text(Res.string.chat_tool_label_event, emptyList())
        ToolKind.STATE_CHANGE -> text(Res.string.chat_tool_label_state_change, emptyList())
        ToolKind.TIMELINE -> text(Res.string.chat_tool_label_timeline, emptyList())
        ToolKind.ARTIFACT -> text(Res.string.chat_tool_label_artifact, emptyList())
        ToolKind.RELATIONSHIP -> text(Res.string.chat_tool_label_relationship, emptyList())
        ToolKind.VOLUME -> text(Res.string.chat_tool_label_volume, emptyList())
        ToolKind.CHAPTER -> text(Res.string.chat_tool_label_chapter, emptyList())
        ToolKind.CHAPTER_TEXT -> text(Res.string.chat_tool_label_chapter_text, emptyList())
        ToolKind.CHAPTER_EDIT -> text(Res.string.chat_tool_label_chapter_edit, emptyList())
        ToolKind.SCENE -> text(Res.string.chat_tool_label_scene, emptyList())
        ToolKind.ARC -> text(Res.string.chat_tool_label_arc, emptyList())
        ToolKind.ENTITY_SEARCH -> text(Res.string.chat_tool_label_entity_search, emptyList())
        ToolKind.DRAFT, ToolKind.DRAFT_PROPOSAL, ToolKind.DRAFT_PREVIEW -> text(Res.string.chat_tool_label_draft, emptyList())
        ToolKind.DRAFT_VERSION -> text(Res.string.chat_tool_label_draft_version, emptyList())
        ToolKind.PROPOSAL -> text(Res.string.chat_tool_label_proposal, emptyList())
        ToolKind.STORY_CONTEXT -> text(Res.string.chat_tool_label_story_context, emptyList())
        ToolKind.INTERACTION -> text(Res.string.chat_tool_header_interaction, emptyList())
        ToolKind.UNKNOWN -> text(Res.string.chat_preview_tool_generic, emptyList())
    }.lowercase()
    // Every label path ends in the same subject format, which takes the lowercased label as its
    // only argument.
    return text(Res.string.chat_tool_activity_subject_format, listOf(label))
}

// Story-context reads show the total of the entity counts they found; list reads show their
// entry count; nothing is shown for zero or for other reads.
private fun toolReadMeta(tool: ToolUiDescriptor): String? {
    // Only a GET of story context shows found counts. Each per-type count is parsed as an integer
    // and anything unparseable adds 0, so counts "3", "2" and "x" total 5.
    if (tool.operation == ToolOperation.GET && tool.toolKind == ToolKind.STORY_CONTEXT) {
        val found = tool.parsedPayload.entityCountsByType().values
            .sumOf { it.toIntOrNull() ?: 0 }
        // A zero total shows no meta rather than "0".
        return found.takeIf { it > 0 }?.toString()
    }
    if (tool.operation != ToolOperation.LIST) return null
    // A missing payload or summary counts as zero entries, and zero shows no meta.
    val count = tool.parsedPayload?.parsedSummary?.entries.orEmpty().size
    return count.takeIf { it > 0 }?.toString()
}

/**
 * An interaction tool call is shown as one fixed line with the chats icon: no meta, no expansion
 * and no detail, only the pending state passed through.
 */
@Composable
fun ChatInteractionToolLine(
    pending: Boolean,
    modifier: Modifier = Modifier,
) {
    ToolTraceLine(
        text = AnnotatedString(stringResource(Res.string.chat_tool_activity_asked)),
        icon = tellenyChatsIcon,
        modifier = modifier,
        pending = pending,
    )
}
