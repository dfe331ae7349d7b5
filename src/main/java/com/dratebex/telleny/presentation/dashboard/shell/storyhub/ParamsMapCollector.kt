/*
 * Turns each list state into load params, or into null when it is not ready, and always forwards
 * exactly one value per state.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityListViewModel.LoadParams
import kotlinx.coroutines.flow.FlowCollector

class ParamsMapCollector(
    private val downstream: FlowCollector<LoadParams?>
) : FlowCollector<StoryHubEntityListState> {
    override suspend fun emit(value: StoryHubEntityListState) {
        val storyId = value.storyId
        val entityType = value.entityType
        // Params are only built once both the story and the entity type are set
        val ready = if (!storyId.isNullOrBlank() && !entityType.isNullOrBlank()) {
            LoadParams(
                storyId,
                entityType,
                value.searchQuery,
                value.sortOption
            )
        } else {
            // For example, storyId "s1" with entityType " " counts as blank, so null is forwarded
            // here instead of being dropped, and filtering is left downstream.
            null
        }
        downstream.emit(ready)
    }
}
