/*
 * Describes one story edge linking a source and a target world endpoint, serialized with
 * kotlinx.serialization; when decoding, only id, storyId, both endpoints and category must be
 * present.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Omitted fields decode to their defaults, such as directed true, status CANON and an empty props
 * object.
 */
@Serializable
data class StoryEdgeDTO(
    val id: String,
    val storyId: String,
    val source: WorldEndpointRefDTO,
    val target: WorldEndpointRefDTO,
    val category: EdgeCategory,
    val label: String? = null,
    val directed: Boolean = true,
    val intensity: Int? = null,
    val props: JsonObject = JsonObject(emptyMap()),
    val notes: String? = null,
    val status: EdgeStatus = EdgeStatus.CANON,
    val provenance: WorldProvenance = WorldProvenance.USER,
    val secret: Boolean = false,
    val createdAt: String? = null,
    val updatedAt: String? = null,
)
