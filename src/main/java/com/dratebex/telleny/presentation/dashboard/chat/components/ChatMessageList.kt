/*
 * Turns a paging snapshot of chat messages into the rows of a lazy chat timeline and draws them.
 * ChatMessagesList first drops interaction tool messages. buildRenderRows then collapses repeated
 * events for one tool call, groups runs of settled batchable tool calls into ToolBatch rows, and
 * folds consecutive consent-held failures into one row with a repeat count. The list also picks
 * which streamed message shows the typing cursor, shows an error, loading or starter state when
 * there are no rows, and appends a placeholder assistant bubble while a stream has no matching
 * message yet. collapseCorrelatedToolCalls and foldRepeatedToolRows return their input instance
 * when they change nothing.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.ItemSnapshotList
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_timeline_error_description
import com.dratebex.telleny.clientchat.generated.resources.chat_timeline_error_title
import com.dratebex.telleny.clientchat.generated.resources.chat_timeline_loading
import com.dratebex.telleny.core.presentation.UiText
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatAssistantMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatInfoMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.StoryCanvasTarget
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.isToolConsentHold
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatMessageContent
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolEventPhase
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolExecutionStatus
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolOperationCount
import com.dratebex.telleny.presentation.dashboard.chat.model.asToolDescriptorOrNull
import com.dratebex.telleny.presentation.dashboard.chat.model.effectClass
import com.dratebex.telleny.presentation.dashboard.chat.model.reconciledWithStatus
import com.dratebex.telleny.presentation.dashboard.chat.model.toolCallRowIdOrNull
import com.dratebex.telleny.presentation.dashboard.chat.samples.ChatStarterEmptyState
import com.dratebex.telleny.presentation.dashboard.chat.state.TimelinePhase
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Reads the key of either row variant. ChatMessagesList maps every render row through it, so the
 * scroll-to-top loader tracks rows by the same keys the LazyColumn items use.
 */
fun RenderMessageRow.rowKey(): String {
    return when (this) {
        is RenderMessageRow.Single -> key
        is RenderMessageRow.ToolBatch -> key
    }
}

/**
 * Draws the timeline in a full-size LazyColumn driven by listState. Filtering, row building and
 * key mapping run in that order because each step feeds the next, and each is recomputed only when
 * its remember keys change. The empty-state item and the streaming placeholder sit around the
 * message rows, so with no rows and an active stream the placeholder is the only item.
 */
