/*
 * Remembers where a chat transcript was scrolled and pins it to the bottom while replies stream
 * in. rememberChatTranscriptScrollState seeds a list state and a coordinator from the memory
 * store's snapshot for the chat. It then runs three effects: a bounded restore pass, a position
 * recorder and a bottom-pin tracker. All three share the isRestoringPosition flag, and on dispose
 * the final position and coordinator snapshot are written back. BindChatTranscriptAutoScroll turns
 * list and streaming state into signals for the coordinator and scrolls to the bottom only when
 * the coordinator returns SNAP_TO_BOTTOM and a recheck allows it.
 */
package com.dratebex.telleny.presentation.dashboard.chat.scroll

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.IntSize
import com.dratebex.telleny.presentation.dashboard.chat.markdown.AssistantRevealProgress
import com.dratebex.telleny.presentation.utils.pagination.isNearBottom
import com.dratebex.telleny.presentation.utils.pagination.scrollToBottom
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.first
import org.koin.compose.koinInject

/**
 * Upper bound on the restore pass: after 4,000 ms restoring ends whether or not the saved position
 * was reached, and recording and pinning resume.
 */
private const val RESTORE_WINDOW_MS = 4_000L

@Composable
fun rememberChatTranscriptScrollState(
    chatId: String?,
    memory: ChatScrollMemoryStore = koinInject()
): ChatTranscriptScrollState {
    // Read on every recomposition, but the state and flag below are built from it only when chatId
    // changes.
    val snapshot = memory.snapshotFor(chatId)

    val scrollState = remember(chatId) {
        ChatTranscriptScrollState(
            listState = LazyListState(
                firstVisibleItemIndex = snapshot.firstVisibleItemIndex,
                firstVisibleItemScrollOffset = snapshot.firstVisibleItemScrollOffset
            ),
            coordinator = ChatScrollCoordinator().also { coordinator ->
                if (snapshot.coordinator != null) {
                    coordinator.restore(snapshot.coordinator)
                }
            }
        )
    }

    // Restoring starts only if something was saved: a bottom pin, a nonzero index or a nonzero
    // offset. A chat saved at index 0 and offset 0 and not at the bottom starts with false, so the
    // restore effect returns at once.
    val isRestoringPosition = remember(chatId) {
        mutableStateOf(
            snapshot.atBottom ||
                snapshot.firstVisibleItemIndex > 0 ||
                snapshot.firstVisibleItemScrollOffset > 0
        )
    }

    val listState = scrollState.listState

    LaunchedEffect(chatId, listState) {
        if (!isRestoringPosition.value) return@LaunchedEffect

        // A drag start clears the flag. The flag is not read inside the snapshotFlow block, so the
        // restore loop notices only at its next emission or at the timeout.
        val userScrollWatchJob = launch {
            listState.interactionSource.interactions
                .first { interaction -> interaction is DragInteraction.Start }
            isRestoringPosition.value = false
        }

        withTimeoutOrNull(RESTORE_WINDOW_MS) {
            snapshotFlow {
                listState.layoutInfo.totalItemsCount to !listState.canScrollForward
            }.first { (totalItems, atBottomNow) ->
                when {
                    !isRestoringPosition.value -> true
                    totalItems == 0 -> false
                    // This branch always answers false, so a bottom-pinned restore keeps
                    // re-scrolling for the whole window unless the user drags.
                    snapshot.atBottom -> {
                        // Hard-pin to the absolute bottom while items stream in.
                        // Keep polling until we confirm we're at the visual bottom.
                        if (!atBottomNow) {
                            listState.scrollToBottom()
                        }
                        false
                    }

                    // Waits until the saved item and one after it exist. For example, a saved
                    // index of 5 needs at least 7 items, and then a single scrollToItem ends the
                    // restore.
                    totalItems > snapshot.firstVisibleItemIndex + 1 -> {
                        listState.scrollToItem(
                            snapshot.firstVisibleItemIndex,
                            snapshot.firstVisibleItemScrollOffset
                        )
                        true
                    }

                    else -> false
                }
            }
        }

        // Reached on a matched position, a drag or the timeout. Clearing the flag lets the
        // recorder and the pin tracker run, and the watcher is cancelled because it may still be
        // waiting for a drag.
        isRestoringPosition.value = false
        userScrollWatchJob.cancel()
    }

    // While restoring, or while the layout is still empty, the list reports index 0. The isPending
    // flag keeps that transient position from overwriting the saved one.
    LaunchedEffect(chatId, listState, memory) {
        snapshotFlow {
            Triple(
                listState.firstVisibleItemIndex,
                listState.firstVisibleItemScrollOffset,
                isRestoringPosition.value || listState.layoutInfo.totalItemsCount == 0
            )
        }.collect { (index, offset, isPending) ->
            if (!isPending) {
                memory.rememberScrollPosition(chatId, index, offset)
            }
        }
    }

    LaunchedEffect(chatId, listState, memory) {
        // Bottom-pin policy: when the viewport size changes while the list
        // was pinned to the bottom, scroll back to the bottom. Otherwise only
        // track whether the list currently sits at the bottom.
        var pinned = snapshot.atBottom
        var lastViewportSize: IntSize? = null
        snapshotFlow {
            val info = listState.layoutInfo
            Triple(info.viewportSize, !listState.canScrollForward, info.totalItemsCount to isRestoringPosition.value)
        }.collect { (viewportSize, atBottomNow, partialInfo) ->
            val (totalItems, restoring) = partialInfo
            // Ignores emissions before items are laid out or the viewport is measured, since
            // canScrollForward means nothing there.
            if (totalItems == 0 || viewportSize == IntSize.Zero) return@collect
            // Returning before lastViewportSize is set makes the first emission after restoring
            // count as a resize. A still-pinned list is therefore pulled back to the bottom once
            // more.
            if (restoring) return@collect
            // A resize updates neither pinned nor the store. Being pushed off the bottom by a
            // shrinking viewport therefore does not unpin the list.
            if (viewportSize != lastViewportSize) {
                // Viewport resized: re-pin to the bottom if it was pinned.
                lastViewportSize = viewportSize
                if (pinned && !atBottomNow) {
                    listState.scrollToBottom()
                }
                return@collect
            }
            // No viewport change: only record whether the list sits at the bottom.
            pinned = atBottomNow
            memory.rememberAtBottom(chatId, atBottomNow)
        }
    }

    // Position is saved only if the list settled with items, but the coordinator snapshot is saved
    // on every dispose.
    DisposableEffect(chatId, scrollState, memory) {
        onDispose {
            if (!isRestoringPosition.value && scrollState.listState.layoutInfo.totalItemsCount > 0) {
                memory.rememberScrollPosition(
                    chatId = chatId,
                    firstVisibleItemIndex = scrollState.listState.firstVisibleItemIndex,
                    firstVisibleItemScrollOffset = scrollState.listState.firstVisibleItemScrollOffset
                )
            }
            memory.rememberCoordinator(chatId, scrollState.coordinator.snapshot())
        }
    }

    return scrollState
}

