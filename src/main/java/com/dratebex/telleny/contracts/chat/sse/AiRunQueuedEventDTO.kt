/*
 * Serializable event payload for a queued run in a chat, with optional position and timestamp.
 */
package com.dratebex.telleny.contracts.chat.sse

import com.dratebex.telleny.contracts.chat.ChatContextMode
import kotlinx.serialization.Serializable

/**
 * Both nullable fields default to null, so JSON without them still decodes.
 */
@Serializable
data class AiRunQueuedEventDTO(
    val chatId: String,
    val runId: String,
    val mode: ChatContextMode,
    val queuePosition: Int? = null,
    val emittedAt: String? = null
)
