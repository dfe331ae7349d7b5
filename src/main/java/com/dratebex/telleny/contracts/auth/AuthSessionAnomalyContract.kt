/*
 * Serializable closed set of session anomaly flags, each encoded by its constant name.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
enum class AuthSessionAnomalyContract {
    UNKNOWN_PLATFORM,
    MISSING_DEVICE_ID,
    MISSING_USER_AGENT,
    MISSING_IP,
    IP_PREFIX_DRIFT,
}
