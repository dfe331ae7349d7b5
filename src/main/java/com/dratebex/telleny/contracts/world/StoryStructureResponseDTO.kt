/*
 * Serializable macro structure of a story: its volumes, each holding its chapters.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
data class StoryStructureResponseDTO(
    val storyId: String,
    val volumes: List<StoryStructureVolumeDTO> = emptyList(),
)
