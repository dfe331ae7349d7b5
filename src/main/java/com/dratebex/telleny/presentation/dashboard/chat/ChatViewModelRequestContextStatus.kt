/*
 * Asks the backend for a chat's AI context status in the given mode, mapped to its backend form.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.feature.chat.domain.models.ChatMode

internal class ChatViewModelRequestContextStatus(private val viewModel: ChatViewModel, private val chatId: kotlin.String, private val mode: ChatMode) {
    /**
     * The result goes through the view model's unwrap.
     */
    suspend operator fun invoke() = viewModel.unwrap(viewModel.chatBackendGateway.getAiContextStatus(chatId, mode.toBackendMode()))
}
