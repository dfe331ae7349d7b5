/*
 * Backend stand-in, notification devices: the push endpoints each account registers (the token is
 * kept and only shown masked), heartbeats, removal and "sign out other devices". No push service
 * stands behind it; announcements count these endpoints as their audience.
 */
package com.dratebex.telleny.stubs.backend

import com.dratebex.telleny.contracts.notification.NotificationDeviceEndpointResponse
import com.dratebex.telleny.contracts.notification.NotificationHeartbeatRequest
import com.dratebex.telleny.contracts.notification.NotificationPlatformContract
import com.dratebex.telleny.contracts.notification.NotificationProviderContract
import com.dratebex.telleny.contracts.notification.RegisterNotificationDeviceRequest
import com.dratebex.telleny.contracts.notification.RevokeOtherNotificationDevicesRequest
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import java.time.Instant

class DeviceEndpoint(
    val id: String,
    val userId: String,
    var token: String,
    var platform: NotificationPlatformContract,
    var provider: NotificationProviderContract,
    var deviceName: String?,
    var appVersion: String?,
    var appInstanceId: String?,
    var sessionId: String?,
    val createdAt: Instant,
) {
    var updatedAt: Instant = createdAt
    var lastSeenAt: Instant? = createdAt
    var revokedAt: Instant? = null
    var revokeReason: String? = null
    val active get() = revokedAt == null
}

fun StandInState.devices() = group("devices") { linkedMapOf<String, DeviceEndpoint>() }

private fun DeviceEndpoint.toResponse(currentSessionId: String?) = NotificationDeviceEndpointResponse(
    endpointId = id,
    userId = userId,
    platform = platform,
    provider = provider,
    tokenMasked = if (token.length <= 8) "••••" else token.take(4) + "…" + token.takeLast(4),
    deviceName = deviceName,
    appVersion = appVersion,
    appInstanceId = appInstanceId,
    authSessionId = sessionId,
    supportsPush = provider != NotificationProviderContract.NONE,
    supportsInApp = true,
    supportsEmailFallback = true,
    isActive = active,
    isCurrentSessionLinked = sessionId != null && sessionId == currentSessionId,
    createdAt = createdAt.toString(),
    updatedAt = updatedAt.toString(),
    lastSeenAt = lastSeenAt?.toString(),
    revokedAt = revokedAt?.toString(),
    revokeReason = revokeReason,
)

fun Route.notificationRoutes(state: StandInState) = route("/notification/devices") {
    state.accountDeletedListeners += { userId -> state.devices().values.removeAll { it.userId == userId } }

    post("register") {
        val caller = state.caller(call)
        val request = call.receive<RegisterNotificationDeviceRequest>()
        if (request.token.isBlank()) badRequest("INVALID_TOKEN", "A device token is required.")
        val response = state.tx {
            val now = state.now()
            val devices = state.devices()
            // One endpoint per token: registering again moves it to this account and session.
            val endpoint = devices.values.firstOrNull { it.token == request.token }
                ?: DeviceEndpoint(state.newId("dev_"), caller.account.id, request.token, request.platform, request.provider,
                    request.deviceName, request.appVersion, request.appInstanceId, caller.session.id, now).also { devices[it.id] = it }
            if (endpoint.userId != caller.account.id) {
                devices.remove(endpoint.id)
                return@tx DeviceEndpoint(state.newId("dev_"), caller.account.id, request.token, request.platform, request.provider,
                    request.deviceName, request.appVersion, request.appInstanceId, caller.session.id, now)
                    .also { devices[it.id] = it }.toResponse(caller.session.id)
            }
            endpoint.apply {
                platform = request.platform; provider = request.provider; deviceName = request.deviceName
                appVersion = request.appVersion; appInstanceId = request.appInstanceId; sessionId = caller.session.id
                updatedAt = now; lastSeenAt = now; revokedAt = null; revokeReason = null
            }.toResponse(caller.session.id)
        }
        call.respond(response)
    }

    get("") {
        val caller = state.caller(call)
        call.respond(state.tx { state.devices().values.filter { it.userId == caller.account.id }.map { it.toResponse(caller.session.id) } })
    }

    post("heartbeat") {
        val caller = state.caller(call)
        val request = call.receive<NotificationHeartbeatRequest>()
        state.tx {
            val endpoint = state.devices()[request.endpointId]?.takeIf { it.userId == caller.account.id } ?: notFound("ENDPOINT_NOT_FOUND")
            endpoint.lastSeenAt = state.now()
            request.deviceName?.let { endpoint.deviceName = it }
            request.appVersion?.let { endpoint.appVersion = it }
        }
        call.respond(HttpStatusCode.NoContent)
    }

    post("revoke-others") {
        val caller = state.caller(call)
        val request = call.receive<RevokeOtherNotificationDevicesRequest>()
        state.tx {
            val now = state.now()
            state.devices().values
                .filter { it.userId == caller.account.id && it.active && !(request.keepCurrentSessionLinked && it.sessionId == caller.session.id) }
                .forEach { it.revokedAt = now; it.revokeReason = "revoked_by_user"; it.updatedAt = now }
        }
        call.respond(HttpStatusCode.NoContent)
    }

    delete("{endpointId}") {
        val caller = state.caller(call)
        state.tx {
            val endpoint = state.devices()[call.parameters["endpointId"]]?.takeIf { it.userId == caller.account.id } ?: notFound("ENDPOINT_NOT_FOUND")
            state.devices().remove(endpoint.id)
        }
        call.respond(HttpStatusCode.NoContent)
    }
}
