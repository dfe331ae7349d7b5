/*
 * Serializable request body listing the entity ids to delete together; a missing field decodes as
 * an empty list.
 */
package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class DashboardStoryEntityBulkDeleteRequestDTO(
    val entityIds: List<String> = emptyList(),
)
