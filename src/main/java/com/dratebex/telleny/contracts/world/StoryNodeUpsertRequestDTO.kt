/*
 * Defines a kotlinx-serializable request body for a story node, with free-form JSON objects in
 * typedProps and facets.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every property is nullable and defaults to null, so a JSON body may leave out any field and
 * still decode.
 */
@Serializable
data class StoryNodeUpsertRequestDTO(
    val name: String? = null,
    val summary: String? = null,
    val description: String? = null,
    val typedProps: JsonObject? = null,
    val facets: JsonObject? = null,
    val tags: List<String>? = null,
    val aliases: List<String>? = null,
    val status: NodeStatus? = null,
    val orderIndex: Int? = null,
    val continuityId: String? = null,
    val secret: Boolean? = null,
)
