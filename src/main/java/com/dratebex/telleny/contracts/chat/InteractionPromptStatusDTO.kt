/*
 * Serializable enum of five prompt states, encoded by constant name by default.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

@Serializable
enum class InteractionPromptStatusDTO {
    PENDING,
    SUBMITTED,
    EXPIRED,
    CANCELLED,
    SUPERSEDED,
}
