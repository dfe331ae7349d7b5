/*
 * Serializable story id and node reference with chapter usage entries; an absent usage list
 * decodes as empty.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
data class StoryNodeUsageResponseDTO(
    val storyId: String,
    val node: NodeRefDTO,
    val usage: List<StoryNodeUsageDTO> = emptyList(),
)
