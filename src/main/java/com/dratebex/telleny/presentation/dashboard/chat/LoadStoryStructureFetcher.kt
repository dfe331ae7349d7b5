/*
 * Loads a chat's story structure in two dependent steps. It fetches the volumes first, then the
 * chapters of the selected volume, and picks a selected item at each level through the view model.
 * All four values are returned in one StoryStructureLoadResult.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.contracts.writing.StoryChapterDTO
import com.dratebex.telleny.contracts.writing.StoryVolumeDTO

internal class LoadStoryStructureFetcher(
    private val viewModel: ChatViewModel,
    private val chatId: String,
) {
    suspend operator fun invoke(): ChatViewModel.StoryStructureLoadResult {
                val volumes: List<StoryVolumeDTO> = viewModel.unwrap(viewModel.storyCanvasBackendGateway.getStoryVolumes(chatId))
                val selectedVolume = viewModel.selectVolume(volumes, chatId)
                // When selectVolume returns null, no chapter request is made and chapters is an
                // empty list, which is still passed to selectChapter.
                val chapters: List<StoryChapterDTO> = selectedVolume?.let {
                    viewModel.unwrap(
                        viewModel.storyCanvasBackendGateway.getStoryChapters(
                            chatId,
                            it.volumeNumber,
                        ),
                    )
                }.orEmpty()
                val selectedChapter = viewModel.selectChapter(chapters, chatId)
        return ChatViewModel.StoryStructureLoadResult(
                            volumes = volumes,
                            chapters = chapters,
                            selectedVolume = selectedVolume,
                            selectedChapter = selectedChapter,
                        )
    }
}
