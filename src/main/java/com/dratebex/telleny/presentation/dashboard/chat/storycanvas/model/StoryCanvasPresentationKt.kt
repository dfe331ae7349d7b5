/*
 * Picks how the story canvas appears: hidden outside STORY mode, an overlay on a single-pane
 * layout, otherwise a pinned pane. Resizing follows isExpandedPointer, which also raises the
 * default pane width from 360 to 460 dp.
 */
@file:JvmName("StoryCanvasPresentationKt")

package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model

import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.feature.chat.domain.models.ChatMode

fun storyCanvasPresentationFor(
    mode: ChatMode,
    paneLayout: PaneLayout
): StoryCanvasPresentation = when {
    mode != ChatMode.STORY -> StoryCanvasPresentation.None
    paneLayout.isSinglePane -> StoryCanvasPresentation.Overlay
    else -> StoryCanvasPresentation.Pane
}

/** Whether the pinned pane may be resized by the user. */
fun storyCanvasPaneIsResizable(paneLayout: PaneLayout): Boolean = paneLayout.isExpandedPointer

/** Default pane width in dp; wider when the pane is resizable. */
fun storyCanvasPaneDefaultWidthDp(paneLayout: PaneLayout): Int = if (storyCanvasPaneIsResizable(paneLayout)) 460 else 360
