/*
 * Reads a chat's active interaction prompt for a context mode and submits answers to a given
 * prompt through an injected Ktor HttpClient, leaving the base URL and body serialization to the
 * client's configuration.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.chat.ChatContextMode
import com.dratebex.telleny.contracts.chat.InteractionPromptDTO
import com.dratebex.telleny.contracts.chat.InteractionPromptSubmitRequest
import com.dratebex.telleny.contracts.chat.InteractionPromptSubmitResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

class KtorChatApiService(
    private val client: HttpClient
) : ChatApiService {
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
