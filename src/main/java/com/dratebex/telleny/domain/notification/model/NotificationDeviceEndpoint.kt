/*
 * Holds one notification device endpoint for a user as an immutable record, pairing platform and
 * provider contracts with capability flags and lifecycle and revocation fields.
 */
package com.dratebex.telleny.domain.notification.model

import com.dratebex.telleny.contracts.notification.NotificationPlatformContract
import com.dratebex.telleny.contracts.notification.NotificationProviderContract

/**
 * Timestamps stay plain unparsed strings, and optional fields default to null so callers may omit
 * them; data-class equality compares every field, so endpoints sharing an endpointId but differing
 * in updatedAt are unequal.
 */
data class NotificationDeviceEndpoint(
    val endpointId: String,
    val userId: String,
    val platform: NotificationPlatformContract,
    val provider: NotificationProviderContract,
    val tokenMasked: String,
    val deviceName: String? = null,
    val appVersion: String? = null,
    val appInstanceId: String? = null,
    val authSessionId: String? = null,
    val supportsPush: Boolean,
    val supportsInApp: Boolean,
    val supportsEmailFallback: Boolean,
    val isActive: Boolean,
    val isCurrentSessionLinked: Boolean,
    val createdAt: String,
    val updatedAt: String,
    val lastSeenAt: String? = null,
    val revokedAt: String? = null,
    val revokeReason: String? = null
)
