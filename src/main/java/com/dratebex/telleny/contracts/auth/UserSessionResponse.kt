package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

/**
 * User session payload.
 *
 * `profilePictureUrl`, `roles`, `status`, and `capabilities` are optional on the wire
 * and fall back to their default values when absent.
 */
@Serializable
data class UserSessionResponse(
    val id: String,
    val username: String,
    val email: String,
    val hasVerifiedEmail: Boolean,
    val profilePictureUrl: String? = null,
    val roles: List<AuthRoleContract> = emptyList(),
    val status: AuthUserStatusContract = AuthUserStatusContract.ACTIVE,
    val capabilities: TestingCapabilitiesContract = TestingCapabilitiesContract(),
)
