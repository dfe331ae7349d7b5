/*
 * Each invoke builds a new ChatSidebarPagingSource, as a Paging source factory needs after
 * invalidation. The gateway and local data source are read from the view model at that moment,
 * while the query and archived flag stay fixed per factory.
 */
package com.dratebex.telleny.presentation.dashboard.shell

import androidx.paging.PagingSource
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarChatItemUi

internal class ChatSidebarPagingSourceFactory(
    private val viewModel: DashboardViewModel,
    private val params: DashboardViewModel.SidebarParams,
) : () -> PagingSource<String, SidebarChatItemUi> {
    override fun invoke(): PagingSource<String, SidebarChatItemUi> = ChatSidebarPagingSource(
        viewModel.chatBackendGateway,
        viewModel.chatLocalDataSource,
        params.query,
        params.archived,
        30,
    )
}
