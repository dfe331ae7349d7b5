/*
 * Forwards each incoming load-params value downstream unchanged and drops nulls, so the receiving
 * collector sees only complete params.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityListViewModel.LoadParams
import kotlinx.coroutines.flow.FlowCollector

class ParamsFilterCollector(
    private val downstream: FlowCollector<LoadParams>
) : FlowCollector<LoadParams?> {
    override suspend fun emit(value: LoadParams?) {
        // A null is skipped without any signal, and non-null values keep their original order.
        if (value != null) downstream.emit(value)
    }
}
