/*
 * Serializable request data for updating a user profile: displayName must always be given, while
 * every other field may be omitted.
 */
package com.dratebex.telleny.contracts.user

import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, omitted optional fields decode to null through their defaults.
 */
@Serializable
data class UpdateUserProfileRequest(
    val displayName: String,
    val fullName: String? = null,
    val givenName: String? = null,
    val familyName: String? = null,
    val birthDate: String? = null,
    val bio: String? = null,
)
