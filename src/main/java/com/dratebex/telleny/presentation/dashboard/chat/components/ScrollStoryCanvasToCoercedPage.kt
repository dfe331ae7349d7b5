/*
 * Jumps the pager without animation to the current page clamped into 0..pageCount-1, so 9 with 6
 * pages becomes 5. It skips the jump when the pager is already there.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollStoryCanvasToCoercedPage(
    currentPage: Int,
    pageCount: Int,
    pagerState: PagerState
) {
    val targetPage = currentPage.coerceIn(0, pageCount - 1)
    if (pagerState.currentPage != targetPage) {
        pagerState.scrollToPage(targetPage)
    }
}
