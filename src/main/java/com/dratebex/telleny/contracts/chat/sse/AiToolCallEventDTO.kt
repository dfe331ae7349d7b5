/*
 * Describes one tool invocation within a chat run and the lifecycle phase it has reached,
 * serialized with kotlinx.serialization.
 */
package com.dratebex.telleny.contracts.chat.sse

import com.dratebex.telleny.contracts.chat.ChatContextMode
import com.dratebex.telleny.contracts.chat.ChatToolOperationDTO
import kotlinx.serialization.Serializable

/**
 * Every field after phase defaults to null, so decoded payloads may leave them out.
 */
@Serializable
data class AiToolCallEventDTO(
    val chatId: String,
    val runId: String,
    val mode: ChatContextMode,
    val toolName: String,
    val phase: AiToolCallPhase,
    val operation: ChatToolOperationDTO? = null,
    val toolCallId: String? = null,
    val detail: String? = null,
    val emittedAt: String? = null
)
