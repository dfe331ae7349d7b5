/*
 * A serializable snapshot of a signed-in session. sessionId and lastSyncedAtEpochMs have defaults,
 * so stored data may leave them out.
 */
package com.dratebex.telleny.core.data.auth

import kotlinx.serialization.Serializable

@Serializable
data class AuthSessionCacheModel(
    val accessToken: String,
    val refreshToken: String,
    val sessionId: String = "",
    val lastSyncedAtEpochMs: Long? = null,
    val user: AuthUserCacheModel,
)
