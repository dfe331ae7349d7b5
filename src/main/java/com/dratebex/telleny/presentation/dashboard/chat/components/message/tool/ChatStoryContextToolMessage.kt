/*
 * Renders a story-context tool call as one trace line whose look follows the tool event phase: a
 * shimmering "reading" line while pending, a "read" summary with an optional expandable detail
 * once done, and an error line on failure. On completion, delete and rename results short-circuit
 * to a resolved-subject line. Otherwise the title and status come from payload properties or from
 * a key=value summary string parsed by parseStoryBrief, and the per-type entity counts go with
 * them into storyBriefEntries, which builds the localized label/value pairs shown in the detail.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_activity_read_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_activity_reading_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_activity_story
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_roster_named_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_trace_key_holds
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_trace_key_status
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_trace_key_story
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceDefinitions
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceLine
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.ResolvedSubjectLine
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.entityCountsByType
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.extractResolvedSubject
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.LocalToolCardsStartExpanded
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.stringPropertyOf
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.ToolErrorLine
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.toolKindLabel
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.toolKindPluralLabel
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolEventPhase
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyManuscriptIcon

import org.jetbrains.compose.resources.stringResource

/** Story-context tool message, rendered per tool event phase. */
@Composable
fun ChatStoryContextToolMessage(modifier: Modifier = Modifier, message: MessageUiModel.ToolMessage) {
    val expanded = LocalToolCardsStartExpanded.current
    val tool = message.tool
    val id = tool.toolCallId ?: message.id
    // Open state starts from LocalToolCardsStartExpanded and is keyed on the tool call id, falling
    // back to the message id, so each call keeps its own toggle across recompositions.
    var open by remember(id) { mutableStateOf(expanded) }
    when (tool.phase) {
        ToolEventPhase.STARTED, ToolEventPhase.REQUEST -> {
            ToolTraceLine(
                text = AnnotatedString(
                    stringResource(Res.string.chat_tool_activity_reading_format, stringResource(Res.string.chat_tool_activity_story)) + "…"
                ),
                icon = tellenyManuscriptIcon,
                pending = true,
                modifier = modifier,
            )
        }
        ToolEventPhase.COMPLETED, ToolEventPhase.RESPONSE -> {
            val payload = remember(tool.parsedPayload) { tool.parsedPayload }
            // Lowercasing makes the tool-name match case-insensitive; a null name becomes empty
            // and takes the else branch.
            val toolName = tool.toolNameRaw?.lowercase().orEmpty()
            val resolvedMutation = remember(payload, toolName) {
                when (toolName) {
                    "deleteentity", "renameentity" -> extractResolvedSubject(payload, renamed = toolName == "renameentity")
                    else -> null
                }
            }
            if (resolvedMutation != null) {
                ResolvedSubjectLine(subject = resolvedMutation, deleted = toolName == "deleteentity", modifier = modifier)
                // Returning here skips the read summary entirely, so a mutation result never shows
                // counts or a detail.
                return
            }

            // The brief is parsed from the summary, or from the message when there is no summary.
            val brief = remember(payload) { parseStoryBrief(payload?.summary ?: payload?.message) }
            // The two fields use opposite precedence: a payload "title" property beats the parsed
            // title, while the parsed status beats a "status" property.
            val title = payload.stringPropertyOf("title") ?: brief.title
            val status = brief.status ?: payload.stringPropertyOf("status")
            val roster = remember(payload) { payload.entityCountsByType() }
            val entries = storyBriefEntries(title, status, roster)
            // With no entries there is no toggle, so the line offers nothing to expand.
            val onToggle: (() -> Unit)? = if (entries.isNotEmpty()) ({ open = !open }) else null
            // Counts arrive as strings, and any non-numeric value adds zero:
            // {"CHARACTER":"3","ARC":"x"} gives 3. A total of 0 hides the count badge.
            val total = roster.values.sumOf { it.toIntOrNull() ?: 0 }
            ToolTraceLine(
                text = AnnotatedString(
                    stringResource(Res.string.chat_tool_activity_read_format, stringResource(Res.string.chat_tool_activity_story))
                ),
                icon = tellenyManuscriptIcon,
                modifier = modifier,
                meta = if (total > 0) total.toString() else null,
                expanded = open,
                onToggle = onToggle,
                detail = if (entries.isEmpty()) null else { { ToolTraceDefinitions(entries) } },
            )
        }
        // The error text prefers the payload message over errorDetails.
        ToolEventPhase.FAILED ->
            ToolErrorLine(
                toolKind = ToolKind.STORY_CONTEXT,
                message = tool.parsedPayload?.message ?: tool.parsedPayload?.errorDetails,
                errorCode = tool.parsedPayload?.errorCode,
                modifier = modifier,
            )
        ToolEventPhase.UNKNOWN -> message.OnToolDescriptiveMessage()
    }
}

/**
 * Fixes the order of the tally and maps the entity-type keys of the count map to ToolKind labels;
 * types not listed here never appear in the tally, though they still add to the total.
 */
private val StoryBriefTallyKinds = listOf(
    "CHARACTER" to ToolKind.CHARACTER,
    "LOCATION" to ToolKind.LOCATION,
    "WORLDRULE" to ToolKind.WORLD_RULE,
    "ARC" to ToolKind.ARC,
)

@Composable
fun storyBriefEntries(
    title: String?,
    status: String?,
    counts: Map<String, String>,
): List<Pair<String, String>> = buildList {
    // A title or status that is blank after trimming adds no entry.
    title?.trim()?.takeIf { it.isNotEmpty() }?.let { add(stringResource(Res.string.chat_tool_trace_key_story) to it) }
    status?.trim()?.takeIf { it.isNotEmpty() }?.let { add(stringResource(Res.string.chat_tool_trace_key_status) to it) }
    val tally = StoryBriefTallyKinds
        .mapNotNull { (entityType, kind) ->
            val n = counts[entityType] ?: return@mapNotNull null
            // Only a count that is exactly "1" after trimming takes the singular label; "2" or
            // "01" take the plural. The phrases are joined with " · " in StoryBriefTallyKinds
            // order.
            val noun = if (n.trim() == "1") toolKindLabel(kind).lowercase() else toolKindPluralLabel(kind)
            stringResource(Res.string.chat_tool_roster_named_format, n, noun)
        }
        .joinToString(" · ")
    // The "holds" entry is added only when at least one listed type had a count.
    tally.takeIf { it.isNotEmpty() }?.let { add(stringResource(Res.string.chat_tool_trace_key_holds) to it) }
}


/**
 * Each value is captured lazily up to a comma, the next whitespace-separated key=, or the end, and
 * the status value also stops at "}". For "title=Night Shift status=draft" the title is "Night
 * Shift" and the status is "draft".
 */
private val titleRegex = Regex("title=(.*?)(?=,|\\s+\\w+=|$)")
private val statusRegex = Regex("status=(.*?)(?=[,}]|\\s+\\w+=|$)")

fun parseStoryBrief(summary: String?): StoryBrief {
    val s = summary?.trim().orEmpty()
    /**
     * A null or blank summary yields a brief with both fields null.
     */
    if (s.isEmpty()) return StoryBrief(title = null, status = null)
    val title = titleRegex.find(s)?.groupValues?.getOrNull(1)?.trim()
        ?.takeIf { it.isNotEmpty() && !it.equals("Untitled", ignoreCase = true) }
    val status = statusRegex.find(s)?.groupValues?.getOrNull(1)?.trim()?.takeIf { it.isNotEmpty() }
    return StoryBrief(title = title, status = status)
}
