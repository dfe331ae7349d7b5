/*
 * Backend stand-in, browser sign-in (Google/Apple): a plain stand-in flow with no provider behind
 * it. start opens an attempt whose authorization URL is the stand-in's own page; that page asks
 * for an e-mail and signs in (or creates) a verified stand-in account with it, then sends the
 * browser to the callback page with the attempt's state. redeem turns a finished attempt into a
 * session once; cancel ends a waiting attempt.
 */
package com.dratebex.telleny.stubs.backend

import com.dratebex.telleny.contracts.auth.BrowserAuthCancelRequest
import com.dratebex.telleny.contracts.auth.BrowserAuthCopy
import com.dratebex.telleny.contracts.auth.BrowserAuthGoogleCodeRequest
import com.dratebex.telleny.contracts.auth.BrowserAuthProvider
import com.dratebex.telleny.contracts.auth.BrowserAuthRedeemRequest
import com.dratebex.telleny.contracts.auth.BrowserAuthRedeemResponse
import com.dratebex.telleny.contracts.auth.BrowserAuthStartRequest
import com.dratebex.telleny.contracts.auth.BrowserAuthStartResponse
import com.dratebex.telleny.contracts.auth.BrowserAuthStatus
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.server.plugins.origin
import io.ktor.server.request.receive
import io.ktor.server.request.receiveParameters
import io.ktor.server.response.respond
import io.ktor.server.response.respondRedirect
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import java.net.URLEncoder
import java.time.Instant

/**
 * Keeps browser sign-in attempts in a group of the shared StandInState and moves each one from
 * WAITING to SUCCESS, CANCELLED, BLOCKED or EXPIRED, with EXPIRED set only when the status is read
 * after expiresAt. Unlike a Google or Apple authorization page, the authorize form here asks for
 * no password or provider login. Any input containing '@' is taken as the identity, and an unknown
 * one gets a new account already marked verified. The code put in the callback URL is a random
 * token that only google/code compares with the attempt.
 */
private const val ATTEMPT_SECONDS = 300L

private class BrowserAttempt(
    val id: String,
    val token: String,
    val state: String,
    val provider: BrowserAuthProvider,
    val web: Boolean,
    val locale: String,
    val expiresAt: Instant,
) {
    var status: BrowserAuthStatus = BrowserAuthStatus.WAITING
    var userId: String? = null
    var code: String? = null
    var redeemed = false
}

private class BrowserAttempts {
    val byId = hashMapOf<String, BrowserAttempt>()
    fun byToken(token: String) = byId.values.firstOrNull { it.token == token }
}

private fun StandInState.attempts() = group("browser-sign-in") { BrowserAttempts() }

private fun BrowserAttempt.currentStatus(now: Instant): BrowserAuthStatus =
    if (status == BrowserAuthStatus.WAITING && expiresAt.isBefore(now)) BrowserAuthStatus.EXPIRED.also { status = it } else status

private fun String.html() = replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

private fun page(title: String, body: String) = """
    <!doctype html><html><head><meta charset="utf-8"><title>${title.html()}</title>
    <style>body{font-family:sans-serif;background:#f4f1ea;color:#1d1b16;display:flex;justify-content:center;padding-top:10vh}
    main{background:#fff;border:1px solid #d8d2c4;border-radius:12px;padding:28px 32px;max-width:420px}
    input{width:100%;padding:8px;margin:8px 0 16px;box-sizing:border-box}button{padding:8px 16px;margin-right:8px}</style></head>
    <body><main>$body</main></body></html>
""".trimIndent()

