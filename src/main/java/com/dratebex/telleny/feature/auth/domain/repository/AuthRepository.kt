/*
 * Declares the user-facing auth operations. They cover password, Google, Apple and Firebase
 * sign-in, registration, token refresh, email verification, password reset and change, and logout.
 * They also list and revoke sessions. Sign-in and refresh calls yield AuthInfo, while registration
 * and most account actions yield Unit. Every method suspends and returns a Result with a
 * DataError.Remote on failure.
 */
package com.dratebex.telleny.feature.auth.domain.repository

import com.dratebex.telleny.contracts.auth.AppleAuthorizationName
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.auth.domain.AuthInfo
import com.dratebex.telleny.feature.auth.domain.AuthSessionEntry
import com.dratebex.telleny.feature.auth.domain.AuthUser

interface AuthRepository {
    /**
     * Returns the user profile as AuthUser rather than tokens.
     */
    suspend fun currentSession(): Result<AuthUser, DataError.Remote>

    suspend fun login(email: String, password: String): Result<AuthInfo, DataError.Remote>

    /**
     * Succeeds with Unit, so a successful registration hands back no AuthInfo.
     */
    suspend fun register(email: String, password: String): Result<Unit, DataError.Remote>

    suspend fun google(idToken: String): Result<AuthInfo, DataError.Remote>

    /**
     * The default ignores accessToken and delegates to google(idToken), so an implementation that
     * does not override this drops the access token.
     */
    suspend fun google(idToken: String, accessToken: String?): Result<AuthInfo, DataError.Remote> {
        return google(idToken)
    }

    suspend fun apple(idToken: String): Result<AuthInfo, DataError.Remote>

    /**
     * Likewise, the default discards name and calls apple(idToken) unless an implementation
     * overrides it.
     */
    suspend fun apple(
        idToken: String,
        name: AppleAuthorizationName?
    ): Result<AuthInfo, DataError.Remote> {
        return apple(idToken)
    }

    suspend fun firebase(idToken: String): Result<AuthInfo, DataError.Remote>

    /**
     * Exchanges the given refresh token for a new [AuthInfo].
     *
     * @param refreshToken refreshToken to include in the refresh request
     * @return [AuthInfo] on success, or a [DataError.Remote] describing the failure.
     */
    suspend fun refreshSession(
        refreshToken: String
    ): Result<AuthInfo, DataError.Remote>

    suspend fun resendVerificationEmail(email: String): Result<Unit, DataError.Remote>
    suspend fun verifyEmail(token: String): Result<Unit, DataError.Remote>

    suspend fun forgotPassword(email: String): Result<Unit, DataError.Remote>

    suspend fun resetPassword(newPassword: String, token: String): Result<Unit, DataError.Remote>
    suspend fun changePassword(
        currentPassword: String,
        newPassword: String
    ): Result<Unit, DataError.Remote>

    /**
     * Takes the refresh token explicitly, so the caller must read it before clearing any stored
     * AuthInfo.
     */
    suspend fun logout(refreshToken: String): Result<Unit, DataError.Remote>

    suspend fun listSessions(): Result<List<AuthSessionEntry>, DataError.Remote>

    suspend fun revokeSession(sessionId: String): Result<Unit, DataError.Remote>

    /**
     * When keepCurrentSession is true, the request asks to leave the caller's own session in
     * place.
     */
    suspend fun logoutAll(keepCurrentSession: Boolean): Result<Unit, DataError.Remote>
}
