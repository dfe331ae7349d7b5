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
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.StoryCanvasTarget
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink

/**
 * Item content of the chat message list: renders one [RenderMessageRow] according to its type.
 */
class ChatMessageItemContent(
    private val items: List<RenderMessageRow>,
    private val editorFontSize: Int,
    private val onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)?,
    private val cursorTargetMessageId: String?,
    private val reduceMotion: Boolean,
    private val storyId: String?,
    private val onOpenCanvasAt: ((StoryCanvasTarget) -> Unit)?,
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
                        reducedMotion = reduceMotion,
                    )
                    is MessageUiModel.ReasoningMessage -> ChatReasoningMessage(
                        message = message,
                        reducedMotion = reduceMotion,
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
                batch = row,
                storyId = storyId,
                onOpenStoryEntityLink = onOpenStoryEntityLink,
                onOpenCanvasAt = onOpenCanvasAt,
            )
        }
    }
}

/** One transcript row of the message list, drawn by [ChatMessageItemContent]. */
@Composable
internal fun LazyItemScope.RenderRowItem(
    row: RenderMessageRow,
    fontSize: Int,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)?,
    cursorTargetMessageId: String?,
    reduceMotion: Boolean,
    storyId: String?,
    onOpenCanvasAt: ((StoryCanvasTarget) -> Unit)?,
) {
    val content = ChatMessageItemContent(
        items = listOf(row),
        editorFontSize = fontSize,
        onOpenStoryEntityLink = onOpenStoryEntityLink,
        cursorTargetMessageId = cursorTargetMessageId,
        reduceMotion = reduceMotion,
        storyId = storyId,
        onOpenCanvasAt = onOpenCanvasAt,
    )
    with(content) { invoke(0) }
}
