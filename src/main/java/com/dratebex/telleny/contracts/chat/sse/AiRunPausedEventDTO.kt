/*
 * Describes a paused AI run in a chat as a payload that kotlinx.serialization can encode.
 */
package com.dratebex.telleny.contracts.chat.sse

import com.dratebex.telleny.contracts.chat.ChatContextMode
import kotlinx.serialization.Serializable

/**
 * chatId, runId and mode are required, and the other fields fall back to null when absent.
 */
@Serializable
data class AiRunPausedEventDTO(
    val chatId: String,
    val runId: String,
    val mode: ChatContextMode,
    val partialContent: String? = null,
    val reason: String? = null,
    val pausedAt: String? = null
)
