/*
 * Holds a cached snapshot of a signed-in user's identity, roles, status and feature flags, marked
 * for kotlinx.serialization.
 */
package com.dratebex.telleny.core.data.auth

import com.dratebex.telleny.contracts.auth.AuthRoleContract
import com.dratebex.telleny.contracts.auth.AuthUserStatusContract
import kotlinx.serialization.Serializable

/**
 * When decoding, id, email and username must be present, while any other absent field takes its
 * default: no roles, ACTIVE status, false flags and a null picture.
 */
@Serializable
data class AuthUserCacheModel(
    val id: String,
    val email: String,
    val username: String,
    val hasVerifiedEmail: Boolean = false,
    val profilePictureUrl: String? = null,
    val roles: List<AuthRoleContract> = emptyList(),
    val status: AuthUserStatusContract = AuthUserStatusContract.ACTIVE,
    val canUseTestingEndpoints: Boolean = false,
    val canRefillCredits: Boolean = false,
    val betaFeaturesEnabled: Boolean = false
)
