/*
 * Exposes a Boolean flow that delivers only true values by collecting the source through
 * FilterCollector, which drops every false.
 */
package com.dratebex.telleny.presentation.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(com.dratebex.telleny.presentation.dashboard.FilterCollector(collector))
    }
}
