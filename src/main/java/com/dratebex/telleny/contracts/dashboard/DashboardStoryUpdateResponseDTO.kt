/*
 * Serializable result of a dashboard story update, holding a required id and title plus optional
 * synopsis, properties and narrative.
 */
package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Nullable fields default to null, so JSON that omits them still decodes.
 */
@Serializable
data class DashboardStoryUpdateResponseDTO(
    val storyId: String,
    val storyTitle: String,
    val storySynopsis: String? = null,
    val properties: JsonObject? = null,
    val narrative: StoryNarrativeDTO? = null,
)
