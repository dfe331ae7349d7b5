/*
 * Presents a nullable params flow as non-null by collecting the source through
 * NonNullParamsCollector, so any null from the source fails that collection.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityListViewModel.LoadParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonNullParamsFlow(
    private val source: Flow<LoadParams?>
) : Flow<LoadParams> {
    override suspend fun collect(collector: FlowCollector<LoadParams>) {
        source.collect(NonNullParamsCollector(collector))
    }
}
