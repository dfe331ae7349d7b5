package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Request for creating or updating a story edge.
 *
 * Every field is optional and defaults to `null`.
 */
@Serializable
data class StoryEdgeUpsertRequestDTO(
    val source: WorldEndpointRefDTO? = null,
    val target: WorldEndpointRefDTO? = null,
    val category: EdgeCategory? = null,
    val label: String? = null,
    val directed: Boolean? = null,
    val intensity: Int? = null,
    val props: JsonObject? = null,
    val notes: String? = null,
    val status: EdgeStatus? = null,
    val secret: Boolean? = null
)
