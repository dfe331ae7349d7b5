/*
 * Serializable story hub of one story: its title, synopsis and the entity groups shown in the hub.
 */
package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class DashboardStoryHubResponseDTO(
    val storyId: String,
    val storyTitle: String,
    val storySynopsis: String? = null,
    val groups: List<DashboardStoryHubGroupDTO> = emptyList(),
)
