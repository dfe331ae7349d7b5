/*
 * Creates a chapter in a volume by sending only the volume number to the gateway, then unwraps the
 * result.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.contracts.writing.StoryVolumeDTO

internal suspend fun ChatViewModel.createStoryChapterStatus(
    chatId: String,
    volume: StoryVolumeDTO
) = unwrap(storyCanvasBackendGateway.createStoryChapter(chatId, volume.volumeNumber))
