/*
 * Serializable story graph keyed by storyId; absent nodes or edges decode as empty lists.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
data class StoryGraphResponseDTO(
    val storyId: String,
    val nodes: List<StoryGraphNodeDTO> = emptyList(),
    val edges: List<StoryEdgeDTO> = emptyList()
)
