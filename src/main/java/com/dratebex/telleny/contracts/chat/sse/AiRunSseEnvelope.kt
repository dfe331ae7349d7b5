/*
 * Serializable wrapper for one AI-run stream event: run and chat ids, timestamp, sequence, type,
 * raw JSON payload.
 */
package com.dratebex.telleny.contracts.chat.sse

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class AiRunSseEnvelope(
    val version: Int = 1, 
    val runId: String, 
    val chatId: String, 
    val ts: String,
    val seq: Long,
    val type: AiRunSseEventType, 
    val payload: JsonElement
)
