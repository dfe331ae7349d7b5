package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

// Request body for dashboard story edits.
@Serializable
data class DashboardStoryUpdateRequestDTO(
    val storyTitle: String,
    val storySynopsis: String? = null,
    val properties: JsonObject? = null,
    val narrative: StoryNarrativeDTO? = null,
)
