/*
 * Streams the device push token, which may be null, as a Flow.
 */
package com.dratebex.telleny.domain.push_notification

import kotlinx.coroutines.flow.Flow

interface PushNotificationService {
    fun observeDeviceToken(): Flow<String?>
}
