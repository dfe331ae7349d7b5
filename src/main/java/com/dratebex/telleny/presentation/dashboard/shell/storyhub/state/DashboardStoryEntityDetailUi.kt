/*
 * Holds one story entity's detail: identity, owning story, display title, optional summary and
 * string timestamps, plus its labelled properties.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.state

data class DashboardStoryEntityDetailUi(
    val storyId: String,
    val storyTitle: String,
    val entityType: String,
    val entityId: String,
    val displayTitle: String,
    val summary: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val properties: List<DashboardStoryEntityDetailPropertyUi> = emptyList()
)