@Composable
fun ChatMessagesList(
    editorFontSize: Int,
    reduceMotion: Boolean = false,
    isStreaming: Boolean,
    activeStreamingRunId: String?,
    mode: ChatMode,
    isContextInitialized: Boolean,
    timelinePhase: TimelinePhase,
    timelineError: UiText?,
    messageSnapshot: ItemSnapshotList<MessageUiModel>,
    hasActiveInteractionPrompt: Boolean,
    /** Shows a starters link on the empty state. */
    showStarterLink: Boolean = false,
    onOpenStarters: () -> Unit = {},
    /** Optional card shown on the empty state, or null. */
    continueCard: (@Composable () -> Unit)? = null,
    /** Story id passed to each rendered row. */
    storyId: String? = null,
    /** Opens a story entity link from a rendered row. */
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)? = null,
    /** Opens the canvas at a target from a rendered row. */
    onOpenCanvasAt: ((StoryCanvasTarget) -> Unit)? = null,
    listState: LazyListState = rememberLazyListState(),
    /** Extra top padding for the message list content. */
    topContentPadding: Dp = 0.dp,
    /** Extra bottom padding for the message list content. */
    bottomContentPadding: Dp = 0.dp,
    /** Whether older messages can still be loaded. */
    hasMoreHistory: Boolean = false,
    /** True while an older-history page is in flight. */
    isLoadingOlderMessages: Boolean = false,
    /** Load older messages above the rendered timeline. */
    onLoadOlderMessages: () -> Unit = {},
    /**
     * Cap on the content width. The list keeps full [maxWidth] but insets its
     * content by `(maxWidth - maxContentWidth) / 2` on either side.
     * [Dp.Unspecified] opts out.
     */
    maxContentWidth: Dp = Dp.Unspecified,
    modifier: Modifier = Modifier,
) {
    val rows = remember(messageSnapshot, mode, hasActiveInteractionPrompt) {
        // messageSnapshot.items holds the loaded pages. The filtered list feeds both the row
        // builder and the cursor lookup below.
        filterVisibleMessagesForTimeline(messages = messageSnapshot.items)
    }
    val renderRows = remember(rows) { buildRenderRows(messages = rows) }
    val renderRowKeys = remember(renderRows) { renderRows.map { it.rowKey() } }

    LoadOlderMessagesOnScrollToTop(
        listState = listState,
        renderRowKeys = renderRowKeys,
        hasMoreHistory = hasMoreHistory,
        isLoadingOlderMessages = isLoadingOlderMessages,
        onLoadOlder = onLoadOlderMessages
    )

    // Holds the id of the streamed assistant message that draws the typing cursor, or null when
    // none qualifies.
    val cursorTargetMessageId = remember(rows, isStreaming, activeStreamingRunId) {
        resolveStreamingCursorTargetMessageId(
            messages = rows,
            isStreaming = isStreaming,
            activeStreamingRunId = activeStreamingRunId,
        )
    }
    // A stream with no matching row gets a placeholder bubble instead. For example, isStreaming is
    // true but rows has no TRANSIENT_STREAM assistant message, or none with the active run id.
    val showStreamingPlaceholder = isStreaming && cursorTargetMessageId == null
    // TRANSITIONING counts as loading, so the loading message appears in both phases when there
    // are no rows.
    val isLoading = timelinePhase == TimelinePhase.LOADING || timelinePhase == TimelinePhase.TRANSITIONING
    val isError = timelinePhase == TimelinePhase.ERROR

    // Example: maxWidth 1000.dp with maxContentWidth 700.dp gives 150.dp of padding on each side,
    // and a window narrower than the cap gives 0.dp. The minimum empty-state height subtracts the
    // list's fixed 16.dp top and bottom padding (32.dp) plus the extra paddings. For example,
    // 800.dp - 32.dp - 100.dp - 0.dp = 668.dp.
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        // Minimum height that lets the empty state center in the visible list area.
        val emptyStateMinHeight =
            (maxHeight - 32.dp - topContentPadding - bottomContentPadding).coerceAtLeast(0.dp)
        // Center the timeline column on wide windows by insetting horizontally.
        val contentHorizontalPadding =
            if (maxContentWidth != Dp.Unspecified) ((maxWidth - maxContentWidth) / 2).coerceAtLeast(0.dp)
            else 0.dp

        // The inset is applied as content padding, not as a modifier. The list therefore still
        // spans the full width while its items stay in the centered column.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Theme.colors.cream),
            state = listState,
            contentPadding = PaddingValues(
                start = contentHorizontalPadding,
                top = 16.dp + topContentPadding,
                end = contentHorizontalPadding,
                bottom = 16.dp + bottomContentPadding,
            ),
        ) {
            // One keyed item covers the error, loading and starter states. It disappears as soon
            // as any render row or the placeholder appears.
            if (renderRows.isEmpty() && !showStreamingPlaceholder) {
                item(key = "timeline-empty-state") {
                    when {
                        // Error takes priority over loading. A null timelineError falls back to
                        // the generic description string.
                        isError -> {
                            ChatInfoMessage(
                                message = MessageUiModel.InfoMessage(
                                    id = "timeline-error",
                                    content = ChatMessageContent.Text(
                                        text = stringResource(
                                            Res.string.chat_timeline_error_title
                                        )
                                    ),
                                    false,
                                    formattedTime = "",
                                    info = timelineError ?: UiText.DynamicString(
                                        stringResource(Res.string.chat_timeline_error_description)
                                    ),
                                    kind = MessageUiModel.InfoKind.ERROR,
                                ),
                            )
                        }

                        // The loading text shows only once the chat context is initialized. Before
                        // that, a loading phase falls through to the starter empty state.
                        isLoading && isContextInitialized -> {
                            ChatInfoMessage(
                                message = MessageUiModel.InfoMessage(
                                    id = "timeline-loading",
                                    content = ChatMessageContent.Text(
                                        text = stringResource(
                                            Res.string.chat_timeline_loading
                                        )
                                    ),
                                    false,
                                    formattedTime = "",
                                    info = UiText.DynamicString(
                                        stringResource(Res.string.chat_timeline_loading)
                                    ),
                                ),
                            )
                        }

                        else -> {
                            // Center the empty state in the free space of the list.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = emptyStateMinHeight),
                                contentAlignment = Alignment.Center,
                            ) {
                                ChatStarterEmptyState(
                                    mode = mode,
                                    showStarterLink = showStarterLink,
                                    onOpenStarters = onOpenStarters,
                                    trailing = continueCard,
                                )
                            }
                        }
                    }
                }
            }

            // Items use the same keys as rowKey, so Compose keeps item state across recompositions
            // when rows move or merge. LazyColumn keys must be unique within the list.
            items(
                items = renderRows,
                key = { row ->
                    when (row) {
                        is RenderMessageRow.Single -> row.key
                        is RenderMessageRow.ToolBatch -> row.key
                    }
                },
            ) { row ->
                RenderRowItem(
                    row = row,
                    fontSize = editorFontSize,
                    onOpenStoryEntityLink = onOpenStoryEntityLink,
                    cursorTargetMessageId = cursorTargetMessageId,
                    reduceMotion = reduceMotion,
                    storyId = storyId,
                    onOpenCanvasAt = onOpenCanvasAt,
                )
            }

            // The placeholder sits after all rows and carries empty text with a TRANSIENT_STREAM
            // source. Its key includes the run id so each run gets a new item. For example, run r1
            // gives streaming-placeholder-r1, and an unknown run gives
            // streaming-placeholder-active.
            if (showStreamingPlaceholder) {
                val placeholderRunId = activeStreamingRunId ?: "active"
                item(key = "streaming-placeholder-$placeholderRunId") {
                    ChatAssistantMessage(
                        message = MessageUiModel.AssistantMessage(
                            id = "streaming-placeholder-$placeholderRunId",
                            content = ChatMessageContent.Text(""),
                            false,
                            formattedTime = "",
                            runId = activeStreamingRunId,
                            showAvatar = false,
                            isError = false,
                            source = MessageUiModel.Source.TRANSIENT_STREAM,
                        ),
                        editorFontSize = editorFontSize,
                        showStreamingCursor = true,
                        reducedMotion = reduceMotion,
                    )
                }
            }

        }
    }
}

