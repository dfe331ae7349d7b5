/*
 * Serializable enum of ways a message can be displayed, encoded by name.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

@Serializable
enum class MessageDisplayKindDTO {
    PLAIN_TEXT,
    TOOL_EVENT,
    SYSTEM,
    REASONING
}
