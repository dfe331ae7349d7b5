/*
 * Serializable auth session payload with the user, access and refresh tokens, session id, and an
 * optional last-sync time.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
data class AuthSessionResponse(
    val user: UserSessionResponse,
    val accessToken: String,
    val refreshToken: String,
    val sessionId: String,
    val lastSyncedAtEpochMs: Long? = null,
)
