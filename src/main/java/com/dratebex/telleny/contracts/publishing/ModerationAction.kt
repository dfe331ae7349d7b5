/*
 * Serializable moderation actions; kotlinx encodes each constant by its name.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
enum class ModerationAction {
    APPROVE,
    REMOVE,
    TAKE_DOWN,
    SUSPEND,
    DISMISS
}
