/*
 * Serializable payload carrying one text delta of a chat run's reasoning, tagged with its chat,
 * run and context mode.
 */
package com.dratebex.telleny.contracts.chat.sse

import com.dratebex.telleny.contracts.chat.ChatContextMode
import kotlinx.serialization.Serializable

/**
 * The nullable fields default to null, so decoding accepts input that omits them.
 */
@Serializable
data class AiReasoningDeltaEventDTO(
    val chatId: String,
    val runId: String,
    val mode: ChatContextMode,
    val reasoningId: String? = null,
    val reasoningIndex: Int? = null,
    val delta: String,
    val emittedAt: String? = null,
)
