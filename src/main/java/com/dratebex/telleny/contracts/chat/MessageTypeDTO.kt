/*
 * Serializable enum of message types, encoded by constant name when serialized.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

@Serializable
enum class MessageTypeDTO {
    USER,
    ASSISTANT,
    TOOL,
    SYSTEM,
    REASONING
}
