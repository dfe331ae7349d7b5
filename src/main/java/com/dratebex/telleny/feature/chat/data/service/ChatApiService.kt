/*
 * Declares the suspendable calls the chat feature makes for chats, the paged sidebar, transcripts,
 * AI runs, attachments, AI context and interaction prompts, each returning a contract DTO and most
 * keyed by a chat id string. Almost every member is abstract, so each implementation must supply
 * it. Three members have defaults that let an implementation leave them out: the active-run list
 * comes back empty, and the two account-sync reads throw. Run status and cancel calls take the
 * chat id together with a run id.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.chat.AccountSyncChangesResponseDTO
import com.dratebex.telleny.contracts.chat.AccountSyncSnapshotDTO
import com.dratebex.telleny.contracts.chat.ActiveAiRunDTO
import com.dratebex.telleny.contracts.chat.AiContextStatusResponse
import com.dratebex.telleny.contracts.chat.AiRunCreatedResponse
import com.dratebex.telleny.contracts.chat.AiRunStatusResponse
import com.dratebex.telleny.contracts.chat.ChatAiMessageRequest
import com.dratebex.telleny.contracts.chat.ChatAttachmentDTO
import com.dratebex.telleny.contracts.chat.ChatContextMode
import com.dratebex.telleny.contracts.chat.ChatRequest
import com.dratebex.telleny.contracts.chat.ChatSidebarPageDTO
import com.dratebex.telleny.contracts.chat.ChatTranscriptPageResponse
import com.dratebex.telleny.contracts.chat.InteractionPromptDTO
import com.dratebex.telleny.contracts.chat.InteractionPromptSubmitRequest
import com.dratebex.telleny.contracts.chat.InteractionPromptSubmitResponse
import com.dratebex.telleny.contracts.chat.StoryAiMessageRequest

interface ChatApiService {
    suspend fun getChats(): List<ChatRequest>

    /**
     * Cursor and query are nullable while limit and archived are always required, so a caller can
     * ask for a page without naming a position or a search.
     */
    suspend fun getSidebarPage(
        cursor: String?,
        limit: Int,
        query: String?,
        archived: Boolean,
    ): ChatSidebarPageDTO

    /**
     * Unlike the account-sync reads below, this default does not fail: an implementation that
     * keeps it reports no active runs at all.
     */
    suspend fun getActiveAiRuns(): List<ActiveAiRunDTO> = emptyList()

    /**
     * Without an override this throws UnsupportedOperationException, so callers must catch it or
     * use an implementation that provides account sync.
     */
    suspend fun getAccountSyncSnapshot(): AccountSyncSnapshotDTO {
        throw UnsupportedOperationException("Account sync is not configured")
    }

    /**
     * The default ignores after and limit and throws the same exception as the snapshot call, so
     * paging through changes needs an override too.
     */
    suspend fun getAccountSyncChanges(
        after: String?,
        limit: Int,
    ): AccountSyncChangesResponseDTO {
        throw UnsupportedOperationException("Account sync is not configured")
    }

    suspend fun getChat(
        chatId: String
    ): ChatRequest

    suspend fun createChat(): ChatRequest

    suspend fun archiveChat(
        chatId: String
    )

    suspend fun unarchiveChat(
        chatId: String
    )

    suspend fun deleteChat(
        chatId: String
    )

    /**
     * Each transcript page is selected by chat id and ChatContextMode, with a nullable beforeSeq
     * bound and a required pageSize.
     */
    suspend fun getMessages(
        chatId: String,
        mode: ChatContextMode,
        beforeSeq: Int?,
        pageSize: Int,
    ): ChatTranscriptPageResponse

    suspend fun createChatAiRun(
        chatId: String,
        request: ChatAiMessageRequest,
    ): AiRunCreatedResponse

    /**
     * Unlike createChatAiRun, this takes no chat id, only the request, and still answers with an
     * AiRunCreatedResponse.
     */
    suspend fun createInitialChatAiRun(
        request: ChatAiMessageRequest,
    ): AiRunCreatedResponse

    suspend fun createStoryAiRun(
        chatId: String,
        request: StoryAiMessageRequest,
    ): AiRunCreatedResponse

    suspend fun createInitialStoryAiRun(
        request: StoryAiMessageRequest,
    ): AiRunCreatedResponse

    /**
     * The metadata DTO and the raw bytes are passed side by side, and the ChatAttachmentDTO that
     * comes back need not be the one passed in.
     */
    suspend fun prepareAttachment(
        chatId: String,
        attachment: ChatAttachmentDTO,
        bytes: ByteArray,
    ): ChatAttachmentDTO

    /**
     * The default returns normally without doing anything, so callers can invoke it on any
     * implementation without a guard.
     */
    suspend fun deletePreparedAttachment(chatId: String, attachmentId: String) {
        // No-op by default.
    }

    /**
     * Clear, compact and status take the same chat id and mode and share AiContextStatusResponse,
     * so one type describes the context after either change.
     */
    suspend fun clearAiContext(
        chatId: String,
        mode: ChatContextMode,
    ): AiContextStatusResponse

    suspend fun compactAiContext(
        chatId: String,
        mode: ChatContextMode,
    ): AiContextStatusResponse

    suspend fun getAiContextStatus(
        chatId: String,
        mode: ChatContextMode,
    ): AiContextStatusResponse

    suspend fun cancelAiRun(
        chatId: String,
        runId: String,
        reason: String?,
    ): AiRunStatusResponse

    suspend fun getAiRunStatus(
        chatId: String,
        runId: String,
    ): AiRunStatusResponse

    suspend fun getActiveInteractionPrompt(
        chatId: String,
        mode: ChatContextMode,
    ): InteractionPromptDTO?

    suspend fun submitInteractionPrompt(
        chatId: String,
        promptId: String,
        request: InteractionPromptSubmitRequest,
    ): InteractionPromptSubmitResponse
}
