/*
 * Unwraps each nullable params value and forwards it. The upstream must never send null, because
 * the !! throws NullPointerException and ends the collection.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityListViewModel.LoadParams
import kotlinx.coroutines.flow.FlowCollector

class NonNullParamsCollector(
    private val downstream: FlowCollector<LoadParams>
) : FlowCollector<LoadParams?> {
    override suspend fun emit(value: LoadParams?) {
        downstream.emit(value!!)
    }
}
