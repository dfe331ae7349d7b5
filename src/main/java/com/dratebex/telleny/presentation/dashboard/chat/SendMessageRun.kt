/*
 * Runs one chat send: it snapshots the view model's state, shows the user's message locally at
 * once, then asks the backend to start an AI run. If no chat ID is active, a new chat is created
 * together with its first run. Otherwise the run starts in the current chat, and it falls back to
 * creating a new chat when the backend reports the chat missing. Once a run exists, its run ID is
 * linked to the local message and a PendingRun is returned to the caller.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.contracts.chat.AiExecutionConfigDTO
import com.dratebex.telleny.contracts.chat.AiRunCreatedResponse
import com.dratebex.telleny.contracts.chat.ChatAttachmentDTO
import com.dratebex.telleny.contracts.chat.ChatContextMode
import com.dratebex.telleny.contracts.chat.ChatContextRefDTO
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.feature.chat.backend.AiRunError
import com.dratebex.telleny.feature.chat.backend.ChatRequestError
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.state.UploadState
import com.dratebex.telleny.presentation.dashboard.chat.state.toDto
import kotlin.uuid.Uuid
import kotlinx.coroutines.flow.firstOrNull

/**
 * Named pipeline that executes a single chat send operation.
 *
 * Sequence:
 *  1. Capture content, attachments, context refs, clientRequestId
 *  2. Append local user message and clear input immediately
 *  3. Start the AI run in the existing chat, or create the chat with an initial run
 *  4. Activate the chat ID and attach the run ID to the local user messages
 *  5. Reset the usage limit
 */
internal class SendMessageRun(
    private val viewModel: ChatViewModel,
    private val content: String,
) {
    /**
     * Returns the chat and run IDs plus the run's initial status and queue position. Any backend
     * failure other than a missing chat propagates as an exception.
     */
    suspend operator fun invoke(): ChatViewModel.PendingRun {
        // Takes only the current auth value. An empty flow or a missing user leaves currentUserId
        // null, and the send still proceeds.
        val authInfo = viewModel.sessionStorage.observeAuthInfo().firstOrNull()
        val currentUserId = authInfo?.user?.id
        val runMode = viewModel.state.value.currentMode
        val aiExecutionConfig = viewModel.state.value.aiExecutionConfig

        // The same ID is reused if the stale-chat fallback retries, so both backend attempts carry
        // one identifier.
        val clientRequestId = "send-${Uuid.random()}"
        // Attachments in any upload state other than UPLOADED are left out of both the local
        // message and the request.
        val localAttachments = viewModel.state.value.pendingAttachments.filter { it.uploadState == UploadState.UPLOADED }.map { it.attachment }
        // Local-only data is not sent to the backend
        val requestAttachments = localAttachments.map { it.copy(localUri = null) }
        val requestContextRefs = viewModel.state.value.pendingContextRefs.mapNotNull { it.toDto() }

        // The message is appended before any network call. If starting the run throws, these local
        // messages are never given a run ID.
        val localMessages = viewModel.timelineFacade.appendLocalUserMessage(
            currentUserId, content, localAttachments, requestContextRefs,
        )
        viewModel.clearInput(clearPendingContext = true)

        // A null value means no chat exists yet, so the first branch creates one together with its
        // first run.
        var createdChatId = viewModel._chatId.value
        var run = if (createdChatId == null) {
            val createdRun = startInitialRun(runMode, content, requestAttachments, requestContextRefs, clientRequestId, aiExecutionConfig)
            createdChatId = createdRun.chatId
            viewModel.activateChatCreatedByInitialRun(createdRun.chatId, runMode)
            createdRun
        } else {
            // For an existing chat, the provisional title is applied before the request is sent.
            viewModel.applyProvisionalTitleIfMissing(createdChatId, content, runMode)
            try {
                startExistingRun(runMode, content, requestAttachments, requestContextRefs, clientRequestId, aiExecutionConfig, chatId = createdChatId)
            } catch (error: ChatViewModel.AiRequestException) {
                // The chat no longer exists on the backend: fall back to creating a new one
                val isStaleChatId =
                    (error.error as? ChatRequestError.Ai)?.error is AiRunError.ChatNotFound ||
                        (error.error as? ChatRequestError.Remote)?.error == DataError.Remote.NOT_FOUND
                // Only the two not-found shapes trigger recovery. Every other error is rethrown
                // unchanged.
                if (!isStaleChatId) throw error
                // The stale ID is cleared before recreating, so the view model no longer points at
                // the deleted chat.
                viewModel._chatId.value = null
                startInitialRun(runMode, content, requestAttachments, requestContextRefs, clientRequestId, aiExecutionConfig).also { recoveredRun ->
                    createdChatId = recoveredRun.chatId
                    viewModel.activateChatCreatedByInitialRun(recoveredRun.chatId, runMode)
                }
            }
        }

        // Every branch that gets here has set createdChatId: from the active ID, the created run,
        // or the recovered run.
        val activeChatId = requireNotNull(createdChatId)
        viewModel.applyProvisionalTitleIfMissing(activeChatId, content, runMode)
        viewModel.timelineFacade.attachRunIdToLocalUsers(
            localMessages.map { it.id }.toSet(),
            run.runId,
        )
        // A successful run start clears any previously shown usage limit.
        viewModel.usageLimit.value = null

        return ChatViewModel.PendingRun(
            chatId = activeChatId,
            runId = run.runId,
            requestUserId = currentUserId,
            aiMode = runMode,
            initialStatus = run.status,
            queuePosition = run.queuePosition,
        )
    }

    /**
     * Chooses the chat or story endpoint from the mode's backend form. unwrapAi returns the
     * created run or throws, as with the AiRequestException caught in invoke.
     */
    private suspend fun startExistingRun(
        mode: ChatMode,
        content: String,
        attachments: List<ChatAttachmentDTO>,
        contextRefs: List<ChatContextRefDTO>,
        clientRequestId: String,
        aiExecutionConfig: AiExecutionConfigDTO?,
        chatId: String,
    ): AiRunCreatedResponse = when (mode.toBackendMode()) {
        ChatContextMode.CHAT -> viewModel.unwrapAi(viewModel.chatBackendGateway.createChatAiRun(chatId, content, attachments, contextRefs, clientRequestId, aiConfig = aiExecutionConfig))
        ChatContextMode.STORY -> viewModel.unwrapAi(viewModel.chatBackendGateway.createStoryAiRun(chatId, content, attachments, contextRefs, clientRequestId, aiConfig = aiExecutionConfig))
    }

    /**
     * Does not take a chat ID. The backend creates the chat, and its ID comes back as chatId in
     * the response.
     */
    private suspend fun startInitialRun(
        mode: ChatMode,
        content: String,
        attachments: List<ChatAttachmentDTO>,
        contextRefs: List<ChatContextRefDTO>,
        clientRequestId: String,
        aiExecutionConfig: AiExecutionConfigDTO?,
    ): AiRunCreatedResponse = when (mode.toBackendMode()) {
        ChatContextMode.CHAT -> viewModel.unwrapAi(viewModel.chatBackendGateway.createInitialChatAiRun(content, attachments, contextRefs, clientRequestId, aiConfig = aiExecutionConfig))
        ChatContextMode.STORY -> viewModel.unwrapAi(viewModel.chatBackendGateway.createInitialStoryAiRun(content, attachments, contextRefs, clientRequestId, aiConfig = aiExecutionConfig))
    }
}
