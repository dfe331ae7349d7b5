/*
 * Converts a device-endpoint response from the network contract into the domain model by copying
 * every field one to one.
 */
package com.dratebex.telleny.data.notification.repository

import com.dratebex.telleny.contracts.notification.NotificationDeviceEndpointResponse
import com.dratebex.telleny.domain.notification.model.NotificationDeviceEndpoint
import com.dratebex.telleny.contracts.notification.NotificationHeartbeatRequest
import com.dratebex.telleny.contracts.notification.NotificationPlatformContract
import com.dratebex.telleny.contracts.notification.NotificationProviderContract
import com.dratebex.telleny.contracts.notification.RegisterNotificationDeviceRequest
import com.dratebex.telleny.contracts.notification.RevokeOtherNotificationDevicesRequest
import com.dratebex.telleny.data.notification.service.DeviceTokenService
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.error_handler.asEmptyDataResult
import com.dratebex.telleny.domain.notification.repository.NotificationRepository
import com.dratebex.telleny.domain.util.responseToResult

/**
 * Fields are matched by name with no conversion or defaults; a new response field is dropped
 * unless it is added here, and a new domain parameter without a default stops compilation.
 */
private fun NotificationDeviceEndpointResponse.toDomain(): NotificationDeviceEndpoint = NotificationDeviceEndpoint(
    endpointId = endpointId,
    userId = userId,
    platform = platform,
    provider = provider,
    tokenMasked = tokenMasked,
    deviceName = deviceName,
    appVersion = appVersion,
    appInstanceId = appInstanceId,
    authSessionId = authSessionId,
    supportsPush = supportsPush,
    supportsInApp = supportsInApp,
    supportsEmailFallback = supportsEmailFallback,
    isActive = isActive,
    isCurrentSessionLinked = isCurrentSessionLinked,
    createdAt = createdAt,
    updatedAt = updatedAt,
    lastSeenAt = lastSeenAt,
    revokedAt = revokedAt,
    revokeReason = revokeReason
)

class NotificationRepositoryImpl(
    private val deviceTokenService: DeviceTokenService
) : NotificationRepository {

    /**
     * The failure branch builds a new OnFailure instead of returning result as it is, because the
     * success type changes from the response object to NotificationDeviceEndpoint.
     */
    override suspend fun registerToken(
        token: String,
        platform: NotificationPlatformContract,
        provider: NotificationProviderContract,
        deviceName: String?,
        appVersion: String?,
        appInstanceId: String?,
    ): Result<NotificationDeviceEndpoint, DataError.Remote> = when (val result = responseToResult {
        // Null deviceName, appVersion or appInstanceId are put into the request unchanged.
        deviceTokenService.registerToken(
            RegisterNotificationDeviceRequest(
                token = token,
                platform = platform,
                provider = provider,
                deviceName = deviceName,
                appVersion = appVersion,
                appInstanceId = appInstanceId,
            )
        )
    }) {
        is Result.OnFailure -> Result.OnFailure(result.error)
        is Result.OnSuccess -> Result.OnSuccess(result.data.toDomain())
    }

    /**
     * Only success or failure reaches the caller, because asEmptyDataResult drops the response
     * body.
     */
    override suspend fun unregisterEndpoint(endpointId: String): Result<Unit, DataError.Remote> = responseToResult {
        deviceTokenService.unregisterEndpoint(endpointId)
    }.asEmptyDataResult()

    /**
     * Each response item is mapped on its own, so an empty response gives an empty list and not a
     * failure.
     */
    override suspend fun listEndpoints(): Result<List<NotificationDeviceEndpoint>, DataError.Remote> =
        when (val result = responseToResult {
            deviceTokenService.listEndpoints()
        }) {
            is Result.OnFailure -> Result.OnFailure(result.error)
            is Result.OnSuccess -> Result.OnSuccess(result.data.map { it.toDomain() })
        }

    override suspend fun revokeOtherEndpoints(keepCurrentSessionLinked: Boolean): Result<Unit, DataError.Remote> =
        responseToResult {
            // The flag goes into the request body as it is.
            deviceTokenService.revokeOtherEndpoints(
                RevokeOtherNotificationDevicesRequest(
                    keepCurrentSessionLinked = keepCurrentSessionLinked
                )
            )
        }.asEmptyDataResult()

    /**
     * Unlike registerToken, this sends only the endpoint id and the optional metadata, with no
     * token.
     */
    override suspend fun heartbeat(
        endpointId: String,
        deviceName: String?,
        appVersion: String?,
    ): Result<Unit, DataError.Remote> = responseToResult {
        deviceTokenService.heartbeat(
            NotificationHeartbeatRequest(
                endpointId = endpointId,
                deviceName = deviceName,
                appVersion = appVersion,
            )
        )
    }.asEmptyDataResult()
}