/**
 * Removes messages whose tool descriptor has kind INTERACTION. Non-tool messages give a null
 * descriptor and are kept. An empty input is returned as the same instance.
 */
fun filterVisibleMessagesForTimeline(
    messages: List<MessageUiModel>,
): List<MessageUiModel> {
    if (messages.isEmpty()) {
        return messages
    }

    return messages.filterNot { message ->
        val descriptor = message.asToolDescriptorOrNull()
        descriptor?.toolKind == ToolKind.INTERACTION
    }
}

/**
 * Tool call messages key by their tool call row id, so every event of one call shares a key. Other
 * messages key by their own id.
 */
fun MessageUiModel.renderRowKey(): String {
    return toolCallRowIdOrNull() ?: id
}

/**
 * Merges tool messages that share a tool call row id into one entry at the position of the first,
 * keeping the most settled event. For example, [REQUEST x, text, RESPONSE x] becomes [RESPONSE x,
 * text]. Messages without a call key, or with a key that are not a ToolMessage, pass through
 * unchanged. Lists under two items, and lists where nothing merged, are returned as the same
 * instance.
 */
fun collapseCorrelatedToolCalls(
    messages: List<MessageUiModel>,
): List<MessageUiModel> {
    if (messages.size < 2) {
        return messages
    }

    // Maps each call key to its slot in collapsed, so later events replace that slot in place
    // instead of being appended.
    val indexByCallKey = HashMap<String, Int>()
    val collapsed = ArrayList<MessageUiModel>(messages.size)
    var merged = false
    messages.forEach { message ->
        val callKey = message.toolCallRowIdOrNull()
        val tool = message as? MessageUiModel.ToolMessage
        if (callKey == null || tool == null) {
            collapsed.add(message)
            return@forEach
        }
        val existingIndex = indexByCallKey[callKey]
        if (existingIndex == null) {
            indexByCallKey[callKey] = collapsed.size
            collapsed.add(tool)
            return@forEach
        }
        merged = true
        // Only ToolMessages are ever stored under a call key, so this slot always holds one.
        val existing = collapsed[existingIndex] as MessageUiModel.ToolMessage
        collapsed[existingIndex] = mostSettledOf(existing = existing, candidate = tool)
    }
    return if (merged) collapsed else messages
}

/**
 * Only TRANSIENT_STREAM assistant messages qualify for the cursor. With a null or blank active run
 * id, the last such message wins. Otherwise the last one whose runId equals the active id wins. If
 * none match, the result is null, and the list then shows the placeholder.
 */
