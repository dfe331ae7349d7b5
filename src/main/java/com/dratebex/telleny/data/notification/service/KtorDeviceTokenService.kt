/*
 * Implements DeviceTokenService with Ktor HTTP calls that register, list, remove, revoke and ping
 * notification device endpoints. Every call uses a relative path, so the client must supply the
 * base address and a serializer for the request objects.
 */
package com.dratebex.telleny.data.notification.service

import com.dratebex.telleny.contracts.notification.NotificationDeviceEndpointResponse
import com.dratebex.telleny.contracts.notification.NotificationHeartbeatRequest
import com.dratebex.telleny.contracts.notification.RegisterNotificationDeviceRequest
import com.dratebex.telleny.contracts.notification.RevokeOtherNotificationDevicesRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody

class KtorDeviceTokenService(
    private val client: HttpClient,
) : DeviceTokenService {
    override suspend fun registerToken(
        body: RegisterNotificationDeviceRequest,
    ): NotificationDeviceEndpointResponse = client.post("register") {
        setBody(body)
    }.body()

    override suspend fun listEndpoints(): List<NotificationDeviceEndpointResponse> =
        client.get("").body()

    override suspend fun unregisterEndpoint(endpointId: String) {
        // endpointId is used as the path segment, and the response is not read.
        client.delete(endpointId)
    }

    override suspend fun revokeOtherEndpoints(body: RevokeOtherNotificationDevicesRequest) {
        client.post("revoke-others") {
            setBody(body)
        }
    }

    /**
     * As with revoke-others, the response body is ignored and the call returns nothing.
     */
    override suspend fun heartbeat(body: NotificationHeartbeatRequest) {
        client.post("heartbeat") {
            setBody(body)
        }
    }
}
