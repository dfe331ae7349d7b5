package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.chat.AiRunCreatedResponse
import com.dratebex.telleny.contracts.chat.ChatAiMessageRequest
import com.dratebex.telleny.contracts.chat.ChatContextMode
import com.dratebex.telleny.contracts.chat.ChatTranscriptPageResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

// Chat API service over the Ktor HTTP client.
class KtorChatApiService(
    private val client: HttpClient
) : ChatApiService {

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
}
