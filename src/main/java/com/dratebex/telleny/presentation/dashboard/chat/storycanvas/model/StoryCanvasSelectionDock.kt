/*
 * Whether a selection dock shows; only Multi counts as visible.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model

enum class StoryCanvasSelectionDock {
    None,
    Multi;

    val isVisible: Boolean
        get() = this != None
}
