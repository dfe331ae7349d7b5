/*
 * Implements the chat backend gateway over Ktor. Most operations hand off to ChatApiService and
 * wrap the outcome in a Result, using one of two wrappers. safeCall gives the generic remote error
 * mapping. aiRunSafeCall also decodes the server's error envelope into AI run errors. Two
 * operations read server-sent events straight from HttpClient instead. The account sync stream
 * reconnects without end and resumes from the last event id it saw. The AI run stream follows the
 * resume URLs carried in RetryScheduled and StatusChanged events until a Completed, Failed or
 * Cancelled event arrives. Both stream loops pause for reconnectBackoff between connections and
 * decode payloads with the shared Json instance.
 */
package com.dratebex.telleny.feature.chat.backend

import com.dratebex.telleny.contracts.chat.AccountSyncChangesResponseDTO
import com.dratebex.telleny.contracts.chat.AccountSyncEventDTO
import com.dratebex.telleny.contracts.chat.AccountSyncSnapshotDTO
import com.dratebex.telleny.contracts.chat.ActiveAiRunDTO
import com.dratebex.telleny.contracts.chat.AiContextStatusResponse
import com.dratebex.telleny.contracts.chat.AiDecisionContextRequest
import com.dratebex.telleny.contracts.chat.AiExecutionConfigDTO
import com.dratebex.telleny.contracts.chat.AiRunCreatedResponse
import com.dratebex.telleny.contracts.chat.AiRunStatusResponse
import com.dratebex.telleny.contracts.chat.ChatAiMessageRequest
import com.dratebex.telleny.contracts.chat.ChatAttachmentDTO
import com.dratebex.telleny.contracts.chat.ChatContextMode
import com.dratebex.telleny.contracts.chat.ChatContextRefDTO
import com.dratebex.telleny.contracts.chat.ChatRequest
import com.dratebex.telleny.contracts.chat.ChatSidebarPageDTO
import com.dratebex.telleny.contracts.chat.ChatTranscriptPageResponse
import com.dratebex.telleny.contracts.chat.InteractionPromptDTO
import com.dratebex.telleny.contracts.chat.InteractionPromptSubmitRequest
import com.dratebex.telleny.contracts.chat.InteractionPromptSubmitResponse
import com.dratebex.telleny.contracts.chat.InteractionQuestionAnswerDTO
import com.dratebex.telleny.contracts.chat.StoryAiMessageRequest
import com.dratebex.telleny.contracts.common.ApiErrorResponse
import com.dratebex.telleny.core.data.networking.UrlConstants
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.util.mapThrowableToRemoteError
import com.dratebex.telleny.domain.util.responseToResult
import com.dratebex.telleny.feature.chat.data.service.ChatApiService
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.accept
import io.ktor.client.request.headers
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.utils.io.readUTF8Line
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * The defaults point requests at UrlConstants.BASE_URL_HTTP and decode with a Json that ignores
 * unknown keys, so extra server fields do not break decoding. reconnectBackoff is the pause before
 * every reconnect in both streaming loops.
 */
