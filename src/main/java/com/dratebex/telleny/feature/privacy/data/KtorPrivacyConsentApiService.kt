/*
 * Implements the privacy consent API over a Ktor HttpClient: two GETs read the current policy and
 * consent status, and two POSTs send a decision or withdrawal and return the resulting status.
 * Paths are relative, so they resolve against the client's configured base URL.
 */
package com.dratebex.telleny.feature.privacy.data

import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecisionRequest
import com.dratebex.telleny.contracts.privacy.PrivacyConsentStatusResponse
import com.dratebex.telleny.contracts.privacy.PrivacyPolicyManifest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody

class KtorPrivacyConsentApiService(private val client: HttpClient) : PrivacyConsentApiService {
    override suspend fun currentPolicy(locale: String?): PrivacyPolicyManifest =
        client.get("policies/current") {
            // A null or blank locale adds no query parameter at all rather than an empty one.
            if (!locale.isNullOrBlank()) {
                url.parameters.append("locale", locale)
            }
        }.body()

    override suspend fun status(locale: String?): PrivacyConsentStatusResponse =
        client.get("consent/status") {
            if (!locale.isNullOrBlank()) {
                url.parameters.append("locale", locale)
            }
        }.body()

    /**
     * setBody relies on the client's content negotiation to serialize the request object.
     */
    override suspend fun decide(request: PrivacyConsentDecisionRequest): PrivacyConsentStatusResponse =
        client.post("consent") { setBody(request) }.body()

    /**
     * Takes the same request type as decide; only the path differs.
     */
    override suspend fun withdraw(request: PrivacyConsentDecisionRequest): PrivacyConsentStatusResponse =
        client.post("consent/withdraw") { setBody(request) }.body()
}
