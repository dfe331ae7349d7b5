/*
 * Serializable event payload that names a chat, a run and its context mode, with optional
 * reasoning details.
 */
package com.dratebex.telleny.contracts.chat.sse

import com.dratebex.telleny.contracts.chat.ChatContextMode
import kotlinx.serialization.Serializable

/**
 * Nullable fields default to null, so kotlinx decoding accepts payloads that omit them.
 */
@Serializable
data class AiReasoningCompleteEventDTO(
    val chatId: String,
    val runId: String,
    val mode: ChatContextMode,
    val reasoningId: String? = null,
    val reasoningIndex: Int? = null,
    val emittedAt: String? = null,
)
