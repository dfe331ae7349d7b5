/*
 * Holds a session's required platform plus optional device and app details for kotlinx
 * serialization.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

/**
 * When decoding, only platform must be present; any omitted field becomes null.
 */
@Serializable
public data class SessionContextContract(
    val platform: AuthPlatformContract,
    val deviceId: String? = null,
    val appInstanceId: String? = null,
    val deviceName: String? = null,
    val appVersion: String? = null,
)
