/*
 * Carries context-compaction telemetry for one chat run as a serializable event, tagged with the
 * chat's context mode.
 */
package com.dratebex.telleny.contracts.chat.sse

import com.dratebex.telleny.contracts.chat.AiContextCompactionTelemetryDTO
import com.dratebex.telleny.contracts.chat.ChatContextMode
import kotlinx.serialization.Serializable

/**
 * nodePath and emittedAt default to null and may be absent from decoded JSON; chatId, runId, mode
 * and compaction are required.
 */
@Serializable
data class AiContextCompactionUpdatedEventDTO(
    val chatId: String,
    val runId: String,
    val mode: ChatContextMode,
    val nodePath: String? = null,
    val compaction: AiContextCompactionTelemetryDTO,
    val emittedAt: String? = null,
)
