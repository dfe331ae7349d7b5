/*
 * Carries one chat run's context-budget telemetry, tagged with chat and run ids, context mode, and
 * an optional node path and emission time.
 */
package com.dratebex.telleny.contracts.chat.sse

import com.dratebex.telleny.contracts.chat.AiContextBudgetTelemetryDTO
import com.dratebex.telleny.contracts.chat.ChatContextMode
import kotlinx.serialization.Serializable

/**
 * When decoding, nodePath and emittedAt may be absent and become null, while every other property
 * is required.
 */
@Serializable
// Payload for a live context-budget telemetry stream event.
data class AiContextBudgetUpdatedEventDTO(
    val chatId: String,
    val runId: String,
    val mode: ChatContextMode,
    val nodePath: String? = null,
    val budget: AiContextBudgetTelemetryDTO,
    val emittedAt: String? = null
)
