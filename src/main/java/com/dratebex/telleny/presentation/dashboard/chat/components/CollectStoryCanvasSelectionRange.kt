/*
 * Observes the selection range through a snapshot flow, drops consecutive equal values and reports
 * each change as an IntRange intent, or null when the range is null. The range is local to the
 * selected block, so it is shifted by that block's start offset in the chapter. It runs until
 * cancelled.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.runtime.snapshotFlow

import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent

import io.github.darkryh.textselection.driver.TextSelectionState

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun collectStoryCanvasSelectionRange(
    selectionState: TextSelectionState,
    onIntent: (ChatIntent) -> Unit,
    blockStartOffset: (sessionId: Any?) -> Int,
) {
    snapshotFlow { selectionState.selectionRange?.let { it to blockStartOffset(selectionState.activeSessionId) } }
        .distinctUntilChanged()
        .collect { range ->
            val intRange = range?.let { (local, shift) -> local.toIntRange().let { (it.first + shift)..(it.last + shift) } }
            onIntent(ChatIntent.StoryCanvasSelectionChanged(intRange))
        }
}
