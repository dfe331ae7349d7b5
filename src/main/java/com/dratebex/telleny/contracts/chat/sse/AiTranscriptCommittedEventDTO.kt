/*
 * Holds the data sent with the event that reports a committed AI run transcript for a chat, and
 * kotlinx.serialization turns it to and from wire form.
 */
package com.dratebex.telleny.contracts.chat.sse

import com.dratebex.telleny.contracts.chat.ChatContextMode
import kotlinx.serialization.Serializable

/**
 * Fields with defaults can be missing from incoming data and are then filled in; with a default
 * Json setup, they are also left out when encoding.
 */
@Serializable
data class AiTranscriptCommittedEventDTO(
    val chatId: String,
    val runId: String,
    val mode: ChatContextMode,
    val transcriptVersion: Long,
    val transcriptUpdatedAt: String,
    val compactionApplied: Boolean = false,
    val compactionArtifactId: String? = null,
    val checkpointVersion: Long? = null,
    val emittedAt: String? = null
)
