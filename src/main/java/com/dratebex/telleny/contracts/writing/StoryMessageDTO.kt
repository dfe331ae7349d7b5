/*
 * Holds one story message as a serializable record whose sender and tool fields are optional and
 * default to null.
 */
package com.dratebex.telleny.contracts.writing

import kotlinx.serialization.Serializable

/**
 * On decoding, fields with defaults may be missing, but id, type, content and createdAt must be
 * present.
 */
@Serializable
data class StoryMessageDTO(
    val id: String,
    val senderId: String? = null,
    val senderUsername: String? = null,
    val type: String,
    val toolName: String? = null,
    val toolCallId: String? = null,
    val content: String,
    val createdAt: String
)
