/*
 * Serializable response listing a story's detected contradictions, an empty list when none are
 * given.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
data class WorldContradictionsResponseDTO(
    val storyId: String,
    val contradictions: List<WorldContradictionDTO> = emptyList(),
)
