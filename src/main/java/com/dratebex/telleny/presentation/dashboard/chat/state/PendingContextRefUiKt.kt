/*
 * Converts pending context refs into the API contextRefs contract, always tagging them as world
 * entities, and caps how many refs may be pending.
 */
@file:JvmName("PendingContextRefUiKt")

package com.dratebex.telleny.presentation.dashboard.chat.state

import com.dratebex.telleny.contracts.chat.ChatContextRefDTO
import com.dratebex.telleny.contracts.chat.ChatContextRefKindDTO
import com.dratebex.telleny.contracts.world.StoryNodeType

/** Nombre maximal de références en attente. */
const val MAX_PENDING_CONTEXT_REFS = 5

/**
 * Conversion UI → contrat API contextRefs. Renvoie `null` quand [PendingContextRefUi.entityType]
 * n'est pas un [StoryNodeType] connu.
 */
fun PendingContextRefUi.toDto(): ChatContextRefDTO? {
    // Matching is by exact, case-sensitive enum name; an unknown type returns null instead of
    // throwing as valueOf would.
    val nodeType = StoryNodeType.entries.find { it.name == entityType } ?: return null
    return ChatContextRefDTO(
        id = id,
        kind = ChatContextRefKindDTO.WORLD_ENTITY,
        storyId = storyId,
        entityType = nodeType,
        entityId = entityId,
        label = label,
        note = note,
    )
}
