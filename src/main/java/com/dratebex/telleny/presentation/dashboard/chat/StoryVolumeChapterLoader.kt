/*
 * Fetches one volume's chapters through the view model's backend gateway and pairs them with the
 * chapter the view model picks.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.contracts.writing.StoryChapterDTO
import com.dratebex.telleny.contracts.writing.StoryVolumeDTO

internal class StoryVolumeChapterLoader(
    private val viewModel: ChatViewModel,
    private val chatId: String,
    private val targetVolume: StoryVolumeDTO
) {
    suspend fun load(): Pair<List<StoryChapterDTO>, StoryChapterDTO?> {
        // unwrap and selectChapter are members of ChatViewModel, so they are called in its scope.
        val chapters = viewModel.storyCanvasBackendGateway
            .getStoryChapters(chatId, targetVolume.volumeNumber)
            .let { result -> with(viewModel) { result.unwrap<List<StoryChapterDTO>>() } }
        // The label makes sure the loader's chatId is used, not any chatId member of viewModel.
        // The second value of the pair may be null.
        return chapters to with(viewModel) { chapters.selectChapter(this@StoryVolumeChapterLoader.chatId) }
    }
}
