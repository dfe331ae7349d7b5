/*
 * After switching chats, loads the chat's metadata and then requests its context status.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.feature.chat.domain.models.ChatMode

internal suspend fun ChatViewModel.switchChatRequestStatus(
    chatId: String,
    selectedMode: ChatMode,
) {
    loadChatMetadata(chatId)
    // A mode stored for this chat wins over the mode selected in the UI.
    val modeToRequest = chatModesByChatId[chatId] ?: selectedMode
    requestContextStatus(chatId, modeToRequest)
}
