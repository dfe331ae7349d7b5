/*
 * Builds the paged sidebar chat stream for one account-id and parameter pair and forwards it into
 * the supplied collector, with the paging source created by sidebarRowsSourceFactory from this
 * view model and the params.
 */
package com.dratebex.telleny.presentation.dashboard.shell

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarChatItemUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Emits an empty page while there is no account id, otherwise the
 * paged sidebar chats for the given [DashboardViewModel.SidebarParams].
 */
internal suspend fun DashboardViewModel.collectSidebarPages(
	collector: FlowCollector<PagingData<SidebarChatItemUi>>,
	pair: Pair<String?, DashboardViewModel.SidebarParams>,
) {
	val (accountId, params) = pair
	val current: Flow<PagingData<SidebarChatItemUi>> = if (accountId == null) {
		flowOf(PagingData.empty())
	} else {
		// Pages hold 30 items with placeholders off, so only loaded rows appear.
		Pager(
			config = PagingConfig(
				pageSize = 30,
				enablePlaceholders = false,
			),
			pagingSourceFactory = ChatSidebarPagingSourceFactory(this, params),
		).flow
	}
	collector.emitAll(current)
}
