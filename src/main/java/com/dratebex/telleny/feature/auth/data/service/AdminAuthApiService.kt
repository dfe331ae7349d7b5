/*
 * Declares the suspend operations of an administrative client over users: looking them up, listing
 * their sessions, changing roles, and granting or revoking testing access and subscriptions. Each
 * operation is typed by a request or response contract.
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

interface AdminAuthApiService {
    /**
     * All three lookups return AdminUserLookupResponse, so a caller can search by email, username
     * or id and handle the result the same way.
     */
    suspend fun findUserByEmail(email: String): AdminUserLookupResponse

    suspend fun findUserByUsername(username: String): AdminUserLookupResponse

    suspend fun findUserById(userId: String): AdminUserLookupResponse

    suspend fun getUserSessions(userId: String): List<AdminUserSessionResponse>

    suspend fun updateRoles(userId: String, request: AdminRoleUpdateRequest): AdminRoleUpdateResponse

    suspend fun upsertTestingAccess(userId: String, request: AdminTestingAccessUpsertRequest): AdminTestingAccessResponse

    /**
     * Every implementation inherits the null defaults on reason and query, because Kotlin does not
     * let an override declare its own default values. For example, calling listTestingAccess()
     * passes query as null.
     */
    suspend fun revokeTestingAccess(userId: String, reason: String? = null)

    suspend fun listTestingAccess(query: String? = null): List<AdminTestingAccessResponse>

    suspend fun grantSubscription(userId: String, request: AdminSubscriptionGrantRequest): AdminSubscriptionGrantResponse

    suspend fun revokeSubscription(userId: String, reason: String? = null)

    suspend fun listSubscriptionGrants(query: String? = null): List<AdminSubscriptionGrantResponse>
}
