/*
 * Serializable record holding a page of chat messages with its transcript version, update
 * timestamp string, source and mode.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

@Serializable
data class ChatTranscriptPageResponse(
    val messages: List<ChatMessageRequest>,
    val transcriptVersion: Long,
    val transcriptUpdatedAt: String,
    val source: String,
    val mode: ChatMessageModeDTO,
)
