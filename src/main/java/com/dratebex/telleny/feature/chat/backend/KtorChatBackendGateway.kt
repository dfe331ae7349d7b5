/*
 * Implements the chat backend gateway over Ktor. Most operations hand off to ChatApiService and
 * wrap the outcome in a Result, using one of two wrappers. safeCall gives the generic remote error
 * mapping. aiRunSafeCall also decodes the server's error envelope into AI run errors. Two
 * operations read server-sent events straight from HttpClient instead. The account sync stream
 * reconnects without end and resumes from the last event id it saw. The AI run stream runs through
 * StreamAiRunBody until a Completed, Failed or Cancelled event arrives.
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
import io.ktor.client.plugins.sse.sse
import io.ktor.sse.ServerSentEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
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
    internal val httpClient: HttpClient,
    internal val baseUrl: String = UrlConstants.BASE_URL_HTTP,
    private val json: Json = Json { ignoreUnknownKeys = true },
    internal val reconnectBackoff: Duration = 250.milliseconds,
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

    /**
     * `after` seeds the resume cursor; the flow never completes by itself and ends only when its
     * collector cancels it.
     */
    override fun streamAccountSync(after: String?): Flow<AccountSyncEventDTO> = channelFlow {
        withContext(Dispatchers.Default) {
            var lastCursor = after
            var reconnectAttempt = 0
            while (true) {
                var receivedEvent = false
                runCatching {
                    httpClient.sse(
                        urlString = "$baseUrl/sync/stream",
                        request = {
                            headers.set(HttpHeaders.CacheControl, "no-cache")
                            lastCursor?.let { headers.set("Last-Event-ID", it) }
                        },
                    ) {
                        incoming.collect { sse ->
                            if (sse.event != "account-sync") return@collect
                            // Events of other types and payloads that fail to decode are skipped
                            // without ending the connection.
                            val event = runCatching {
                                json.decodeFromString(AccountSyncEventDTO.serializer(), sse.data.orEmpty())
                            }.getOrNull() ?: return@collect
                            // The cursor moves before the event is sent, so a reconnect resumes
                            // after the last event handed on.
                            lastCursor = event.eventId
                            receivedEvent = true
                            send(event)
                        }
                    }
                }.onSuccess {
                    // After a stream that delivered events, reconnect quickly from
                    // the last observed event id; otherwise back off.
                    reconnectAttempt = if (receivedEvent) 0 else (reconnectAttempt + 1).coerceAtMost(6)
                    // After an empty stream the wait doubles: attempt 1 waits 500 ms, and attempt
                    // 6 gives 16000 ms, clipped to 8000 ms.
                    delay(if (receivedEvent) 250 else (250L * (1L shl reconnectAttempt)).coerceAtMost(8_000L))
                }.onFailure { error ->
                    if (error is CancellationException) throw error
                    // Cancellation was rethrown just above, so only real failures reach this point
                    // and raise the shared attempt counter.
                    reconnectAttempt = (reconnectAttempt + 1).coerceAtMost(6)
                    val backoff = (250L * (1L shl reconnectAttempt)).coerceAtMost(8_000L)
                    delay(backoff)
                }
            }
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

    // Every Throwable thrown by block, other than cancellation, becomes OnFailure, with its error
    // chosen by mapThrowableToChatRequestError.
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
    private fun ApiErrorResponse.toAiRunError(): AiRunError? = mapApiErrorEnvelopeToAiRunError(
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
    ): Result<InteractionPromptDTO?, DataError.Remote> =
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

    // Each connection runs through StreamAiRunBody, which resumes from the last seen seq and
    // gives up after the third failed connection.
    override fun streamAiRun(chatId: String, runId: String): Flow<BackendAiRunStreamEvent> =
        channelFlow {
            StreamAiRunBody(this, this@KtorChatBackendGateway, chatId, runId).run()
        }

    /**
     * Returns true to keep reading; a parse failure gives null and reading goes on, while a
     * terminal event is emitted first and then returns false.
     */
    internal val transformAiRunEvent: suspend FlowCollector<BackendAiRunStreamEvent>.(ServerSentEvent) -> Boolean =
        { sse ->
            val event = runCatching { parseBackendAiRunSseEvent(json, sse.event.orEmpty(), sse.data.orEmpty()) }
                .getOrNull()
            event?.let { emit(it) }
            event == null || !event.isTerminal()
        }

    internal fun isTerminal(event: BackendAiRunStreamEvent): Boolean = event.isTerminal()

    // Only Completed, Failed and Cancelled end the stream. RetryScheduled, StatusChanged and
    // Heartbeat keep it going.
    private fun BackendAiRunStreamEvent.isTerminal(): Boolean =
        this is BackendAiRunStreamEvent.Completed ||
            this is BackendAiRunStreamEvent.Failed ||
            this is BackendAiRunStreamEvent.Cancelled
}

/**
 * The per-event step of an AI run stream: emits the parsed event and tells whether to keep reading.
 */
internal fun streamAiRunTransform(
    gateway: KtorChatBackendGateway,
): suspend kotlinx.coroutines.flow.FlowCollector<BackendAiRunStreamEvent>.(io.ktor.sse.ServerSentEvent) -> Boolean =
    gateway.transformAiRunEvent
