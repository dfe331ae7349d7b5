/*
 * Serializable deletion summary; every field defaults to empty or zero, so fields left out of the
 * input still decode.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
data class WorldDeletionReportDTO(
    val deletedNodeIds: List<String> = emptyList(),
    val removedEdges: Int = 0,
    val removedStateChanges: Int = 0,
    val removedCanonUsage: Int = 0,
)
