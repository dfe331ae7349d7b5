/*
 * Serializable payload carrying a chat's identifiers, activity timestamps as strings, its optional
 * last message and display metadata.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

/**
 * Defaulted fields may be absent when decoding; id, conversationId, lastActivityAt and creatorId
 * are required.
 */
@Serializable
data class ChatRequest(
    val id: String,
    val conversationId: String,
    val lastActivityAt: String,
    val lastMessageAt: ChatMessageRequest? = null,
    val lastMessageDisplayKey: String? = null,
    val lastMessageDisplayParams: Map<String, String> = emptyMap(),
    val creatorId: String
)
