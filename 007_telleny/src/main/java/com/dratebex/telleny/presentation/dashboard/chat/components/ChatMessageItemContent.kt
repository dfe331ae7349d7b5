/*
 * Draws one row of the chat message list. A single-message row goes to the composable that matches
 * its MessageUiModel subtype, and a tool batch row goes to the batch renderer. The instance holds
 * the full row list and the shared settings, so the lazy list only has to supply an index. The
 * callbacks for entity links and canvas jumps are passed through unchanged.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.lazy.LazyItemScope
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatAssistantMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatInfoMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatReasoningMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatToolBatchMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatToolMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatUsageLimitLine
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatUserMessage
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import androidx.compose.runtime.Composable

/**
 * Item content of the chat message list: renders one [RenderMessageRow] according to its type.
 */
class ChatMessageItemContent(
    private val items: List<RenderMessageRow>,
    private val editorFontSize: Int,
    private val onOpenStoryEntityLink: (String) -> Unit,
    private val cursorTargetMessageId: String?,
    private val reduceMotion: Boolean,
    private val storyId: String,
    private val onOpenCanvasAt: (String) -> Unit,
) {
    /**
     * Declared on LazyItemScope so it can serve as a lazy list item body; index must be within
     * items, or the lookup throws.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val row = items[index]
        when (row) {
            is RenderMessageRow.Single -> {
                val message = row.message
                // The streaming cursor shows only on the assistant message whose id equals
                // cursorTargetMessageId. Tool messages also receive the row's repeatCount, while
                // info and usage-limit notices take only the message.
                when (message) {
                    is MessageUiModel.UserMessage -> ChatUserMessage(
                        message = message,
                        editorFontSize = editorFontSize,
                        onOpenStoryEntityLink = onOpenStoryEntityLink,
                    )
                    is MessageUiModel.AssistantMessage -> ChatAssistantMessage(
                        message = message,
                        editorFontSize = editorFontSize,
                        showStreamingCursor = message.id == cursorTargetMessageId,
                        reduceMotion = reduceMotion,
                    )
                    is MessageUiModel.ReasoningMessage -> ChatReasoningMessage(
                        message = message,
                        reduceMotion = reduceMotion,
                    )
                    is MessageUiModel.ToolMessage -> ChatToolMessage(
                        message = message,
                        storyId = storyId,
                        onOpenStoryEntityLink = onOpenStoryEntityLink,
                        onOpenCanvasAt = onOpenCanvasAt,
                        repeatCount = row.repeatCount,
                    )
                    is MessageUiModel.InfoMessage -> ChatInfoMessage(message = message)
                    is MessageUiModel.UsageLimitNotice -> ChatUsageLimitLine(message = message)
                }
            }
            is RenderMessageRow.ToolBatch -> ChatToolBatchMessage(
                message = row,
                storyId = storyId,
                onOpenStoryEntityLink = onOpenStoryEntityLink,
                onOpenCanvasAt = onOpenCanvasAt,
            )
        }
    }
}
