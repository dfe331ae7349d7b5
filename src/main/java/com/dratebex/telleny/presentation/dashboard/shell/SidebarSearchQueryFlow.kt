/*
 * Exposes each dashboard state's sidebar search query as a Flow<String>. Every collect re-collects
 * upstream, and repeated equal queries still pass through.
 */
package com.dratebex.telleny.presentation.dashboard.shell

import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SidebarSearchQueryFlow(private val upstream: Flow<DashboardState>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SidebarSearchMapCollector<DashboardState>(collector))
    }
}
