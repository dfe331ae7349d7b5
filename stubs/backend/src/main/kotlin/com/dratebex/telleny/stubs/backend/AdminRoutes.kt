/*
 * Backend stand-in, admin group (owners and admins only, checked here from the stand-in's own
 * roles): user lookup and sessions, role changes, testing access (which gives the testing
 * capabilities in the user's session), subscription grants (the only way off the free plan) and
 * the professional-writer credential. OWNER comes from the settings alone and cannot be granted
 * or removed here; only an owner may change another staff member's roles.
 */
package com.dratebex.telleny.stubs.backend

import com.dratebex.telleny.contracts.auth.AdminRoleUpdateRequest
import com.dratebex.telleny.contracts.auth.AdminRoleUpdateResponse
import com.dratebex.telleny.contracts.auth.AdminTestingAccessResponse
import com.dratebex.telleny.contracts.auth.AdminTestingAccessUpsertRequest
import com.dratebex.telleny.contracts.auth.AdminUserLookupResponse
import com.dratebex.telleny.contracts.auth.AdminUserSessionResponse
import com.dratebex.telleny.contracts.auth.AuthRoleContract
import com.dratebex.telleny.contracts.publishing.ProfessionalCredentialRequest
import com.dratebex.telleny.contracts.publishing.ProfessionalCredentialResponse
import com.dratebex.telleny.contracts.subscription.AdminSubscriptionGrantRequest
import com.dratebex.telleny.contracts.subscription.AdminSubscriptionGrantResponse
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.RoutingCall
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.put
import io.ktor.server.routing.route
import java.time.Instant

/**
 * Keeps the admin group's state in one AdminStore per StandInState, holding testing-access records
 * and professional-writer notes, both keyed by user id. Every route calls state.staff(call) before
 * anything else and reads or writes the shared state inside state.tx. Revoking testing access
 * stores a copy with revokedAt set rather than removing the record, and activeTestingAccess and
 * the listing skip revoked or expired records. Subscription grants go to the subscriptions group,
 * and each grant or removal bumps that user's subscription revision. A listener added when the
 * routes are installed clears both admin maps when an account is deleted.
 */
class TestingAccess(
    val userId: String,
    val canUseTestingEndpoints: Boolean,
    val canRefillCredits: Boolean,
    val betaFeaturesEnabled: Boolean,
    val reason: String?,
    val expiresAt: Instant?,
    val grantedBy: String,
    val updatedAt: Instant,
    val revokedAt: Instant? = null,
)

private class AdminStore {
    val testing = hashMapOf<String, TestingAccess>()
    val professionals = hashMapOf<String, String>()
}

private fun StandInState.admin() = group("admin") { AdminStore() }

/** The account's testing access while it is neither revoked nor expired. */
fun StandInState.activeTestingAccess(userId: String): TestingAccess? =
    admin().testing[userId]?.takeIf { it.revokedAt == null && (it.expiresAt == null || it.expiresAt.isAfter(now())) }

fun StandInState.isProfessionalWriter(userId: String): Boolean = tx { userId in admin().professionals }

private fun StandInState.lookup(account: Account) =
    AdminUserLookupResponse(account.id, account.email, account.username, account.status, rolesOf(account))

private fun StandInState.target(call: RoutingCall): Account =
    accounts[call.parameters["userId"]] ?: notFound("USER_NOT_FOUND", "No such user.")

private fun parseInstant(raw: String?, field: String): Instant? = raw?.takeIf { it.isNotBlank() }?.let {
    runCatching { Instant.parse(it) }.getOrNull() ?: badRequest("INVALID_$field", "$field must be an ISO-8601 instant.")
}

