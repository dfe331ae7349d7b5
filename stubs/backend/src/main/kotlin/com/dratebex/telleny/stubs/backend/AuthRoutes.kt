/*
 * Backend stand-in, auth group: e-mail accounts (register with a verification mail that is only
 * logged, verify, log in, refresh with token rotation, log out, sessions, forgot/reset and change
 * password). Refusals carry the status and code the client maps: 401 INVALID_CREDENTIALS,
 * 401 EMAIL_NOT_VERIFIED, 403 ACCOUNT_DISABLED, 409 EMAIL_ALREADY_REGISTERED, 400 WEAK_PASSWORD,
 * 429 TOO_MANY_ATTEMPTS. Provider id-token sign-in cannot be checked here and is refused; the
 * browser flow (BrowserSignInRoutes) stands in for Google and Apple.
 */
package com.dratebex.telleny.stubs.backend

import com.dratebex.telleny.contracts.auth.AuthPlatformContract
import com.dratebex.telleny.contracts.auth.AuthSessionAnomalyContract
import com.dratebex.telleny.contracts.auth.AuthSessionResponse
import com.dratebex.telleny.contracts.auth.AuthUserStatusContract
import com.dratebex.telleny.contracts.auth.ChangePasswordRequest
import com.dratebex.telleny.contracts.auth.EmailRequest
import com.dratebex.telleny.contracts.auth.LoginRequest
import com.dratebex.telleny.contracts.auth.LogoutAllRequest
import com.dratebex.telleny.contracts.auth.LogoutRequest
import com.dratebex.telleny.contracts.auth.RefreshRequest
import com.dratebex.telleny.contracts.auth.RegisterRequest
import com.dratebex.telleny.contracts.auth.ResetPasswordRequest
import com.dratebex.telleny.contracts.auth.SessionInfoResponse
import com.dratebex.telleny.contracts.auth.TestingCapabilitiesContract
import com.dratebex.telleny.contracts.auth.UserSessionResponse
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import java.net.URLEncoder

/**
 * Serves the e-mail account routes from the shared StandInState, with each check and change made
 * inside state.tx. Unlike a server that accepts Google, Apple or Firebase sign-in, the three
 * provider routes never verify the signed id token against the provider's public keys. Every call
 * to them gets 503 PROVIDER_UNAVAILABLE without the request body being read, so a provider account
 * can only be reached through the browser flow.
 */
private val EMAIL_PATTERN = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
private const val PASSWORD_MIN_LENGTH = 10
private const val VERIFY_SECONDS = 48L * 3600
private const val RESET_SECONDS = 3600L

fun StandInState.userSession(account: Account): UserSessionResponse {
    val access = activeTestingAccess(account.id)
    return UserSessionResponse(
        id = account.id,
        username = account.username,
        email = account.email,
        hasVerifiedEmail = account.verified,
        profilePictureUrl = avatarUrls(account)?.url128,
        roles = rolesOf(account),
        status = account.status,
        capabilities = TestingCapabilitiesContract(
            canUseTestingEndpoints = access?.canUseTestingEndpoints ?: false,
            canRefillCredits = access?.canRefillCredits ?: false,
            betaFeaturesEnabled = access?.betaFeaturesEnabled ?: false,
        ),
    )
}

fun StandInState.authSession(account: Account, session: Session) = AuthSessionResponse(
    user = userSession(account),
    accessToken = session.accessToken,
    refreshToken = session.refreshToken,
    sessionId = session.id,
    lastSyncedAtEpochMs = now().toEpochMilli(),
)

fun StandInState.sessionInfo(session: Session, currentId: String?): SessionInfoResponse {
    val anomalies = buildList {
        if (session.context.platform == AuthPlatformContract.UNKNOWN) add(AuthSessionAnomalyContract.UNKNOWN_PLATFORM)
        if (session.context.deviceId.isNullOrBlank()) add(AuthSessionAnomalyContract.MISSING_DEVICE_ID)
        if (session.userAgent.isNullOrBlank()) add(AuthSessionAnomalyContract.MISSING_USER_AGENT)
        if (session.ipAddress.isNullOrBlank()) add(AuthSessionAnomalyContract.MISSING_IP)
    }
    return SessionInfoResponse(
        sessionId = session.id,
        platform = session.context.platform,
        deviceId = session.context.deviceId,
        appInstanceId = session.context.appInstanceId,
        deviceName = session.context.deviceName,
        appVersion = session.context.appVersion,
        userAgent = session.userAgent,
        ipAddress = session.ipAddress,
        locationLabel = if (session.ipAddress == "127.0.0.1" || session.ipAddress == "localhost") "This computer" else null,
        createdAt = session.createdAt.toString(),
        lastSeenAt = session.lastSeenAt.toString(),
        expiresAt = session.refreshExpiresAt.toString(),
        trustScore = (100 - 20 * anomalies.size).coerceAtLeast(0),
        anomalies = anomalies,
        isCurrent = session.id == currentId,
    )
}

