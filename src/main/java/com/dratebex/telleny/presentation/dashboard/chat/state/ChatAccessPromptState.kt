/*
 * Holds a chat access prompt's title, message and single primary action choice.
 */
package com.dratebex.telleny.presentation.dashboard.chat.state

import com.dratebex.telleny.core.presentation.UiText

data class ChatAccessPromptState(
    val title: UiText,
    val message: UiText,
    val primaryAction: ChatAccessPromptAction,
)
