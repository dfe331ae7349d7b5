/*
 * Runs one timeline load for a chat by passing its stored chat id, mode, trigger and request id to
 * the view model's loadTimeline when invoked.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.feature.chat.domain.models.ChatMode

internal class ActivateTimelineLoad(
    private val viewModel: ChatViewModel,
    private val chatId: String,
    private val mode: ChatMode,
    private val trigger: ChatViewModel.TimelineLoadTrigger,
    private val requestId: Long
) {
    suspend operator fun invoke() {
        viewModel.loadTimeline(
            chatId = chatId,
            mode = mode,
            trigger = trigger,
            requestId = requestId
        )
    }
}