/** Ten characters or more with an upper- and a lower-case letter, a digit and a symbol (the app's own rule). */
fun requireStrongPassword(password: String) {
    val strong = password.length >= PASSWORD_MIN_LENGTH && password.any { it.isUpperCase() } &&
        password.any { it.isLowerCase() } && password.any { it.isDigit() } && password.any { !it.isLetterOrDigit() }
    if (!strong) badRequest("WEAK_PASSWORD", "Use $PASSWORD_MIN_LENGTH or more characters with upper- and lower-case letters, a digit and a symbol.")
}

/** A free username made from [seed] (letters, digits, '_' and '.'), numbered when taken. */
fun StandInState.freeUsername(seed: String): String {
    val base = seed.lowercase().filter { it.isLetterOrDigit() || it == '_' || it == '.' }.take(20)
        .let { if (it.length < 3) "writer" else it }
    if (accountByUsername(base) == null && base !in RESERVED_USERNAMES) return base
    var n = 2
    while (accountByUsername("$base$n") != null) n++
    return "$base$n"
}

/** Creates an account; [verified] accounts skip the verification mail (browser sign-in). */
fun StandInState.createAccount(email: String, displayName: String?, verified: Boolean, provider: String): Account {
    val now = now()
    val account = Account(newId("usr_"), email.trim(), freeUsername(email.substringBefore('@')), displayName?.trim()?.takeIf { it.isNotEmpty() } ?: email.substringBefore('@'), now)
    account.provider = provider
    account.verified = verified
    account.status = if (verified) AuthUserStatusContract.ACTIVE else AuthUserStatusContract.PENDING_EMAIL_VERIFICATION
    accounts[account.id] = account
    log("account ${account.email} created (${account.id}, roles ${rolesOf(account)})")
    return account
}

private fun StandInState.sendVerification(account: Account) {
    val token = newToken()
    verificationTokens[token] = account.id to now().plusSeconds(VERIFY_SECONDS)
    sendMail(account.email, "verify-email", token, "$baseUrl/auth/verify?token=${URLEncoder.encode(token, Charsets.UTF_8)}")
}

