/*
 * Builds the chat screen's visible rows from backend transcript pages, falls back to the local
 * transcript cache when the backend fails, and pages backwards through history by message seq.
 * Every visible change goes through the shared streamTimeline engine via update, append or
 * replaceAll, so persisted rows, optimistic user rows and live stream rows all live in one list. A
 * caller first calls fetchTimelineFor, then repeatedly passes the returned oldestSeq to
 * loadOlderPage as beforeSeq and feeds the result to prependTimeline. Sent messages go through
 * appendLocalUserMessage and later attachRunIdToLocalUsers, while stream events are upserted by
 * stable row ids so repeated events update one row.
 */

package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.contracts.chat.ChatAttachmentDTO
import com.dratebex.telleny.contracts.chat.ChatContextMode
import com.dratebex.telleny.contracts.chat.ChatContextRefDTO
import com.dratebex.telleny.contracts.chat.ChatToolOperationDTO
import com.dratebex.telleny.contracts.chat.sse.AiToolCallPhase
import com.dratebex.telleny.core.presentation.UiText
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.chat.backend.ChatBackendGateway
import com.dratebex.telleny.feature.chat.backend.parseBackendToolPayload
import com.dratebex.telleny.feature.chat.data.local.ChatLocalDataSource
import com.dratebex.telleny.feature.chat.data.local.NoopChatLocalDataSource
import com.dratebex.telleny.feature.chat.data.mappers.toDomain
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.feature.chat.models.ChatMessageDeliveryStatus
import com.dratebex.telleny.feature.chat.models.ChatParticipant
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatMessageContent
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolEventSource
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolMessageDirection
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolOperation
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolUiDescriptor
import com.dratebex.telleny.presentation.dashboard.chat.model.asLegacyToolText
import com.dratebex.telleny.presentation.dashboard.chat.model.classifyToolKind
import com.dratebex.telleny.presentation.dashboard.chat.model.classifyToolOperation
import com.dratebex.telleny.presentation.dashboard.chat.model.mapContractOperation
import com.dratebex.telleny.presentation.dashboard.chat.model.mapStreamToolPhase
import com.dratebex.telleny.presentation.dashboard.chat.model.statusFromStreamPhase
import com.dratebex.telleny.presentation.dashboard.chat.model.toolCallRowId
import com.dratebex.telleny.presentation.dashboard.chat.model.toolEntityTypeOrNull
import com.dratebex.telleny.streamtimeline.client.StreamTimelineEngine
import kotlin.time.Clock
import kotlin.uuid.Uuid

/**
 * Owns timeline fetching, pagination, local cache reconciliation, and transient
 * stream/user rows.
 */