fun resolveStreamingCursorTargetMessageId(
    messages: List<MessageUiModel>,
    isStreaming: Boolean,
    activeStreamingRunId: String?,
): String? {
    if (!isStreaming) return null

    val streamingAssistantMessages = messages
        .filterIsInstance<MessageUiModel.AssistantMessage>()
        .filter { assistant -> assistant.source == MessageUiModel.Source.TRANSIENT_STREAM }

    return when {
        streamingAssistantMessages.isEmpty() -> null
        activeStreamingRunId.isNullOrBlank() -> streamingAssistantMessages.lastOrNull()?.id
        else -> streamingAssistantMessages.lastOrNull { assistant ->
            assistant.runId == activeStreamingRunId
        }?.id
    }
}

/** Groups runs of settled batchable tool calls into batch rows, then folds repeated rows. */
fun buildRenderRows(messages: List<MessageUiModel>): List<RenderMessageRow> {
    // Tool calls are collapsed first, so batching sees each call once, at its most settled phase.
    val correlatedRows = collapseCorrelatedToolCalls(messages = messages)
    val rows = mutableListOf<RenderMessageRow>()
    var index = 0
    while (index < correlatedRows.size) {
        val current = correlatedRows[index]
        val toolCurrent = current as? MessageUiModel.ToolMessage
        // A non-null group means a batchable tool call without ERROR status. Calls with the same
        // group value can batch together.
        val currentGroup = toolCurrent?.let(::batchGroupOrNull)

        if (currentGroup != null) {
            // Collects the longest run of consecutive tool messages with the same group, starting
            // at index. The run always contains current.
            val run = buildList {
                var scan = index
                while (scan < correlatedRows.size) {
                    val candidate = correlatedRows[scan]
                    if (candidate !is MessageUiModel.ToolMessage || batchGroupOrNull(message = candidate) != currentGroup) {
                        break
                    }
                    add(candidate)
                    scan += 1
                }
            }

            // A batch needs at least two calls in COMPLETED or RESPONSE phase. With fewer, only
            // current is emitted as a single row and the loop advances by one.
            val completedRun = run.filter { it.isResponseOrCompletedPhase() }
            if (completedRun.size >= 2) {
                var emittedBatch = false
                // The batch row is emitted at the position of the first completed call and holds
                // every completed call of the run. A non-completed call keeps its own row when it
                // has a toolCallId or sits at or after the last completed call; otherwise it gets
                // no row. Example: run [A done, B started without id, C done, D started] yields
                // batch(A, C), then D. B gets no row because its index 1 is before C's index 2.
                run.forEachIndexed { runIndex, toolMessage ->
                    if (toolMessage.isResponseOrCompletedPhase()) {
                        if (!emittedBatch) {
                            rows.add(
                                RenderMessageRow.ToolBatch(
                                    key = completedRun.first().renderRowKey(),
                                    messages = completedRun,
                                    toolKind = currentGroup.toolKind,
                                    effect = currentGroup.effect,
                                    operationCounts = completedRun.tallyOperations(),
                                    phase = completedRun.resolveBatchPhase(),
                                ),
                            )
                            emittedBatch = true
                        }
                    } else if (toolMessage.tool.toolCallId != null || runIndex >= run.indexOfLast { it.isResponseOrCompletedPhase() }) {
                        rows.add(
                            RenderMessageRow.Single(
                                key = toolMessage.renderRowKey(),
                                message = toolMessage,
                            ),
                        )
                    }
                }
                // The whole run is consumed, including calls that produced no row.
                index += run.size
                continue
            }
        }

        rows.add(
            RenderMessageRow.Single(
                key = current.renderRowKey(),
                message = current,
            ),
        )
        index += 1
    }
    // Folding runs last, over the finished rows. Batch rows have no fold key, so they never fold.
    return foldRepeatedToolRows(rows = rows)
}

private fun MessageUiModel.ToolMessage.isResponseOrCompletedPhase(): Boolean {
    return tool.phase == ToolEventPhase.COMPLETED || tool.phase == ToolEventPhase.RESPONSE
}

/**
 * Errored calls and non-batchable kinds get no group and always render as single rows. The group
 * pairs the tool kind with the effect class of its operation.
 */
private fun batchGroupOrNull(message: MessageUiModel.ToolMessage): ToolBatchGroup? {
    val descriptor = message.tool
    if (!descriptor.toolKind.isBatchableKind() || descriptor.status == ToolExecutionStatus.ERROR) {
        return null
    }
    return ToolBatchGroup(toolKind = descriptor.toolKind, effect = descriptor.operation.effectClass())
}

