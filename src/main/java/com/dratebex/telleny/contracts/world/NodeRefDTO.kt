/*
 * Serializable reference to a story node by type and id; a missing name decodes as null.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
data class NodeRefDTO(
    val type: StoryNodeType,
    val id: String,
    val name: String? = null,
)
