/*
 * Draws one row of the wide chat message list and picks its layout by the row's kind. Single
 * messages get a wide message row whose font size, repeat count, motion and streaming settings
 * come from the row and from chat state. Tool batches get the batch view.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.runtime.Composable
import com.dratebex.telleny.presentation.dashboard.chat.components.RenderMessageRow
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatToolBatchMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.StoryCanvasTarget
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState

@Composable
internal fun ChatWorkspaceWideItemContent(
    items: List<RenderMessageRow>,
    index: Int,
    state: ChatState,
    storyId: String?,
    onOpenStoryEntityLink: (StoryEntityLink) -> Unit,
    onOpenCanvasAt: (StoryCanvasTarget) -> Unit,
) {
    // The index must fall inside items. Both branches pass on the same story id and link and
    // canvas callbacks, and only single rows read the font size, reduced motion and streaming
    // fields from state.
    when (val row = items[index]) {
        is RenderMessageRow.Single ->
            WideMessageRow(
                message = row.message,
                editorFontSize = state.editorFontSize,
                repeatCount = row.repeatCount,
                reduceMotion = state.reduceMotion,
                isStreaming = state.isStreaming,
                activeStreamingRunId = state.streamingRunId,
                storyId = storyId,
                onOpenStoryEntityLink = onOpenStoryEntityLink,
                onOpenCanvasAt = onOpenCanvasAt,
            )
        is RenderMessageRow.ToolBatch ->
            ChatToolBatchMessage(
                batch = row,
                storyId = storyId,
                onOpenStoryEntityLink = onOpenStoryEntityLink,
                onOpenCanvasAt = onOpenCanvasAt,
            )
    }
}