class ChatTimelineFacade(
    private val chatBackendGateway: ChatBackendGateway,
    private val chatLocalDataSource: ChatLocalDataSource = NoopChatLocalDataSource,
    private val streamTimeline: StreamTimelineEngine<*, String, MessageUiModel>
) {
    /**
     * oldestSeq is the seq of the first, oldest message in the page and is null for an empty page.
     * reachedStart is true when there is no seq or it is at most 1, so seq 1 counts as the first
     * message of the transcript.
     */
    data class TimelineFetchResult(
        val rows: List<MessageUiModel>,
        val transcriptVersion: Long,
        val transcriptUpdatedAt: String,
        val oldestSeq: Int?,
        val reachedStart: Boolean
    )

    /**
     * oldestSeq is what the caller passes as beforeSeq on the next call. When nothing older was
     * found, it echoes the beforeSeq that was given.
     */
    data class OlderPageResult(
        val rows: List<MessageUiModel>,
        val oldestSeq: Int?,
        val reachedStart: Boolean
    )

    /**
     * Fetches the newest page and writes it to the cache before mapping each domain message to one
     * or more UI rows for currentUserId. On a backend failure it serves the newest cached window
     * instead. The failure reaches the caller only when the cache has no messages for this chat
     * and mode.
     */
    suspend fun fetchTimelineFor(
        chatId: String,
        mode: ChatContextMode,
        currentUserId: String?,
        resetCache: Boolean = false
    ): Result<TimelineFetchResult, DataError.Remote> {
        val chatMode = mode.toChatMode()
        /**
         * The cache is cleared before the request, so if the request then fails, the fallback
         * finds nothing and the backend error is returned.
         */
        if (resetCache) {
            chatLocalDataSource.clearTranscript(chatId, chatMode)
        }

        // Start at the newest page; beforeSeq is only used when loading older history.
        return when (val serverResult = chatBackendGateway.getMessages(
            chatId = chatId,
            mode = mode,
            beforeSeq = null,
            pageSize = TIMELINE_PAGE_SIZE
        )) {
            is Result.OnSuccess -> {
                val transcript = serverResult.data
                // Sorting by seq and then createdAt makes the rows oldest-first whatever order the
                // response used, so firstOrNull below is the oldest message.
                val domainMessages = transcript.messages
                    .map { it.toDomain() }
                    .sortedWith(compareBy({ it.seq }, { it.createdAt }))

                // An empty page writes nothing to the cache.
                if (domainMessages.isNotEmpty()) {
                    chatLocalDataSource.appendTranscript(chatId, chatMode, domainMessages)
                }

                // Example: a page holding seq 71..100 gives oldestSeq 71 and reachedStart false,
                // while a chat holding only seq 1..12 gives oldestSeq 1 and reachedStart true.
                val oldestSeq = domainMessages.firstOrNull()?.seq
                Result.OnSuccess(
                    TimelineFetchResult(
                        rows = domainMessages.flatMap { it.toUiRows(currentUserId) },
                        transcriptVersion = transcript.transcriptVersion,
                        transcriptUpdatedAt = transcript.transcriptUpdatedAt,
                        oldestSeq = oldestSeq,
                        reachedStart = oldestSeq == null || oldestSeq <= 1
                    )
                )
            }
            is Result.OnFailure -> {
                // Fallback path, used only when the backend call failed.
                val cachedMessages = chatLocalDataSource.getTranscript(chatId, chatMode)
                if (cachedMessages.isEmpty()) return Result.OnFailure(serverResult.error)

                // takeLast keeps at most the last 30 entries in the order the cache returned them.
                // With 45 cached entries, entries 16 to 45 are shown and oldestSeq is taken from
                // entry 16.
                val window = cachedMessages.takeLast(TIMELINE_PAGE_SIZE)
                val oldestSeq = window.firstOrNull()?.seq
                // The cache result reports transcriptVersion 0 and uses the last cached message's
                // createdAt as the updated-at string, because no server transcript metadata exists
                // on this path.
                Result.OnSuccess(
                    TimelineFetchResult(
                        rows = window.flatMap { it.toUiRows(currentUserId) },
                        transcriptVersion = 0L,
                        transcriptUpdatedAt = cachedMessages.last().createdAt.toString(),
                        oldestSeq = oldestSeq,
                        reachedStart = oldestSeq == null || oldestSeq <= 1
                    )
                )
            }
        }
    }

    /**
     * Loads the contiguous page immediately older than [beforeSeq]. The local
     * cache is checked before the backend; when it has no contiguous run, the
     * backend page is fetched and cached.
     */
    suspend fun loadOlderPage(
        chatId: String,
        mode: ChatContextMode,
        beforeSeq: Int,
        currentUserId: String?
    ): Result<OlderPageResult, DataError.Remote> {
        val chatMode = mode.toChatMode()
        // A beforeSeq of 1 or less means nothing older can exist. It returns an empty page with
        // reachedStart true and makes no cache or network call.
        if (beforeSeq <= 1) {
            return Result.OnSuccess(
                OlderPageResult(emptyList(), beforeSeq, reachedStart = true)
            )
        }

        // The cache is consulted first. Only a non-empty contiguous run below beforeSeq avoids the
        // backend request.
        val cachedRun = chatLocalDataSource.getContiguousOlderPage(
            chatId = chatId,
            mode = chatMode,
            beforeSeq = beforeSeq,
            limit = TIMELINE_PAGE_SIZE
        )
        // A cached run sets reachedStart only from its oldest seq, not from how many rows it has.
        if (cachedRun.isNotEmpty()) {
            val oldestSeq = cachedRun.first().seq
            return Result.OnSuccess(
                OlderPageResult(
                    rows = cachedRun.flatMap { it.toUiRows(currentUserId) },
                    oldestSeq = oldestSeq,
                    reachedStart = oldestSeq <= 1
                )
            )
        }

        return when (val serverResult = chatBackendGateway.getMessages(
            chatId = chatId,
            mode = mode,
            beforeSeq = beforeSeq,
            pageSize = TIMELINE_PAGE_SIZE
        )) {
            is Result.OnSuccess -> {
                // Messages at or above beforeSeq are dropped so rows already on screen are not
                // returned again. The sort puts the oldest message first.
                val domainMessages = serverResult.data.messages
                    .map { it.toDomain() }
                    .filter { it.seq < beforeSeq }
                    .sortedWith(compareBy({ it.seq }, { it.createdAt }))
                // An empty filtered page is treated as the start of history, and oldestSeq stays
                // at beforeSeq.
                if (domainMessages.isEmpty()) {
                    return Result.OnSuccess(
                        OlderPageResult(
                            rows = emptyList(),
                            oldestSeq = beforeSeq,
                            reachedStart = true
                        )
                    )
                }

                // Fetched older pages are cached so a later scroll back over the same range can be
                // served by getContiguousOlderPage.
                chatLocalDataSource.appendTranscript(chatId, chatMode, domainMessages)
                val oldestSeq = domainMessages.first().seq
                // A short page also ends paging. For example, 12 messages with oldest seq 40 give
                // reachedStart true even though 40 is greater than 1.
                Result.OnSuccess(
                    OlderPageResult(
                        rows = domainMessages.flatMap { it.toUiRows(currentUserId) },
                        oldestSeq = oldestSeq,
                        reachedStart = oldestSeq <= 1 || domainMessages.size < TIMELINE_PAGE_SIZE
                    )
                )
            }

            is Result.OnFailure -> Result.OnFailure(serverResult.error)
        }
    }

    /**
     * Prepends older rows above the current list, skipping any whose id is already present. When
     * every row is a duplicate, the existing list is returned unchanged.
     */
    suspend fun prependTimeline(rows: List<MessageUiModel>) {
        if (rows.isEmpty()) return
        streamTimeline.update { existing ->
            val existingIds = existing.mapTo(HashSet(), MessageUiModel::id)
            val novel = rows.filterNot { it.id in existingIds }
            if (novel.isEmpty()) existing else novel + existing
        }
    }

    /**
     * Only the cached transcript for this chat and mode is cleared. The visible rows stay in
     * place.
     */
    suspend fun clearLocalTimeline(
        chatId: String,
        mode: ChatContextMode
    ) {
        chatLocalDataSource.clearTranscript(chatId, mode.toChatMode())
    }

    /**
     * Empties the visible list without touching the cache.
     */
    suspend fun clearVisibleRows() {
        streamTimeline.replaceAll(emptyList())
    }

    /**
     * For each incoming ReasoningMessage without a duration, the duration is copied from the first
     * existing ReasoningMessage with the same runId. The carried rows are then merged with the
     * existing list.
     */
    suspend fun replaceTimeline(rows: List<MessageUiModel>) {
        streamTimeline.update { existing ->
            // Preserve per-message UI state (finalized thought duration) when the visible timeline is
            // rebuilt.
            val carried = rows.map { msg ->
                if (msg is MessageUiModel.ReasoningMessage && msg.thoughtDurationMillis == null) {
                    // When no row matches, prev is null and the duration stays null.
                    val prev = existing.firstOrNull {
                        it is MessageUiModel.ReasoningMessage && it.runId == msg.runId
                    } as? MessageUiModel.ReasoningMessage
                    msg.copy(thoughtDurationMillis = prev?.thoughtDurationMillis)
                } else msg
            }
            mergePersistedWithUnsettledLocalUserRows(carried, existing)
        }
    }

    /**
     * Rebuilds the timeline from persisted rows while keeping the transient local rows of [runId].
     * Without a run id, only unsettled local user rows are kept.
     */
    suspend fun replaceTimelinePreservingTransientLocalForRun(
        rows: List<MessageUiModel>,
        runId: String?
    ) {
        // A null or blank runId falls back to the user-row-only merge.
        if (runId.isNullOrBlank()) {
            streamTimeline.update { existing ->
                mergePersistedWithUnsettledLocalUserRows(rows, existing)
            }
            return
        }
        streamTimeline.update { existing ->
            mergePersistedWithTransientLocalRowsForRun(rows, existing, runId)
        }
    }

    /**
     * Merges a backend snapshot while keeping the in-flight assistant stream rows of [runId],
     * then keeps unsettled local user rows. Without a run id, only the latter are kept.
     */
    suspend fun replaceTimelinePreservingActiveAssistantStreamForRun(
        rows: List<MessageUiModel>,
        runId: String?
    ) {
        // A null or blank runId skips the assistant stream merge entirely.
        if (runId.isNullOrBlank()) {
            streamTimeline.update { existing ->
                mergePersistedWithUnsettledLocalUserRows(rows, existing)
            }
            return
        }
        // Both merges receive the same pre-update existing list. The user-row merge uses the
        // original rows, not the output of the assistant merge.
        streamTimeline.update { existing ->
            mergePersistedWithUnsettledLocalUserRows(
                mergePersistedWithActiveAssistantStreamForRun(rows, existing, runId),
                existing
            )
        }
    }

    /**
     * Adds up to three optimistic rows sharing one random base id: images with the "#images"
     * suffix, other files with "#files", and the text row with the bare id. Every row is marked
     * SENDING and TRANSIENT_LOCAL. The rows are returned so the caller can collect their ids for
     * attachRunIdToLocalUsers.
     */
    suspend fun appendLocalUserMessage(
        userId: String?,
        content: String,
        attachments: List<ChatAttachmentDTO> = emptyList(),
        contextRefs: List<ChatContextRefDTO> = emptyList()
    ): List<MessageUiModel.UserMessage> {
        // A null userId falls back to the literal "me".
        val participant = ChatParticipant(
            userId = userId ?: "me",
            username = "You",
            profilePictureUrl = null
        )
        val now = Clock.System.now()
        val baseId = "local-user-${Uuid.random()}"
        val images = attachments.filter { it.mimeType.startsWith("image/") }
        // Files are every attachment not in the image set. For example, two PNGs and one PDF
        // produce an images row with 2 attachments and a files row with 1.
        val files = attachments - images.toSet()
        val rows = buildList {
            if (images.isNotEmpty()) {
                add(
                    MessageUiModel.UserMessage(
                        id = "$baseId#images",
                        content = ChatMessageContent.Text(""),
                        isMine = true,
                        formattedTime = now.toFormattedClock(),
                        deliveryStatus = ChatMessageDeliveryStatus.SENDING,
                        sender = participant,
                        attachments = images,
                        attachmentGroupKind = MessageUiModel.AttachmentGroupKind.IMAGES,
                        showAuthor = true,
                        showDate = false,
                        isSelected = false,
                        source = MessageUiModel.Source.TRANSIENT_LOCAL
                    )
                )
            }
            if (files.isNotEmpty()) {
                add(
                    MessageUiModel.UserMessage(
                        id = "$baseId#files",
                        content = ChatMessageContent.Text(""),
                        isMine = true,
                        formattedTime = now.toFormattedClock(),
                        deliveryStatus = ChatMessageDeliveryStatus.SENDING,
                        sender = participant,
                        attachments = files,
                        attachmentGroupKind = MessageUiModel.AttachmentGroupKind.FILES,
                        showAuthor = true,
                        showDate = false,
                        isSelected = false,
                        source = MessageUiModel.Source.TRANSIENT_LOCAL
                    )
                )
            }
            // isEmpty() refers to the list being built. A text row is added when there is
            // non-blank content or context refs, or when no attachment row was added, so blank
            // content with no attachments still yields one empty text row.
            if (content.isNotBlank() || contextRefs.isNotEmpty() || isEmpty()) {
                add(
                    MessageUiModel.UserMessage(
                        id = baseId,
                        content = ChatMessageContent.Text(content),
                        isMine = true,
                        formattedTime = now.toFormattedClock(),
                        deliveryStatus = ChatMessageDeliveryStatus.SENDING,
                        sender = participant,
                        attachments = emptyList(),
                        attachmentGroupKind = null,
                        contextRefs = contextRefs,
                        showAuthor = true,
                        showDate = false,
                        isSelected = false,
                        source = MessageUiModel.Source.TRANSIENT_LOCAL
                    )
                )
            }
        }
        // Rows are appended one at a time in the order images, files, text.
        rows.forEach { streamTimeline.append(it) }
        return rows
    }

    /**
     * Sets runId only on UserMessage rows whose id is in localMessageIds. All other rows,
     * including tool and reasoning rows, pass through unchanged.
     */
    suspend fun attachRunIdToLocalUsers(localMessageIds: Set<String>, runId: String) {
        streamTimeline.update { messages ->
            messages.map { message ->
                if (message is MessageUiModel.UserMessage && message.id in localMessageIds) {
                    message.copy(runId = runId)
                } else {
                    message
                }
            }
        }
    }

    suspend fun appendToolEvent(
        toolName: String,
        phase: AiToolCallPhase,
        operation: ChatToolOperationDTO?,
        toolCallId: String?,
        detail: String?,
        mode: ChatMode,
        currentRunId: String?
    ) {
        // The payload is parsed only when detail is non-null. The summary text falls back to the
        // raw detail when parsing gives no summary, and to an empty string when detail is blank.
        val summary = detail?.let { parseBackendToolPayload(it) }
        val semanticPhase = mapStreamToolPhase(phase)
        // A blank or whitespace-only toolCallId becomes null after trimming.
        val normalizedId = toolCallId?.trim()?.takeIf { it.isNotEmpty() }
        // The contract operation is used unless it maps to UNKNOWN. In that case the operation is
        // classified from the parsed payload and the tool name.
        val tool = ToolUiDescriptor(
            toolNameRaw = toolName,
            toolKind = classifyToolKind(toolName, summary.toolEntityTypeOrNull()),
            phase = semanticPhase,
            status = statusFromStreamPhase(semanticPhase),
            direction = ToolMessageDirection.UNKNOWN,
            summaryText = summary?.summary ?: detail?.takeIf { it.isNotBlank() } ?: "",
            rawDetail = detail,
            rawPayload = detail,
            parsedPayload = summary,
            operation = mapContractOperation(operation).takeIf { it != ToolOperation.UNKNOWN }
                ?: classifyToolOperation(summary, toolName),
            source = ToolEventSource.STREAM,
            mode = mode.toToolMessageMode(),
            toolCallId = normalizedId
        )
        val now = Clock.System.now()
        // When toolCallRowId yields null, the id is random, so later phases of that call cannot
        // find this row and each one appends a new row.
        val stableToolRowId = toolCallRowId(normalizedId) ?: "tool-${Uuid.random()}"
        val toolMsg = MessageUiModel.ToolMessage(
            id = stableToolRowId,
            content = ChatMessageContent.Text(tool.asLegacyToolText()),
            isMine = false,
            formattedTime = now.toFormattedClock(),
            runId = currentRunId,
            tool = tool,
            source = MessageUiModel.Source.TRANSIENT_STREAM
        )
        // A matching id replaces the row in place, keeping its position, so successive phases of
        // one tool call update a single row.
        streamTimeline.update { messages ->
            val index = messages.indexOfFirst { it.id == toolMsg.id }
            if (index < 0) {
                messages + toolMsg
            } else {
                messages.toMutableList().also { it[index] = toolMsg }
            }
        }
    }

    /**
     * Keeps one deterministic thought block per run: the row with id
     * `reasoning-<runId>` is replaced instead of appending a new one.
     */
    suspend fun upsertReasoningEvent(
        text: String,
        isStreaming: Boolean,
        thoughtDurationMillis: Long?,
        currentRunId: String
    ) {
        // Blank text is ignored, so an existing thought row is never overwritten with empty text.
        if (text.isBlank()) return
        val stableId = "reasoning-$currentRunId"
        val row = MessageUiModel.ReasoningMessage(
            id = stableId,
            content = ChatMessageContent.Text(text),
            isMine = false,
            formattedTime = Clock.System.now().toFormattedClock(),
            runId = currentRunId,
            isStreaming = isStreaming,
            thoughtDurationMillis = thoughtDurationMillis,
            source = MessageUiModel.Source.TRANSIENT_STREAM
        )
        streamTimeline.update { messages ->
            val index = messages.indexOfFirst { it is MessageUiModel.ReasoningMessage && it.id == stableId }
            if (index < 0) {
                messages + row
            } else {
                messages.toMutableList().also { it[index] = row }
            }
        }
    }

    /**
     * Every call appends a new InfoMessage with a random id, so repeated identical text produces
     * repeated rows.
     */
    suspend fun appendInfoEvent(
        text: String,
        currentRunId: String?,
        kind: MessageUiModel.InfoKind = MessageUiModel.InfoKind.STATUS,
        tool: ToolUiDescriptor? = null
    ) {
        streamTimeline.append(
            MessageUiModel.InfoMessage(
                id = "meta-${Uuid.random()}",
                content = ChatMessageContent.Text(text),
                isMine = false,
                formattedTime = Clock.System.now().toFormattedClock(),
                runId = currentRunId,
                info = UiText.DynamicString(text),
                kind = kind,
                tool = tool,
                source = MessageUiModel.Source.TRANSIENT_STREAM
            )
        )
    }

    /**
     * One page size, 30, bounds the backend request, the cache fallback window and the contiguous
     * cache lookup.
     */
    private companion object {
        const val TIMELINE_PAGE_SIZE = 30
    }
}

