/*
 * Serializable heartbeat payload: endpoint id required, device name and app version optional.
 */
package com.dratebex.telleny.contracts.notification

import kotlinx.serialization.Serializable

@Serializable
data class NotificationHeartbeatRequest(
    val endpointId: String,
    val deviceName: String? = null,
    val appVersion: String? = null,
)
