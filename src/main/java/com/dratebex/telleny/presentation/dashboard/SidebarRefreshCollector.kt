/*
 * Acts as a flow collector for Unit signals, where every emitted signal reloads the sidebar's
 * paged rows.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.paging.compose.LazyPagingItems

import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarRow

import kotlinx.coroutines.flow.FlowCollector

/** 신호를 받을 때마다 사이드바 페이징을 새로고침한다. */
internal class SidebarRefreshCollector<T>(
    private val sidebarItems: LazyPagingItems<SidebarRow>
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Each emission triggers its own refresh, so duplicate signals cause repeated reloads.
        sidebarItems.refresh()
    }
}
