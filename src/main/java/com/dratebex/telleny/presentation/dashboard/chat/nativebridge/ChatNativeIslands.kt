/*
 * Renders one chat overlay panel chosen by kind, reading only the slice of ChatState that panel
 * needs. User actions go back out through onIntent. The consent and story canvas branches also
 * call onDone, after forwarding their intent, so the host knows the panel may close. The tool
 * detail branch rebuilds transcript rows from messages and draws the row matching rowId with tool
 * cards expanded.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.dratebex.telleny.presentation.dashboard.chat.components.ChatAiConsentPrompt
import com.dratebex.telleny.presentation.dashboard.chat.components.RenderMessageRow
import com.dratebex.telleny.presentation.dashboard.chat.components.StoryCanvasExpandedPanel
import com.dratebex.telleny.presentation.dashboard.chat.components.SttAdvancedTab
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatToolBatchMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatToolMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.LocalToolCardsStartExpanded
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.storyCanvasSelectionDockFor

/**
 * rowId is read only by the TOOL_DETAIL branch; other kinds ignore it.
 */
@Composable
fun NativeChatIslandContent(
    state: ChatState,
    messages: List<MessageUiModel>,
    kind: NativeChatIslandKind,
    rowId: String?,
    onIntent: (ChatIntent) -> Unit,
    onDone: () -> Unit,
) {
    when (kind) {
        // onDone fires only for DismissPrivacyConsent; any other consent intent is forwarded while
        // the prompt stays shown.
        NativeChatIslandKind.PRIVACY_CONSENT -> {
            ChatAiConsentPrompt(
                privacy = state.privacyConsent,
                onIntent = { intent ->
                    onIntent(intent)
                    if (intent == ChatIntent.DismissPrivacyConsent) onDone()
                },
            )
        }
        NativeChatIslandKind.TOOL_DETAIL -> {
            // A Single row matches on its row key or its message id, a ToolBatch only on its key,
            // and the first match wins; a null or unknown rowId leaves toolRow null.
            val toolRow = phoneTranscriptRows(messages).firstOrNull { row ->
                when (row) {
                    is RenderMessageRow.Single -> row.key == rowId || row.message.id == rowId
                    is RenderMessageRow.ToolBatch -> row.key == rowId
                }
            }
            // Every tool card drawn inside this block reads LocalToolCardsStartExpanded as true.
            CompositionLocalProvider(LocalToolCardsStartExpanded provides true) {
                when (toolRow) {
                    // Nothing is drawn when no row matched, and likewise when a matched Single row
                    // holds a message that is not a ToolMessage.
                    null -> Unit
                    is RenderMessageRow.Single -> {
                        (toolRow.message as? MessageUiModel.ToolMessage)?.let { toolMessage ->
                            ChatToolMessage(
                                message = toolMessage,
                                onOpenCanvasAt = { target ->
                                    onIntent(
                                        ChatIntent.OpenStoryCanvasAt(
                                            volumeId = target.volumeId,
                                            chapterId = target.chapterId,
                                            expand = true,
                                        ),
                                    )
                                },
                                repeatCount = toolRow.repeatCount,
                            )
                        }
                    }
                    is RenderMessageRow.ToolBatch -> {
                        // As with a single tool message, tapping a story canvas reference asks for
                        // the canvas opened expanded at that volume and chapter.
                        ChatToolBatchMessage(
                            batch = toolRow,
                            onOpenCanvasAt = { target ->
                                onIntent(
                                    ChatIntent.OpenStoryCanvasAt(
                                        volumeId = target.volumeId,
                                        chapterId = target.chapterId,
                                        expand = true,
                                    ),
                                )
                            },
                        )
                    }
                }
            }
        }
        NativeChatIslandKind.STORY_CANVAS -> {
            val activeTraceUi = state.storyCanvas
            // The dock is derived from both the current chat mode and the canvas state.
            val selectionDock = storyCanvasSelectionDockFor(state.currentMode, state.storyCanvas)
            // Closing sends CloseStoryCanvasExpanded first and then calls onDone.
            StoryCanvasExpandedPanel(
                state = activeTraceUi,
                onIntent = onIntent,
                onClose = {
                    onIntent(ChatIntent.CloseStoryCanvasExpanded)
                    onDone()
                },
                modifier = Modifier.fillMaxSize(),
                selectionDock = selectionDock,
            )
        }
        NativeChatIslandKind.VOICE_ADVANCED_PICKER -> {
            // Unlike the consent and canvas branches, this picker never calls onDone, so closing
            // it is left to the host.
            SttAdvancedTab(
                stt = state.sttUiState,
                onIntent = onIntent,
                onAdvancedModelPicked = { _ -> },
            )
        }
    }
}
