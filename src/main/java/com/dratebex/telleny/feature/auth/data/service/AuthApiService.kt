/*
 * Declares the suspend calls of the end-user authentication client, one per operation, each taking
 * a request contract and returning a response contract or nothing.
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

interface AuthApiService {
    /**
     * session and register return UserSessionResponse, while login, the google, apple and firebase
     * sign-ins and refresh return AuthSessionResponse, so callers must handle two different result
     * types.
     */
    suspend fun session(): UserSessionResponse

    suspend fun login(request: LoginRequest): AuthSessionResponse

    suspend fun register(request: RegisterRequest): UserSessionResponse

    suspend fun google(request: GoogleAuthRequest): AuthSessionResponse

    suspend fun apple(request: AppleAuthRequest): AuthSessionResponse

    suspend fun firebase(request: FirebaseAuthRequest): AuthSessionResponse

    suspend fun refresh(request: RefreshRequest): AuthSessionResponse

    /**
     * The Unit-returning calls give the caller no body to inspect; returning normally is all they
     * report.
     */
    suspend fun resendVerificationEmail(request: EmailRequest)

    /**
     * verifyEmail and revokeSession take a bare string, while the other calls that carry input
     * wrap it in a request object.
     */
    suspend fun verifyEmail(token: String)

    suspend fun forgotPassword(request: EmailRequest)

    suspend fun resetPassword(request: ResetPasswordRequest)

    suspend fun changePassword(request: ChangePasswordRequest)

    suspend fun logout(request: LogoutRequest)

    suspend fun sessions(): List<SessionInfoResponse>

    suspend fun revokeSession(sessionId: String)

    suspend fun logoutAll(request: LogoutAllRequest)
}
