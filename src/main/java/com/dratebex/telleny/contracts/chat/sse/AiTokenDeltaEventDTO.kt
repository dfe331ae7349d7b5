package com.dratebex.telleny.contracts.chat.sse

import com.dratebex.telleny.contracts.chat.ChatContextMode
import kotlinx.serialization.Serializable

/**
 * Incremental AI token payload sent as an SSE event.
 */
@Serializable
data class AiTokenDeltaEventDTO(
    val chatId: String,
    val runId: String,
    val mode: ChatContextMode,
    val token: String,
    val segmentId: Int? = null,
    val emittedAt: String? = null,
)
