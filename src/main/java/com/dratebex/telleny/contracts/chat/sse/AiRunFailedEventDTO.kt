/*
 * Describes a failed run for a chat as a kotlinx.serialization payload, where only the first four
 * fields are required.
 */
package com.dratebex.telleny.contracts.chat.sse

import com.dratebex.telleny.contracts.chat.ChatContextMode
import kotlinx.serialization.Serializable

/**
 * The nullable fields default to null, so input that lacks them still decodes.
 */
@Serializable
data class AiRunFailedEventDTO(
    val chatId: String,
    val runId: String,
    val mode: ChatContextMode,
    val errorMessage: String,
    val errorCode: String? = null,
    val errorDetails: String? = null,
    val action: String? = null,
    val emittedAt: String? = null
)
