/*
 * Serializable set of kinds a story node can take, from characters to continuity.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
enum class StoryNodeType {
    CHARACTER,
    LOCATION,
    ARTIFACT,
    ORGANIZATION,
    CULTURE,
    WORLD_RULE,
    EVENT,
    ARC,
    CONTINUITY,
}
