/*
 * Turns a parsed backend tool payload into a ResolvedSubjectUi and draws it as a collapsible trace
 * line. extractResolvedSubject builds the value, reading rename names from the payload text with a
 * regex, and returns null when hasSubject is false. ResolvedSubjectLine then chooses the headline,
 * the action sentence, the tone and the icon. The line can only be toggled when there is an id row
 * to reveal, and its expanded state is keyed on the subject, so a new subject resets it.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_action_update
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_badge_kind_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_removed_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_renamed_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_resolved_label
import com.dratebex.telleny.feature.chat.backend.ParsedBackendToolPayload
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceDefinitions
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceLine
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceTone
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.toolTraceMarkInk
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.toolTraceSentenceWith
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyRemoveIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyReviseIcon

import org.jetbrains.compose.resources.stringResource

/**
 * Captures the two quoted names from text such as renamed "Draft" -> "Final"; names containing a
 * double quote do not match, and empty quotes give blank groups that become null below.
 */
private val RENAMED = Regex("renamed \"([^\"]*)\" -> \"([^\"]*)\"")

/**
 * Extracts the resolved subject from a tool payload. When [renamed] is set, the old and new names
 * are parsed from the payload's message (or summary). Returns null when nothing identifies the
 * subject.
 */
fun extractResolvedSubject(
    payload: ParsedBackendToolPayload?,
    renamed: Boolean,
): ResolvedSubjectUi? {
    payload ?: return null
    val rename =
        if (renamed) {
            // The message wins over the summary even when it lacks the rename pattern; with both
            // null the text is empty and find returns null.
            val text = payload.message ?: payload.summary.orEmpty()
            RENAMED.find(text)
        } else {
            null
        }
    val subject =
        ResolvedSubjectUi(
            entityType = payload.entityType,
            entityId = payload.entityId ?: payload.stringPropertyOf("entityId"),
            name = payload.stringPropertyOf("name"),
            oldName = rename?.groupValues?.getOrNull(1)?.takeIf { it.isNotBlank() },
            newName = rename?.groupValues?.getOrNull(2)?.takeIf { it.isNotBlank() },
        )
    // Example: a payload carrying only entityType gives hasSubject false and so returns null,
    // because the type alone does not identify a subject.
    return subject.takeIf { it.hasSubject }
}

/**
 * Renders the resolved subject as an expandable trace line. The headline names the subject (or the
 * old -> new pair on a rename); when the entity id adds information, expanding reveals it as a
 * definition list (label | value), and the line starts expanded in that case.
 */
@Composable
fun ResolvedSubjectLine(
    subject: ResolvedSubjectUi,
    deleted: Boolean,
    modifier: Modifier = Modifier,
) {
    // Unknown backend entity type → no kind label.
    val kind = subject.entityType?.let { toolKindForEntityToken(it) }?.takeIf { it != ToolKind.UNKNOWN }
    // Empty when no kind is known; the formatted sentences below are trimmed, so leftover
    // whitespace at either end is dropped.
    val kindLabel = kind?.let { toolKindLabel(it).lowercase() }.orEmpty()
    val subjectLabel =
        when {
            // Both names give the old -> new format. Only newName gives newName alone. Otherwise
            // name is used, which may be null when only entityId identified the subject.
            subject.newName != null && subject.oldName != null ->
                stringResource(Res.string.chat_tool_renamed_format, subject.oldName, subject.newName)
            subject.newName != null -> subject.newName
            else -> subject.name
        }
    val sentence =
        if (deleted) {
            stringResource(Res.string.chat_tool_removed_format, kindLabel).trim()
        } else {
            stringResource(
                Res.string.chat_tool_badge_kind_format,
                stringResource(Res.string.chat_tool_action_update),
                kindLabel,
            ).trim()
        }
    // The tone drives both the line styling and the ink of the highlighted subject inside the
    // sentence.
    val tone = if (deleted) ToolTraceTone.Removed else ToolTraceTone.Neutral
    // The entity id is shown only when it is non-blank and differs from the headline.
    val idValue =
        subject.entityId
            ?.takeIf { it.isNotBlank() && !it.equals(subjectLabel, ignoreCase = true) }
    // Example: entityId "abc" with headline "ABC" compares equal ignoring case, so there are no
    // entries and no toggle.
    val entries = if (idValue != null) listOf(stringResource(Res.string.chat_tool_resolved_label) to idValue) else emptyList()
    // Starts open only when there is a row to show; it is keyed on subject alone, so a changed
    // subject recomputes this initial value.
    var expanded by remember(subject) { mutableStateOf(entries.isNotEmpty()) }
    // A null onToggle and a null summary make the line non-interactive when there is no id row.
    ToolTraceLine(
        text = toolTraceSentenceWith(sentence, subjectLabel, toolTraceMarkInk(tone)),
        icon = if (deleted) tellenyRemoveIcon else tellenyReviseIcon,
        modifier = modifier,
        tone = tone,
        expanded = expanded,
        onToggle = if (entries.isNotEmpty()) ({ expanded = !expanded }) else null,
        detail =
            if (entries.isEmpty()) {
                null
            } else {
                { ToolTraceDefinitions(entries = entries) }
            },
    )
}
