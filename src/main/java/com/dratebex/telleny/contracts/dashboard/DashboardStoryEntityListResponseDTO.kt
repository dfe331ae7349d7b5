/*
 * Serializable list of one story's hub entities of a single type; a missing items field decodes as
 * an empty list.
 */
package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class DashboardStoryEntityListResponseDTO(
    val storyId: String,
    val storyTitle: String,
    val entityType: String,
    val items: List<DashboardStoryHubEntityItemDTO> = emptyList(),
)
