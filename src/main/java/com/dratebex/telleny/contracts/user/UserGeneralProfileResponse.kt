/*
 * Serializable profile payload pairing the user with their general memory; both fields are
 * required.
 */
package com.dratebex.telleny.contracts.user

import kotlinx.serialization.Serializable

@Serializable
data class UserGeneralProfileResponse(
    val user: UserGeneralProfileUserResponse,
    val memory: UserGeneralMemoryResponse,
)
