/*
 * Serializable event payload naming a chat, a run and its context mode.
 */
package com.dratebex.telleny.contracts.chat.sse

import com.dratebex.telleny.contracts.chat.ChatContextMode
import kotlinx.serialization.Serializable

/**
 * An absent emittedAt field decodes as null.
 */
@Serializable
data class AiRunStartedEventDTO(
    val chatId: String,
    val runId: String,
    val mode: ChatContextMode,
    val emittedAt: String? = null,
)
