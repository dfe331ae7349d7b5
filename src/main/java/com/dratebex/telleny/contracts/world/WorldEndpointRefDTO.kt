/*
 * Serializable endpoint reference where only kind and id are required; nodeType and name default
 * to null when omitted.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
data class WorldEndpointRefDTO(
    val kind: WorldEndpointKind,
    val id: String,
    val nodeType: StoryNodeType? = null,
    val name: String? = null,
)
