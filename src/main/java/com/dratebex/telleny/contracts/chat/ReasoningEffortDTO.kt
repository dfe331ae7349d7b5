/*
 * Serializable enum of reasoning effort levels, declared from NONE to MAX.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

@Serializable
enum class ReasoningEffortDTO {
    NONE,
    LOW,
    MEDIUM,
    HIGH,
    MAX,
}
