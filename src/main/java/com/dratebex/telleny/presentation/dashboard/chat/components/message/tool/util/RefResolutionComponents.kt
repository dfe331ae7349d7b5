/*
 * Renders a failed reference lookup as one collapsible trace line. The composable turns a
 * ToolRefFailureUi into a lead phrase, a diagnosis and candidate rows, and hands them to
 * ToolTraceLine, which draws the header and calls back on taps. The expanded flag is remembered
 * with the failure as its key, so a different failure resets it to its default.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_ref_ambiguous_label
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_ref_none
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_ref_not_found_label
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_ref_pick_hint
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_ref_tried_format
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceEntityRow
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceGloss
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceLine
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceSentence
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceTone
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.toolTraceMarkInk
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.toolTraceSentenceWith
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolRefFailureUi
import com.dratebex.telleny.systemdesign.foundation.icon.tellenySearchIcon

import java.util.Locale

import org.jetbrains.compose.resources.stringResource

/**
 * Trace line shown when a tool could not resolve an entity reference: the verdict,
 * led by the tried parameter and value when both are known. Expanded, it lists the
 * candidates to pick from, or the diagnosis when there are none; tapping toggles it.
 */
@Composable
internal fun ToolRefFailureLine(
    failure: ToolRefFailureUi,
    modifier: Modifier = Modifier,
) {
    // The verdict label depends only on the ambiguous flag; the presence of candidates does not
    // change it.
    val verdict = if (failure.ambiguous) {
        stringResource(Res.string.chat_tool_ref_ambiguous_label)
    } else {
        stringResource(Res.string.chat_tool_ref_not_found_label)
    }
    // These are copied into locals so the null checks below smart-cast them for the format call.
    val parameter = failure.parameter
    val value = failure.value
    // The tried parameter and value lead into the verdict when both are known.
    val phrase = toolTraceSentenceWith(
        if (parameter != null && value != null) {
            // For example, parameter "id" and value "42" fill the format's two arguments in that
            // order, and the verdict follows as the second part of the sentence.
            stringResource(Res.string.chat_tool_ref_tried_format, parameter, value)
        } else {
            // If either part is missing, the verdict leads and the second argument becomes null,
            // so the verdict is passed only once.
            verdict
        },
        verdict.takeIf { parameter != null && value != null },
        toolTraceMarkInk(ToolTraceTone.Empty),
    )
    // Without a displayable diagnosis the stock phrase stands in.
    val diagnosis = failure.message.toToolDiagnosticForDisplay()
    val diagnosisText = diagnosis ?: stringResource(Res.string.chat_tool_ref_none)
    val pickHint = stringResource(Res.string.chat_tool_ref_pick_hint)
    // Opens by default when there are candidates or a diagnosis to show.
    var expanded by remember(failure) {
        // The remember key is compared by equality, so an equal failure keeps the user's toggle.
        // With no candidates and a null diagnosis, the line starts collapsed.
        mutableStateOf(failure.candidates.isNotEmpty() || diagnosis != null)
    }
    // ToolTraceTone.Empty matches the mark ink used in the phrase, so the header and its highlight
    // share one tone.
    ToolTraceLine(
        text = phrase,
        icon = tellenySearchIcon,
        modifier = modifier,
        tone = ToolTraceTone.Empty,
        expanded = expanded,
        onToggle = { expanded = !expanded },
    ) {
        // Candidates take precedence: when any exist, the diagnosis text is never shown in the
        // body.
        if (failure.candidates.isEmpty()) {
            // This is never null here, because it falls back to the none resource.
            ToolTraceSentence(text = diagnosisText)
        } else {
            // The kind label is dropped for a null or blank type. Otherwise the type maps to a
            // kind whose label is lowercased with Locale.ROOT, so casing does not depend on the
            // device language.
            failure.candidates.forEach { candidate ->
                ToolTraceEntityRow(
                    name = candidate.name,
                    kind = entityKindForToolType(candidate.type),
                    kindLabel = candidate.type
                        ?.takeIf(String::isNotBlank)
                        ?.let { toolKindLabel(toolKindForEntityToken(it)).lowercase(Locale.ROOT) },
                    identity = candidate.id,
                )
                // A candidate without detail adds no gloss.
                candidate.detail?.let { ToolTraceGloss(text = it) }
            }
            // The pick hint appears only when candidates exist, after the last one.
            ToolTraceSentence(text = pickHint)
        }
    }
}
