/*
 * Chooses how a ChatMessage row is presented; PLAIN_TEXT is the default.
 */
package com.dratebex.telleny.feature.chat.domain.models

/**
 * Presentation style for chat rows.
 */
enum class ChatMessageDisplayKind {
    PLAIN_TEXT,
    TOOL_EVENT,
    SYSTEM,
    REASONING,
}