/*
 * Merges rows loaded from storage with rows still only held on screen, so locally sent user
 * messages and live assistant streams stay visible until a persisted copy replaces them. Each
 * function takes the fresh persisted rows and the currently shown rows, and returns the persisted
 * rows in their given order with any surviving transient rows appended after them. A transient row
 * is dropped once a persisted row matches it by id, or by run id for the run-based rules.
 */

/**
 * Timeline merge/filter facade.
 *
 * The facade is stateless and side-effect free: its functions
 * accept current timeline rows plus the rows currently rendered, and return
 * a merged list.
 */
fun mergePersistedWithUnsettledLocalUserRows(
    persistedRows: List<MessageUiModel>,
    existingRows: List<MessageUiModel>,
): List<MessageUiModel> {
    // Only user rows marked TRANSIENT_LOCAL are candidates for carrying over; every other shown
    // row is replaced by the persisted list.
    val existingLocalUserRows =
        existingRows
            .filterIsInstance<MessageUiModel.UserMessage>()
            .filter { it.source == MessageUiModel.Source.TRANSIENT_LOCAL }
    if (existingLocalUserRows.isEmpty()) return persistedRows
    // Run ids of persisted user rows; rows with a null runId add nothing here.
    val persistedRunIds =
        persistedRows
            .filterIsInstance<MessageUiModel.UserMessage>()
            .filter { it.source == MessageUiModel.Source.PERSISTED }
            .mapNotNull { it.runId }
            .toHashSet()
    // Ids of every persisted row of any type, used to drop a local row that has already been
    // stored under the same id.
    val existingLocalUserRowsById = persistedRows.map { it.id }.toHashSet()
    // Example: a local row with runId "r1" is dropped when any persisted user row has runId "r1",
    // even with a different id; a local row with a null runId is kept unless its id matches.
    val settledLocalRows =
        existingLocalUserRows.filterNot { localRow ->
            localRow.id in existingLocalUserRowsById ||
                (localRow.runId?.let(persistedRunIds::contains) == true)
        }
    // Returns the persisted list itself, not a copy, when nothing survives.
    if (settledLocalRows.isEmpty()) return persistedRows
    return persistedRows + settledLocalRows
}

