/*
 * Groups hub items of one entity type under a label; count is a separate field from items.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.state

data class DashboardStoryHubGroupUi(
    val entityType: String,
    val label: String,
    val count: Int = 0,
    val items: List<DashboardStoryHubItemUi> = emptyList()
)
