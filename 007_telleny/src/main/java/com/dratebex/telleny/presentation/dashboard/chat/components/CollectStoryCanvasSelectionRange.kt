/*
 * Observes the selection range through a snapshot flow, drops consecutive equal values and reports
 * each change as an IntRange intent, or null when the range is null. It runs until cancelled.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.runtime.snapshotFlow

import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent

import io.github.darkryh.textselection.driver.TextSelectionState

import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun collectStoryCanvasSelectionRange(
    selectionState: TextSelectionState,
    onIntent: (ChatIntent) -> Unit
) {
    snapshotFlow { selectionState.selectionRange }
        .distinctUntilChanged()
        .collect { range ->
            val intRange = range?.toIntRange()
            onIntent(ChatIntent.StoryCanvasSelectionChanged(intRange))
        }
}
