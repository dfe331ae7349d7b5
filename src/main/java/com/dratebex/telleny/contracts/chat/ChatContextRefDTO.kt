package com.dratebex.telleny.contracts.chat

import com.dratebex.telleny.contracts.world.StoryNodeType
import kotlinx.serialization.Serializable

/**
 * A reference to a saved world entity or story node that the user wants to include
 * as context for a conversation.
 */
@Serializable
data class ChatContextRefDTO(
    val id: String,
    val kind: ChatContextRefKindDTO = ChatContextRefKindDTO.WORLD_ENTITY,
    val storyId: String,
    val entityType: StoryNodeType,
    val entityId: String,
    /** Human-readable label. */
    val label: String,
    /** Optional user note. */
    val note: String? = null,
    /** Optional short summary of the referenced entity. */
    val summary: String? = null,
)
