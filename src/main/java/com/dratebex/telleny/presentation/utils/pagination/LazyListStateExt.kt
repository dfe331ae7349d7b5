/*
 * Helpers that read a LazyListState's current layoutInfo to tell whether a paginated list is near
 * either edge, plus a suspend jump to the last item.
 */
package com.dratebex.telleny.presentation.utils.pagination

import androidx.compose.foundation.lazy.LazyListState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * False on an empty list or when nothing is laid out; with threshold 3, a first visible index of 3
 * counts as near.
 */
internal fun LazyListState.isNearTop(threshold: Int = 3): Boolean {
    if (layoutInfo.totalItemsCount == 0) return false
    val firstVisibleIndex = layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: return false
    return firstVisibleIndex <= threshold
}

internal fun LazyListState.isNearBottom(threshold: Int = 10): Boolean {
    val lastVisibleItem =
        layoutInfo.visibleItemsInfo.lastOrNull() ?: return false

    val lastVisibleIndex = lastVisibleItem.index
    val totalItems = layoutInfo.totalItemsCount

    if (totalItems == 0) return true

    // Checked before the last-item test, so a list that cannot scroll further reports true; 50
    // items with a last visible index of 42 give 8 ≤ 10, so true.
    if (!canScrollForward) return true

    if (lastVisibleIndex == totalItems - 1) return true

    return (totalItems - lastVisibleIndex) <= threshold
}

internal suspend fun LazyListState.scrollToBottom(): Boolean {
    val totalItems = layoutInfo.totalItemsCount
    if (totalItems < 1) return true

    val lastIndex = totalItems - 1
    return try {
        scrollToItem(lastIndex, scrollOffset = Int.MAX_VALUE)
        true
    } catch (_: CancellationException) {
        // ensureActive rethrows if this coroutine was cancelled, so false means the cancellation
        // came from elsewhere.
        currentCoroutineContext().ensureActive()
        false
    } catch (_: Exception) {
        // Fall back to an animated scroll when the instant jump fails.
        try {
            animateScrollToItem(lastIndex)
            true
        } catch (_: CancellationException) {
            currentCoroutineContext().ensureActive()
            false
        }
    }
}
