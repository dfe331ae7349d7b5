/*
 * Holds a story's dashboard settings as a kotlinx-serializable payload.
 */
package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Decoding requires only storyId and storyTitle; missing fields take their defaults, including a
 * default-constructed StoryNarrativeDTO.
 */
@Serializable
data class DashboardStorySettingsResponseDTO(
    val storyId: String,
    val storyTitle: String,
    val storySynopsis: String? = null,
    val narrative: StoryNarrativeDTO = StoryNarrativeDTO(),
    val properties: JsonObject? = null
)
