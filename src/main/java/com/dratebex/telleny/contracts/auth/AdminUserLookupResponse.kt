/*
 * Serializable payload carrying a looked-up user's id, email, username, account status and role
 * list.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
data class AdminUserLookupResponse(
    val id: String,
    val email: String,
    val username: String,
    val status: AuthUserStatusContract,
    val roles: List<AuthRoleContract>,
)