/**
 * Unlike the merge above, this looks only at local user rows of one run and matches them by run
 * alone, not by id.
 */
fun mergePersistedWithTransientLocalRowsForRun(
    persistedRows: List<MessageUiModel>,
    existingRows: List<MessageUiModel>,
    runId: String,
): List<MessageUiModel> {
    val localUserRows =
        existingRows
            .filterIsInstance<MessageUiModel.UserMessage>()
            .filter { it.source == MessageUiModel.Source.TRANSIENT_LOCAL && it.runId == runId }
    if (localUserRows.isEmpty()) return persistedRows
    val persistedHasUserForRun =
        persistedRows.any { row ->
            row is MessageUiModel.UserMessage &&
                row.runId == runId &&
                row.source == MessageUiModel.Source.PERSISTED
        }

    // Keep the optimistic user row until persisted rows include a user row for that run.
    if (persistedHasUserForRun) return persistedRows

    return persistedRows + localUserRows
}

/**
 * Keeps assistant and reasoning rows still streaming for one run, so they stay visible while their
 * persisted copies are not yet loaded.
 */
fun mergePersistedWithActiveAssistantStreamForRun(
    persistedRows: List<MessageUiModel>,
    existingRows: List<MessageUiModel>,
    runId: String,
): List<MessageUiModel> {
    val active =
        existingRows
            .filter { it is MessageUiModel.AssistantMessage || it is MessageUiModel.ReasoningMessage }
            .filter { it.source == MessageUiModel.Source.TRANSIENT_STREAM && it.runId == runId }
    if (active.isEmpty()) return persistedRows
    // A live row whose id is already persisted is dropped in favour of the persisted copy.
    val persistedIds = persistedRows.map { it.id }.toHashSet()
    // Any persisted reasoning row for the run, whatever its source, hides every live reasoning row
    // of that run, while live assistant rows are only dropped by id.
    val persistedReasoningForRun =
        persistedRows.any { row ->
            row is MessageUiModel.ReasoningMessage && row.runId == runId
        }
    val filteredLive =
        active.filter { live ->
            if (live.id in persistedIds) return@filter false
            if (persistedReasoningForRun && live is MessageUiModel.ReasoningMessage) return@filter false
            true
        }
    return persistedRows + filteredLive
}

/**
 * Maps the backend chat context mode to the feature chat mode.
 */
internal fun ChatContextMode.toChatMode(): ChatMode =
    when (this) {
        // The when is exhaustive, so a new ChatContextMode value fails to compile until mapped
        // here and in shouldBootstrapActiveTimelineKeyForRefresh.
        ChatContextMode.CHAT -> ChatMode.CHAT
        ChatContextMode.STORY -> ChatMode.STORY
    }
