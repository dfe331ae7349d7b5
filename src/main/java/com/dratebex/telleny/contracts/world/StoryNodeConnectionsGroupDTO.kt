/*
 * Serializable pairing of one edge category with its edges, which default to empty.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
data class StoryNodeConnectionsGroupDTO(
    val category: EdgeCategory,
    val edges: List<StoryEdgeDTO> = emptyList(),
)
