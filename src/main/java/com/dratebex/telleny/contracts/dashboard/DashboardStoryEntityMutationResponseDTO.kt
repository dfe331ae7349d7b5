/*
 * Serializable result of a change to one story entity; all five string fields have no default and
 * must be present.
 */
package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class DashboardStoryEntityMutationResponseDTO(
    val storyId: String,
    val entityType: String,
    val entityId: String,
    val action: String,
    val title: String,
)
