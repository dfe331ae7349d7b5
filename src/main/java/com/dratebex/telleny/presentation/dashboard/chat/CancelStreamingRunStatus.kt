/*
 * Cancels an AI run as a user request and returns the run's status response. If the cancel call
 * fails, a status lookup that shows the run cancelled with the matching reason is returned instead
 * of the failure.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.contracts.chat.AiRunStatusDTO
import com.dratebex.telleny.contracts.chat.AiRunStatusResponse
import com.dratebex.telleny.domain.error_handler.Result

internal class CancelStreamingRunStatus(
    private val viewModel: ChatViewModel,
    private val chatId: String,
    private val runId: String
) {
    suspend operator fun invoke(): AiRunStatusResponse {
        val cancelResult = viewModel.chatBackendGateway.cancelAiRun(
            chatId = chatId,
            runId = runId,
            reason = "cancelled_by_user"
        )
        // A failed cancel call may still have cancelled the run; confirm via its status.
        if (cancelResult is Result.OnFailure) {
            val confirmation = viewModel.chatBackendGateway.getAiRunStatus(chatId, runId)
            if (confirmation is Result.OnSuccess) {
                val status = confirmation.data.status
                // A null reason becomes empty and never matches; spaces around the reason are
                // ignored.
                val normalizedReason = confirmation.data.cancelReason?.trim().orEmpty()
                if (status == AiRunStatusDTO.CANCELLED && normalizedReason == "cancelled_by_user") {
                    return confirmation.data
                }
            }
        }
        // Reached after a successful cancel, a failed status lookup, or any other status or
        // reason.
        return viewModel.unwrap(cancelResult)
    }
}
