/*
 * Serializable set of four kinds, encoded by default as their constant names.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
enum class WorldEndpointKind {
    NODE,
    VOLUME,
    CHAPTER,
    SCENE,
}
