/*
 * Describes one AI run of a chat as a kotlinx.serialization transfer object with string
 * timestamps.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

/**
 * queuedAt and startedAt may be absent and decode as null, but updatedAt is required.
 */
@Serializable
data class ActiveAiRunDTO(
    val runId: String,
    val chatId: String,
    val status: AiRunStatusDTO,
    val mode: ChatContextMode,
    val queuedAt: String? = null,
    val startedAt: String? = null,
    val updatedAt: String,
)
