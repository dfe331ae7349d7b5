/*
 * Holds one immutable snapshot of the tutorial chat: its step, what it awaits, chat state and
 * rows, plus extras that default to empty, null or false.
 */
package com.dratebex.telleny.presentation.tutorial.chat

import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.tutorial.TourStep

data class TourChatUi(
    val step: TourStep,
    val await: TourAwait,
    val state: ChatState,
    val rows: List<MessageUiModel>,
    val lastBuilt: List<String> = emptyList(),
    val builtFor: TourStep? = null,
    val lastReply: String? = null,
    val answerReady: Boolean = false,
    val planDeclined: Boolean = false,
)
