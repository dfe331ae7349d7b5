/*
 * Carries one device endpoint for notifications as a serializable response, with its platform,
 * provider, masked token, optional device and session details, channel flags, active state and
 * timestamps held as strings.
 */
package com.dratebex.telleny.contracts.notification

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from incoming JSON; with default Json settings they are
 * also left out of output while they equal their default.
 */
@Serializable
data class NotificationDeviceEndpointResponse(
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
    val isCurrentSessionLinked: Boolean = false,
    val createdAt: String,
    val updatedAt: String,
    val lastSeenAt: String? = null,
    val revokedAt: String? = null,
    val revokeReason: String? = null
)
