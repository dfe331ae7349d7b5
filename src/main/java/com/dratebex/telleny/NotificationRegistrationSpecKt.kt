/*
 * Maps an OS name to the platform and provider pair used for push-token registration. The name is
 * trimmed and upper-cased first, so both " ios " and "Android" match.
 */
@file:JvmName("NotificationRegistrationSpecKt")

package com.dratebex.telleny

import com.dratebex.telleny.contracts.notification.NotificationPlatformContract
import com.dratebex.telleny.contracts.notification.NotificationProviderContract

fun notificationRegistrationSpecFor(osName: String): NotificationRegistrationSpec? =
    when (osName.trim().uppercase()) {
        "ANDROID" -> {
            NotificationRegistrationSpec(
                platform = NotificationPlatformContract.ANDROID,
                provider = NotificationProviderContract.FCM,
            )
        }

        "IOS" -> {
            // Both platforms use FCM; only the platform value differs.
            NotificationRegistrationSpec(
                platform = NotificationPlatformContract.IOS,
                provider = NotificationProviderContract.FCM,
            )
        }

        else -> {
            // Any other name, such as "WEB", gives null rather than a default pair.
            null
        }
    }
