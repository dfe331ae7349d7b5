/*
 * Carries one story entity's details for the dashboard: the owning story, the entity's type and
 * identifier, display text, timestamps and properties.
 */
package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable

/**
 * When these fields are absent, decoding leaves summary and the timestamps null and properties an
 * empty list.
 */
@Serializable
data class DashboardStoryEntityDetailResponseDTO(
    val storyId: String,
    val storyTitle: String,
    val entityType: String,
    val entityId: String,
    val displayTitle: String,
    val summary: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val properties: List<DashboardStoryEntityDetailPropertyDTO> = emptyList()
)
