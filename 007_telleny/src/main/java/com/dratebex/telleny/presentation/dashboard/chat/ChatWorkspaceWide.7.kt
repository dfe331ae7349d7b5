/*
 * Renders an assistant message's text as markdown, animating it only when it belongs to the run
 * that is currently streaming.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.runtime.Composable
import com.dratebex.telleny.presentation.dashboard.chat.markdown.AssistantMarkdown
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel

// Body of an assistant message row in WideMessageRow; streaming only applies to the active run.
@Composable
internal fun AssistantMessageBody(
    text: String,
    message: MessageUiModel,
    editorFontSize: Int,
    isStreaming: Boolean,
    activeStreamingRunId: String?,
    reduceMotion: Boolean,
) {
    // Callers must pass an AssistantMessage, or this cast throws; afterwards runId and source can
    // be read directly.
    message as MessageUiModel.AssistantMessage
    // A message from an earlier run stays static even while isStreaming is true, because its runId
    // differs from activeStreamingRunId.
    AssistantMarkdown(
        text = text,
        messageId = message.id,
        editorFontSize = editorFontSize,
        streaming = isStreaming && message.runId == activeStreamingRunId,
        reducedMotion = reduceMotion,
        liveRow = message.source == MessageUiModel.Source.TRANSIENT_STREAM,
        runId = message.runId,
    )
}
