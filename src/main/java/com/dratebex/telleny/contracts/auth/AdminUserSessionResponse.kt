/*
 * Serializable payload pairing a user's id and email with one session's details.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
data class AdminUserSessionResponse(
    val userId: String,
    val userEmail: String,
    val session: SessionInfoResponse,
)
