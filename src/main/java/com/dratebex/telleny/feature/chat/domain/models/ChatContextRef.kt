package com.dratebex.telleny.feature.chat.domain.models

/**
 * Reference attached to a chat message.
 */
data class ChatContextRef(
    val kind: ChatContextRefKind = ChatContextRefKind.WORLD_ENTITY,
    val storyId: String,
    val entityType: String,
    val entityId: String,
    val label: String,
    val note: String? = null,
)