fun Route.browserSignInRoutes(state: StandInState) = route("/auth/browser") {
    post("start") {
        val request = call.receive<BrowserAuthStartRequest>()
        val response = state.tx {
            state.limitAttempts("browser:${call.request.origin.remoteHost}", max = 20, windowSeconds = 60)
            val attempt = BrowserAttempt(
                id = state.newToken(12), token = state.newToken(), state = state.newToken(16),
                provider = request.provider, web = request.web, locale = request.locale,
                expiresAt = state.now().plusSeconds(ATTEMPT_SECONDS),
            )
            state.attempts().byId[attempt.id] = attempt
            BrowserAuthStartResponse(
                authorizationUrl = "${state.baseUrl}/auth/browser/authorize?attempt=${attempt.id}",
                attemptToken = attempt.token,
                state = attempt.state,
                expiresInSeconds = ATTEMPT_SECONDS,
            )
        }
        call.respond(response)
    }

    get("authorize") {
        val id = call.request.queryParameters["attempt"].orEmpty()
        val attempt = state.tx { state.attempts().byId[id]?.takeIf { it.currentStatus(state.now()) == BrowserAuthStatus.WAITING } }
        if (attempt == null) {
            val expired = BrowserAuthCopy.title(BrowserAuthStatus.EXPIRED, null).html()
            call.respondText(page("Telleny", "<p>$expired</p>"), ContentType.Text.Html)
            return@get
        }
        val providerName = attempt.provider.name.lowercase().replaceFirstChar { it.uppercase() }
        val suggestedEmail = "${attempt.provider.name.lowercase()}.standin@telleny.local".html()
        call.respondText(
            page(
                "Sign in with $providerName (stand-in)",
                """
                <h2>Sign in with $providerName</h2>
                <p>This is the Telleny backend stand-in: no $providerName account is asked. Enter the e-mail of the
                stand-in account to sign in with; a new verified account is made for an unknown e-mail.</p>
                <form method="post" action="/auth/browser/authorize">
                <input type="hidden" name="attempt" value="${attempt.id.html()}">
                <label>E-mail<input name="email" type="email" value="$suggestedEmail"></label>
                <label>Name<input name="name" value="$providerName stand-in"></label>
                <button name="action" value="continue" type="submit">Continue</button>
                <button name="action" value="cancel" type="submit">Cancel</button>
                </form>
                """.trimIndent(),
            ),
            ContentType.Text.Html,
        )
    }

    post("authorize") {
        val form: Parameters = call.receiveParameters()
        val id = form["attempt"].orEmpty()
        val target = state.tx {
            val attempt = state.attempts().byId[id] ?: notFound("ATTEMPT_NOT_FOUND")
            if (attempt.currentStatus(state.now()) == BrowserAuthStatus.WAITING) {
                if (form["action"] == "cancel") {
                    attempt.status = BrowserAuthStatus.CANCELLED
                } else {
                    val email = form["email"].orEmpty().trim()
                    if (!email.contains('@')) badRequest("INVALID_EMAIL", "Enter an e-mail address.")
                    val account = state.accountByEmail(email)
                        ?: state.createAccount(email, form["name"], verified = true, provider = attempt.provider.name.lowercase())
                    if (account.status == com.dratebex.telleny.contracts.auth.AuthUserStatusContract.DISABLED) {
                        attempt.status = BrowserAuthStatus.BLOCKED
                    } else {
                        attempt.userId = account.id
                        attempt.code = state.newToken(16)
                        attempt.status = BrowserAuthStatus.SUCCESS
                    }
                }
            }
            val code = attempt.code?.let { "&code=$it" }.orEmpty()
            "${state.baseUrl}/auth/browser/callback?state=${URLEncoder.encode(attempt.state, Charsets.UTF_8)}" +
                "&status=${attempt.status.name.lowercase()}$code"
        }
        call.respondRedirect(target)
    }

    get("callback") {
        val stateParam = call.request.queryParameters["state"].orEmpty()
        val attempt = state.tx { state.attempts().byId.values.firstOrNull { it.state == stateParam } }
        val status = attempt?.let { state.tx { it.currentStatus(state.now()) } } ?: BrowserAuthStatus.ERROR
        val locale = attempt?.locale
        val web = attempt?.web ?: false
        call.respondText(
            page(
                BrowserAuthCopy.title(status, locale),
                "<h2>${BrowserAuthCopy.title(status, locale).html()}</h2><p>${BrowserAuthCopy.hint(status, web, locale).html()}</p>",
            ),
            ContentType.Text.Html,
        )
    }

    post("google/code") {
        val request = call.receive<BrowserAuthGoogleCodeRequest>()
        state.tx {
            val attempt = state.attempts().byToken(request.attemptToken) ?: notFound("ATTEMPT_NOT_FOUND")
            if (attempt.state != request.state || attempt.code == null || attempt.code != request.code) {
                badRequest("INVALID_CODE", "The sign-in code does not match.")
            }
        }
        call.respond(HttpStatusCode.NoContent)
    }

    post("redeem") {
        val request = call.receive<BrowserAuthRedeemRequest>()
        val response = state.tx {
            val attempt = state.attempts().byToken(request.attemptToken)
                ?: return@tx BrowserAuthRedeemResponse(BrowserAuthStatus.ERROR)
            if (attempt.state != request.state) return@tx BrowserAuthRedeemResponse(BrowserAuthStatus.ERROR)
            val status = attempt.currentStatus(state.now())
            val account = attempt.userId?.let(state.accounts::get)
            if (status != BrowserAuthStatus.SUCCESS || attempt.redeemed || account == null) {
                return@tx BrowserAuthRedeemResponse(if (attempt.redeemed) BrowserAuthStatus.EXPIRED else status)
            }
            attempt.redeemed = true
            BrowserAuthRedeemResponse(status, state.authSession(account, state.openSession(account, request.sessionContext, call)))
        }
        call.respond(response)
    }

    post("cancel") {
        val request = call.receive<BrowserAuthCancelRequest>()
        state.tx {
            state.attempts().byToken(request.attemptToken)?.let {
                if (it.status == BrowserAuthStatus.WAITING) it.status = BrowserAuthStatus.CANCELLED
            }
        }
        call.respond(HttpStatusCode.NoContent)
    }
}
