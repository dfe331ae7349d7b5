/*
 * Choices the chat access prompt can offer: watch ad, subscribe or close.
 */
package com.dratebex.telleny.presentation.dashboard.chat.state

enum class ChatAccessPromptAction {
    WATCH_AD,
    SUBSCRIBE,
    CLOSE,
}
