/*
 * Turns chat AI calls into HTTP requests on one Ktor client: two GETs read context and run status,
 * and a POST cancels a run, each decoding the response body into its contract type.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.chat.AiContextStatusResponse
import com.dratebex.telleny.contracts.chat.AiRunStatusResponse
import com.dratebex.telleny.contracts.chat.ChatContextMode
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post

/**
 * Ktor-backed [ChatApiService]: reads AI context and AI run status and cancels AI runs.
 */
class KtorChatApiService(
    private val client: HttpClient,
) : ChatApiService {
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
}
