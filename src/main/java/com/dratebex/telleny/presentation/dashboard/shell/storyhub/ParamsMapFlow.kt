/*
 * Maps a flow of list states to nullable load params. Each collect call collects the source again
 * through a new ParamsMapCollector, so no state is shared.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityListViewModel.LoadParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParamsMapFlow(
    private val source: Flow<StoryHubEntityListState>
) : Flow<LoadParams?> {
    override suspend fun collect(collector: FlowCollector<LoadParams?>) {
        source.collect(ParamsMapCollector(collector))
    }
}
