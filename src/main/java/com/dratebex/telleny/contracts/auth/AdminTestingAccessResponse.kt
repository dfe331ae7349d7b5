/*
 * Holds one user's testing-access record as a kotlinx-serialized value: identity, roles, three
 * permission flags and grant or revoke details, with timestamps kept as plain strings.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

/**
 * Decoding needs userId, the three Boolean flags and updatedAt, since they have no defaults; any
 * other missing key falls back to null or an empty role list.
 */
@Serializable
data class AdminTestingAccessResponse(
    val userId: String,
    val userEmail: String? = null,
    val userUsername: String? = null,
    val userStatus: AuthUserStatusContract? = null,
    val userRoles: List<AuthRoleContract> = emptyList(),
    val canUseTestingEndpoints: Boolean,
    val canRefillCredits: Boolean,
    val betaFeaturesEnabled: Boolean,
    val reason: String? = null,
    val expiresAt: String? = null,
    val revokedAt: String? = null,
    val grantedBy: String? = null,
    val grantedByEmail: String? = null,
    val updatedAt: String,
)
