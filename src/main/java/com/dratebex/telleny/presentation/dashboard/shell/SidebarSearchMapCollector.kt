/*
 * Forwards each upstream item's sidebarSearchQuery downstream. Every item must be a DashboardState
 * at runtime, or the cast throws.
 */
package com.dratebex.telleny.presentation.dashboard.shell

import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardState
import kotlinx.coroutines.flow.FlowCollector

class SidebarSearchMapCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit((value as DashboardState).sidebarSearchQuery)
    }
}
