/*
 * Forwards each change of the pager's current page as a PageChanged intent.
 */
package com.dratebex.telleny.presentation.community.ui.reader

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import com.dratebex.telleny.presentation.community.reader.ReaderIntent

private suspend fun collectPageChanges(
    pagerState: PagerState,
    onIntent: (ReaderIntent) -> Unit,
    pageCount: Int,
) {
    // snapshotFlow emits only when the page differs from the last one. collect suspends until the
    // calling coroutine is cancelled.
    snapshotFlow { pagerState.currentPage }.collect(PageChangedCollector(onIntent, pageCount))
}
