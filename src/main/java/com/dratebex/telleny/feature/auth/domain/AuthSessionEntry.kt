/*
 * Holds one sign-in session as an immutable record: identity, platform, optional device, network
 * and location details, string timestamps, a trust score and flagged anomalies.
 */
package com.dratebex.telleny.feature.auth.domain

import com.dratebex.telleny.contracts.auth.AuthPlatformContract
import com.dratebex.telleny.contracts.auth.AuthSessionAnomalyContract

/**
 * Only sessionId, platform, the three timestamps and trustScore are required; other fields default
 * to null, an empty anomaly list or false, and data-class equality compares every field.
 */
data class AuthSessionEntry(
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
    val isCurrent: Boolean = false,
)
