/*
 * Holds the serializable payload of a story canvas update event, tying one chapter to a chat run.
 */
package com.dratebex.telleny.contracts.chat.sse

import com.dratebex.telleny.contracts.chat.ChatContextMode
import kotlinx.serialization.Serializable

/**
 * Decoding needs only chatId, runId, mode and chapterId; the other fields default to null when
 * absent.
 */
@Serializable
data class StoryCanvasUpdatedEventDTO(
    val chatId: String,
    val runId: String,
    val mode: ChatContextMode,
    val storyId: String? = null,
    val volumeNumber: Int? = null,
    val chapterNumber: Int? = null,
    val chapterTitle: String? = null,
    val chapterId: String,
    val revision: Long? = null,
    val status: String? = null,
    val proposalId: String? = null,
    val selectionReason: String? = null,
    val emittedAt: String? = null
)
