/*
 * Draws one row of the wide chat message list and picks its layout by the row's kind. Single
 * messages get a wide message row whose font size, repeat count, motion and streaming settings
 * come from the row and from chat state. Tool batches get the batch view.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.runtime.Composable
import com.dratebex.telleny.presentation.dashboard.chat.components.RenderMessageRow
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatToolBatchMessage
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState

@Composable
private fun ChatWorkspaceWideItemContent(
    items: List<RenderMessageRow>,
    index: Int,
    state: ChatState,
    storyId: String,
    onOpenStoryEntityLink: (String) -> Unit,
    onOpenCanvasAt: (String) -> Unit,
) {
    // The index must fall inside items. Both branches pass on the same story id and link and
    // canvas callbacks, and only single rows read the font size, reduced motion and streaming
    // fields from state.
    when (val row = items[index]) {
        is RenderMessageRow.Single ->
            WideMessageRow(
                message = row.message,
                bodyFontSizeSp = state.editorFontSize,
                repeatCount = row.repeatCount,
                reduceMotion = state.reduceMotion,
                isStreaming = state.isStreaming,
                streamingRunId = state.streamingRunId,
                storyId = storyId,
                onOpenStoryEntityLink = onOpenStoryEntityLink,
                onOpenCanvasAt = onOpenCanvasAt,
            )
        is RenderMessageRow.ToolBatch ->
            ChatToolBatchMessage(
                row = row,
                storyId = storyId,
                onOpenStoryEntityLink = onOpenStoryEntityLink,
                onOpenCanvasAt = onOpenCanvasAt,
            )
    }
}
