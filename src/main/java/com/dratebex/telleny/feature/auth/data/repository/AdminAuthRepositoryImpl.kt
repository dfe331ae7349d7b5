/*
 * Connects the admin API service to the domain repository by running each call through
 * responseToResult, which yields either Result success or a DataError.Remote failure. Most methods
 * forward their arguments unchanged. A few clean up input first, by trimming, dropping a leading
 * "@" or turning blank queries into null. Others reshape the output, turning roles into a set and
 * giving revocations a Unit result. The only state is the injected api, so calls need no
 * particular order.
 */
package com.dratebex.telleny.feature.auth.data.repository

import com.dratebex.telleny.contracts.auth.AdminRoleUpdateRequest
import com.dratebex.telleny.contracts.auth.AuthRoleContract
import com.dratebex.telleny.contracts.subscription.AdminSubscriptionGrantRequest
import com.dratebex.telleny.contracts.subscription.AdminSubscriptionGrantResponse
import com.dratebex.telleny.contracts.auth.AdminTestingAccessResponse
import com.dratebex.telleny.contracts.auth.AdminTestingAccessUpsertRequest
import com.dratebex.telleny.contracts.auth.AdminUserLookupResponse
import com.dratebex.telleny.contracts.auth.AdminUserSessionResponse
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.error_handler.asEmptyDataResult
import com.dratebex.telleny.domain.util.responseToResult
import com.dratebex.telleny.feature.auth.data.service.AdminAuthApiService
import com.dratebex.telleny.feature.auth.domain.repository.AdminAuthRepository

class AdminAuthRepositoryImpl(
    private val api: AdminAuthApiService
) : AdminAuthRepository {
    override suspend fun findUserByEmail(email: String): Result<AdminUserLookupResponse, DataError.Remote> {
        // Only surrounding whitespace is removed; letter case is passed through unchanged.
        return responseToResult { api.findUserByEmail(email.trim()) }
    }

    override suspend fun findUserByUsername(username: String): Result<AdminUserLookupResponse, DataError.Remote> {
        // Trimming comes first so a leading space does not hide the "@": " @alice " becomes
        // "alice". Only one "@" is removed, so "@@x" becomes "@x".
        return responseToResult { api.findUserByUsername(username.trim().removePrefix("@")) }
    }

    override suspend fun findUserById(userId: String): Result<AdminUserLookupResponse, DataError.Remote> {
        // Unlike email and username, the id is not trimmed.
        return responseToResult { api.findUserById(userId) }
    }

    override suspend fun getUserSessions(userId: String): Result<List<AdminUserSessionResponse>, DataError.Remote> {
        return responseToResult { api.getUserSessions(userId) }
    }

    override suspend fun updateRoles(
        userId: String,
        roles: Set<AuthRoleContract>
    ): Result<Set<AuthRoleContract>, DataError.Remote> {
        // The failure is rebuilt so its type matches the declared Set result while the original
        // error is kept.
        return when (
            val response = responseToResult {
                // Roles are sorted by name so the request lists them in a fixed order, whatever
                // the input set's iteration order.
                api.updateRoles(
                    userId,
                    AdminRoleUpdateRequest(roles.toList().sortedBy { it.name })
                )
            }
        ) {
            is Result.OnFailure -> Result.OnFailure(response.error)
            is Result.OnSuccess -> Result.OnSuccess(response.data.roles.toSet())
        }
    }

    override suspend fun upsertTestingAccess(
        userId: String,
        request: AdminTestingAccessUpsertRequest
    ): Result<AdminTestingAccessResponse, DataError.Remote> {
        return responseToResult { api.upsertTestingAccess(userId, request) }
    }

    override suspend fun revokeTestingAccess(
        userId: String,
        reason: String?
    ): Result<Unit, DataError.Remote> {
        // asEmptyDataResult drops the service's payload, so callers see only success or the error;
        // a null reason is forwarded as is.
        return responseToResult { api.revokeTestingAccess(userId, reason) }.asEmptyDataResult()
    }

    override suspend fun listTestingAccess(query: String?): Result<List<AdminTestingAccessResponse>, DataError.Remote> {
        // A null, empty or whitespace-only query becomes null, and " ab " becomes "ab".
        return responseToResult { api.listTestingAccess(query?.trim()?.takeIf { it.isNotBlank() }) }
    }

    override suspend fun grantSubscription(
        userId: String,
        request: AdminSubscriptionGrantRequest
    ): Result<AdminSubscriptionGrantResponse, DataError.Remote> {
        return responseToResult { api.grantSubscription(userId, request) }
    }

    override suspend fun revokeSubscription(
        userId: String,
        reason: String?
    ): Result<Unit, DataError.Remote> {
        // Same Unit conversion as revokeTestingAccess.
        return responseToResult { api.revokeSubscription(userId, reason) }.asEmptyDataResult()
    }

    override suspend fun listSubscriptionGrants(query: String?): Result<List<AdminSubscriptionGrantResponse>, DataError.Remote> {
        // Same query cleanup as listTestingAccess.
        return responseToResult { api.listSubscriptionGrants(query?.trim()?.takeIf { it.isNotBlank() }) }
    }
}
