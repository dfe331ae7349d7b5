/*
 * Describes one entity listed in the story hub, with optional summary, string timestamps and
 * preview.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.state

data class DashboardStoryHubItemUi(
    val id: String,
    val entityType: String,
    val title: String,
    val summary: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val preview: DashboardEntityPreviewUi? = null
)
