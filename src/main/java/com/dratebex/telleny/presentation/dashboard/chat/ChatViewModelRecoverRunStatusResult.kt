/*
 * Looks up the AI run status for one chat and run through the view model's backend gateway.
 */
package com.dratebex.telleny.presentation.dashboard.chat

internal class ChatViewModelRecoverRunStatusResult(private val viewModel: ChatViewModel, private val chatId: kotlin.String, private val runId: kotlin.String) {
    /**
     * The gateway result goes through the view model's unwrap before it returns.
     */
    suspend operator fun invoke() = viewModel.unwrap(viewModel.chatBackendGateway.getAiRunStatus(chatId, runId))
}
