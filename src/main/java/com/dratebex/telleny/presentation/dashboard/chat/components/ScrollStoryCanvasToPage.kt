/*
 * Animates the pager to the target page, suspending until it settles.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollStoryCanvasToPage(pagerState: PagerState, target: Int) {
    pagerState.animateScrollToPage(target)
}
