/*
 * Implements AuthService on top of the remote auth API by wrapping every authApiService call in
 * responseToResult, then either mapping the response to a domain model or dropping the body with
 * asEmptyDataResult. Calls that start or renew a session (login, Google, Apple, Firebase, refresh)
 * attach a session context from buildSessionContext, which also logs a debug summary of it.
 * refreshSession and logout also reach into the injected HttpClient's bearer provider and clear
 * its cached token after a successful call. Failures pass through as DataError.Remote unchanged,
 * with no retries or fallbacks.
 */
package com.dratebex.telleny.core.data.auth

import com.dratebex.telleny.contracts.auth.AppleAuthRequest
import com.dratebex.telleny.contracts.auth.AppleAuthorizationName
import com.dratebex.telleny.contracts.auth.ChangePasswordRequest
import com.dratebex.telleny.contracts.auth.EmailRequest
import com.dratebex.telleny.contracts.auth.FirebaseAuthRequest
import com.dratebex.telleny.contracts.auth.GoogleAuthRequest
import com.dratebex.telleny.contracts.auth.LoginRequest
import com.dratebex.telleny.contracts.auth.LogoutAllRequest
import com.dratebex.telleny.contracts.auth.LogoutRequest
import com.dratebex.telleny.contracts.auth.RefreshRequest
import com.dratebex.telleny.contracts.auth.RegisterRequest
import com.dratebex.telleny.contracts.auth.ResetPasswordRequest
import com.dratebex.telleny.contracts.auth.SessionContextContract
import com.dratebex.telleny.core.mappers.toDomain
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.error_handler.asEmptyDataResult
import com.dratebex.telleny.domain.error_handler.map
import com.dratebex.telleny.domain.error_handler.onSuccess
import com.dratebex.telleny.domain.logger.TellenyLogger
import com.dratebex.telleny.domain.util.responseToResult
import com.dratebex.telleny.feature.auth.data.service.AuthApiService
import com.dratebex.telleny.feature.auth.domain.AuthInfo
import com.dratebex.telleny.feature.auth.domain.AuthService
import com.dratebex.telleny.feature.auth.domain.AuthSessionEntry
import com.dratebex.telleny.feature.auth.domain.AuthUser
import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.authProviders
import io.ktor.client.plugins.auth.providers.BearerAuthProvider

/**
 * The HttpClient is used only to find its bearer auth provider, while all requests go through
 * authApiService.
 */
