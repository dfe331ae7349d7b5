/*
 * Immutable device identity record in which only platform is required and every other value may be
 * null.
 */
package com.dratebex.telleny.core.data.auth

import com.dratebex.telleny.contracts.auth.AuthPlatformContract

data class DeviceIdentitySnapshot(
    val platform: AuthPlatformContract,
    val deviceId: String?,
    val appInstanceId: String?,
    val deviceName: String?,
    val appVersion: String?
)
