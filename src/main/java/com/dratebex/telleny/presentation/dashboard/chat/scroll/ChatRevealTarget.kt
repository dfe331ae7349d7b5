/*
 * Pairs text to reveal in the chat with an optional run id.
 */
package com.dratebex.telleny.presentation.dashboard.chat.scroll

data class ChatRevealTarget(
    val runId: String?,
    val text: String
)
