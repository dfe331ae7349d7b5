/*
 * Holds one lifecycle event for a prompt within a chat run, identified by chat, run and prompt
 * ids.
 */
package com.dratebex.telleny.contracts.chat.sse

import com.dratebex.telleny.contracts.chat.ChatContextMode
import kotlinx.serialization.Serializable

/**
 * The generated serializer lets reason and emittedAt be missing from input, which then decode as
 * null.
 */
@Serializable
data class InteractionPromptLifecycleEventDTO(
    val chatId: String,
    val runId: String,
    val mode: ChatContextMode,
    val promptId: String,
    val status: String,
    val revision: Int,
    val reason: String? = null,
    val emittedAt: String? = null,
)
