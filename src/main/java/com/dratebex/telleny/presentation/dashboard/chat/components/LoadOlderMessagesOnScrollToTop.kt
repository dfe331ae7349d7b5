/*
 * Requests older chat history once each time the list comes near its top, then keeps the reader's
 * place as rows are added. The first effect saves the top visible row's key and offset before
 * loading; the second reruns on each new key list and scrolls back to that key.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import com.dratebex.telleny.presentation.utils.pagination.isNearTop
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Loads older messages when the list is scrolled near the top, preserving scroll position
 * by anchoring the top-most visible item across list growth.
 */
@Composable
fun LoadOlderMessagesOnScrollToTop(
    listState: LazyListState,
    renderRowKeys: List<String>,
    hasMoreHistory: Boolean,
    isLoadingOlderMessages: Boolean,
    onLoadOlder: () -> Unit,
    threshold: Int = 3
) {
    // Lets the long-running collector read current values without restarting.
    val hasMore by rememberUpdatedState(hasMoreHistory)
    val loading by rememberUpdatedState(isLoadingOlderMessages)
    val loadOlder by rememberUpdatedState(onLoadOlder)

    var pendingAnchorKey by remember { mutableStateOf<String?>(null) }
    var pendingAnchorOffset by remember { mutableStateOf(0) }

    LaunchedEffect(listState, threshold) {
        snapshotFlow {
            // An empty list never counts as near the top.
            listState.isNearTop(threshold) && listState.layoutInfo.totalItemsCount > 0
        }
            .distinctUntilChanged()
            .collect { isNearTop ->
                if (isNearTop && hasMore && !loading) {
                    val firstVisible = listState.layoutInfo.visibleItemsInfo.firstOrNull()
                    // A key that is not a String leaves null, so no position is restored.
                    pendingAnchorKey = firstVisible?.key as? String
                    pendingAnchorOffset = listState.firstVisibleItemScrollOffset
                    loadOlder()
                }
            }
    }

    LaunchedEffect(renderRowKeys) {
        val anchor = pendingAnchorKey ?: return@LaunchedEffect
        val newIndex = renderRowKeys.indexOf(anchor)
        if (newIndex >= 0) {
            // Example: the anchor was at index 0 with offset 40; after 20 older rows are
            // prepended, indexOf gives 20, and scrollToItem(20, 40) keeps that row in place.
            listState.scrollToItem(newIndex, pendingAnchorOffset)
        }
        // Cleared even when the key is not found, so later key changes don't scroll.
        pendingAnchorKey = null
    }
}
