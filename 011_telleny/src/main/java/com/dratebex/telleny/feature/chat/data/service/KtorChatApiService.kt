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
}
