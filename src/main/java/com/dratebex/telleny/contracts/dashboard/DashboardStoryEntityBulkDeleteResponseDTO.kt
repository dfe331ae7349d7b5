/*
 * Serializable response pairing a story id and entity type with the deleted ids, which default to
 * empty.
 */
package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class DashboardStoryEntityBulkDeleteResponseDTO(
    val storyId: String,
    val entityType: String,
    val deletedIds: List<String> = emptyList(),
)
