/*
 * Reports a chat's AI context status: mode, agent, state, telemetry and update timestamps.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

/**
 * Decoding fills a missing state with READY and a missing runUpdatedAt with null.
 */
@Serializable
data class AiContextStatusResponse(
    val chatId: String,
    val mode: ChatContextMode,
    val agentId: String,
    val state: AiContextStateDTO = AiContextStateDTO.READY,
    val telemetry: AiContextTelemetryDTO,
    val updatedAt: String,
    val runUpdatedAt: String? = null
)
