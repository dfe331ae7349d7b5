/*
 * Pages sidebar chats by cursor, using the cursor string each response returns as the key for the
 * next load. Each successful page is mapped to domain items and cached before it is converted to
 * UI rows. On failure the cache is consulted only for the initial load. Refresh always restarts
 * from that initial load.
 */
package com.dratebex.telleny.presentation.dashboard.shell

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.chat.backend.ChatBackendGateway
import com.dratebex.telleny.feature.chat.data.local.ChatLocalDataSource
import com.dratebex.telleny.feature.chat.data.local.NoopChatLocalDataSource
import com.dratebex.telleny.feature.chat.data.mappers.toDomain
import com.dratebex.telleny.presentation.dashboard.chat.toSidebarChatItemUi
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarChatItemUi

/**
 * Cursor-paged sidebar list loaded from the backend gateway.
 *
 * Every successfully loaded page is written into the local data source. When the first
 * page fails to load, a non-empty locally cached page is served instead; otherwise, and
 * for deeper pages, the load fails with a [SidebarPagingException].
 */
class ChatSidebarPagingSource(
    private val gateway: ChatBackendGateway,
    private val localDataSource: ChatLocalDataSource = NoopChatLocalDataSource,
    private val query: String?,
    private val includeArchived: Boolean,
    private val pageSize: Int = 30,
) : PagingSource<String, SidebarChatItemUi>() {

    /**
     * The load size is capped at 100 for both the gateway call and the cache lookup, so a loadSize
     * of 300 requests 100.
     */
    override suspend fun load(params: LoadParams<String>): LoadResult<String, SidebarChatItemUi> =
        when (
            val result = gateway.getSidebarPage(
                params.key,
                params.loadSize.coerceAtMost(100),
                query,
                includeArchived,
            )
        ) {
            is Result.OnSuccess -> {
                val items = result.data.items.map { it.toDomain() }
                // The cache receives domain items, not UI rows, which is why mapping happens in
                // two steps.
                localDataSource.cacheSidebarPage(items)
                // Loading only appends, so prevKey is always null; a null cursor from the backend
                // ends the list.
                LoadResult.Page(
                    items.map { it.toSidebarChatItemUi() },
                    prevKey = null,
                    nextKey = result.data.nextCursor,
                )
            }
            is Result.OnFailure -> {
                // A null key marks the initial load, and refreshes also arrive with a null key
                // because getRefreshKey returns null.
                val firstPage = params.key == null
                val cached = if (firstPage) {
                    localDataSource.getSidebarPage(
                        query,
                        includeArchived,
                        params.loadSize.coerceAtMost(100),
                    )
                } else {
                    emptyList()
                }
                if (cached.isNotEmpty()) {
                    // A cached fallback page has no nextKey, so paging stops there until the next
                    // refresh tries the network again.
                    LoadResult.Page(
                        cached.map { it.toSidebarChatItemUi() },
                        prevKey = null,
                        nextKey = null,
                    )
                } else {
                    // The exception carries only the error's name.
                    LoadResult.Error(SidebarPagingException(result.error.name))
                }
            }
        }

    /**
     * Returning null makes every refresh reload from the first page instead of from the current
     * scroll position.
     */
    override fun getRefreshKey(state: PagingState<String, SidebarChatItemUi>): String? = null
}
