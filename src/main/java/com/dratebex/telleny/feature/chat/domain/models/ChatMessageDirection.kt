/*
 * Marks a ChatMessage as the request or response half of a tool call; null when unset.
 */
package com.dratebex.telleny.feature.chat.domain.models

enum class ChatMessageDirection {
    REQUEST,
    RESPONSE,
}
