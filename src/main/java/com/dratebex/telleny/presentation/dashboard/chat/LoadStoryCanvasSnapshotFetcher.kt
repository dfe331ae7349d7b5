/*
 * Fetches one chapter's story canvas snapshot through the view model's gateway and returns what
 * viewModel.unwrap yields from the gateway result.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.contracts.writing.StoryCanvasSnapshotDTO

internal class LoadStoryCanvasSnapshotFetcher(
    private val viewModel: ChatViewModel,
    private val chatId: String,
    private val chapterId: String,
) {
    suspend operator fun invoke(): StoryCanvasSnapshotDTO? = viewModel.unwrap(
                    viewModel.storyCanvasBackendGateway.getCanvasSnapshot(chatId, chapterId),
                )
}
