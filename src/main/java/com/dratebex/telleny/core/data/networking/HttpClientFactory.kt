/*
 * Builds a Ktor HttpClient for a given engine with JSON that tolerates unknown keys, three-minute
 * timeouts, the installTransientRetry step, server-sent events, debug logging and default JSON and
 * language headers. Bearer authentication reads tokens from session storage on every load. When
 * the plugin asks for a refresh, the block run through the refresh coordinator does one of three
 * things: it reuses a token another caller already rotated, posts the stored refresh token with
 * device context to the refresh endpoint, or clears the session. It saves the new tokens to
 * storage before handing them back to the plugin for the retry.
 */
package com.dratebex.telleny.core.data.networking

import com.dratebex.telleny.contracts.auth.AuthSessionResponse
import com.dratebex.telleny.contracts.auth.RefreshRequest
import com.dratebex.telleny.core.data.auth.DeviceContextProvider
import com.dratebex.telleny.core.data.auth.defaultSessionContext
import com.dratebex.telleny.core.mappers.toDomain
import com.dratebex.telleny.datetime.AppLanguage
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.error_handler.isTerminalAuthFailure
import com.dratebex.telleny.domain.logger.TellenyLogger
import com.dratebex.telleny.domain.util.responseToResult
import com.dratebex.telleny.feature.auth.domain.RefreshCoordinator
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.sse.SSE
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.json.Json

/**
 * Holds only collaborators and no per-client state, so every client from create shares the same
 * session storage and refresh coordinator.
 */