@Composable
fun BindChatTranscriptAutoScroll(
    scrollState: ChatTranscriptScrollState,
    chatId: String?,
    isStreaming: Boolean,
    revealTarget: ChatRevealTarget?,
    memory: ChatScrollMemoryStore = koinInject()
) {
    // The effect below is keyed only on list, coordinator and memory. These updated states let it
    // read the latest chat, streaming flag and reveal target without restarting.
    val currentChatId by rememberUpdatedState(chatId)
    val currentStreaming by rememberUpdatedState(isStreaming)
    val currentRevealTarget by rememberUpdatedState(revealTarget)
    val listState = scrollState.listState
    val coordinator = scrollState.coordinator

    // isUserDragging is computed as a scroll in progress whose last direction was backward.
    // isRevealing is true while the reveal target's run is revealing or its text has not been
    // fully revealed, and false when there is no target.
    LaunchedEffect(listState, coordinator, memory) {
        snapshotFlow {
            ChatScrollSignal(
                chatId = currentChatId,
                totalItems = listState.layoutInfo.totalItemsCount,
                hasLaidOutItems = listState.layoutInfo.visibleItemsInfo.isNotEmpty(),
                isAtBottom = !listState.canScrollForward,
                isNearBottom = listState.isNearBottom(3),
                isScrollInProgress = listState.isScrollInProgress,
                isScrollingTowardHistory = listState.isScrollInProgress && listState.lastScrolledBackward,
                isStreaming = currentStreaming,
                isRevealing = currentRevealTarget?.let { target ->
                    AssistantRevealProgress.isRevealing(target.runId) ||
                        AssistantRevealProgress.hasUnfinishedReveal(
                            runId = target.runId,
                            text = target.text
                        )
                } ?: false
            )
        }.collect { signal ->
            val command = coordinator.onSignal(signal)
            // Stored after every signal so the coordinator's state survives leaving the chat,
            // keyed by the chat id carried in the signal.
            memory.rememberCoordinator(signal.chatId, coordinator.snapshot())

            if (command == ChatScrollCommand.SNAP_TO_BOTTOM) {
                // Suspends once so pending work can run before the snap, then rebuilds the signal
                // from the same sources to see the state after that pause.
                yield()
                val latestSignal = ChatScrollSignal(
                    chatId = currentChatId,
                    totalItems = listState.layoutInfo.totalItemsCount,
                    hasLaidOutItems = listState.layoutInfo.visibleItemsInfo.isNotEmpty(),
                    isAtBottom = !listState.canScrollForward,
                    isNearBottom = listState.isNearBottom(3),
                    isScrollInProgress = listState.isScrollInProgress,
                    isScrollingTowardHistory = listState.isScrollInProgress && listState.lastScrolledBackward,
                    isStreaming = currentStreaming,
                    isRevealing = currentRevealTarget?.let { target ->
                        AssistantRevealProgress.isRevealing(target.runId) ||
                            AssistantRevealProgress.hasUnfinishedReveal(
                                runId = target.runId,
                                text = target.text
                            )
                    } ?: false
                )

                if (latestSignal.isScrollingTowardHistory) {
                    // The user started scrolling toward history meanwhile:
                    // let the coordinator see it instead of snapping.
                    coordinator.onSignal(latestSignal)
                    memory.rememberCoordinator(latestSignal.chatId, coordinator.snapshot())
                } else {
                    // Snaps only when the rechecked signal shows no scroll toward history. The
                    // coordinator does not see this second signal in that case.
                    listState.scrollToBottom()
                }
            }
        }
    }
}
