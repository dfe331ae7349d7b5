/*
 * Serializable user record adding createdAt and updatedAt, both kept as unparsed strings.
 */
package com.dratebex.telleny.contracts.user

import kotlinx.serialization.Serializable

@Serializable
data class UserResponse(
    val id: String,
    val email: String,
    val username: String,
    val status: String,
    val createdAt: String,
    val updatedAt: String
)
