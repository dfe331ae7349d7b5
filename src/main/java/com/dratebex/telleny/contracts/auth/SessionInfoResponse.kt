/*
 * Carries one authenticated session as a serializable payload, with its platform, optional device,
 * app and location details, string timestamps, a trust score, anomalies and whether it is the
 * current session.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

/**
 * Decoding fails when sessionId, platform, timestamps or trustScore are missing; other absent
 * fields take their defaults.
 */
@Serializable
data class SessionInfoResponse(
    val sessionId: String,
    val platform: AuthPlatformContract,
    val deviceId: String? = null,
    val appInstanceId: String? = null,
    val deviceName: String? = null,
    val appVersion: String? = null,
    val userAgent: String? = null,
    val ipAddress: String? = null,
    val locationCity: String? = null,
    val locationRegion: String? = null,
    val locationCountryCode: String? = null,
    val locationCountryName: String? = null,
    val locationTimezone: String? = null,
    val locationSource: String? = null,
    val locationResolvedAt: String? = null,
    val locationLabel: String? = null,
    val createdAt: String,
    val lastSeenAt: String,
    val expiresAt: String,
    val trustScore: Int,
    val anomalies: List<AuthSessionAnomalyContract> = emptyList(),
    val isCurrent: Boolean = false
)
