/*
 * Chat summary in which lastActivityAt is required, while lastMessage and its display key and
 * params default to null or empty.
 */
package com.dratebex.telleny.feature.chat.domain.models

import kotlin.time.Instant

data class Chat(
    val id: String,
    val conversationId: String,
    val creatorId: String,
    val lastActivityAt: Instant,
    val lastMessage: ChatMessage? = null,
    val lastMessageDisplayKey: String? = null,
    val lastMessageDisplayParams: Map<String, String> = emptyMap()
)
