/*
 * Implements the admin auth API over an injected Ktor HttpClient. Each method sends one request to
 * a relative path and decodes the response body into the matching contract type. Lookups and
 * listings use GET, role, testing-access and subscription changes use PUT with the request object
 * as body, and revocations use DELETE. The class keeps no state of its own, so any base URL,
 * headers and serialization come from the client.
 */
package com.dratebex.telleny.feature.auth.data.service

import com.dratebex.telleny.contracts.auth.AdminRoleUpdateRequest
import com.dratebex.telleny.contracts.auth.AdminRoleUpdateResponse
import com.dratebex.telleny.contracts.auth.AdminTestingAccessResponse
import com.dratebex.telleny.contracts.auth.AdminTestingAccessUpsertRequest
import com.dratebex.telleny.contracts.auth.AdminUserLookupResponse
import com.dratebex.telleny.contracts.auth.AdminUserSessionResponse
import com.dratebex.telleny.contracts.subscription.AdminSubscriptionGrantRequest
import com.dratebex.telleny.contracts.subscription.AdminSubscriptionGrantResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.put
import io.ktor.client.request.setBody

class KtorAdminAuthApiService(
    private val client: HttpClient,
) : AdminAuthApiService {
    override suspend fun findUserByEmail(email: String): AdminUserLookupResponse =
        client.get("users") {
            // The email goes in the query string, where Ktor encodes it, while user IDs below are
            // placed into the path itself.
            parameter("email", email)
        }.body()

    override suspend fun findUserByUsername(username: String): AdminUserLookupResponse =
        client.get("users/by-username") {
            parameter("username", username)
        }.body()

    override suspend fun findUserById(userId: String): AdminUserLookupResponse =
        client.get("users/$userId").body()

    /**
     * body() takes its target type, here a list of session responses, from the declared return
     * type.
     */
    override suspend fun getUserSessions(userId: String): List<AdminUserSessionResponse> =
        client.get("users/$userId/sessions").body()

    override suspend fun updateRoles(userId: String, request: AdminRoleUpdateRequest): AdminRoleUpdateResponse =
        client.put("users/$userId/roles") {
            setBody(request)
        }.body()

    override suspend fun upsertTestingAccess(userId: String, request: AdminTestingAccessUpsertRequest): AdminTestingAccessResponse =
        client.put("users/$userId/testing-access") {
            setBody(request)
        }.body()

    /**
     * Returns Unit without reading the response body. A null reason sends no query parameter,
     * because Ktor's parameter skips null values.
     */
    override suspend fun revokeTestingAccess(userId: String, reason: String?) {
        client.delete("users/$userId/testing-access") {
            parameter("reason", reason)
        }
    }

    override suspend fun listTestingAccess(query: String?): List<AdminTestingAccessResponse> =
        client.get("testing-access") {
            // A null query likewise adds no query parameter.
            parameter("query", query)
        }.body()

    override suspend fun grantSubscription(userId: String, request: AdminSubscriptionGrantRequest): AdminSubscriptionGrantResponse =
        client.put("users/$userId/subscription") {
            setBody(request)
        }.body()

    /**
     * Works like revokeTestingAccess but targets the user's subscription path.
     */
    override suspend fun revokeSubscription(userId: String, reason: String?) {
        client.delete("users/$userId/subscription") {
            parameter("reason", reason)
        }
    }

    override suspend fun listSubscriptionGrants(query: String?): List<AdminSubscriptionGrantResponse> =
        client.get("subscription-grants") {
            parameter("query", query)
        }.body()
}
