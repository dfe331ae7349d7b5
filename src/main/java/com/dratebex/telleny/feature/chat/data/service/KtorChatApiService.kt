/*
 * Calls the chat endpoints through a Ktor HttpClient, decoding each response body into the
 * declared return type.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.chat.ChatRequest
import com.dratebex.telleny.contracts.chat.ChatSidebarPageDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import com.dratebex.telleny.contracts.chat.AccountSyncChangesResponseDTO
import com.dratebex.telleny.contracts.chat.AccountSyncSnapshotDTO
import com.dratebex.telleny.contracts.chat.ActiveAiRunDTO
import com.dratebex.telleny.contracts.chat.AiContextStatusResponse
import com.dratebex.telleny.contracts.chat.AiRunCreatedResponse
import com.dratebex.telleny.contracts.chat.AiRunStatusResponse
import com.dratebex.telleny.contracts.chat.ChatAiMessageRequest
import com.dratebex.telleny.contracts.chat.ChatAttachmentDTO
import com.dratebex.telleny.contracts.chat.ChatContextMode
import com.dratebex.telleny.contracts.chat.ChatTranscriptPageResponse
import com.dratebex.telleny.contracts.chat.InteractionPromptDTO
import com.dratebex.telleny.contracts.chat.InteractionPromptSubmitRequest
import com.dratebex.telleny.contracts.chat.InteractionPromptSubmitResponse
import com.dratebex.telleny.contracts.chat.StoryAiMessageRequest
import io.ktor.client.request.delete
import io.ktor.client.request.prepareGet
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType

class KtorChatApiService(
    private val client: HttpClient,
) : ChatApiService {
    override suspend fun createChat(): ChatRequest = client.post("chat").body()

    override suspend fun getChats(): List<ChatRequest> = client.get("chat").body()

    override suspend fun getSidebarPage(
        cursor: String?,
        limit: Int,
        query: String?,
        archived: Boolean,
    ): ChatSidebarPageDTO = client.get("chat/sidebar") {
        // Ktor's parameter drops null values, so a null cursor or query is omitted from the URL,
        // while limit and archived are always sent.
        parameter("cursor", cursor)
        parameter("limit", limit)
        parameter("q", query)
        parameter("archived", archived)
    }.body()

    override suspend fun getActiveAiRuns(): List<ActiveAiRunDTO> {
        return client
            .prepareGet("chat/active-runs")
            .execute()
            .body()
    }

    override suspend fun getAccountSyncSnapshot(): AccountSyncSnapshotDTO {
        return client
            .prepareGet("sync/snapshot")
            .execute()
            .body()
    }

    /**
     * Changes are paged by an opaque cursor. A null cursor also leaves out the "after" parameter,
     * because Ktor skips null parameter values.
     */
    override suspend fun getAccountSyncChanges(
        after: String?,
        limit: Int
    ): AccountSyncChangesResponseDTO {
        return client
            .prepareGet("sync/changes") {
                // A blank cursor is sent as no cursor at all
                parameter("after", after?.takeIf { it.isNotBlank() })
                // The limit is passed through unchecked, so any range rules are left to the
                // server.
                parameter("limit", limit)
            }
            .execute()
            .body()
    }

    override suspend fun getChat(chatId: String): ChatRequest {
        val response = client.get("chat/$chatId")
        // body() decodes the response into ChatRequest using the client's installed converters.
        return response.body()
    }

    override suspend fun archiveChat(chatId: String) {
        // The response is discarded, so errors surface only if the client throws on failure
        // statuses.
        client.post("chat/$chatId/archive")
    }

    override suspend fun unarchiveChat(chatId: String) {
        client.post("chat/$chatId/unarchive")
    }

    override suspend fun deleteChat(chatId: String) {
        client.delete("chat/$chatId")
    }

    /**
     * Fetches one page of a chat transcript, and the response body is decoded into
     * ChatTranscriptPageResponse by body().
     */
    override suspend fun getMessages(
        chatId: String,
        mode: ChatContextMode,
        beforeSeq: Int?,
        pageSize: Int
    ): ChatTranscriptPageResponse {
        return client.get("chat/$chatId/messages") {
            // Ktor appends the value's toString(), so the mode is sent in its string form.
            parameter("mode", mode)
            // Null, zero and negative values all become null, and Ktor leaves out a parameter
            // whose value is null, so beforeSeq 0 sends no cursor while 15 sends beforeSeq=15.
            parameter("beforeSeq", beforeSeq?.takeIf { it > 0 })
            parameter("pageSize", pageSize)
        }.body()
    }

    override suspend fun createChatAiRun(
        chatId: String,
        request: ChatAiMessageRequest
    ): AiRunCreatedResponse {
        // Posts the request object as the body and returns the created AI run decoded from the
        // response.
        return client.post("chat/$chatId/ai") {
            setBody(request)
        }.body()
    }

    override suspend fun createInitialChatAiRun(request: ChatAiMessageRequest): AiRunCreatedResponse {
        // body() decodes into AiRunCreatedResponse, the type inferred from the declared return
        // type.
        return client.post("chat/ai") {
            setBody(request)
        }.body()
    }

    override suspend fun createStoryAiRun(
        chatId: String,
        request: StoryAiMessageRequest,
    ): AiRunCreatedResponse {
        // chatId goes into the path as given, so "42" posts to chat/42/story/ai.
        return client.post("chat/$chatId/story/ai") {
            setBody(request)
        }.body()
    }

    override suspend fun createInitialStoryAiRun(
        request: StoryAiMessageRequest
    ): AiRunCreatedResponse =
        client.post("chat/story/ai") {
            // No content type is set here, so how the request object is encoded depends on the
            // client's configuration.
            setBody(request)
        }.body()

    override suspend fun prepareAttachment(
        chatId: String,
        attachment: ChatAttachmentDTO,
        bytes: ByteArray
    ): ChatAttachmentDTO =
        client.post("chat/$chatId/attachments/prepare") {
            parameter("attachmentId", attachment.id)
            // Enums travel by their constant names rather than ordinals.
            parameter("kind", attachment.kind.name)
            parameter("source", attachment.source.name)
            // Null optional fields add no query parameter at all, rather than a literal "null".
            attachment.fileName?.let { parameter("fileName", it) }
            attachment.width?.let { parameter("width", it) }
            attachment.height?.let { parameter("height", it) }
            // A malformed mimeType makes parse throw before anything is sent.
            contentType(ContentType.parse(attachment.mimeType))
            setBody(bytes)
        }.body()

    override suspend fun deletePreparedAttachment(chatId: String, attachmentId: String) {
        client.delete {
            // The response body is never read, so the caller only learns of failure if the client
            // is set up to throw on error statuses.
            url("chat/$chatId/attachments/$attachmentId")
        }
    }

    override suspend fun clearAiContext(
        chatId: String,
        mode: ChatContextMode,
    ): AiContextStatusResponse = client.post {
        url("chat/$chatId/context/clear")
        // Ktor adds the value as a query parameter using its toString() form.
        parameter("mode", mode)
    }.body()

    override suspend fun compactAiContext(
        chatId: String,
        mode: ChatContextMode,
    ): AiContextStatusResponse = client.post {
        // Same request shape as clearAiContext; only the endpoint path differs.
        url("chat/$chatId/context/compact")
        parameter("mode", mode)
    }.body()

    override suspend fun getAiContextStatus(
        chatId: String,
        mode: ChatContextMode,
    ): AiContextStatusResponse = client.get("chat/$chatId/context-status") {
        // The mode travels as a query parameter in its string form.
        parameter("mode", mode)
    }.body()

    override suspend fun getAiRunStatus(
        chatId: String,
        runId: String,
    ): AiRunStatusResponse = client.get("chat/$chatId/ai-runs/$runId") {
    }.body()

    override suspend fun cancelAiRun(
        chatId: String,
        runId: String,
        reason: String?,
    ): AiRunStatusResponse = client.post("chat/$chatId/ai-runs/$runId/cancel") {
        // Ktor's parameter skips null values, so a null reason sends the cancel with no reason
        // query.
        parameter("reason", reason)
    }.body()

    override suspend fun getActiveInteractionPrompt(chatId: String, mode: ChatContextMode): InteractionPromptDTO? {
        val response = client.get("chat/$chatId/interaction/active") {
            // Ktor turns the value into text with toString, so the query carries the enum's name.
            parameter("mode", mode)
        }
        return response.body()
    }

    override suspend fun submitInteractionPrompt(
        chatId: String,
        promptId: String,
        request: InteractionPromptSubmitRequest
    ): InteractionPromptSubmitResponse {
        val response = client.post("chat/$chatId/interaction/$promptId/submit") {
            // Both ids travel in the path, and the request object is sent as the body.
            setBody(request)
        }
        return response.body()
    }
}
