/*
 * Handles plain taps on the story canvas by dropping any selection. It clears the text selection
 * library's state and asks the chat layer to clear its precise selection.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasState

import io.github.darkryh.textselection.driver.TextSelectionState

internal suspend fun PointerInputScope.handleStoryCanvasTap(
    selectionState: TextSelectionState,
    state: StoryCanvasState,
    onIntent: (ChatIntent) -> Unit,
) {
    detectTapGestures(
        onTap = {
            if (selectionState.hasSelection) {
                selectionState.clear()
            }
            if (
                state.preciseSelectionTargets.isNotEmpty() ||
                state.preciseSelectionAnchorOffset != null
            ) {
                // Each kind of selection is checked on its own, and this intent is sent only when
                // anchor or targets exist, so taps on an unselected canvas emit nothing.
                onIntent(ChatIntent.StoryCanvasClearPreciseSelection)
            }
        }
    )
}