private fun StandInState.testingResponse(record: TestingAccess): AdminTestingAccessResponse {
    val account = accounts[record.userId]
    val granter = accounts[record.grantedBy]
    return AdminTestingAccessResponse(
        userId = record.userId, userEmail = account?.email, userUsername = account?.username, userStatus = account?.status,
        userRoles = account?.let(::rolesOf).orEmpty(),
        canUseTestingEndpoints = record.canUseTestingEndpoints, canRefillCredits = record.canRefillCredits,
        betaFeaturesEnabled = record.betaFeaturesEnabled, reason = record.reason, expiresAt = record.expiresAt?.toString(),
        revokedAt = record.revokedAt?.toString(), grantedBy = record.grantedBy, grantedByEmail = granter?.email,
        updatedAt = record.updatedAt.toString(),
    )
}

private fun StandInState.grantResponse(userId: String, grant: SubscriptionGrant): AdminSubscriptionGrantResponse {
    val account = accounts[userId]
    return AdminSubscriptionGrantResponse(
        userId = userId, userEmail = account?.email, userUsername = account?.username, userStatus = account?.status,
        userRoles = account?.let(::rolesOf).orEmpty(), planKey = grant.planKey, source = "ADMIN",
        status = if (grant.activeAt(now())) "ACTIVE" else "EXPIRED", startsAt = grant.startsAt.toString(),
        endsAt = grant.endsAt?.toString(), reason = grant.reason, grantedBy = grant.grantedBy,
        grantedByEmail = accounts[grant.grantedBy]?.email, updatedAt = grant.updatedAt.toString(),
    )
}

private fun Account.matches(query: String?) = query.isNullOrBlank() ||
    email.contains(query.trim(), ignoreCase = true) || username.contains(query.trim().removePrefix("@"), ignoreCase = true) || id == query.trim()

