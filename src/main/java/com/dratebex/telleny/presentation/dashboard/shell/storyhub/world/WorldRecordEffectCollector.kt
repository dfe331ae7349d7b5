/*
 * Collects detail effects and acts only on FormSaved, calling refresh on the world view model
 * before anything else.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.State
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailEffect
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class WorldRecordEffectCollector(
    private val viewModel: WorldViewModel,
    private val detailViewModel: StoryHubEntityDetailViewModel,
    private val creatingState: State<Boolean>,
    private val currentStoryIdState: State<String>,
) : FlowCollector<StoryHubEntityDetailEffect> {
    override suspend fun emit(value: StoryHubEntityDetailEffect) {
        if (value is StoryHubEntityDetailEffect.FormSaved) {
            viewModel.refresh()
            // Both State values are read at emit time; while creating, or for another record (a
            // duplicate), the saved id opens as a record, otherwise the detail view model
            // reinitializes with the current story id.
            val anotherRecord = value.entityId != viewModel.state.value.recordNodeId
            if (creatingState.value || anotherRecord) viewModel.openRecord(value.entityId) else detailViewModel.initialize(currentStoryIdState.value, value.entityType, value.entityId)
        }
    }
}
