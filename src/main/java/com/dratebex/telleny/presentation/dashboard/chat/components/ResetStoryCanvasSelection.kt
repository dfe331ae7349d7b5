/*
 * Resets the given text-selection state, delegating entirely to its reset call.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import io.github.darkryh.textselection.driver.TextSelectionState

internal suspend fun resetStoryCanvasSelection(selectionState: TextSelectionState) {
    selectionState.reset()
}
