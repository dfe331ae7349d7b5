/*
 * Sealed hierarchy of message content forms, in which Text wraps a plain string.
 */
package com.dratebex.telleny.presentation.dashboard.chat.model

sealed interface ChatMessageContent {
    data class Text(
        val text: String
    ) : ChatMessageContent
}
