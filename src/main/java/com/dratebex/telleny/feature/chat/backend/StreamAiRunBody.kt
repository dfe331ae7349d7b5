/*
 * Streams one AI run's server-sent events into a producer channel and reconnects after failures.
 * run loops over connectSse until a terminal event arrives. connectSse hands each transformed
 * event to sendEvent, which forwards it and records the highest seq and whether the event was
 * terminal. The next connection sends that seq so the stream can resume.
 */
package com.dratebex.telleny.feature.chat.backend

import io.ktor.client.plugins.sse.sse
import io.ktor.client.plugins.timeout
import io.ktor.http.HttpHeaders
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.transformWhile

internal class StreamAiRunBody(
    private val producer: ProducerScope<BackendAiRunStreamEvent>,
    private val gateway: KtorChatBackendGateway,
    private val chatId: String,
    private val runId: String,
) {
    /**
     * Highest seq forwarded so far. It stays null until an event carries one, so the first
     * connection sends no resume header.
     */
    private var lastSeenSeq: Long? = null
    private var terminalSeen = false

    suspend fun run() {
        var reconnectAttempts = 0
        // A stream that ends without error before a terminal event reconnects here without
        // counting an attempt.
        while (!terminalSeen) {
            try {
                producer.send(BackendAiRunStreamEvent.Connected)
                connectSse()
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                // The third failed connection ends the run. The first two failures raise
                // reconnectAttempts to 1 and 2, and the third sends Interrupted with 2 and
                // rethrows. An error after a terminal event is never retried.
                if (terminalSeen || reconnectAttempts >= 2) {
                    producer.send(
                        BackendAiRunStreamEvent.Interrupted(
                            reason = error.message ?: "stream_error",
                            attempt = reconnectAttempts,
                            lastSeenSeq = lastSeenSeq,
                        ),
                    )
                    throw error
                }
                reconnectAttempts += 1
                producer.send(
                    BackendAiRunStreamEvent.Reconnecting(
                        attempt = reconnectAttempts,
                        delayMillis = gateway.reconnectBackoff.inWholeMilliseconds,
                        lastSeenSeq = lastSeenSeq,
                    ),
                )
                delay(gateway.reconnectBackoff)
            }
        }
    }

    private suspend fun connectSse() {
        gateway.httpClient.sse(
            urlString = "${gateway.baseUrl}/chat/$chatId/ai-runs/$runId/stream",
            request = {
                headers.set(HttpHeaders.CacheControl, "no-cache")
                // Resume from the last event the client has already seen
                lastSeenSeq?.let { seq ->
                    headers.set("Last-Event-ID", seq.toString())
                }
                timeout {
                    // 2,700,000 ms is 45 minutes.
                    requestTimeoutMillis = 2_700_000L
                    socketTimeoutMillis = 2_700_000L
                }
            },
        ) {
            incoming
                .transformWhile(streamAiRunTransform(gateway))
                .collect { event ->
                    sendEvent(event)
                }
        }
    }

    private suspend fun sendEvent(event: BackendAiRunStreamEvent) {
        producer.send(event)
        // Taking the max keeps the resume point from moving back if a lower seq arrives. Events
        // without a seq leave it unchanged.
        event.seq?.let { seq -> lastSeenSeq = max(lastSeenSeq ?: Long.MIN_VALUE, seq) }
        if (gateway.isTerminal(event)) {
            terminalSeen = true
        }
    }
}
