/*
 * Holds the fixed string ids that the chat screen's guided tour uses to find its target elements.
 */
package com.dratebex.telleny.presentation.dashboard.chat

/**
 * Stable tour target ids for the chat screen.
 *
 * Per-row message targets use the [message] helper so the id shape stays
 * consistent between the producer and consumers.
 */
object ChatTourTargets {
    // Top header mode switch (CHAT ⇄ STORY tabs)
    const val MODE_SWITCH = "chat.mode_switch"

    // Composer row (input field + send)
    const val COMPOSER = "chat.composer"

    // Composer picker
    const val PICKER = "chat.picker"

    // Story Canvas split view and its page slab.
    const val STORY_CANVAS = "chat.story_canvas"
    /**
     * The canvas ids are built from STORY_CANVAS, so changing that prefix changes all of them.
     */
    const val CANVAS_PAGE = "$STORY_CANVAS.page"

    // Dock-zone container and the dock chrome controls inside it.
    const val CANVAS_DOCK_ZONE = "$STORY_CANVAS.dock_zone"
    const val CANVAS_MODES = "$STORY_CANVAS.modes"
    const val CANVAS_FOLD = "$STORY_CANVAS.fold"
    const val CANVAS_OPEN = "$STORY_CANVAS.open"
    const val CANVAS_PEN = "$STORY_CANVAS.pen"
    const val CANVAS_DOCKED = "$STORY_CANVAS.docked"

    /**
     * Example: message("42") gives "chat.message:42".
     */
    fun message(messageId: String): String = "chat.message:$messageId"
}
