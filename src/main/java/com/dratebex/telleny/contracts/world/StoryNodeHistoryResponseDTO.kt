/*
 * Serializable history of one story node; a missing createdAt decodes as null and missing changes
 * as an empty list.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
data class StoryNodeHistoryResponseDTO(
    val storyId: String,
    val subject: NodeRefDTO,
    val createdAt: String? = null,
    val changes: List<StoryStateChangeDTO> = emptyList(),
)
