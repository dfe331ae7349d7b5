/*
 * Serializable state-change history for one story edge; absent changes decode as an empty list.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
data class StoryEdgeHistoryResponseDTO(
    val storyId: String,
    val edgeId: String,
    val changes: List<StoryStateChangeDTO> = emptyList(),
)