fun Route.authRoutes(state: StandInState) = route("/auth") {
    get("session") {
        val caller = state.caller(call)
        call.respond(state.tx { state.userSession(caller.account) })
    }

    post("register") {
        val request = call.receive<RegisterRequest>()
        val email = request.email.trim()
        if (!EMAIL_PATTERN.matches(email)) badRequest("INVALID_EMAIL", "Enter a valid e-mail address.")
        val user = state.tx {
            state.limitAttempts("register:${email.lowercase()}", max = 5, windowSeconds = 600)
            if (state.accountByEmail(email) != null) fail(HttpStatusCode.Conflict, "EMAIL_ALREADY_REGISTERED", "This e-mail is already registered.")
            requireStrongPassword(request.password)
            val account = state.createAccount(email, request.displayName, verified = false, provider = "password")
            state.setPassword(account, request.password)
            state.sendVerification(account)
            state.userSession(account)
        }
        call.respond(HttpStatusCode.Created, user)
    }

    post("login") {
        val request = call.receive<LoginRequest>()
        val key = "login:${request.email.trim().lowercase()}"
        val response = state.tx {
            state.limitAttempts(key, max = 5, windowSeconds = 900)
            val account = state.accountByEmail(request.email)
            if (account == null || !state.passwordMatches(account, request.password)) {
                fail(HttpStatusCode.Unauthorized, "INVALID_CREDENTIALS", "E-mail or password is wrong.")
            }
            if (account.status == AuthUserStatusContract.DISABLED) fail(HttpStatusCode.Forbidden, "ACCOUNT_DISABLED", "This account is disabled.")
            if (!account.verified) fail(HttpStatusCode.Unauthorized, "EMAIL_NOT_VERIFIED", "Verify your e-mail first.")
            state.attempts.remove(key)
            state.authSession(account, state.openSession(account, request.sessionContext, call))
        }
        call.respond(response)
    }

    for (provider in listOf("google", "apple", "firebase")) {
        post(provider) {
            fail(HttpStatusCode.ServiceUnavailable, "PROVIDER_UNAVAILABLE", "Provider tokens cannot be checked by the stand-in; use the browser sign-in.")
        }
    }

    post("refresh") {
        val request = call.receive<RefreshRequest>()
        val response = state.tx {
            val session = state.refreshTokens[request.refreshToken]?.let(state.sessions::get)
                ?: fail(HttpStatusCode.Unauthorized, "INVALID_REFRESH_TOKEN", "Sign in again.")
            val account = state.accounts[session.userId]
            if (account == null || session.refreshExpiresAt.isBefore(state.now())) {
                state.closeSession(session)
                fail(HttpStatusCode.Unauthorized, "INVALID_REFRESH_TOKEN", "Sign in again.")
            }
            if (account.status == AuthUserStatusContract.DISABLED) fail(HttpStatusCode.Forbidden, "ACCOUNT_DISABLED", "This account is disabled.")
            state.rotateTokens(session)
            state.authSession(account, session)
        }
        call.respond(response)
    }

    post("resend-verification") {
        val request = call.receive<EmailRequest>()
        state.tx {
            state.limitAttempts("mail:${request.email.trim().lowercase()}", max = 3, windowSeconds = 600)
            state.accountByEmail(request.email)?.takeIf { !it.verified }?.let { state.sendVerification(it) }
        }
        call.respond(HttpStatusCode.NoContent)
    }

    get("verify") {
        val token = call.request.queryParameters["token"].orEmpty()
        val email = state.tx {
            val (userId, expiresAt) = state.verificationTokens[token] ?: badRequest("INVALID_OR_EXPIRED_TOKEN", "This link is not valid.")
            if (expiresAt.isBefore(state.now())) badRequest("INVALID_OR_EXPIRED_TOKEN", "This link has expired.")
            val account = state.accounts[userId] ?: badRequest("INVALID_OR_EXPIRED_TOKEN", "This link is not valid.")
            state.verificationTokens.remove(token)
            account.verified = true
            if (account.status == AuthUserStatusContract.PENDING_EMAIL_VERIFICATION) account.status = AuthUserStatusContract.ACTIVE
            account.email
        }
        call.respondText("E-mail $email verified. You can sign in to Telleny now.")
    }

    post("forgot-password") {
        val request = call.receive<EmailRequest>()
        state.tx {
            state.limitAttempts("mail:${request.email.trim().lowercase()}", max = 3, windowSeconds = 600)
            state.accountByEmail(request.email)?.let { account ->
                val token = state.newToken()
                state.resetTokens[token] = account.id to state.now().plusSeconds(RESET_SECONDS)
                state.sendMail(account.email, "reset-password", token, "${state.baseUrl}/auth/reset-password?token=$token")
            }
        }
        // The same answer whether or not the address is known.
        call.respond(HttpStatusCode.NoContent)
    }

    post("reset-password") {
        val request = call.receive<ResetPasswordRequest>()
        state.tx {
            val (userId, expiresAt) = state.resetTokens[request.token] ?: badRequest("INVALID_OR_EXPIRED_TOKEN", "This link is not valid.")
            if (expiresAt.isBefore(state.now())) badRequest("INVALID_OR_EXPIRED_TOKEN", "This link has expired.")
            val account = state.accounts[userId] ?: badRequest("INVALID_OR_EXPIRED_TOKEN", "This link is not valid.")
            requireStrongPassword(request.newPassword)
            state.resetTokens.remove(request.token)
            state.setPassword(account, request.newPassword)
            // A reset link proves the mailbox, and every old session ends.
            account.verified = true
            if (account.status == AuthUserStatusContract.PENDING_EMAIL_VERIFICATION) account.status = AuthUserStatusContract.ACTIVE
            state.sessions.values.filter { it.userId == account.id }.forEach(state::closeSession)
        }
        call.respond(HttpStatusCode.NoContent)
    }

    post("change-password") {
        val caller = state.caller(call)
        val request = call.receive<ChangePasswordRequest>()
        state.tx {
            state.limitAttempts("change:${caller.account.id}", max = 5, windowSeconds = 900)
            if (!state.passwordMatches(caller.account, request.oldPassword)) badRequest("INVALID_CURRENT_PASSWORD", "The current password is wrong.")
            requireStrongPassword(request.newPassword)
            state.setPassword(caller.account, request.newPassword)
            state.sessions.values.filter { it.userId == caller.account.id && it.id != caller.session.id }.forEach(state::closeSession)
        }
        call.respond(HttpStatusCode.NoContent)
    }

    post("logout") {
        val request = call.receive<LogoutRequest>()
        val caller = state.callerOrNull(call)
        state.tx {
            val byRefresh = state.refreshTokens[request.refreshToken]?.let(state.sessions::get)
            (byRefresh ?: caller?.session)?.let(state::closeSession)
        }
        call.respond(HttpStatusCode.NoContent)
    }

    get("sessions") {
        val caller = state.caller(call)
        val list = state.tx {
            state.sessions.values.filter { it.userId == caller.account.id }
                .sortedByDescending { it.lastSeenAt }
                .map { state.sessionInfo(it, caller.session.id) }
        }
        call.respond(list)
    }

    delete("sessions/{sessionId}") {
        val caller = state.caller(call)
        val id = call.parameters["sessionId"].orEmpty()
        state.tx {
            val session = state.sessions[id]?.takeIf { it.userId == caller.account.id } ?: notFound("SESSION_NOT_FOUND")
            state.closeSession(session)
        }
        call.respond(HttpStatusCode.NoContent)
    }

    post("logout-all") {
        val caller = state.caller(call)
        val request = runCatching { call.receive<LogoutAllRequest>() }.getOrDefault(LogoutAllRequest())
        state.tx {
            state.sessions.values
                .filter { it.userId == caller.account.id && (!request.keepCurrentSession || it.id != caller.session.id) }
                .forEach(state::closeSession)
        }
        call.respond(HttpStatusCode.NoContent)
    }
}
