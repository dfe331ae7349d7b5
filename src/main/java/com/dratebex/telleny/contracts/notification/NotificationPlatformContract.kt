/*
 * Serializable platform enum; kotlinx.serialization encodes each constant by its name.
 */
package com.dratebex.telleny.contracts.notification

import kotlinx.serialization.Serializable

@Serializable
enum class NotificationPlatformContract {
    ANDROID,
    IOS,
    DESKTOP,
    WEB,
    UNKNOWN,
}
