/*
 * Lists the concepts for one chapter of one volume in a chat, then unwraps the gateway's result.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.contracts.writing.StoryChapterDTO
import com.dratebex.telleny.contracts.writing.StoryVolumeDTO

internal suspend fun ChatViewModel.loadChapterConceptsStatus(
    chatId: String,
    selectedVolume: StoryVolumeDTO,
    selectedChapter: StoryChapterDTO
) = unwrap(
    storyCanvasBackendGateway.listChapterConcepts(
        chatId,
        selectedVolume.volumeNumber,
        selectedChapter.chapterNumber
    )
)
