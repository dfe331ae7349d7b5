/*
 * Serializable response pairing a userId with its roles; both fields are required when decoding.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
public data class AdminRoleUpdateResponse(
    val userId: String,
    val roles: List<AuthRoleContract>,
)
