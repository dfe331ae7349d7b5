/*
 * Implements the push-notification token stream with no token source, so every observer gets one
 * null value and then completion.
 */
package com.dratebex.telleny.data.notification

import com.dratebex.telleny.domain.push_notification.PushNotificationService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class FirebasePushNotificationService : PushNotificationService {
    override fun observeDeviceToken(): Flow<String?> {
        // No device token is provided; emits a single null.
        return flowOf(null)
    }
}
