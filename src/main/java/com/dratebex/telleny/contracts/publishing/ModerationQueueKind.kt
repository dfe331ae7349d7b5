/*
 * Serializable enum telling held-item moderation queues apart from report queues.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
public enum class ModerationQueueKind {
    /**
     * Serialized by constant name by default, so renaming changes the wire value.
     */
    HELD_ITEM,
    REPORT,
}
