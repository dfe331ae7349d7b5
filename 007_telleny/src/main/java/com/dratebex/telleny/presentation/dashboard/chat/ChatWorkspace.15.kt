/*
 * Draws the mobile chat transcript as the flexible part of a column by passing fields of ChatState
 * straight into ChatMessagesList. Pixel measurements for the header and the composer overlap are
 * turned into dp spacing with the given density. A custom layout step lets the list run underneath
 * the composer. Canvas-target clicks and requests for older history are wrapped as ChatIntent
 * values and sent to onIntent.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.ItemSnapshotList
import com.dratebex.telleny.contracts.chat.AiContextStateDTO
import com.dratebex.telleny.presentation.dashboard.chat.components.ChatMessagesList
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.StoryCanvasTarget
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.glass.glassBackdropSource
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Must be called from a ColumnScope, because weight(1f) gives the transcript whatever height the
 * column's other children leave.
 */
@Composable
internal fun ColumnScope.ChatWorkspaceMobileTranscript(
    state: ChatState,
    messageSnapshot: ItemSnapshotList<MessageUiModel>,
    onOpenStarters: () -> Unit,
    continueCard: (@Composable () -> Unit)?,
    storyId: String?,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)?,
    messageListState: LazyListState,
    expandedAtTop: Boolean,
    composerOverlapPx: Int,
    headerHeightPx: MutableState<Int>,
    density: Density,
    onIntent: (ChatIntent) -> Unit,
    glassBackdrop: GlassBackdrop,
    contentMeasure: Dp,
) {
    // Reading headerHeightPx.value here recomposes the transcript when the header is remeasured;
    // for example, a 96 px header at density 2 gives 48 dp of top spacing, while an
    // expanded-at-top view uses a fixed 8 dp.
    val topSpacing = if (expandedAtTop) 8.dp else with(density) { headerHeightPx.value.toDp() }
    // The bottom spacing matches the overlap, so the last message can still scroll clear of the
    // composer even though the list extends beneath it.
    val bottomPadding = with(density) { composerOverlapPx.toDp() }
    // AI context counts as ready only when contextState is non-null and not UNINITIALIZED.
    ChatMessagesList(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            .testTag("chat_transcript")
            .layout(
                remember(composerOverlapPx) {
                    // Lets the transcript extend underneath the overlapping composer.
                    val measureTranscript: MeasureScope.(Measurable, Constraints) -> MeasureResult =
                        { measurable, constraints ->
                            val transcriptHeight = (constraints.maxHeight + composerOverlapPx).coerceAtLeast(0)
                            val placeable = measurable.measure(
                                constraints.copy(minHeight = transcriptHeight, maxHeight = transcriptHeight),
                            )
                            layout(constraints.maxWidth, constraints.maxHeight) {
                                // The child is measured taller than the reported size and placed
                                // at the top, so the extra height spills below: with maxHeight 600
                                // and overlap 80, the list measures 680, reports 600, and its last
                                // 80 px sit under the composer; coerceAtLeast keeps the forced
                                // height from going negative.
                                placeable.place(0, 0)
                            }
                        }
                    // Keying remember on composerOverlapPx rebuilds this measure lambda only when
                    // the overlap changes, keeping the layout modifier stable across other
                    // recompositions.
                    measureTranscript
                },
            )
            .glassBackdropSource(glassBackdrop)
            .background(Theme.colors.cream),
        editorFontSize = state.editorFontSize,
        reduceMotion = state.reduceMotion,
        isStreaming = state.isStreaming,
        activeStreamingRunId = state.streamingRunId,
        mode = state.currentMode,
        isContextInitialized = state.contextState != null &&
            state.contextState != AiContextStateDTO.UNINITIALIZED,
        timelinePhase = state.timelinePhase,
        timelineError = state.timelineError,
        messageSnapshot = messageSnapshot,
        hasActiveInteractionPrompt = state.activeInteractionPrompt != null,
        onOpenStarters = onOpenStarters,
        continueCard = continueCard,
        storyId = storyId,
        onOpenStoryEntityLink = onOpenStoryEntityLink,
        onOpenCanvasAt = remember(onIntent) {
            { target: StoryCanvasTarget -> onIntent(ChatIntent.OpenStoryCanvasAt(target.volumeId, target.chapterId, expand = true)) }
        },
        listState = messageListState,
        topContentPadding = topSpacing,
        bottomContentPadding = bottomPadding,
        hasMoreHistory = state.hasMoreHistory,
        isLoadingOlderMessages = state.isLoadingOlderMessages,
        onLoadOlderMessages = remember(onIntent) { { onIntent(ChatIntent.LoadOlderMessages) } },
        maxContentWidth = contentMeasure,
    )
}
