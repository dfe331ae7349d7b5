package com.dratebex.telleny

import com.dratebex.telleny.contracts.notification.NotificationPlatformContract
import com.dratebex.telleny.contracts.notification.NotificationProviderContract

/**
 * The platform/provider pair a push token is registered with
 * (android→fcm, ios→fcm).
 */
data class NotificationRegistrationSpec(
    val platform: NotificationPlatformContract,
    val provider: NotificationProviderContract,
)
