/*
 * Declares the suspend operations for account authentication: sign-in by email, Google, Apple or
 * Firebase token, session refresh, email verification and password flows, and device-session
 * management. Every call returns a Result whose error side is DataError.Remote, so callers branch
 * on success or a typed remote failure.
 */
package com.dratebex.telleny.feature.auth.domain

import com.dratebex.telleny.contracts.auth.AppleAuthorizationName
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result

interface AuthService {
    suspend fun currentSession(): Result<AuthUser, DataError.Remote>
    suspend fun login(email: String, password: String): Result<AuthInfo, DataError.Remote>
    suspend fun register(email: String, password: String): Result<Unit, DataError.Remote>
    suspend fun google(idToken: String): Result<AuthInfo, DataError.Remote>
    /**
     * The default ignores accessToken and delegates to the one-argument google, so an implementer
     * overrides this only when the access token is needed.
     */
    suspend fun google(idToken: String, accessToken: String?): Result<AuthInfo, DataError.Remote> =
        google(idToken)
    suspend fun apple(idToken: String): Result<AuthInfo, DataError.Remote>
    /**
     * Likewise, the default drops the Apple-supplied name and falls back to apple(idToken).
     */
    suspend fun apple(
        idToken: String,
        name: AppleAuthorizationName?
    ): Result<AuthInfo, DataError.Remote> = apple(idToken)
    suspend fun firebase(idToken: String): Result<AuthInfo, DataError.Remote>
    suspend fun refreshSession(refreshToken: String): Result<AuthInfo, DataError.Remote>
    suspend fun resendVerificationEmail(email: String): Result<Unit, DataError.Remote>
    suspend fun verifyEmail(token: String): Result<Unit, DataError.Remote>
    suspend fun forgotPassword(email: String): Result<Unit, DataError.Remote>
    suspend fun resetPassword(newPassword: String, token: String): Result<Unit, DataError.Remote>
    suspend fun changePassword(currentPassword: String, newPassword: String): Result<Unit, DataError.Remote>
    suspend fun logout(refreshToken: String): Result<Unit, DataError.Remote>
    suspend fun listSessions(): Result<List<AuthSessionEntry>, DataError.Remote>
    suspend fun revokeSession(sessionId: String): Result<Unit, DataError.Remote>
    /**
     * keepCurrentSession chooses whether this device's session survives while the others are
     * ended.
     */
    suspend fun logoutAll(keepCurrentSession: Boolean): Result<Unit, DataError.Remote>
}