/**
 * Counts calls per operation, most frequent first. sortedByDescending is stable, so ties keep the
 * order in which the operations were first met.
 */
private fun List<MessageUiModel.ToolMessage>.tallyOperations(): List<ToolOperationCount> {
    return groupingBy { it.tool.operation }
        .eachCount()
        .map { (operation, count) -> ToolOperationCount(operation = operation, count = count) }
        .sortedByDescending { it.count }
}

/**
 * Only kinds outside this list can batch, and UNKNOWN is excluded as well.
 */
private fun ToolKind.isBatchableKind(): Boolean {
    return when (this) {
        ToolKind.ENTITY_SEARCH,
        ToolKind.CHAPTER_TEXT,
        ToolKind.CHAPTER_EDIT,
        ToolKind.STATE_CHANGE,
        ToolKind.CONTINUITY_MEMORY,
        ToolKind.PROPOSAL,
        ToolKind.UNKNOWN -> false

        else -> true
    }
}

/**
 * Ties go to the candidate, so among events of equal rank the later one wins. For example, STARTED
 * then REQUEST keeps REQUEST, while COMPLETED then STARTED keeps COMPLETED.
 */
private fun mostSettledOf(
    existing: MessageUiModel.ToolMessage,
    candidate: MessageUiModel.ToolMessage,
): MessageUiModel.ToolMessage {
    val existingRank = existing.tool.phase.settlementRank()
    val candidateRank = candidate.tool.phase.settlementRank()
    return if (candidateRank >= existingRank) candidate else existing
}

/**
 * Terminal phases rank 2, in-flight phases rank 1, and UNKNOWN ranks 0.
 */
private fun ToolEventPhase.settlementRank(): Int {
    return when (this) {
        ToolEventPhase.COMPLETED,
        ToolEventPhase.FAILED,
        ToolEventPhase.RESPONSE -> 2

        ToolEventPhase.STARTED,
        ToolEventPhase.REQUEST -> 1

        ToolEventPhase.UNKNOWN -> 0
    }
}

/**
 * A batch reports COMPLETED if any member completed, otherwise RESPONSE if any member responded.
 * The fallback applies only when neither phase is present, and an empty list gives UNKNOWN.
 */
private fun List<MessageUiModel.ToolMessage>.resolveBatchPhase(): ToolEventPhase {
    return when {
        any { it.tool.phase == ToolEventPhase.COMPLETED } -> ToolEventPhase.COMPLETED
        any { it.tool.phase == ToolEventPhase.RESPONSE } -> ToolEventPhase.RESPONSE
        else -> firstOrNull()?.tool?.phase ?: ToolEventPhase.UNKNOWN
    }
}


/**
 * Merges each run of consecutive single rows with the same fold key into the run's first row, with
 * repeatCount set to the run length. Rows without a key, including batches, pass through
 * unchanged. For example, [hold, hold, hold, text] becomes [hold ×3, text]. A lone keyed row gets
 * repeatCount 1 in the result, but if no run was longer than one, the original list is returned.
 */
fun foldRepeatedToolRows(
    rows: List<RenderMessageRow>,
): List<RenderMessageRow> {
    var folded = false
    val result = mutableListOf<RenderMessageRow>()
    var index = 0
    while (index < rows.size) {
        val row = rows[index]
        val key = (row as? RenderMessageRow.Single)?.repeatFoldKeyOrNull()
        if (key == null) {
            result += row
            index++
            continue
        }
        var end = index + 1
        while (
            end < rows.size &&
            (rows[end] as? RenderMessageRow.Single)?.repeatFoldKeyOrNull() == key
        ) end++
        val count = end - index
        if (count > 1) folded = true
        result += (row as RenderMessageRow.Single).copy(repeatCount = count)
        index = end
    }
    // Return the input instance when nothing folded.
    return if (folded) result else rows
}

// Only failed tool rows held for consent share a fold key.
private fun RenderMessageRow.Single.repeatFoldKeyOrNull(): String? {
    // Status is reconciled before the phase check, so the fold decision uses the reconciled
    // descriptor.
    val tool = (message as? MessageUiModel.ToolMessage)?.tool?.reconciledWithStatus() ?: return null
    // The error code comes from the parsed payload. A missing payload passes null to
    // isToolConsentHold.
    val held = tool.phase == ToolEventPhase.FAILED && isToolConsentHold(tool.parsedPayload?.errorCode)
    return if (held) "hold" else null
}
