/*
 * Animates the pager one page forward from its current page.
 */
package com.dratebex.telleny.presentation.community.ui.reader

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollToNextPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage + 1)
}
