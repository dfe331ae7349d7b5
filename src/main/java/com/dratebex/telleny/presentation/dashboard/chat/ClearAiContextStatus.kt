/*
 * Clears a chat's AI context for one mode via the gateway, then unwraps the result.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.feature.chat.domain.models.ChatMode

internal suspend fun ChatViewModel.clearAiContextStatus(
    chatId: String,
    mode: ChatMode
) = unwrap(chatBackendGateway.clearAiContext(chatId, mode.toBackendMode()))
