/*
 * Shows the multi-selection dock only in STORY mode while the canvas state reports multi-selection
 * mode; every other case, including non-story chats, yields None.
 */
@file:JvmName("StoryCanvasSelectionDockKt")

package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model

import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasState

fun storyCanvasSelectionDockFor(
    mode: ChatMode,
    canvas: StoryCanvasState
): StoryCanvasSelectionDock = when {
    mode != ChatMode.STORY -> StoryCanvasSelectionDock.None
    canvas.isMultiSelectionMode -> StoryCanvasSelectionDock.Multi
    else -> StoryCanvasSelectionDock.None
}
