/*
 * Drives the backend's browser sign-in flow through a Ktor client that this class owns. start
 * opens an attempt and returns its token and state, and every later call sends parts of that start
 * response back. googleCode forwards a Google authorization code for the attempt. redeem exchanges
 * the attempt for a session, and cancel abandons it. Every request posts JSON to a path under one
 * base URL, so start must run before the other calls.
 */
package com.dratebex.telleny.auth.browser

import com.dratebex.telleny.contracts.auth.BrowserAuthCancelRequest
import com.dratebex.telleny.contracts.auth.BrowserAuthGoogleCodeRequest
import com.dratebex.telleny.contracts.auth.BrowserAuthProvider
import com.dratebex.telleny.contracts.auth.BrowserAuthRedeemRequest
import com.dratebex.telleny.contracts.auth.BrowserAuthRedeemResponse
import com.dratebex.telleny.contracts.auth.BrowserAuthStartRequest
import com.dratebex.telleny.contracts.auth.BrowserAuthStartResponse
import com.dratebex.telleny.core.config.AppConfigStore
import com.dratebex.telleny.core.data.auth.DeviceContextProvider
import com.dratebex.telleny.core.data.auth.defaultSessionContext
import com.dratebex.telleny.core.mappers.toDomain
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.service.AuthServiceUser
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.koin.core.Koin

internal class BrowserAuthApi(
    private val koin: Koin,
) : AutoCloseable {
    /**
     * Only the engine comes from Koin; the client, with its 20-second request timeout, belongs to
     * this instance and is released by close.
     */
    private val client = HttpClient(koin.get<HttpClientEngine>()) {
        install(HttpTimeout) { requestTimeoutMillis = 20_000 }
    }
    /**
     * trimEnd keeps a configured base ending in '/' from producing a doubled slash before
     * "auth/browser"; the value is read once, at construction.
     */
    private val base = AppConfigStore.get().backendBaseUrl.trimEnd('/') + "/auth/browser"

    suspend fun start(provider: BrowserAuthProvider, web: Boolean, locale: String): BrowserAuthStartResponse {
        val response = client.preparePost("$base/start") {
            contentType(ContentType.Application.Json)
            setBody(Json.encodeToString(BrowserAuthStartRequest.serializer(), BrowserAuthStartRequest(provider, web, locale)))
        }.execute()
        // A 429 becomes BrowserAuthRateLimited so callers can tell throttling apart; any other
        // non-200 status throws IllegalStateException through error.
        if (response.status == HttpStatusCode.TooManyRequests) throw BrowserAuthRateLimited()
        if (response.status != HttpStatusCode.OK) error("Browser sign-in is unavailable")
        return Json.decodeFromString(response.bodyAsText())
    }

    suspend fun redeem(start: BrowserAuthStartResponse, locale: String): AuthServiceUser? {
        val context = defaultSessionContext(koin.get<DeviceContextProvider>())
        val response = client.preparePost("$base/redeem") {
            contentType(ContentType.Application.Json)
            setBody(Json.encodeToString(BrowserAuthRedeemRequest.serializer(), BrowserAuthRedeemRequest(start.attemptToken, start.state, context)))
        }.execute()
        if (response.status != HttpStatusCode.OK) error("Browser sign-in failed")
        val result = Json.decodeFromString<BrowserAuthRedeemResponse>(response.bodyAsText())
        // With no session in the body, the redeem status and locale go to failure and its result
        // is returned without touching SessionStorage.
        val session = result.session ?: return failure(result.status, locale, true)
        val domain = session.toDomain()
        // The session is stored before the user is returned, so a storage failure surfaces from
        // redeem.
        koin.get<SessionStorage>().set(domain)
        return AuthServiceUser("", authInfo = domain)
    }

    /**
     * No status is checked here, so cancel throws only when the request itself fails.
     */
    suspend fun cancel(start: BrowserAuthStartResponse) {
        client.preparePost("$base/cancel") {
            contentType(ContentType.Application.Json)
            setBody(Json.encodeToString(BrowserAuthCancelRequest.serializer(), BrowserAuthCancelRequest(start.attemptToken)))
        }.execute()
    }

    suspend fun googleCode(start: BrowserAuthStartResponse, code: String) {
        val response = client.preparePost("$base/google/code") {
            contentType(ContentType.Application.Json)
            setBody(Json.encodeToString(BrowserAuthGoogleCodeRequest.serializer(), BrowserAuthGoogleCodeRequest(start.attemptToken, start.state, code)))
        }.execute()
        // Only 204 counts as success; even a 200 throws.
        if (response.status != HttpStatusCode.NoContent) error("Google sign-in failed")
    }

    override fun close() = client.close()
}
