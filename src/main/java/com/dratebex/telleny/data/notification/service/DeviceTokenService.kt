/*
 * Declares the suspending remote calls for notification device endpoints: registering a token,
 * listing endpoints, removing one or all others, and sending heartbeats.
 */
package com.dratebex.telleny.data.notification.service

import com.dratebex.telleny.contracts.notification.NotificationDeviceEndpointResponse
import com.dratebex.telleny.contracts.notification.NotificationHeartbeatRequest
import com.dratebex.telleny.contracts.notification.RegisterNotificationDeviceRequest
import com.dratebex.telleny.contracts.notification.RevokeOtherNotificationDevicesRequest

interface DeviceTokenService {
    suspend fun registerToken(body: RegisterNotificationDeviceRequest): NotificationDeviceEndpointResponse
    suspend fun listEndpoints(): List<NotificationDeviceEndpointResponse>
    suspend fun unregisterEndpoint(endpointId: String)
    suspend fun revokeOtherEndpoints(body: RevokeOtherNotificationDevicesRequest)
    suspend fun heartbeat(body: NotificationHeartbeatRequest)
}
