/*
 * Streams server-sent events from the backend and decodes them into typed events. The account-sync
 * stream loops without end: each connection sends the last seen event id as Last-Event-ID,
 * forwards decoded events into the channel flow, and waits before reconnecting. A separate lambda
 * turns AI-run events into stream events and reports whether reading should go on.
 */
package com.dratebex.telleny.feature.chat.backend

import com.dratebex.telleny.contracts.chat.AccountSyncEventDTO
import io.ktor.client.HttpClient
import io.ktor.client.plugins.sse.sse
import io.ktor.http.HttpHeaders
import io.ktor.sse.ServerSentEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.serialization.json.Json

class KtorChatBackendGateway(
    private val json: Json,
    private val httpClient: HttpClient,
    private val baseUrl: String,
) {
    /**
     * `after` seeds the resume cursor; the flow never completes by itself and ends only when its
     * collector cancels it.
     */
    fun streamAccountSync(after: String? = null): Flow<AccountSyncEventDTO> = channelFlow {
        withContext(Dispatchers.Default) {
            var lastCursor = after
            var reconnectAttempt = 0
            while (true) {
                var receivedEvent = false
                runCatching {
                    httpClient.sse(
                        urlString = "$baseUrl/sync/stream",
                        request = {
                            headers.set(HttpHeaders.CacheControl, "no-cache")
                            lastCursor?.let { headers.set("Last-Event-ID", it) }
                        },
                    ) {
                        incoming.collect { sse ->
                            if (sse.event != "account-sync") return@collect
                            // Events of other types and payloads that fail to decode are skipped
                            // without ending the connection.
                            val event = runCatching {
                                json.decodeFromString(AccountSyncEventDTO.serializer(), sse.data.orEmpty())
                            }.getOrNull() ?: return@collect
                            // The cursor moves before the event is sent, so a reconnect resumes
                            // after the last event handed on.
                            lastCursor = event.eventId
                            receivedEvent = true
                            send(event)
                        }
                    }
                }.onSuccess {
                    // After a stream that delivered events, reconnect quickly from
                    // the last observed event id; otherwise back off.
                    reconnectAttempt = if (receivedEvent) 0 else (reconnectAttempt + 1).coerceAtMost(6)
                    // After an empty stream the wait doubles: attempt 1 waits 500 ms, and attempt
                    // 6 gives 16000 ms, clipped to 8000 ms.
                    delay(if (receivedEvent) 250 else (250L * (1L shl reconnectAttempt)).coerceAtMost(8_000L))
                }.onFailure { error ->
                    if (error is CancellationException) throw error
                    // Cancellation was rethrown just above, so only real failures reach this point
                    // and raise the shared attempt counter.
                    reconnectAttempt = (reconnectAttempt + 1).coerceAtMost(6)
                    val backoff = (250L * (1L shl reconnectAttempt)).coerceAtMost(8_000L)
                    delay(backoff)
                }
            }
        }
    }

    /**
     * Returns true to keep reading; a parse failure gives null and reading goes on, while a
     * terminal event is emitted first and then returns false.
     */
    private val transformAiRunEvent: suspend FlowCollector<BackendAiRunStreamEvent>.(ServerSentEvent) -> Boolean =
        { sse ->
            val event = runCatching { parseBackendAiRunSseEvent(json, sse.event.orEmpty(), sse.data.orEmpty()) }
                .getOrNull()
            event?.let { emit(it) }
            event == null || !event.isTerminal()
        }

}
