/*
 * Bundles sign-in tokens, session id and user; withSyncedNow returns a copy stamped with the given
 * sync time.
 */
package com.dratebex.telleny.feature.auth.domain

data class AuthInfo(
    val accessToken: String,
    val refreshToken: String,
    val sessionId: String = "",
    val user: AuthUser,
    val lastSyncedAtEpochMs: Long? = null
) {
    /** The signed-in user's id. */
    val userId: String get() = user.id

    /** The signed-in user's username. */
    val username: String get() = user.username
}

fun AuthInfo.withSyncedNow(nowEpochMs: Long): AuthInfo = copy(lastSyncedAtEpochMs = nowEpochMs)
