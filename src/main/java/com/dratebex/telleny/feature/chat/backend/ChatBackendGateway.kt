/*
 * Declares the backend contract the chat feature calls for chats, sidebar paging, transcripts,
 * attachments, AI runs, AI context and interaction prompts, each returning a Result that holds
 * either a DTO or an error. Several members have default bodies, so an implementation only has to
 * override the rest. Those defaults either report success with nothing, fail with
 * DataError.Remote.UNKNOWN, or return an empty flow. Chat creation, AI run creation and prompt
 * submission fail with ChatRequestError, which can carry a remote error or an AiRunError. All
 * other calls fail with DataError.Remote only. After creation, runs are addressed by chatId and
 * runId in streamAiRun, getAiRunStatus and cancelAiRun.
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
import com.dratebex.telleny.contracts.chat.ChatAttachmentDTO
import com.dratebex.telleny.contracts.chat.ChatContextMode
import com.dratebex.telleny.contracts.chat.ChatContextRefDTO
import com.dratebex.telleny.contracts.chat.ChatRequest
import com.dratebex.telleny.contracts.chat.ChatSidebarPageDTO
import com.dratebex.telleny.contracts.chat.ChatTranscriptPageResponse
import com.dratebex.telleny.contracts.chat.InteractionPromptDTO
import com.dratebex.telleny.contracts.chat.InteractionPromptSubmitResponse
import com.dratebex.telleny.contracts.chat.InteractionQuestionAnswerDTO
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

interface ChatBackendGateway {
    suspend fun createChat(): Result<ChatRequest, ChatRequestError>
    suspend fun getChats(): Result<List<ChatRequest>, DataError.Remote>
    suspend fun getSidebarPage(
        cursor: String? = null,
        limit: Int = 30,
        query: String? = null,
        archived: Boolean = false
    ): Result<ChatSidebarPageDTO, DataError.Remote>
    /**
     * The default reports no active runs as a success, so callers get an empty list rather than an
     * error when an implementation does not override it.
     */
    suspend fun getActiveAiRuns(): Result<List<ActiveAiRunDTO>, DataError.Remote> = Result.OnSuccess(emptyList())
    /**
     * The default fails with UNKNOWN instead of returning an empty snapshot, so an implementation
     * that skips sync yields a failure rather than apparently empty data.
     */
    suspend fun getAccountSyncSnapshot(): Result<AccountSyncSnapshotDTO, DataError.Remote> = Result.OnFailure(DataError.Remote.UNKNOWN)
    /**
     * after is a nullable cursor and limit defaults to 100. Like the snapshot, the default body
     * fails with UNKNOWN.
     */
    suspend fun getAccountSyncChanges(
        after: String?,
        limit: Int = 100
    ): Result<AccountSyncChangesResponseDTO, DataError.Remote> = Result.OnFailure(DataError.Remote.UNKNOWN)
    /**
     * The default is an empty flow that completes at once without emitting, so a collector
     * finishes immediately instead of waiting.
     */
    fun streamAccountSync(after: String?): Flow<AccountSyncEventDTO> = emptyFlow()
    suspend fun getChat(chatId: String): Result<ChatRequest, DataError.Remote>
    suspend fun archiveChat(chatId: String): Result<Unit, DataError.Remote>
    suspend fun unarchiveChat(chatId: String): Result<Unit, DataError.Remote>
    suspend fun deleteChat(chatId: String): Result<Unit, DataError.Remote>

    suspend fun getMessages(
        chatId: String,
        mode: ChatContextMode,
        beforeSeq: Int? = null,
        pageSize: Int = 50
    ): Result<ChatTranscriptPageResponse, DataError.Remote>

    suspend fun prepareAttachment(
        chatId: String,
        attachment: ChatAttachmentDTO,
        bytes: ByteArray
    ): Result<ChatAttachmentDTO, DataError.Remote>

    /**
     * The default succeeds without doing anything, so removing a prepared attachment never reports
     * a failure unless an implementation overrides it.
     */
    suspend fun deletePreparedAttachment(
        chatId: String,
        attachmentId: String
    ): Result<Unit, DataError.Remote> = Result.OnSuccess(Unit)

    /**
     * clientRequestId has no default and comes after the defaulted lists, so callers must always
     * pass it, in practice by name when they skip attachments and contextRefs.
     */
    suspend fun createChatAiRun(
        chatId: String,
        content: String,
        attachments: List<ChatAttachmentDTO> = emptyList(),
        contextRefs: List<ChatContextRefDTO> = emptyList(),
        clientRequestId: String,
        stream: Boolean = true,
        fromDecisionPrompt: Boolean = false,
        decisionContext: AiDecisionContextRequest? = null,
        aiConfig: AiExecutionConfigDTO? = null
    ): Result<AiRunCreatedResponse, ChatRequestError>

    /**
     * Takes the same parameters as createChatAiRun minus chatId. The default fails with UNKNOWN
     * wrapped as ChatRequestError.Remote, not as an AI error.
     */
    suspend fun createInitialChatAiRun(
        content: String,
        attachments: List<ChatAttachmentDTO> = emptyList(),
        contextRefs: List<ChatContextRefDTO> = emptyList(),
        clientRequestId: String,
        stream: Boolean = true,
        fromDecisionPrompt: Boolean = false,
        decisionContext: AiDecisionContextRequest? = null,
        aiConfig: AiExecutionConfigDTO? = null
    ): Result<AiRunCreatedResponse, ChatRequestError> = Result.OnFailure(ChatRequestError.Remote(DataError.Remote.UNKNOWN))

    suspend fun createStoryAiRun(
        chatId: String,
        content: String,
        attachments: List<ChatAttachmentDTO> = emptyList(),
        contextRefs: List<ChatContextRefDTO> = emptyList(),
        clientRequestId: String,
        stream: Boolean = true,
        fromDecisionPrompt: Boolean = false,
        decisionContext: AiDecisionContextRequest? = null,
        aiConfig: AiExecutionConfigDTO? = null
    ): Result<AiRunCreatedResponse, ChatRequestError>

    /**
     * This is the story counterpart of createInitialChatAiRun and has the same wrapped UNKNOWN
     * failure by default.
     */
    suspend fun createInitialStoryAiRun(
        content: String,
        attachments: List<ChatAttachmentDTO> = emptyList(),
        contextRefs: List<ChatContextRefDTO> = emptyList(),
        clientRequestId: String,
        stream: Boolean = true,
        fromDecisionPrompt: Boolean = false,
        decisionContext: AiDecisionContextRequest? = null,
        aiConfig: AiExecutionConfigDTO? = null
    ): Result<AiRunCreatedResponse, ChatRequestError> = Result.OnFailure(ChatRequestError.Remote(DataError.Remote.UNKNOWN))

    suspend fun clearAiContext(
        chatId: String,
        mode: ChatContextMode
    ): Result<AiContextStatusResponse, DataError.Remote>

    suspend fun compactAiContext(
        chatId: String,
        mode: ChatContextMode
    ): Result<AiContextStatusResponse, DataError.Remote>

    suspend fun getAiContextStatus(
        chatId: String,
        mode: ChatContextMode
    ): Result<AiContextStatusResponse, DataError.Remote>

    suspend fun cancelAiRun(
        chatId: String,
        runId: String,
        reason: String? = null
    ): Result<AiRunStatusResponse, DataError.Remote>

    suspend fun getAiRunStatus(chatId: String, runId: String): Result<AiRunStatusResponse, DataError.Remote>

    /**
     * Success can carry null, so callers must treat an OnSuccess holding no prompt as a separate
     * case from an OnFailure.
     */
    suspend fun getActiveInteractionPrompt(
        chatId: String,
        mode: ChatContextMode
    ): Result<InteractionPromptDTO?, DataError.Remote>

    /**
     * expectedRevision travels with the answers. As in run creation, clientRequestId is required,
     * and failures use ChatRequestError so AI errors can surface.
     */
    suspend fun submitInteractionPrompt(
        chatId: String,
        promptId: String,
        mode: ChatContextMode,
        expectedRevision: Int,
        answers: List<InteractionQuestionAnswerDTO>,
        clientRequestId: String,
        aiConfig: AiExecutionConfigDTO? = null,
        displayContent: String? = null
    ): Result<InteractionPromptSubmitResponse, ChatRequestError>

    /**
     * This is not a suspend function and has no default body, so every implementation must return
     * a Flow of events for the run given by chatId and runId.
     */
    fun streamAiRun(chatId: String, runId: String): Flow<BackendAiRunStreamEvent>
}
