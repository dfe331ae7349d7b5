/*
 * Lists every user action the story hub entity list accepts: search and sort, opening or creating
 * items, multi-select with bulk delete, and screen navigation.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.StoryHubSortOption

sealed interface StoryHubEntityListIntent {

    // Search & sort
    data class SearchChanged(val query: String) : StoryHubEntityListIntent
    data class SortChanged(val sortOption: StoryHubSortOption) : StoryHubEntityListIntent

    // Item navigation
    data class SelectEntityItem(val entityId: String) : StoryHubEntityListIntent
    /**
     * Carries an entity type rather than an id, matching the entityType field of
     * NavigateToEntityForm.
     */
    data class CreateEntity(val entityType: String) : StoryHubEntityListIntent

    // Multi-select
    data class StartMultiSelect(val entityId: String) : StoryHubEntityListIntent
    data class ToggleEntitySelection(val entityId: String) : StoryHubEntityListIntent
    data object ClearEntitySelection : StoryHubEntityListIntent
    /**
     * Carries no ids, so the entities it acts on must come from a selection held elsewhere.
     */
    data object BulkDeleteSelected : StoryHubEntityListIntent

    // Navigation
    data object BackToGrid : StoryHubEntityListIntent
    data object Refresh : StoryHubEntityListIntent
    data object ClearHint : StoryHubEntityListIntent
}
