/*
 * Describes a cancelled AI run in a chat as a payload that kotlinx.serialization can encode and
 * decode.
 */
package com.dratebex.telleny.contracts.chat.sse

import com.dratebex.telleny.contracts.chat.ChatContextMode
import kotlinx.serialization.Serializable

/**
 * The nullable fields default to null, so decoding still succeeds when the input omits them.
 */
@Serializable
data class AiRunCancelledEventDTO(
    val chatId: String,
    val runId: String,
    val mode: ChatContextMode,
    val partialContent: String? = null,
    val cancelReason: String? = null,
    val cancelledAt: String? = null,
    val emittedAt: String? = null
)
