/*
 * Reports the pager's visible page and page count back as an intent whenever either differs from
 * what the story canvas state already holds.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.pager.PagerState

import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasState

internal fun syncStoryCanvasPage(
    pagerState: PagerState,
    state: StoryCanvasState,
    pageCount: Int,
    onIntent: (ChatIntent) -> Unit,
) {
    // Comparing first means no intent is sent when both values already match.
    if (pagerState.currentPage != state.selectedPageIndex || pageCount != state.pageCount) {
        onIntent(ChatIntent.StoryCanvasPageChanged(pagerState.currentPage, pageCount))
    }
}
