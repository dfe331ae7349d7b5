package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

// A detected inconsistency. `nodeIds`/`edgeIds` point at the world-graph
// entities involved, and `message` is a human-readable explanation.

@Serializable
data class WorldContradictionDTO(
    val kind: String,
    val message: String,
    val nodeIds: List<String> = emptyList(),
    val edgeIds: List<String> = emptyList(),
)