class KtorChatBackendGateway(
    private val chatApiService: ChatApiService,
    private val httpClient: HttpClient,
    private val baseUrl: String = UrlConstants.BASE_URL_HTTP,
    private val json: Json = Json { ignoreUnknownKeys = true },
    private val reconnectBackoff: Duration = 250.milliseconds,
) : ChatBackendGateway {
    // Used by plain CRUD-style calls whose failures only need a DataError.Remote; the conversion
    // is left entirely to responseToResult.
    private suspend fun <T> safeCall(block: suspend () -> T): Result<T, DataError.Remote> =
        responseToResult(block)

    // Wrapped with aiRunSafeCall rather than safeCall, so a server error envelope on chat creation
    // surfaces as ChatRequestError.Ai instead of a bare HTTP status mapping.
    override suspend fun createChat(): Result<ChatRequest, ChatRequestError> =
        aiRunSafeCall {
            chatApiService.createChat()
        }

    override suspend fun getChats(): Result<List<ChatRequest>, DataError.Remote> =
        safeCall {
            chatApiService.getChats()
        }

    // Blank cursor or query strings are collapsed to null before the request, so a query of "   "
    // is sent the same as no query at all.
    override suspend fun getSidebarPage(
        cursor: String?,
        limit: Int,
        query: String?,
        archived: Boolean,
    ): Result<ChatSidebarPageDTO, DataError.Remote> =
        safeCall {
            chatApiService.getSidebarPage(
                cursor = cursor?.takeIf { it.isNotBlank() },
                limit = limit,
                query = query?.takeIf { it.isNotBlank() },
                archived = archived,
            )
        }

    override suspend fun getActiveAiRuns(): Result<List<ActiveAiRunDTO>, DataError.Remote> =
        safeCall {
            chatApiService.getActiveAiRuns()
        }

    override suspend fun getAccountSyncSnapshot(): Result<AccountSyncSnapshotDTO, DataError.Remote> =
        safeCall {
            chatApiService.getAccountSyncSnapshot()
        }

    // The after cursor and limit go through unchanged; a null after is passed as null.
    override suspend fun getAccountSyncChanges(
        after: String?,
        limit: Int,
    ): Result<AccountSyncChangesResponseDTO, DataError.Remote> =
        safeCall {
            chatApiService.getAccountSyncChanges(after = after, limit = limit)
        }

    // Produces an endless flow: it never completes on its own and stops only when the collector
    // cancels. Every failure, whether a connection error, a non-2xx status, a read error or a
    // decode error, leads to a reconnect after reconnectBackoff.
    override fun streamAccountSync(after: String?): Flow<AccountSyncEventDTO> = channelFlow {
        // Holds the resume position for the next request URL. It starts from the caller's after
        // value and is overwritten by non-blank id: lines and by a non-null second element of a
        // dispatched event, so a reconnect resumes from the latest id seen.
        var nextLastEventId = after
        var reconnectNeeded = false
        while (true) {
            if (!isActive) return@channelFlow
            if (reconnectNeeded) {
                // The backoff applies only between attempts; the first connection is made
                // immediately.
                delay(reconnectBackoff)
                reconnectNeeded = false
            }
            // Any exception from opening the connection is caught here, which sends the loop
            // into another backoff-and-retry instead of failing the flow.
            runCatching {
                httpClient.prepareGet(accountSyncStreamUrl(baseUrl, after = nextLastEventId)) {
                    headers {
                        append(HttpHeaders.Accept, "text/event-stream")
                    }
                    accept(ContentType.Text.EventStream)
                }.execute { response ->

            // Error statuses are treated like connection failures and retried indefinitely.
            if (!response.status.isSuccess()) {
                return@execute
            }

            // Accumulates the data: payload of the event currently being read; it is replaced with
            // a fresh builder after each dispatch.
            var buffer = StringBuilder()
            // Wraps reading and decoding, so a malformed event or a dropped connection ends only
            // this connection's read; control then falls through to the reconnect below.
            runCatching {
                val channel = response.bodyAsChannel()
                while (!channel.isClosedForRead && currentCoroutineContext().isActive) {
                    val line = channel.readUTF8Line() ?: break
                    // A blank line marks the end of an SSE event. If the buffer holds a ready
                    // payload, it is decoded and emitted.
                    if (line.isBlank()) {
                        buffer.takeIfSseDataReadyForDispatch()?.let { parsed ->
                            buffer = StringBuilder()
                            // The id from the dispatched pair is recorded before the send, so the
                            // resume position already reflects this event while the collector
                            // handles it.
                            if (parsed.second != null) nextLastEventId = parsed.second
                            send(json.decodeFromString<AccountSyncEventDTO>(parsed.first))
                        }
                        continue
                    }
                    if (line.startsWith("data:")) {
                        // Consecutive data lines are concatenated with no separator. For example,
                        // "data: {\"a\"" followed by "data: :1}" yields {"a":1}.
                        buffer.append(line.removePrefix("data:").trimStart())
                    } else if (line.startsWith("id:")) {
                        val id = line.removePrefix("id:").trim()
                        // Blank id: lines are ignored, so they never reset the resume position.
                        if (id.isNotBlank()) nextLastEventId = id
                    }
                }
                // Flushes a final event that the server closed without a trailing blank line, so
                // it is not lost.
                buffer.takeIfSseDataReadyForDispatch()?.let { parsed ->
                    if (parsed.second != null) nextLastEventId = parsed.second
                    send(json.decodeFromString<AccountSyncEventDTO>(parsed.first))
                }
            }
                }
            }
            // A normal end of stream is also followed by a reconnect from nextLastEventId.
            reconnectNeeded = true
        }
    }

    override suspend fun getChat(chatId: String): Result<ChatRequest, DataError.Remote> =
        safeCall {
            chatApiService.getChat(chatId)
        }

    override suspend fun archiveChat(chatId: String): Result<Unit, DataError.Remote> =
        safeCall {
            chatApiService.archiveChat(chatId)
        }

    override suspend fun unarchiveChat(chatId: String): Result<Unit, DataError.Remote> =
        safeCall {
            chatApiService.unarchiveChat(chatId)
        }

    override suspend fun deleteChat(chatId: String): Result<Unit, DataError.Remote> =
        safeCall {
            chatApiService.deleteChat(chatId)
        }

    // A null beforeSeq is forwarded as null; pageSize and mode go through unchanged.
    override suspend fun getMessages(
        chatId: String,
        mode: ChatContextMode,
        beforeSeq: Int?,
        pageSize: Int,
    ): Result<ChatTranscriptPageResponse, DataError.Remote> =
        safeCall {
            chatApiService.getMessages(
                chatId = chatId,
                mode = mode,
                beforeSeq = beforeSeq,
                pageSize = pageSize,
            )
        }

    // Sends the attachment metadata together with its raw bytes for the given chat and returns the
    // server's version of the attachment DTO.
    override suspend fun prepareAttachment(
        chatId: String,
        attachment: ChatAttachmentDTO,
        bytes: ByteArray,
    ): Result<ChatAttachmentDTO, DataError.Remote> = safeCall {
        chatApiService.prepareAttachment(
            chatId = chatId,
            attachment = attachment,
            bytes = bytes,
        )
    }

    override suspend fun deletePreparedAttachment(
        chatId: String,
        attachmentId: String,
    ): Result<Unit, DataError.Remote> = safeCall {
        chatApiService.deletePreparedAttachment(
            chatId = chatId,
            attachmentId = attachmentId,
        )
    }

    // Builds a ChatAiMessageRequest for an existing chat. aiRunSafeCall lets server-side AI
    // errors, decoded from the error body, reach the caller as ChatRequestError.Ai.
    override suspend fun createChatAiRun(
        chatId: String,
        content: String,
        attachments: List<ChatAttachmentDTO>,
        contextRefs: List<ChatContextRefDTO>,
        clientRequestId: String,
        stream: Boolean,
        fromDecisionPrompt: Boolean,
        decisionContext: AiDecisionContextRequest?,
        aiConfig: AiExecutionConfigDTO?,
    ): Result<com.dratebex.telleny.contracts.chat.AiRunCreatedResponse, ChatRequestError> =
        aiRunSafeCall {
            chatApiService.createChatAiRun(
                chatId, ChatAiMessageRequest(
                    content = content,
                    attachments = attachments,
                    contextRefs = contextRefs,
                    fromDecisionPrompt = fromDecisionPrompt,
                    decisionContext = decisionContext,
                    aiConfig = aiConfig,
                    clientRequestId = clientRequestId,
                    stream = stream,
                )
            )
        }

    // Same request body as createChatAiRun, but no chat id is sent; it goes to the service's
    // initial-run endpoint.
    override suspend fun createInitialChatAiRun(
        content: String,
        attachments: List<ChatAttachmentDTO>,
        contextRefs: List<ChatContextRefDTO>,
        clientRequestId: String,
        stream: Boolean,
        fromDecisionPrompt: Boolean,
        decisionContext: AiDecisionContextRequest?,
        aiConfig: AiExecutionConfigDTO?,
    ): Result<com.dratebex.telleny.contracts.chat.AiRunCreatedResponse, ChatRequestError> =
        aiRunSafeCall {
            chatApiService.createInitialChatAiRun(
                ChatAiMessageRequest(
                    content = content,
                    attachments = attachments,
                    contextRefs = contextRefs,
                    fromDecisionPrompt = fromDecisionPrompt,
                    decisionContext = decisionContext,
                    aiConfig = aiConfig,
                    clientRequestId = clientRequestId,
                    stream = stream,
                )
            )
        }

    // Identical in shape to the chat variant except that it builds a StoryAiMessageRequest and
    // calls the story endpoint.
    override suspend fun createStoryAiRun(
        chatId: String,
        content: String,
        attachments: List<ChatAttachmentDTO>,
        contextRefs: List<ChatContextRefDTO>,
        clientRequestId: String,
        stream: Boolean,
        fromDecisionPrompt: Boolean,
        decisionContext: AiDecisionContextRequest?,
        aiConfig: AiExecutionConfigDTO?,
    ): Result<com.dratebex.telleny.contracts.chat.AiRunCreatedResponse, ChatRequestError> =
        aiRunSafeCall {
            chatApiService.createStoryAiRun(
                chatId, StoryAiMessageRequest(
                    content = content,
                    attachments = attachments,
                    contextRefs = contextRefs,
                    fromDecisionPrompt = fromDecisionPrompt,
                    decisionContext = decisionContext,
                    aiConfig = aiConfig,
                    clientRequestId = clientRequestId,
                    stream = stream,
                )
            )
        }

    // Story counterpart of createInitialChatAiRun, again without a chat id.
    override suspend fun createInitialStoryAiRun(
        content: String,
        attachments: List<ChatAttachmentDTO>,
        contextRefs: List<ChatContextRefDTO>,
        clientRequestId: String,
        stream: Boolean,
        fromDecisionPrompt: Boolean,
        decisionContext: AiDecisionContextRequest?,
        aiConfig: AiExecutionConfigDTO?,
    ): Result<com.dratebex.telleny.contracts.chat.AiRunCreatedResponse, ChatRequestError> =
        aiRunSafeCall {
            chatApiService.createInitialStoryAiRun(
                StoryAiMessageRequest(
                    content = content,
                    attachments = attachments,
                    contextRefs = contextRefs,
                    fromDecisionPrompt = fromDecisionPrompt,
                    decisionContext = decisionContext,
                    aiConfig = aiConfig,
                    clientRequestId = clientRequestId,
                    stream = stream,
                )
            )
        }

    // Every Throwable thrown by block becomes OnFailure, with its error chosen by
    // mapThrowableToChatRequestError.
    private suspend fun <T> aiRunSafeCall(block: suspend () -> T): Result<T, ChatRequestError> =
        try {
            Result.OnSuccess(block())
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            Result.OnFailure(mapThrowableToChatRequestError(throwable))
        }

    // Only ClientRequestException and ServerResponseException, which Ktor raises for 4xx and 5xx
    // responses, go through envelope and status handling. Every other throwable is delegated to
    // mapThrowableToRemoteError and wrapped as Remote.
    private suspend fun mapThrowableToChatRequestError(throwable: Throwable): ChatRequestError {
        val responseException = throwable as? ClientRequestException
            ?: throwable as? ServerResponseException
            ?: return ChatRequestError.Remote(mapThrowableToRemoteError(throwable))

        val status = responseException.response.status.value
        // The envelope is null when the body cannot be read, is blank, or does not decode as
        // ApiErrorResponse. Each of these cases falls back to the status mapping below.
        val envelope = runCatching { responseException.response.bodyAsText() }
            .getOrNull()
            ?.takeIf { it.isNotBlank() }
            ?.let { rawBody ->
                runCatching { json.decodeFromString<ApiErrorResponse>(rawBody) }.getOrNull()
            }
        // toAiRunError always returns a value, so any successfully decoded envelope produces
        // ChatRequestError.Ai. The status mapping runs only when no envelope was decoded.
        envelope?.toAiRunError()?.let { aiError ->
            return ChatRequestError.Ai(aiError)
        }

        // Status fallback. For example, a 429 with an empty body becomes
        // Remote(TOO_MANY_REQUESTS), 422 shares BAD_REQUEST with 400, and an unlisted code such as
        // 418 becomes UNKNOWN.
        return ChatRequestError.Remote(
            when (status) {
                400 -> DataError.Remote.BAD_REQUEST
                401 -> DataError.Remote.UNAUTHORIZED
                403 -> DataError.Remote.FORBIDDEN
                404 -> DataError.Remote.NOT_FOUND
                408 -> DataError.Remote.REQUEST_TIMEOUT
                409 -> DataError.Remote.CONFLICT
                413 -> DataError.Remote.PAYLOAD_TOO_LARGE
                422 -> DataError.Remote.BAD_REQUEST
                429 -> DataError.Remote.TOO_MANY_REQUESTS
                500 -> DataError.Remote.SERVER_ERROR
                503 -> DataError.Remote.SERVICE_UNAVAILABLE
                else -> DataError.Remote.UNKNOWN
            }
        )
    }

    // Passes the envelope's code, details and message to mapApiErrorEnvelopeToAiRunError, which
    // decides the concrete AiRunError.
    private fun ApiErrorResponse.toAiRunError(): AiRunError = mapApiErrorEnvelopeToAiRunError(
        code = code,
        details = details,
        message = message,
    )

    override suspend fun clearAiContext(
        chatId: String,
        mode: ChatContextMode,
    ): Result<AiContextStatusResponse, DataError.Remote> =
        safeCall {
            chatApiService.clearAiContext(chatId, mode)
        }

    override suspend fun compactAiContext(
        chatId: String,
        mode: ChatContextMode,
    ): Result<AiContextStatusResponse, DataError.Remote> =
        safeCall {
            chatApiService.compactAiContext(chatId, mode)
        }

    override suspend fun getAiContextStatus(
        chatId: String,
        mode: ChatContextMode,
    ): Result<AiContextStatusResponse, DataError.Remote> =
        safeCall {
            chatApiService.getAiContextStatus(chatId, mode)
        }

    // A blank cancellation reason is sent as null rather than as an empty string.
    override suspend fun cancelAiRun(
        chatId: String,
        runId: String,
        reason: String?,
    ): Result<AiRunStatusResponse, DataError.Remote> =
        safeCall {
            chatApiService.cancelAiRun(
                chatId = chatId,
                runId = runId,
                reason = reason?.takeIf { it.isNotBlank() },
            )
        }

    override suspend fun getAiRunStatus(
        chatId: String,
        runId: String,
    ): Result<AiRunStatusResponse, DataError.Remote> =
        safeCall {
            chatApiService.getAiRunStatus(chatId, runId)
        }

    override suspend fun getActiveInteractionPrompt(
        chatId: String,
        mode: ChatContextMode,
    ): Result<InteractionPromptDTO, DataError.Remote> =
        safeCall {
            chatApiService.getActiveInteractionPrompt(chatId, mode)
        }

    // Uses aiRunSafeCall because submitting a prompt can start AI work, so envelope errors surface
    // as ChatRequestError.Ai. expectedRevision is passed through as given.
    override suspend fun submitInteractionPrompt(
        chatId: String,
        promptId: String,
        mode: ChatContextMode,
        expectedRevision: Int,
        answers: List<InteractionQuestionAnswerDTO>,
        clientRequestId: String,
        aiConfig: AiExecutionConfigDTO?,
        displayContent: String?,
    ): Result<com.dratebex.telleny.contracts.chat.InteractionPromptSubmitResponse, ChatRequestError> =
        aiRunSafeCall {
            // displayContent is trimmed first, and whitespace-only content becomes null. For
            // example, "  hi " is sent as "hi", and "   " is sent as null.
            chatApiService.submitInteractionPrompt(
                chatId,
                promptId,
                InteractionPromptSubmitRequest(
                    mode = mode,
                    expectedRevision = expectedRevision,
                    answers = answers,
                    clientRequestId = clientRequestId,
                    aiConfig = aiConfig,
                    displayContent = displayContent?.trim()?.takeIf { it.isNotBlank() },
                ),
            )
        }

    // Unlike the account sync stream, a non-2xx status, a read or decode error, or a connection
    // timeout fails the flow instead of retrying. Reconnection happens only when an event supplied
    // a resume URL.
    override fun streamAiRun(chatId: String, runId: String): Flow<BackendAiRunStreamEvent> =
        channelFlow {
            // Runs all reading on Dispatchers.Default. channelFlow allows send to be called from
            // this other context.
            withContext(Dispatchers.Default) {
                // The URL for the next connection; a null value ends the loop.
                var streamingUrl: String? = aiRunStreamUrl(baseUrl, chatId, runId)
                // Set once a Completed, Failed or Cancelled event has been emitted; it makes the
                // flow finish normally after the current connection.
                var sawTerminalEvent = false

                while (currentCoroutineContext().isActive) {
                    val currentUrl = streamingUrl ?: break
                    // Reset for each connection, so a resume URL from an earlier connection is
                    // never reused.
                    var nextStreamingUrl: String? = null
                    // Bounds each connection to AI_RUN_STREAM_TIMEOUT_MILLIS. On timeout
                    // withTimeoutOrNull yields null, and the elvis below throws, failing the flow.
                    withTimeoutOrNull(AI_RUN_STREAM_TIMEOUT_MILLIS) {
                        httpClient.prepareGet(currentUrl) {
                            headers {
                                append(HttpHeaders.Accept, "text/event-stream")
                            }
                            accept(ContentType.Text.EventStream)
                        }.execute { response ->
                            if (response.status.value !in 200..299) {
                                // A non-2xx status throws out of execute and fails the whole flow,
                                // with no reconnect attempt.
                                error("AI run stream failed with status ${response.status.value}")
                            }

                            var buffer = StringBuilder()
                            val channel = response.bodyAsChannel()
                            while (!channel.isClosedForRead && currentCoroutineContext().isActive) {
                                val line = channel.readUTF8Line() ?: break
                                if (line.isBlank()) {
                                    // The ready buffer yields the JSON payload plus an optional
                                    // path for the next streaming connection.
                                    buffer.takeIfSseDataReadyForDispatch()?.let { (payload, nextStreamingPath) ->
                                        json.decodeFromString<BackendAiRunStreamEvent>(payload)
                                            .also { event ->
                                                send(event)
                                                // RetryScheduled resolves a resume URL that may
                                                // target the retry's run id. StatusChanged resolves
                                                // one without a retry id. Both fall back to this
                                                // run's own stream URL. When several such events
                                                // arrive on one connection, the last one wins.
                                                when (event) {
                                                    is BackendAiRunStreamEvent.RetryScheduled ->
                                                        nextStreamingUrl = resolveAiRunStreamResumeUrl(
                                                            baseUrl = baseUrl,
                                                            nextStreamingPath = nextStreamingPath,
                                                            fallbackUrl = aiRunStreamUrl(baseUrl, chatId, runId),
                                                            retryRunId = event.retryRunId,
                                                        )
                                                    is BackendAiRunStreamEvent.StatusChanged ->
                                                        nextStreamingUrl = resolveAiRunStreamResumeUrl(
                                                            baseUrl = baseUrl,
                                                            nextStreamingPath = nextStreamingPath,
                                                            fallbackUrl = aiRunStreamUrl(baseUrl, chatId, runId),
                                                            retryRunId = null,
                                                        )
                                                    else -> Unit
                                                }
                                                // The terminal flag is set after the event has been
                                                // sent, so the collector still receives the terminal
                                                // event itself.
                                                if (event.isTerminal()) {
                                                    sawTerminalEvent = true
                                                }
                                            }
                                    }
                                    // The buffer is cleared after every blank line, even when
                                    // nothing was ready to dispatch.
                                    buffer = StringBuilder()
                                    continue
                                }
                                // Only data: lines are collected here; id: and other SSE fields
                                // are ignored in this loop.
                                if (line.startsWith("data:")) {
                                    buffer.append(line.removePrefix("data:").trimStart())
                                }
                            }
                            // Handles a final event that arrived without a trailing blank line,
                            // applying the same URL and terminal bookkeeping as above.
                            buffer.takeIfSseDataReadyForDispatch()?.let { (payload, nextStreamingPath) ->
                                json.decodeFromString<BackendAiRunStreamEvent>(payload)
                                    .also { event ->
                                        send(event)
                                        when (event) {
                                            is BackendAiRunStreamEvent.RetryScheduled ->
                                                nextStreamingUrl = resolveAiRunStreamResumeUrl(
                                                    baseUrl = baseUrl,
                                                    nextStreamingPath = nextStreamingPath,
                                                    fallbackUrl = aiRunStreamUrl(baseUrl, chatId, runId),
                                                    retryRunId = event.retryRunId,
                                                )
                                            is BackendAiRunStreamEvent.StatusChanged ->
                                                nextStreamingUrl = resolveAiRunStreamResumeUrl(
                                                    baseUrl = baseUrl,
                                                    nextStreamingPath = nextStreamingPath,
                                                    fallbackUrl = aiRunStreamUrl(baseUrl, chatId, runId),
                                                    retryRunId = null,
                                                )
                                            else -> Unit
                                        }
                                        if (event.isTerminal()) {
                                            sawTerminalEvent = true
                                        }
                                    }
                            }
                            // Returning Unit makes a finished connection non-null, so
                            // withTimeoutOrNull tells completion apart from a timeout.
                            Unit
                        }
                    } ?: error("AI run stream timed out after ${AI_RUN_STREAM_TIMEOUT_MILLIS}ms")

                    // Exits the streaming block as soon as a terminal event is seen, which
                    // completes the flow normally.
                    if (sawTerminalEvent) {
                        return@withContext
                    }
                    // With no resume URL from this connection, streamingUrl becomes null, and the
                    // loop ends without an error.
                    streamingUrl = nextStreamingUrl
                    if (streamingUrl != null) {
                        delay(reconnectBackoff)
                    }
                }

                // Reached with a non-null URL only when the loop stops because its isActive check
                // fails. In that case a Heartbeat is sent and the flow then fails with the
                // ended-before-completed error.
                if (streamingUrl != null) {
                    send(BackendAiRunStreamEvent.Heartbeat(chatId = chatId, runId = runId))
                    error("AI run stream ended before ai.completed")
                }
            }
        }

    // Only Completed, Failed and Cancelled end the stream. RetryScheduled, StatusChanged and
    // Heartbeat keep it going.
    private fun BackendAiRunStreamEvent.isTerminal(): Boolean =
        this is BackendAiRunStreamEvent.Completed ||
            this is BackendAiRunStreamEvent.Failed ||
            this is BackendAiRunStreamEvent.Cancelled

    private companion object {
        /**
         * 2,700,000 ms, or 45 minutes, is the limit on each individual streaming connection rather
         * than on the whole run.
         */
        const val AI_RUN_STREAM_TIMEOUT_MILLIS = 2_700_000L
    }
}
