/*
 * Adapts AuthService to the AuthRepository contract by forwarding every call unchanged, one method
 * per operation, with no caching, state or checks of its own. Each override is an expression body,
 * so its return type is whatever the matching AuthService method returns. Changing a service
 * signature therefore changes the override here, and the build fails if it no longer satisfies
 * AuthRepository. Arguments are passed by name, so reordering the service's parameters cannot
 * silently swap values such as the current and new password.
 */
package com.dratebex.telleny.feature.auth.data.repository

import com.dratebex.telleny.contracts.auth.AppleAuthorizationName
import com.dratebex.telleny.feature.auth.domain.AuthService
import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository

class AuthRepositoryImpl(
    private val authService: AuthService,
) : AuthRepository {
    override suspend fun currentSession() = authService.currentSession()

    override suspend fun login(email: String, password: String) = authService.login(
        email = email,
        password = password,
    )

    override suspend fun register(email: String, password: String) = authService.register(
        email = email,
        password = password,
    )

    /**
     * The one-argument google and apple overloads call the service's one-argument methods rather
     * than the two-argument forms with a null extra, so the two paths stay separate all the way
     * down to AuthService.
     */
    override suspend fun google(idToken: String) = authService.google(idToken)

    override suspend fun google(
        idToken: String,
        accessToken: String?,
    ) = authService.google(
        idToken = idToken,
        accessToken = accessToken,
    )

    override suspend fun apple(idToken: String) = authService.apple(idToken)

    override suspend fun apple(
        idToken: String,
        name: AppleAuthorizationName?,
    ) = authService.apple(
        idToken = idToken,
        name = name,
    )

    override suspend fun firebase(idToken: String) = authService.firebase(idToken)

    override suspend fun refreshSession(refreshToken: String) = authService.refreshSession(
        refreshToken = refreshToken,
    )

    override suspend fun resendVerificationEmail(email: String) = authService.resendVerificationEmail(
        email = email,
    )

    override suspend fun verifyEmail(token: String) = authService.verifyEmail(token)

    override suspend fun forgotPassword(email: String) = authService.forgotPassword(
        email = email,
    )

    override suspend fun resetPassword(
        newPassword: String,
        token: String,
    ) = authService.resetPassword(
        newPassword = newPassword,
        token = token,
    )

    override suspend fun changePassword(
        currentPassword: String,
        newPassword: String,
    ) = authService.changePassword(
        currentPassword = currentPassword,
        newPassword = newPassword,
    )

    override suspend fun logout(refreshToken: String) = authService.logout(refreshToken)

    override suspend fun listSessions() = authService.listSessions()

    override suspend fun revokeSession(sessionId: String) = authService.revokeSession(sessionId)

    /**
     * keepCurrentSession is passed straight through, and AuthService alone decides which sessions
     * survive.
     */
    override suspend fun logoutAll(keepCurrentSession: Boolean) = authService.logoutAll(
        keepCurrentSession = keepCurrentSession,
    )
}
