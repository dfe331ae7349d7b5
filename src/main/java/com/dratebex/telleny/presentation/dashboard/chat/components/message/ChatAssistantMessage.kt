/*
 * Renders one assistant chat message and registers it as a spotlight tour target keyed by the
 * message id. Text that isCompactedMemorySummary accepts goes to ChatCompactionSummaryMessage,
 * which never gets the streaming cursor. All other text is drawn by AssistantMarkdown inside a
 * full-width, padded box.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.presentation.dashboard.chat.ChatTourTargets
import com.dratebex.telleny.presentation.dashboard.chat.markdown.AssistantMarkdown
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatMessageContent
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel

import io.github.darkryh.spotlight.spotlightTarget

@Composable
fun ChatAssistantMessage(
    message: MessageUiModel.AssistantMessage,
    editorFontSize: Int,
    showStreamingCursor: Boolean,
    reducedMotion: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // The tour target is built once from the caller's modifier and used by both branches, so the
    // tour can find the message however it is drawn.
    val rowModifier = modifier.spotlightTarget(ChatTourTargets.message(message.id))
    val content = message.content
    // Compacted memory summaries are rendered by their own component.
    if (content is ChatMessageContent.Text && isCompactedMemorySummary(content.text)) {
        ChatCompactionSummaryMessage(
            text = content.text,
            messageId = message.id,
            editorFontSize = editorFontSize,
            modifier = rowModifier,
            reducedMotion = reducedMotion,
        )
        // Returning here keeps the padded Box below from also being emitted for a summary.
        return
    }
    Box(
        modifier = rowModifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 48.dp, top = 16.dp, bottom = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // markInputArrival is true only for messages from the transient stream source.
        when (val content = message.content) {
            is ChatMessageContent.Text -> AssistantMarkdown(
                text = content.text,
                messageId = message.id,
                editorFontSize = editorFontSize,
                streaming = showStreamingCursor,
                reducedMotion = reducedMotion,
                liveRow = message.source == MessageUiModel.Source.TRANSIENT_STREAM,
                runId = message.runId,
            )
        }
    }
}
