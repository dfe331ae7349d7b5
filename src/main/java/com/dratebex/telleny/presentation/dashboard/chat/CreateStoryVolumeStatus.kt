package com.dratebex.telleny.presentation.dashboard.chat

/**
 * Creates a story volume for the chat via the gateway, then unwraps the result.
 */
internal suspend fun ChatViewModel.createStoryVolumeStatus(chatId: String) =
    unwrap(storyCanvasBackendGateway.createStoryVolume(chatId))
