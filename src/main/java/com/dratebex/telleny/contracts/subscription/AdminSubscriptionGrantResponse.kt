/*
 * Carries one subscription grant joined with optional details of the granted user and the granting
 * account, as a serializable record whose timestamps are kept as plain strings.
 */
package com.dratebex.telleny.contracts.subscription

import com.dratebex.telleny.contracts.auth.AuthRoleContract
import com.dratebex.telleny.contracts.auth.AuthUserStatusContract
import kotlinx.serialization.Serializable

/**
 * Keys missing from decoded input fall back to null or an empty role list, but userId, planKey,
 * source, status, startsAt and updatedAt have no defaults, so decoding fails without them.
 */
@Serializable
data class AdminSubscriptionGrantResponse(
    val userId: String,
    val userEmail: String? = null,
    val userUsername: String? = null,
    val userStatus: AuthUserStatusContract? = null,
    val userRoles: List<AuthRoleContract> = emptyList(),
    val planKey: SubscriptionPlanKey,
    val source: String,
    val status: String,
    val startsAt: String,
    val endsAt: String? = null,
    val reason: String? = null,
    val grantedBy: String? = null,
    val grantedByEmail: String? = null,
    val updatedAt: String
)
