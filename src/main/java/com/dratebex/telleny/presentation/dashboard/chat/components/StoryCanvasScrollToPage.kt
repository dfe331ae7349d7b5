/*
 * Wraps PagerState.animateScrollToPage in a suspend call that returns once the animation finishes.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.pager.PagerState

/** Animates the pager to [target]. */
internal suspend fun scrollToPage(
    pagerState: PagerState,
    target: Int,
) {
    pagerState.animateScrollToPage(target)
}
