/*
 * Serializable user summary carrying id, username, email and status as plain strings.
 */
package com.dratebex.telleny.contracts.user

import kotlinx.serialization.Serializable

@Serializable
data class UserGeneralProfileUserResponse(
    val id: String,
    val username: String,
    val email: String,
    val status: String
)
