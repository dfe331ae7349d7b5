/*
 * Serializable provider enum encoded by name, so renaming a constant changes its wire value.
 */
package com.dratebex.telleny.contracts.notification

import kotlinx.serialization.Serializable

@Serializable
enum class NotificationProviderContract {
    FCM,
    APNS,
    WEB_PUSH,
    NONE,
}