class KtorAuthService(
    private val httpClient: HttpClient,
    private val authApiService: AuthApiService,
    private val deviceContextProvider: DeviceContextProvider,
    private val tellenyLogger: TellenyLogger
) : AuthService {
    override suspend fun currentSession(): Result<AuthUser, DataError.Remote> {
        return responseToResult {
            authApiService.session()
        }.map { response -> response.toDomain() }
    }

    /**
     * The session context is built before the request is sent, so the device data and debug log
     * are produced even if the login call then fails.
     */
    override suspend fun login(email: String, password: String): Result<AuthInfo, DataError.Remote> {
        return responseToResult {
            authApiService.login(
                LoginRequest(
                    email = email,
                    password = password,
                    sessionContext = buildSessionContext("login")
                )
            )
        }.map { response -> response.toDomain() }
    }

    /**
     * No session context is sent and the response body is discarded, so a successful registration
     * yields Unit and no AuthInfo or tokens.
     */
    override suspend fun register(email: String, password: String): Result<Unit, DataError.Remote> {
        return responseToResult {
            authApiService.register(RegisterRequest(email = email, password = password))
        }.asEmptyDataResult()
    }


    /**
     * Delegates to the two-argument overload with a null accessToken, so both entry points share
     * one request path.
     */
    override suspend fun google(idToken: String): Result<AuthInfo, DataError.Remote> {
        return google(idToken = idToken, accessToken = null)
    }

    override suspend fun google(
        idToken: String,
        accessToken: String?
    ): Result<AuthInfo, DataError.Remote> {
        return responseToResult {
            authApiService.google(
                GoogleAuthRequest(
                    idToken = idToken,
                    sessionContext = buildSessionContext("google"),
                    accessToken = accessToken
                )
            )
        }.map { response -> response.toDomain() }
    }

    /**
     * Delegates with a null name, so this overload never sends name data in the AppleAuthRequest.
     */
    override suspend fun apple(idToken: String): Result<AuthInfo, DataError.Remote> {
        return apple(
            idToken = idToken,
            name = null
        )
    }

    override suspend fun apple(
        idToken: String,
        name: AppleAuthorizationName?
    ): Result<AuthInfo, DataError.Remote> {
        return responseToResult {
            authApiService.apple(
                AppleAuthRequest(
                    idToken = idToken,
                    sessionContext = buildSessionContext("apple"),
                    name = name
                )
            )
        }.map { response -> response.toDomain() }
    }


    override suspend fun firebase(idToken: String): Result<AuthInfo, DataError.Remote> {
        return responseToResult {
            authApiService.firebase(
                FirebaseAuthRequest(
                    idToken = idToken,
                    sessionContext = buildSessionContext("firebase")
                )
            )
        }.map { response -> response.toDomain() }
    }

    /**
     * The token clearing runs only in onSuccess, so a failed refresh leaves any cached bearer
     * token in place.
     */
    override suspend fun refreshSession(refreshToken: String): Result<AuthInfo, DataError.Remote> {
        return responseToResult {
            authApiService.refresh(
                RefreshRequest(
                    refreshToken = refreshToken,
                    sessionContext = buildSessionContext("refresh")
                )
            )
        }.map { response -> response.toDomain() }
            .onSuccess {
                // Drop the cached bearer token so the client loads the new one
                val bearerProvider =
                    httpClient.authProviders.filterIsInstance<BearerAuthProvider>()
                        .singleOrNull()
                // singleOrNull yields null when no bearer provider or more than one is installed,
                // and the safe call then clears nothing.
                bearerProvider?.clearToken()
            }
    }

    /**
     * Only the body is dropped here, and any error from the call is still returned.
     */
    override suspend fun resendVerificationEmail(email: String): Result<Unit, DataError.Remote> {
        return responseToResult {
            authApiService.resendVerificationEmail(EmailRequest(email = email))
        }.asEmptyDataResult()
    }

    /**
     * The token is passed as a plain argument rather than wrapped in a request object like the
     * other calls.
     */
    override suspend fun verifyEmail(token: String): Result<Unit, DataError.Remote> {
        return responseToResult {
            authApiService.verifyEmail(token = token)
        }.asEmptyDataResult()
    }

    override suspend fun forgotPassword(email: String): Result<Unit, DataError.Remote> {
        return responseToResult {
            authApiService.forgotPassword(EmailRequest(email = email))
        }.asEmptyDataResult()
    }

    /**
     * Named arguments map newPassword and token into the request even though the parameter order
     * differs from the request's fields.
     */
    override suspend fun resetPassword(newPassword: String, token: String): Result<Unit, DataError.Remote> {
        return responseToResult {
            authApiService.resetPassword(
                ResetPasswordRequest(
                    token = token,
                    newPassword = newPassword
                )
            )
        }.asEmptyDataResult()
    }

    override suspend fun changePassword(
        currentPassword: String,
        newPassword: String
    ): Result<Unit, DataError.Remote> {
        return responseToResult {
            authApiService.changePassword(
                ChangePasswordRequest(
                    oldPassword = currentPassword,
                    newPassword = newPassword
                )
            )
        }.asEmptyDataResult()
    }

    /**
     * The cache is cleared only when the server accepts the logout, so a failed call keeps the
     * current bearer token in the client.
     */
    override suspend fun logout(refreshToken: String): Result<Unit, DataError.Remote> {
        return responseToResult {
            authApiService.logout(LogoutRequest(refreshToken = refreshToken))
        }.asEmptyDataResult().onSuccess {
            // Drop the cached bearer token of the logged-out session
            val bearerProvider = httpClient.authProviders.filterIsInstance<BearerAuthProvider>()
                .singleOrNull()
            bearerProvider?.clearToken()
        }
    }

    /**
     * Each entry is mapped one by one, so an empty list from the server becomes an empty domain
     * list.
     */
    override suspend fun listSessions(): Result<List<AuthSessionEntry>, DataError.Remote> {
        return responseToResult {
            authApiService.sessions()
        }.map { sessions ->
            sessions.map { session ->
                session.toDomain()
            }
        }
    }

    /**
     * The sessionId is passed straight through without any local check, so an unknown id is
     * handled by the server's response.
     */
    override suspend fun revokeSession(sessionId: String): Result<Unit, DataError.Remote> {
        return responseToResult {
            authApiService.revokeSession(sessionId)
        }.asEmptyDataResult()
    }

    /**
     * Unlike logout, this never clears the client's cached bearer token, even when
     * keepCurrentSession is false.
     */
    override suspend fun logoutAll(keepCurrentSession: Boolean): Result<Unit, DataError.Remote> {
        return responseToResult {
            authApiService.logoutAll(LogoutAllRequest(keepCurrentSession = keepCurrentSession))
        }.asEmptyDataResult()
    }

    /**
     * The reason string is used only in the debug log line, to show which call built the context.
     */
    private suspend fun buildSessionContext(reason: String): SessionContextContract {
        val sessionContext = defaultSessionContext(deviceContextProvider = deviceContextProvider)
        // The log records only whether fields are present and the device name's length, not their
        // values. For example, a deviceName of "Pixel" logs hasDeviceName=true and
        // deviceNameLength=5, and a null name logs false and 0.
        tellenyLogger.debug(
            "auth_session_context reason=$reason platform=${sessionContext.platform} hasDeviceRef=${sessionContext.deviceId != null} hasInstanceRef=${sessionContext.appInstanceId != null} hasDeviceName=${sessionContext.deviceName != null} deviceNameLength=${sessionContext.deviceName?.length ?: 0} hasAppVersion=${sessionContext.appVersion != null}"
        )
        return sessionContext
    }
}
