/*
 * Serializable audit response for one entity within a story; an absent events field decodes as an
 * empty list.
 */
package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class DashboardStoryEntityAuditResponseDTO(
    val storyId: String,
    val entityType: String,
    val entityId: String,
    val events: List<DashboardStoryEntityAuditEventDTO> = emptyList(),
)
