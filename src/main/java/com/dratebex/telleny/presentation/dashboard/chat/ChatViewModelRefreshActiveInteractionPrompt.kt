/*
 * Loads the active interaction prompt for a chat, converting the chat mode to its backend form and
 * passing the result through unwrap.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.feature.chat.domain.models.ChatMode

internal class RefreshActiveInteractionPrompt(private val viewModel: ChatViewModel, private val chatId: kotlin.String, private val mode: ChatMode) {
    suspend operator fun invoke() = viewModel.unwrap(viewModel.chatBackendGateway.getActiveInteractionPrompt(chatId, mode.toBackendMode()))
}
