/*
 * Posts chat and story messages to the server and decodes the created AI run from each response,
 * relying on the injected client for base URL and serialization.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.chat.AiRunCreatedResponse
import com.dratebex.telleny.contracts.chat.ChatAiMessageRequest
import com.dratebex.telleny.contracts.chat.StoryAiMessageRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody

// Ktor-backed ChatApiService. The two suspend calls below start an AI run: one for
// the initial chat message and one for a story message.
class KtorChatApiService(
    private val client: HttpClient,
) : ChatApiService {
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

}
