/*
 * Converts a device-endpoint response from the network contract into the domain model by copying
 * every field one to one.
 */
package com.dratebex.telleny.data.notification.repository

import com.dratebex.telleny.contracts.notification.NotificationDeviceEndpointResponse
import com.dratebex.telleny.domain.notification.model.NotificationDeviceEndpoint

/**
 * Fields are matched by name with no conversion or defaults; a new response field is dropped
 * unless it is added here, and a new domain parameter without a default stops compilation.
 */
internal fun NotificationDeviceEndpointResponse.toDomain(): NotificationDeviceEndpoint = NotificationDeviceEndpoint(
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
