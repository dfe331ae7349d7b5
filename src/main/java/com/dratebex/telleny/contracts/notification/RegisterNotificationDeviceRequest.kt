/*
 * Describes a device registration for notifications: its push token, platform and provider.
 */
package com.dratebex.telleny.contracts.notification

import kotlinx.serialization.Serializable

/**
 * Optional fields default to null, so payloads may omit them.
 */
@Serializable
data class RegisterNotificationDeviceRequest(
    val token: String,
    val platform: NotificationPlatformContract,
    val provider: NotificationProviderContract,
    val deviceName: String? = null,
    val appVersion: String? = null,
    val appInstanceId: String? = null
)
