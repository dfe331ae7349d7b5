/*
 * Maps each chat operation onto a relative chat/{chatId} path on the injected Ktor client, which
 * supplies the base URL and body decoding.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.chat.ChatRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post

// Calls the chat HTTP API: fetches one chat, archives, unarchives and deletes a chat.
class KtorChatApiService(
    private val client: HttpClient,
) : ChatApiService {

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
}
