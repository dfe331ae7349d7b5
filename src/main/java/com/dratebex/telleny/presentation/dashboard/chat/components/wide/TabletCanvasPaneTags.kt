/*
 * Gathers the tag strings in one object, so UI code and tests can share a single value for each
 * tag.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.wide

/**
 * Test/automation tags for the story canvas pane (`DIVIDER`, `CLOSE`, `TOGGLE`)
 * and the chat header controls (`BACK`, `SIDEBAR`, `NEW_CHAT`), so tests can
 * reference them by constant rather than a string literal.
 */
object TabletCanvasPaneTags {
    /**
     * Changing a string here changes it for every reader of the constant; the names can be renamed
     * freely without affecting which node a test finds.
     */
    const val DIVIDER: String = "story_canvas_pane_divider"
    const val CLOSE: String = "story_canvas_pane_close"
    const val TOGGLE: String = "story_canvas_pane_toggle"
    const val BACK: String = "chat_header_back"
    const val SIDEBAR: String = "chat_header_sidebar"
    const val NEW_CHAT: String = "chat_header_new_chat"
}
