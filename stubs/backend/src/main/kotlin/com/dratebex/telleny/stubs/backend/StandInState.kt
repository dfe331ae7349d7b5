/*
 * In-memory state of the backend stand-in: accounts, sessions and tokens, the mail it would have
 * sent, and the per-group records the route files keep. Every read and write goes through [tx],
 * one lock for the whole state, so the route handlers never see a half-made change.
 */
package com.dratebex.telleny.stubs.backend

import com.dratebex.telleny.contracts.auth.AuthRoleContract
import com.dratebex.telleny.contracts.auth.AuthUserStatusContract
import com.dratebex.telleny.contracts.auth.SessionContextContract
import com.dratebex.telleny.contracts.user.AgeBand
import com.dratebex.telleny.contracts.user.AgeSignalSource
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.plugins.origin
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import java.util.UUID
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

class Account(
    val id: String,
    var email: String,
    var username: String,
    var displayName: String,
    val createdAt: Instant,
) {
    var passwordSalt: ByteArray = ByteArray(0)
    var passwordHash: String? = null
    var status: AuthUserStatusContract = AuthUserStatusContract.PENDING_EMAIL_VERIFICATION
    var verified: Boolean = false
    var provider: String = "password"
    /** Roles given through the admin console; settings roles are added on read. */
    val grantedRoles: MutableSet<AuthRoleContract> = mutableSetOf()
    var fullName: String? = null
    var givenName: String? = null
    var familyName: String? = null
    var birthDate: String? = null
    var bio: String? = null
    var ageBand: AgeBand = AgeBand.UNKNOWN
    var ageSource: AgeSignalSource? = null
    var usernameClaimedAt: Instant? = null
    var avatar: StoredFile? = null
    var avatarVersion: Int = 0
    var updatedAt: Instant = createdAt
    /** key -> (value, updatedAt) */
    val settings: LinkedHashMap<String, Pair<String, Instant>> = linkedMapOf()
}

class StoredFile(val bytes: ByteArray, val contentType: String)

class Session(
    val id: String,
    val userId: String,
    val context: SessionContextContract,
    val userAgent: String?,
    val ipAddress: String?,
    val createdAt: Instant,
) {
    var accessToken: String = ""
    var refreshToken: String = ""
    var accessExpiresAt: Instant = createdAt
    var refreshExpiresAt: Instant = createdAt
    var lastSeenAt: Instant = createdAt
}

/** A mail the real backend would have sent; the stand-in only logs and keeps it. */
data class SentMail(val to: String, val kind: String, val token: String, val link: String, val at: Instant)

class StandInState(val settings: StandInSettings) {
    private val lock = Any()
    @Volatile var baseUrl: String = "http://127.0.0.1:${settings.port}"
    private val random = SecureRandom()

    val accounts = linkedMapOf<String, Account>()
    val sessions = linkedMapOf<String, Session>()
    val accessTokens = hashMapOf<String, String>()
    val refreshTokens = hashMapOf<String, String>()
    /** token -> (userId, expiresAt) */
    val verificationTokens = hashMapOf<String, Pair<String, Instant>>()
    val resetTokens = hashMapOf<String, Pair<String, Instant>>()
    val mailbox = mutableListOf<SentMail>()
    /** key (e.g. "login:mail") -> attempt times, for the too-many-attempts limit */
    val attempts = hashMapOf<String, MutableList<Instant>>()

    fun <T> tx(block: () -> T): T = synchronized(lock, block)

    fun now(): Instant = Instant.now()

    fun newId(prefix: String = ""): String = prefix + UUID.randomUUID().toString()

    fun newToken(bytes: Int = 32): String {
        val buffer = ByteArray(bytes).also(random::nextBytes)
        return Base64.getUrlEncoder().withoutPadding().encodeToString(buffer)
    }

    fun log(message: String) = println("[backend-stand-in] $message")

    fun accountByEmail(email: String): Account? = accounts.values.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    fun accountByUsername(username: String): Account? =
        accounts.values.firstOrNull { it.username.equals(username.trim().removePrefix("@"), ignoreCase = true) }

    /** Settings roles (owners, admins) plus roles granted in the admin console, never the client's word. */
    fun rolesOf(account: Account): List<AuthRoleContract> {
        val roles = linkedSetOf(AuthRoleContract.USER)
        roles += account.grantedRoles
        val mail = account.email.lowercase()
        if (mail in settings.owners) roles += AuthRoleContract.OWNER
        if (mail in settings.admins) roles += AuthRoleContract.ADMIN
        return roles.sortedBy { it.ordinal }
    }

    fun isStaff(account: Account): Boolean = rolesOf(account).any { it == AuthRoleContract.ADMIN || it == AuthRoleContract.OWNER }

    fun hashPassword(password: String, salt: ByteArray): String {
        val spec = PBEKeySpec(password.toCharArray(), salt, 20_000, 256)
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        return Base64.getEncoder().encodeToString(key)
    }

