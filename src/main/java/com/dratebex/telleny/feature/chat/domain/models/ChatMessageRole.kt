/*
 * Who authored a ChatMessage; USER is the default role.
 */
package com.dratebex.telleny.feature.chat.domain.models

enum class ChatMessageRole {
    USER,
    ASSISTANT,
    TOOL,
    SYSTEM,
    REASONING,
}
