/*
 * Serializable event payload reporting a finished AI run in a chat, carrying its final content and
 * optional timing details.
 */
package com.dratebex.telleny.contracts.chat.sse

import com.dratebex.telleny.contracts.chat.ChatContextMode
import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, the two null-defaulted fields may be missing from input and still
 * decode.
 */
@Serializable
data class AiRunCompletedEventDTO(
    val chatId: String,
    val runId: String,
    val mode: ChatContextMode,
    val finalContent: String,
    val taskDurationMillis: Long? = null,
    val emittedAt: String? = null
)
