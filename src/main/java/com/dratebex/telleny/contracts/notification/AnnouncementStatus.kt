/*
 * Enumerates announcement lifecycle states; serialized by constant name, so renaming a constant
 * changes its wire value.
 */
package com.dratebex.telleny.contracts.notification

import kotlinx.serialization.Serializable

/**
 * Lifecycle of an announcement. Wire values are exactly the enum names.
 */
@Serializable
enum class AnnouncementStatus {
    POLISHED,
    TRANSLATING,
    TRANSLATION_FAILED,
    TRANSLATED,
    QUEUED,
    SENDING,
    SENT,
    FAILED,
    DISCARDED,
}
