/*
 * Backend stand-in, privacy group: the current policy manifest (from the contract's constants) and
 * each account's consent decision. A decision for another version or text hash is refused with
 * 409 and the current manifest; an accepted older version reads as OUTDATED. Replaying an
 * idempotency key returns the state without recording twice. AI runs and publishing ask
 * [permitsAiDataSharing] before they work.
 */
package com.dratebex.telleny.stubs.backend

import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecision
import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecisionRequest
import com.dratebex.telleny.contracts.privacy.PrivacyConsentState
import com.dratebex.telleny.contracts.privacy.PrivacyConsentStatusResponse
import com.dratebex.telleny.contracts.privacy.PrivacyPolicyContract
import com.dratebex.telleny.contracts.privacy.PrivacyPolicyManifest
import com.dratebex.telleny.contracts.privacy.PrivacyPolicyOutdatedResponse
import com.dratebex.telleny.contracts.privacy.PrivacyProcessorDisclosure
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import java.time.Instant

private class ConsentRecord(val decision: PrivacyConsentDecision, val version: String, val at: Instant)

private class ConsentStore {
    val byUser = hashMapOf<String, ConsentRecord>()
    val seenKeys = hashSetOf<String>()
}

private fun StandInState.consents() = group("privacy") { ConsentStore() }

fun policyManifest(locale: String?): PrivacyPolicyManifest {
    val resolved = PrivacyPolicyContract.normalizeLocale(locale)
    return PrivacyPolicyManifest(
        version = PrivacyPolicyContract.CURRENT_VERSION,
        revision = PrivacyPolicyContract.CURRENT_REVISION,
        effectiveAt = PrivacyPolicyContract.EFFECTIVE_AT,
        contentSha256 = PrivacyPolicyContract.CONTENT_SHA256,
        locale = resolved,
        localizedUrl = PrivacyPolicyContract.publicUrl(resolved),
        termsUrl = PrivacyPolicyContract.termsUrl(),
        requiresConsent = true,
        processors = listOf(
            PrivacyProcessorDisclosure(
                name = "Telleny backend stand-in",
                purpose = "Writes AI replies on this computer in place of the language-model host",
                dataCategories = listOf("chat messages", "story content"),
            ),
        ),
    )
}

private fun StandInState.consentStatus(userId: String, locale: String?): PrivacyConsentStatusResponse {
    val record = consents().byUser[userId]
    val consentState = when {
        record == null -> PrivacyConsentState.REQUIRED
        record.decision == PrivacyConsentDecision.ACCEPTED && record.version != PrivacyPolicyContract.CURRENT_VERSION -> PrivacyConsentState.OUTDATED
        record.decision == PrivacyConsentDecision.ACCEPTED -> PrivacyConsentState.ACCEPTED
        record.decision == PrivacyConsentDecision.WITHDRAWN -> PrivacyConsentState.WITHDRAWN
        else -> PrivacyConsentState.DECLINED
    }
    return PrivacyConsentStatusResponse(consentState, policyManifest(locale), record?.version, record?.at?.toString())
}

/** Whether the account has accepted the current policy. */
fun StandInState.permitsAiDataSharing(userId: String): Boolean = tx { consentStatus(userId, null).permitsAiDataSharing }

fun Route.privacyRoutes(state: StandInState) = route("/privacy") {
    state.accountDeletedListeners += { userId -> state.consents().byUser.remove(userId) }

    get("policies/current") {
        call.respond(policyManifest(call.request.queryParameters["locale"]))
    }

    get("consent/status") {
        val caller = state.caller(call)
        call.respond(state.tx { state.consentStatus(caller.account.id, call.request.queryParameters["locale"]) })
    }

    suspend fun io.ktor.server.routing.RoutingContext.decide(forced: PrivacyConsentDecision?) {
        val caller = state.caller(call)
        val request = call.receive<PrivacyConsentDecisionRequest>()
        if (request.version != PrivacyPolicyContract.CURRENT_VERSION || !request.contentSha256.equals(PrivacyPolicyContract.CONTENT_SHA256, ignoreCase = true)) {
            call.respond(HttpStatusCode.Conflict, PrivacyPolicyOutdatedResponse(current = policyManifest(request.locale)))
            return
        }
        val response = state.tx {
            val store = state.consents()
            val key = "${caller.account.id}:${request.idempotencyKey}"
            if (store.seenKeys.add(key)) {
                store.byUser[caller.account.id] = ConsentRecord(forced ?: request.decision, request.version, state.now())
            }
            state.consentStatus(caller.account.id, request.locale)
        }
        call.respond(response)
    }

    post("consent") { decide(null) }
    post("consent/withdraw") { decide(PrivacyConsentDecision.WITHDRAWN) }
}
