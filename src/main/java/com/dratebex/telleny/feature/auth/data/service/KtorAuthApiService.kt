/*
 * Implements AuthApiService by turning each call into one HTTP request on the injected Ktor
 * client, using relative paths such as "login" or "sessions". Calls that return data decode the
 * response body into their declared contract type. Calls that return nothing discard the response.
 * Only refresh changes per-request attributes, so that the Auth plugin leaves it alone.
 */
package com.dratebex.telleny.feature.auth.data.service

import com.dratebex.telleny.contracts.auth.AppleAuthRequest
import com.dratebex.telleny.contracts.auth.AuthSessionResponse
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
import com.dratebex.telleny.contracts.auth.SessionInfoResponse
import com.dratebex.telleny.contracts.auth.UserSessionResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.AuthCircuitBreaker
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

/**
 * Holds no state besides the client, so one instance can serve concurrent coroutines; base URL,
 * headers and serialization all come from how the client was built.
 */
class KtorAuthApiService(
    private val client: HttpClient,
) : AuthApiService {
    /**
     * body() infers its target from the return type, so changing the declared type changes how the
     * JSON is decoded.
     */
    override suspend fun session(): UserSessionResponse =
        client.get("session").body()

    override suspend fun login(request: LoginRequest): AuthSessionResponse =
        client.post("login") { setBody(request) }.body()

    override suspend fun register(request: RegisterRequest): UserSessionResponse =
        client.post("register") { setBody(request) }.body()

    override suspend fun google(request: GoogleAuthRequest): AuthSessionResponse =
        client.post("google") { setBody(request) }.body()

    override suspend fun apple(request: AppleAuthRequest): AuthSessionResponse =
        client.post("apple") { setBody(request) }.body()

    override suspend fun firebase(request: FirebaseAuthRequest): AuthSessionResponse =
        client.post("firebase") { setBody(request) }.body()

    /**
     * Without the circuit breaker, a 401 on this call could make the Auth plugin try to refresh
     * tokens again from inside its own refresh, recursing.
     */
    override suspend fun refresh(request: RefreshRequest): AuthSessionResponse =
        client.post("refresh") {
            // Marca la petición para que el plugin Auth no la procese.
            attributes.put(AuthCircuitBreaker, Unit)
            setBody(request)
        }.body()

    /**
     * The response is never read; callers see only completion or whatever exception the client
     * raises.
     */
    override suspend fun resendVerificationEmail(request: EmailRequest) {
        client.post("resend-verification") { setBody(request) }
    }

    override suspend fun verifyEmail(token: String) {
        // parameter() URL-encodes the token and appends it as a query string, giving
        // verify?token=….
        client.get("verify") { parameter("token", token) }
    }

    override suspend fun forgotPassword(request: EmailRequest) {
        client.post("forgot-password") { setBody(request) }
    }

    override suspend fun resetPassword(request: ResetPasswordRequest) {
        client.post("reset-password") { setBody(request) }
    }

    override suspend fun changePassword(request: ChangePasswordRequest) {
        client.post("change-password") { setBody(request) }
    }

    override suspend fun logout(request: LogoutRequest) {
        client.post("logout") { setBody(request) }
    }

    /**
     * A JSON array decodes to a list, so an empty array yields an empty list.
     */
    override suspend fun sessions(): List<SessionInfoResponse> =
        client.get("sessions").body()

    override suspend fun revokeSession(sessionId: String) {
        // The ID becomes a path segment: "abc" sends DELETE sessions/abc.
        client.delete("sessions/$sessionId")
    }

    override suspend fun logoutAll(request: LogoutAllRequest) {
        client.post("logout-all") { setBody(request) }
    }
}
