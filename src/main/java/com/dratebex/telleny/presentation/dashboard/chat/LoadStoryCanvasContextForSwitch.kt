/*
 * Loads the story canvas context for a chat when switching to it.
 */
package com.dratebex.telleny.presentation.dashboard.chat

internal fun ChatViewModel.loadStoryCanvasContextForSwitch(chatId: String) {
    loadStoryCanvasContext(chatId, false)
}
