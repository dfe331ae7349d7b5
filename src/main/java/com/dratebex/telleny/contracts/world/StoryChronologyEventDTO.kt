/*
 * Serializable record pairing one story node with reference lists for its causes, consequences,
 * participants, depicting endpoints and forked continuities.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

/**
 * Every list defaults to empty, so only event must appear when decoding, and omitted lists read
 * back as empty.
 */
@Serializable
data class StoryChronologyEventDTO(
    val event: StoryNodeDTO,
    val causes: List<NodeRefDTO> = emptyList(),
    val consequences: List<NodeRefDTO> = emptyList(),
    val participants: List<NodeRefDTO> = emptyList(),
    val depictedIn: List<WorldEndpointRefDTO> = emptyList(),
    val forkedContinuities: List<NodeRefDTO> = emptyList(),
)
