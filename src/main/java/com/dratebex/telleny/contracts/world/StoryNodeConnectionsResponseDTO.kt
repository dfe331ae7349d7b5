/*
 * Serializable response giving one story node's connections as category groups, with no groups by
 * default.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
data class StoryNodeConnectionsResponseDTO(
    val storyId: String,
    val node: NodeRefDTO,
    val groups: List<StoryNodeConnectionsGroupDTO> = emptyList(),
)
