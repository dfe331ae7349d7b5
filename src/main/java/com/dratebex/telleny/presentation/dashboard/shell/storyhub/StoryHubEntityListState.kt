/*
 * Holds the immutable UI state for one story hub entity list: loaded items, a separately kept
 * filtered view, search and sort settings, loading and error status, and multi-select state keyed
 * by item id.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.DashboardStoryHubItemUi
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.StoryHubSortOption

/**
 * Defaults describe an idle, empty list with nothing selected, sorted by UPDATED_DESC, and
 * filteredItems is stored beside items, not computed from them.
 */
data class StoryHubEntityListState(
    val storyId: String? = null,
    val entityType: String? = null,
    val items: List<DashboardStoryHubItemUi> = emptyList(),
    val filteredItems: List<DashboardStoryHubItemUi> = emptyList(),
    val searchQuery: String = "",
    val sortOption: StoryHubSortOption = StoryHubSortOption.UPDATED_DESC,
    val isLoading: Boolean = false,
    val error: String? = null,
    val isMultiSelectMode: Boolean = false,
    val selectedIds: Set<String> = emptySet(),
    val hintMessage: String? = null
)
