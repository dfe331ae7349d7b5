/*
 * Carries one story node as a serializable record with its identity, type, text, free-form JSON
 * properties, labels, status and optional timestamps.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every field after name has a default, so decoded JSON may leave them out; an omitted node
 * becomes canon, user-sourced and not secret, with empty JSON objects and lists.
 */
@Serializable
data class StoryNodeDTO(
    val id: String,
    val storyId: String,
    val nodeType: StoryNodeType,
    val name: String,
    val summary: String? = null,
    val description: String? = null,
    val typedProps: JsonObject = JsonObject(emptyMap()),
    val facets: JsonObject = JsonObject(emptyMap()),
    val tags: List<String> = emptyList(),
    val aliases: List<String> = emptyList(),
    val status: NodeStatus = NodeStatus.CANON,
    val provenance: WorldProvenance = WorldProvenance.USER,
    val orderIndex: Int? = null,
    val continuityId: String? = null,
    val secret: Boolean = false,
    val createdAt: String? = null,
    val updatedAt: String? = null,
)
