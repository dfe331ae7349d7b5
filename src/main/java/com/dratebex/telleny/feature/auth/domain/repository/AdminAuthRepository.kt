/*
 * Declares admin-side remote operations. They look up a user by email, username or id, list that
 * user's sessions and replace their roles. They also grant, revoke and list testing access and
 * subscription grants. Every call suspends and returns a Result holding either the contract
 * payload or a DataError.Remote, so callers handle both branches.
 */
package com.dratebex.telleny.feature.auth.domain.repository

import com.dratebex.telleny.contracts.auth.AdminTestingAccessResponse
import com.dratebex.telleny.contracts.auth.AdminTestingAccessUpsertRequest
import com.dratebex.telleny.contracts.auth.AdminUserLookupResponse
import com.dratebex.telleny.contracts.auth.AdminUserSessionResponse
import com.dratebex.telleny.contracts.auth.AuthRoleContract
import com.dratebex.telleny.contracts.subscription.AdminSubscriptionGrantRequest
import com.dratebex.telleny.contracts.subscription.AdminSubscriptionGrantResponse
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result

interface AdminAuthRepository {
    suspend fun findUserByEmail(email: String): Result<AdminUserLookupResponse, DataError.Remote>
    suspend fun findUserByUsername(username: String): Result<AdminUserLookupResponse, DataError.Remote>
    suspend fun findUserById(userId: String): Result<AdminUserLookupResponse, DataError.Remote>
    suspend fun getUserSessions(userId: String): Result<List<AdminUserSessionResponse>, DataError.Remote>
    /**
     * Success carries a role set, so callers can read the resulting roles from the result instead
     * of reusing the argument they sent.
     */
    suspend fun updateRoles(
        userId: String,
        roles: Set<AuthRoleContract>
    ): Result<Set<AuthRoleContract>, DataError.Remote>
    suspend fun upsertTestingAccess(
        userId: String,
        request: AdminTestingAccessUpsertRequest
    ): Result<AdminTestingAccessResponse, DataError.Remote>
    /**
     * The reason is optional and defaults to null, and success carries no payload.
     */
    suspend fun revokeTestingAccess(
        userId: String,
        reason: String? = null
    ): Result<Unit, DataError.Remote>
    /**
     * The query defaults to null, so a caller may list without passing any filter text.
     */
    suspend fun listTestingAccess(
        query: String? = null
    ): Result<List<AdminTestingAccessResponse>, DataError.Remote>
    suspend fun grantSubscription(
        userId: String,
        request: AdminSubscriptionGrantRequest
    ): Result<AdminSubscriptionGrantResponse, DataError.Remote>
    /**
     * Like revokeTestingAccess, the reason may be omitted and success returns Unit.
     */
    suspend fun revokeSubscription(
        userId: String,
        reason: String? = null
    ): Result<Unit, DataError.Remote>
    suspend fun listSubscriptionGrants(
        query: String? = null
    ): Result<List<AdminSubscriptionGrantResponse>, DataError.Remote>
}