    fun setPassword(account: Account, password: String) {
        account.passwordSalt = ByteArray(16).also(random::nextBytes)
        account.passwordHash = hashPassword(password, account.passwordSalt)
    }

    fun passwordMatches(account: Account, password: String): Boolean {
        val stored = account.passwordHash ?: return false
        return MessageDigest.isEqual(stored.toByteArray(), hashPassword(password, account.passwordSalt).toByteArray())
    }

    /** Records one attempt under [key] and refuses with 429 once [max] attempts fall in [windowSeconds]. */
    fun limitAttempts(key: String, max: Int, windowSeconds: Long) {
        val now = now()
        val list = attempts.getOrPut(key) { mutableListOf() }
        list.removeAll { it.isBefore(now.minusSeconds(windowSeconds)) }
        if (list.size >= max) {
            fail(HttpStatusCode.TooManyRequests, "TOO_MANY_ATTEMPTS", "Too many attempts. Wait a few minutes, then try again.")
        }
        list += now
    }

    fun sendMail(to: String, kind: String, token: String, link: String) {
        val mail = SentMail(to, kind, token, link, now())
        mailbox += mail
        log("mail to $to ($kind): $link")
    }

    /** The newest token of [kind] mailed to [email]; for tests and for reading the log. */
    fun lastMailToken(email: String, kind: String): String? = tx {
        mailbox.lastOrNull { it.to.equals(email, ignoreCase = true) && it.kind == kind }?.token
    }

    fun openSession(account: Account, context: SessionContextContract, call: ApplicationCall): Session {
        val now = now()
        val userAgent = call.request.headers[HttpHeaders.UserAgent]
        val session = Session(newId("ses_"), account.id, context, userAgent, call.request.origin.remoteHost, now)
        sessions[session.id] = session
        rotateTokens(session)
        return session
    }

    fun rotateTokens(session: Session) {
        accessTokens.remove(session.accessToken)
        refreshTokens.remove(session.refreshToken)
        val now = now()
        session.accessToken = "at_" + newToken()
        session.refreshToken = "rt_" + newToken()
        session.accessExpiresAt = now.plusSeconds(settings.accessTokenSeconds)
        session.refreshExpiresAt = now.plusSeconds(REFRESH_TOKEN_SECONDS)
        session.lastSeenAt = now
        accessTokens[session.accessToken] = session.id
        refreshTokens[session.refreshToken] = session.id
    }

    fun closeSession(session: Session) {
        sessions.remove(session.id)
        accessTokens.remove(session.accessToken)
        refreshTokens.remove(session.refreshToken)
    }

    /** Removes the account with everything that belongs to it. */
    fun deleteAccount(account: Account) {
        sessions.values.filter { it.userId == account.id }.forEach(::closeSession)
        accounts.remove(account.id)
        accountDeletedListeners.forEach { it(account.id) }
    }

    /** Route groups that keep per-user records register here to drop them with the account. */
    val accountDeletedListeners = mutableListOf<(String) -> Unit>()

    /** Route groups that know something about a user add general-profile memory sections here. */
    val memorySources = mutableListOf<(String) -> List<com.dratebex.telleny.contracts.user.UserGeneralMemorySectionResponse>>()

    /** Per-group stores, created on first use by the route files. */
    private val groups = hashMapOf<String, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> group(name: String, create: () -> T): T = tx { groups.getOrPut(name, create) as T }

    companion object {
        const val REFRESH_TOKEN_SECONDS = 30L * 24 * 3600
    }
}

/** The signed-in caller: account and session behind the bearer access token. */
class Caller(val account: Account, val session: Session)

fun StandInState.callerOrNull(call: ApplicationCall): Caller? {
    val header = call.request.headers[HttpHeaders.Authorization] ?: return null
    if (!header.startsWith("Bearer ", ignoreCase = true)) return null
    val token = header.substring(7).trim()
    return tx {
        val session = accessTokens[token]?.let(sessions::get) ?: return@tx null
        if (session.accessExpiresAt.isBefore(now())) return@tx null
        val account = accounts[session.userId] ?: return@tx null
        if (account.status == AuthUserStatusContract.DISABLED) return@tx null
        session.lastSeenAt = now()
        Caller(account, session)
    }
}

fun StandInState.caller(call: ApplicationCall): Caller =
    callerOrNull(call) ?: fail(HttpStatusCode.Unauthorized, "UNAUTHORIZED", "Sign in again.")

/** The caller when it is an ADMIN or OWNER; the stand-in's own check of the admin routes. */
fun StandInState.staff(call: ApplicationCall): Caller {
    val caller = caller(call)
    if (!tx { isStaff(caller.account) }) fail(HttpStatusCode.Forbidden, "FORBIDDEN", "Owners and admins only.")
    return caller
}
