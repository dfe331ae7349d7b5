/*
 * Three ways the story canvas shows: hidden, floating overlay, or pinned pane.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model

enum class StoryCanvasPresentation {
    None,
    Overlay,
    Pane;

    val isOverlay: Boolean
        get() = this == Overlay

    val isPane: Boolean
        get() = this == Pane
}