fun Route.adminRoutes(state: StandInState) = route("/admin") {
    state.accountDeletedListeners += { userId -> state.admin().apply { testing.remove(userId); professionals.remove(userId) } }

    get("users") {
        state.staff(call)
        val email = call.request.queryParameters["email"].orEmpty()
        call.respond(state.tx { state.accountByEmail(email)?.let(state::lookup) } ?: notFound("USER_NOT_FOUND", "No user with that e-mail."))
    }

    get("users/by-username") {
        state.staff(call)
        val username = call.request.queryParameters["username"].orEmpty()
        call.respond(state.tx { state.accountByUsername(username)?.let(state::lookup) } ?: notFound("USER_NOT_FOUND", "No user with that username."))
    }

    get("users/{userId}") {
        state.staff(call)
        call.respond(state.tx { state.lookup(state.target(call)) })
    }

    get("users/{userId}/sessions") {
        state.staff(call)
        val list = state.tx {
            val account = state.target(call)
            state.sessions.values.filter { it.userId == account.id }.sortedByDescending { it.lastSeenAt }
                .map { AdminUserSessionResponse(account.id, account.email, state.sessionInfo(it, null)) }
        }
        call.respond(list)
    }

    put("users/{userId}/roles") {
        val caller = state.staff(call)
        val request = call.receive<AdminRoleUpdateRequest>()
        val response = state.tx {
            val account = state.target(call)
            val callerIsOwner = AuthRoleContract.OWNER in state.rolesOf(caller.account)
            val current = state.rolesOf(account)
            if (AuthRoleContract.OWNER in request.roles != (AuthRoleContract.OWNER in current)) {
                fail(HttpStatusCode.Forbidden, "OWNER_ROLE_FROM_SETTINGS", "The owner role is set in the server's settings.")
            }
            if (!callerIsOwner && state.isStaff(account) && account.id != caller.account.id) {
                fail(HttpStatusCode.Forbidden, "PROTECTED_TARGET", "Only an owner can change another admin's roles.")
            }
            account.grantedRoles.clear()
            account.grantedRoles += request.roles.filter { it == AuthRoleContract.ADMIN }
            state.log("roles of ${account.email} set to ${state.rolesOf(account)} by ${caller.account.email}")
            AdminRoleUpdateResponse(account.id, state.rolesOf(account))
        }
        call.respond(response)
    }

    put("users/{userId}/testing-access") {
        val caller = state.staff(call)
        val request = call.receive<AdminTestingAccessUpsertRequest>()
        val response = state.tx {
            val account = state.target(call)
            val expiresAt = parseInstant(request.expiresAt, "EXPIRES_AT")
            if (expiresAt != null && !expiresAt.isAfter(state.now())) badRequest("INVALID_EXPIRES_AT", "The expiry must lie in the future.")
            val record = TestingAccess(account.id, request.canUseTestingEndpoints, request.canRefillCredits, request.betaFeaturesEnabled,
                request.reason, expiresAt, caller.account.id, state.now())
            state.admin().testing[account.id] = record
            state.testingResponse(record)
        }
        call.respond(response)
    }

    delete("users/{userId}/testing-access") {
        val caller = state.staff(call)
        state.tx {
            val account = state.target(call)
            val old = state.admin().testing[account.id] ?: notFound("TESTING_ACCESS_NOT_FOUND")
            state.admin().testing[account.id] = TestingAccess(account.id, old.canUseTestingEndpoints, old.canRefillCredits, old.betaFeaturesEnabled,
                call.request.queryParameters["reason"] ?: old.reason, old.expiresAt, caller.account.id, state.now(), revokedAt = state.now())
        }
        call.respond(HttpStatusCode.NoContent)
    }

    get("testing-access") {
        state.staff(call)
        val query = call.request.queryParameters["query"]
        call.respond(state.tx {
            state.admin().testing.values.filter { record -> state.accounts[record.userId]?.matches(query) == true }
                .filter { record -> record.revokedAt == null && record.expiresAt?.isAfter(state.now()) != false }
                .sortedByDescending { it.updatedAt }.map(state::testingResponse)
        })
    }

    put("users/{userId}/subscription") {
        val caller = state.staff(call)
        val request = call.receive<AdminSubscriptionGrantRequest>()
        val response = state.tx {
            val account = state.target(call)
            val expiresAt = parseInstant(request.expiresAt, "EXPIRES_AT")
            if (!request.unlimited && expiresAt == null) badRequest("EXPIRY_REQUIRED", "Give an expiry or make the grant unlimited.")
            if (expiresAt != null && !expiresAt.isAfter(state.now())) badRequest("INVALID_EXPIRES_AT", "The expiry must lie in the future.")
            val now = state.now()
            val grant = SubscriptionGrant(request.planKey, now, if (request.unlimited) null else expiresAt, request.reason, caller.account.id, now)
            state.subscriptions().grants[account.id] = grant
            state.bumpSubscriptionRevision(account.id)
            state.log("plan ${request.planKey} granted to ${account.email} by ${caller.account.email}")
            state.grantResponse(account.id, grant)
        }
        call.respond(response)
    }

    delete("users/{userId}/subscription") {
        state.staff(call)
        state.tx {
            val account = state.target(call)
            state.subscriptions().grants.remove(account.id) ?: notFound("GRANT_NOT_FOUND")
            state.bumpSubscriptionRevision(account.id)
        }
        call.respond(HttpStatusCode.NoContent)
    }

    get("subscription-grants") {
        state.staff(call)
        val query = call.request.queryParameters["query"]
        call.respond(state.tx {
            state.subscriptions().grants.filter { (userId, _) -> state.accounts[userId]?.matches(query) == true }
                .map { (userId, grant) -> state.grantResponse(userId, grant) }
                .sortedByDescending { it.updatedAt }
        })
    }

    put("users/{userId}/professional") {
        val caller = state.staff(call)
        val request = call.receive<ProfessionalCredentialRequest>()
        if (request.reason.isBlank()) badRequest("REASON_REQUIRED", "Give a reason.")
        val response = state.tx {
            val account = state.target(call)
            state.admin().professionals[account.id] = "${caller.account.id}: ${request.reason}"
            ProfessionalCredentialResponse(account.id, true)
        }
        call.respond(response)
    }

    delete("users/{userId}/professional") {
        state.staff(call)
        val response = state.tx {
            val account = state.target(call)
            state.admin().professionals.remove(account.id)
            ProfessionalCredentialResponse(account.id, false)
        }
        call.respond(response)
    }
}
