/*
 * Refreshes the open chat after a sync invalidation, and skips the work once a newer invalidation,
 * another account or another chat supersedes the request.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.feature.chat.domain.models.ChatMode

internal suspend fun ChatViewModel.refreshAfterSyncInvalidation(
    generation: Long,
    accountId: String,
    chatId: String,
    mode: ChatMode,
) {
    if (generation != syncInvalidationGeneration || accountId != currentUserId() || _chatId.value != chatId) return
    // Failures are swallowed, so the prompt refresh below can still run.
    runCatching { refreshTimelineForMode(chatId, mode) }
    // These are checked again because the call above suspends.
    if (generation == syncInvalidationGeneration && _chatId.value == chatId) {
        runCatching { refreshActiveInteractionPromptFromBackend(chatId, mode) }
    }
}
