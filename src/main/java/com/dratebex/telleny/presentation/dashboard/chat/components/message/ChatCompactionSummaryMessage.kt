/*
 * Detects chat messages that are memory summaries by their leading Markdown heading and renders
 * them as a collapsible trace line whose content is the summary shown as assistant Markdown.
 * isCompactedMemorySummary decides which texts take this path, compactedMemorySummaryBody strips
 * the heading before rendering, and the expanded flag is held per message id.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_compaction_summary_collapsed
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolTraceLine
import com.dratebex.telleny.presentation.dashboard.chat.markdown.AssistantMarkdown
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyHistoryIcon
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

private const val COMPACTED_MEMORY_SUMMARY_TITLE = "## Conversation Memory Summary"
private const val EMERGENCY_MEMORY_SUMMARY_TITLE = "## Emergency Context Memory"

internal fun isCompactedMemorySummary(
    text: String?,
): Boolean {
    // A null text becomes empty and so never matches; leading whitespace is skipped and case is
    // ignored, so "  \n## conversation memory summary" counts.
    val trimmed = text?.trimStart().orEmpty()
    return trimmed.startsWith(
        prefix = COMPACTED_MEMORY_SUMMARY_TITLE,
        ignoreCase = true,
    ) || trimmed.startsWith(
        prefix = EMERGENCY_MEMORY_SUMMARY_TITLE,
        ignoreCase = true,
    )
}

internal fun compactedMemorySummaryBody(
    text: String,
): String {
    val trimmed = text.trimStart()
    if (!trimmed.startsWith(
            prefix = COMPACTED_MEMORY_SUMMARY_TITLE,
            ignoreCase = true,
        )
    ) {
        // Only the compacted title is stripped: text starting with the emergency title comes back
        // unchanged, heading included, and untrimmed.
        return text
    }

    // Cutting the title's length is exact because the case-insensitive match covered exactly that
    // many characters; following newlines, spaces and tabs are dropped so the body starts at its
    // first content.
    return trimmed
        .removeRange(0, COMPACTED_MEMORY_SUMMARY_TITLE.length)
        .trimStart('\n', '\r', ' ', '\t')
}

@Composable
internal fun ChatCompactionSummaryMessage(
    text: String,
    messageId: String,
    editorFontSize: Int,
    modifier: Modifier = Modifier,
    reducedMotion: Boolean = false,
) {
    // Keyed on messageId, so the flag restarts collapsed when this call site shows a different
    // message.
    var expanded by remember(messageId) {
        mutableStateOf(false)
    }

    val label = AnnotatedString(
        text = stringResource(
            resource = Res.string.chat_compaction_summary_collapsed,
        ),
    )

    ToolTraceLine(
        text = label,
        icon = tellenyHistoryIcon,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                all = Theme.spacing.sm,
            ),
        expanded = expanded,
        onToggle = {
            expanded = !expanded
        },
    ) {
        // Rendered from the stripped body, not the raw text, so the heading is not repeated under
        // the label.
        AssistantMarkdown(
            text = compactedMemorySummaryBody(
                text = text,
            ),
            messageId = messageId,
            editorFontSize = editorFontSize,
            streaming = false,
            reducedMotion = reducedMotion,
            liveRow = false,
            runId = null,
        )
    }
}
