/*
 * Lets collectors receive only non-null load params. Each collect call collects the source anew
 * through a fresh ParamsFilterCollector.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityListViewModel.LoadParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParamsFilterFlow(
    private val source: Flow<LoadParams?>
) : Flow<LoadParams> {
    override suspend fun collect(collector: FlowCollector<LoadParams>) {
        source.collect(ParamsFilterCollector(collector))
    }
}
