/*
 * Declares a suspending contract for push-notification endpoints. registerToken returns a
 * NotificationDeviceEndpoint, and unregisterEndpoint and heartbeat each take an endpoint id. Every
 * call returns a Result whose failure side is DataError.Remote.
 */
package com.dratebex.telleny.domain.notification.repository

import com.dratebex.telleny.contracts.notification.NotificationPlatformContract
import com.dratebex.telleny.contracts.notification.NotificationProviderContract
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.notification.model.NotificationDeviceEndpoint

interface NotificationRepository {
    /**
     * Only token, platform and provider are required; deviceName, appVersion and appInstanceId
     * default to null.
     */
    suspend fun registerToken(
        token: String,
        platform: NotificationPlatformContract,
        provider: NotificationProviderContract,
        deviceName: String? = null,
        appVersion: String? = null,
        appInstanceId: String? = null,
    ): Result<NotificationDeviceEndpoint, DataError.Remote>

    suspend fun unregisterEndpoint(endpointId: String): Result<Unit, DataError.Remote>

    suspend fun listEndpoints(): Result<List<NotificationDeviceEndpoint>, DataError.Remote>

    /**
     * A caller that passes no argument gets keepCurrentSessionLinked set to true.
     */
    suspend fun revokeOtherEndpoints(
        keepCurrentSessionLinked: Boolean = true,
    ): Result<Unit, DataError.Remote>

    suspend fun heartbeat(
        endpointId: String,
        deviceName: String? = null,
        appVersion: String? = null,
    ): Result<Unit, DataError.Remote>
}
