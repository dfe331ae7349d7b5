/*
 * Transforms each emitted paging snapshot into sidebar rows, converting every chat item with one
 * shared mapper and then letting sidebarDateSeparator decide what goes between neighbouring rows.
 */
package com.dratebex.telleny.presentation.dashboard.shell

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarChatItemUi
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarRow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps the sidebar chat pages to [SidebarRow]s and interleaves date
 * separators between them.
 */
internal fun SidebarRowsFlow(
    source: Flow<PagingData<SidebarChatItemUi>>,
): Flow<PagingData<SidebarRow>> {
    // Created once and reused across every snapshot the source emits.
    val rowsMapper = SidebarChatRowMapper::map

    return source.map { pagingData ->
        pagingData
            .map(rowsMapper)
            .insertSeparators { before, after ->
                sidebarDateSeparator(before, after)
            }
    }
}
