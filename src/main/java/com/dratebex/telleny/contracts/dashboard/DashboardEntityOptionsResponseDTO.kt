/*
 * Serializable response pairing a story id with its entity reference options.
 */
package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable

/**
 * A payload without options decodes to an empty list.
 */
@Serializable
data class DashboardEntityOptionsResponseDTO(
    val storyId: String,
    val options: List<EntityRefDTO> = emptyList()
)
