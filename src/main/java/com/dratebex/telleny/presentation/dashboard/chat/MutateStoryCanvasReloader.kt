/*
 * Reloads the canvas snapshot for one chat and chapter through the view model, always passing
 * force = true.
 */
package com.dratebex.telleny.presentation.dashboard.chat

internal class MutateStoryCanvasReloader(
    private val viewModel: ChatViewModel,
    private val chatId: String,
    private val chapterId: String,
) {
    suspend operator fun invoke() {
        viewModel.loadStoryCanvasSnapshot(
            chatId = chatId,
            chapterId = chapterId,
            force = true,
        )
    }
}
