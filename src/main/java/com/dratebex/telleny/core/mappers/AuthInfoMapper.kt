/*
 * Converts auth session data between the serialized contract types and the domain models: both
 * ways for sessions and users, and one way for session entries. User capabilities are nested in
 * the contract but flat on AuthUser. Roles are a list on the wire but a set in the domain, so a
 * round trip drops duplicate roles and may reorder them.
 */
package com.dratebex.telleny.core.mappers

import com.dratebex.telleny.contracts.auth.AuthSessionResponse
import com.dratebex.telleny.contracts.auth.SessionInfoResponse
import com.dratebex.telleny.contracts.auth.TestingCapabilitiesContract
import com.dratebex.telleny.contracts.auth.UserSessionResponse
import com.dratebex.telleny.feature.auth.domain.AuthInfo
import com.dratebex.telleny.feature.auth.domain.AuthSessionEntry
import com.dratebex.telleny.feature.auth.domain.AuthUser
import kotlin.time.Clock

/**
 * A missing lastSyncedAtEpochMs is filled with the current time here, so the domain value always
 * has a time. Serializing it again writes that time back.
 */
fun AuthSessionResponse.toDomain() = AuthInfo(
    accessToken = accessToken,
    refreshToken = refreshToken,
    sessionId = sessionId,
    user = user.toDomain(),
    lastSyncedAtEpochMs = lastSyncedAtEpochMs ?: Clock.System.now().toEpochMilliseconds()
)

fun UserSessionResponse.toDomain(): AuthUser = AuthUser(
    id = id,
    email = email,
    username = username,
    hasVerifiedEmail = hasVerifiedEmail,
    profilePictureUrl = profilePictureUrl,
    roles = roles.toSet(),
    status = status,
    canUseTestingEndpoints = capabilities.canUseTestingEndpoints,
    canRefillCredits = capabilities.canRefillCredits,
    betaFeaturesEnabled = capabilities.betaFeaturesEnabled
)

/**
 * Roles are sorted by name so the same set always serializes in the same order; for example,
 * {USER, ADMIN} becomes [ADMIN, USER].
 */
fun AuthUser.toSerializable() = UserSessionResponse(
    id = id,
    email = email,
    username = username,
    hasVerifiedEmail = hasVerifiedEmail,
    profilePictureUrl = profilePictureUrl,
    roles = roles.toList().sortedBy { it.name },
    status = status,
    capabilities = TestingCapabilitiesContract(
        canUseTestingEndpoints = canUseTestingEndpoints,
        canRefillCredits = canRefillCredits,
        betaFeaturesEnabled = betaFeaturesEnabled
    )
)

fun AuthInfo.toSerializable() = AuthSessionResponse(
    user = user.toSerializable(),
    accessToken = accessToken,
    refreshToken = refreshToken,
    sessionId = sessionId,
    lastSyncedAtEpochMs = lastSyncedAtEpochMs
)

/**
 * Plain field-for-field copy, with no defaults or derived values.
 */
fun SessionInfoResponse.toDomain() = AuthSessionEntry(
    sessionId = sessionId,
    platform = platform,
    deviceId = deviceId,
    appInstanceId = appInstanceId,
    deviceName = deviceName,
    appVersion = appVersion,
    userAgent = userAgent,
    ipAddress = ipAddress,
    locationCity = locationCity,
    locationRegion = locationRegion,
    locationCountryCode = locationCountryCode,
    locationCountryName = locationCountryName,
    locationTimezone = locationTimezone,
    locationSource = locationSource,
    locationResolvedAt = locationResolvedAt,
    locationLabel = locationLabel,
    createdAt = createdAt,
    lastSeenAt = lastSeenAt,
    expiresAt = expiresAt,
    trustScore = trustScore,
    anomalies = anomalies,
    isCurrent = isCurrent
)
