/*
 * Animates the pager one page back from its current page.
 */
package com.dratebex.telleny.presentation.community.ui.reader

import androidx.compose.foundation.pager.PagerState

private suspend fun scrollToPreviousPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage - 1)
}
