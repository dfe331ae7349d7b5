/*
 * Serializable group of story-hub entity items under one type and label.
 */
package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable

/**
 * Nothing ties count to items, so count may differ from items.size.
 */
@Serializable
data class DashboardStoryHubGroupDTO(
    val entityType: String,
    val label: String,
    val count: Int = 0,
    val items: List<DashboardStoryHubEntityItemDTO> = emptyList(),
)