class HttpClientFactory(
    private val tellenyLogger: TellenyLogger,
    private val sessionStorage: SessionStorage,
    private val refreshCoordinator: RefreshCoordinator,
    private val deviceContextProvider: DeviceContextProvider,
) {
    /**
     * Each call builds a new client; nothing is cached between calls.
     */
    fun create(engine: HttpClientEngine): HttpClient {
        return HttpClient(engine) {
            // Non-2xx responses throw instead of returning normally, so callers, including the
            // refresh call below, see failures as exceptions.
            expectSuccess = true

            install(ContentNegotiation) {
                json(
                    Json {
                        // Extra fields sent by the backend do not fail deserialization.
                        ignoreUnknownKeys = true
                    }
                )
            }
            install(HttpTimeout) {
                // 180_000 ms is three minutes, applied both to socket inactivity and to the whole
                // request.
                socketTimeoutMillis = 180_000L
                requestTimeoutMillis = 180_000L
            }
            installTransientRetry()
            install(SSE)
            install(Logging) {
                logger = object: Logger {
                    override fun log(message: String) {
                        tellenyLogger.debug(message)
                    }
                }
                level = LogLevel.ALL
                // The Authorization value is masked in log output.
                sanitizeHeader { header -> header == HttpHeaders.Authorization }
                // Requests whose path contains "/auth/" are not logged at all, which keeps login
                // and refresh bodies carrying tokens out of debug output.
                filter { request -> !request.url.encodedPath.contains("/auth/") }
            }
            defaultRequest {
                contentType(ContentType.Application.Json)
                // Send the app's current language so backend messages render in that language.
                AppLanguage.currentTag()?.let { tag ->
                    header(HttpHeaders.AcceptLanguage, tag)
                }
            }
            install(Auth) {
                bearer {
                    // The token is attached up front only for the backend host. Other hosts
                    // receive it only after they answer with a 401 challenge.
                    sendWithoutRequest { request ->
                        isTellenyBackendHost(request.url.host, UrlConstants.BASE_URL_HTTP)
                    }

                    // Always read the access token from storage instead of caching it in memory.
                    cacheTokens = false
                    // Returns null when storage emits nothing or holds no session, so the request
                    // goes out without an Authorization header.
                    loadTokens {
                        sessionStorage.observeAuthInfo().firstOrNull()?.let { info ->
                            BearerTokens(info.accessToken, info.refreshToken)
                        }
                    }
                    refreshTokens {
                        // A failed refresh call itself is never refreshed again.
                        if (response.request.url.encodedPath.endsWith("/auth/refresh")) {
                            // Returning null reports a failed refresh, so the refresh endpoint's
                            // own 401 reaches its caller instead of starting another refresh.
                            return@refreshTokens null
                        }
                        // This is the token the refused request actually carried, or null if it
                        // had no Authorization header. It is compared with storage below to detect
                        // rotation.
                        val refusedAccessToken = response.request.headers[HttpHeaders.Authorization]?.removePrefix("Bearer ")
                        tellenyLogger.debug("auth_refresh_start source=ktor_auth_plugin")
                        // The Result from this block decides, below, whether the plugin retries
                        // with new tokens.
                        val result = refreshCoordinator.refreshSingleFlight {
                            val storedAuthInfo = sessionStorage.observeAuthInfo().firstOrNull()
                            val refreshTokenInUse = storedAuthInfo?.refreshToken
                            // The stored token differs from the refused one: it was already rotated.
                            if (
                                storedAuthInfo != null &&
                                refusedAccessToken != null &&
                                storedAuthInfo.accessToken != refusedAccessToken
                            ) {
                                tellenyLogger.debug("auth_refresh_skipped reason=token_already_rotated")
                                // Example: the request went out with token A, but storage now
                                // holds B. B is returned without a network call, and the plugin
                                // retries with B.
                                return@refreshSingleFlight Result.OnSuccess(storedAuthInfo)
                            }
                            // A missing stored session also lands here, because refreshTokenInUse
                            // is then null.
                            if (refreshTokenInUse.isNullOrBlank()) {
                                tellenyLogger.warn("auth_refresh_missing_token action=clear_session")
                                sessionStorage.set(null)
                                return@refreshSingleFlight Result.OnFailure(DataError.Remote.UNAUTHORIZED)
                            }
                            when (
                                val refreshResult = responseToResult<AuthSessionResponse> {
                                    val sessionContext = defaultSessionContext(deviceContextProvider)
                                    tellenyLogger.debug(
                                        "auth_session_context reason=refresh_interceptor " +
                                            "platform=${sessionContext.platform} " +
                                            "hasDeviceRef=${sessionContext.deviceId != null} " +
                                            "hasInstanceRef=${sessionContext.appInstanceId != null} " +
                                            "hasDeviceName=${sessionContext.deviceName != null} " +
                                            "deviceNameLength=${sessionContext.deviceName?.length ?: 0} " +
                                            "hasAppVersion=${sessionContext.appVersion != null}"
                                    )
                                    // Uses the client being configured, so this call passes
                                    // through the same plugins as any other request.
                                    client.post(
                                        "${UrlConstants.BASE_URL_HTTP}/auth/refresh"
                                    ) {
                                        // Marks the call so the Auth plugin does not treat it as a
                                        // normal authenticated request. The path check above also
                                        // stops a refresh loop.
                                        markAsRefreshTokenRequest()
                                        setBody(
                                            RefreshRequest(
                                                refreshTokenInUse,
                                                sessionContext,
                                            )
                                        )
                                    }.body()
                                }
                            ) {
                                is Result.OnSuccess -> {
                                    // The new session is stored before it is returned, because
                                    // cacheTokens is false and later loadTokens calls read only
                                    // from storage.
                                    val authInfo = refreshResult.data.toDomain()
                                    tellenyLogger.info("auth_refresh_success source=ktor_auth_plugin")
                                    sessionStorage.set(authInfo)
                                    Result.OnSuccess(authInfo)
                                }
                                is Result.OnFailure -> {
                                    val error = refreshResult.error
                                    tellenyLogger.warn("auth_refresh_failed source=ktor_auth_plugin error=$error")
                                    // Non-terminal errors leave the session in place, so a later
                                    // request can try the refresh again.
                                    if (error.isTerminalAuthFailure()) {
                                        // Only clear the session if no other refresh replaced the token meanwhile.
                                        val latestAuthInfo = sessionStorage.observeAuthInfo().firstOrNull()
                                        // Example: this refresh used R1 while another one stored
                                        // R2. R1 being rejected then does not wipe the newer R2
                                        // session.
                                        if (latestAuthInfo?.refreshToken == refreshTokenInUse) {
                                            tellenyLogger.warn("auth_session_cleared reason=refresh_rejected error=$error")
                                            sessionStorage.set(null)
                                        }
                                    }
                                    Result.OnFailure(error)
                                }
                            }
                        }

                        // A failure yields null, so the plugin gives up and the caller receives
                        // the original 401 response.
                        when (result) {
                            is Result.OnSuccess -> BearerTokens(result.data.accessToken, result.data.refreshToken)
                            is Result.OnFailure -> null
                        }
                    }
                }
            }
        }
    }
}
