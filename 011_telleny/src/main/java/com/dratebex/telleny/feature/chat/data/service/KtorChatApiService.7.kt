/*
 * Sends chat attachment and AI-context requests through an injected Ktor HttpClient using relative
 * paths, so the client's base URL and content negotiation decide the final address and how
 * responses decode.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.chat.AiContextStatusResponse
import com.dratebex.telleny.contracts.chat.ChatContextMode
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.url

class KtorChatApiService(
    private val client: HttpClient,
) : ChatApiService {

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
}
