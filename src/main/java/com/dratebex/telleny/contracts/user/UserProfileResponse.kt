/*
 * Serializable user profile payload in which only displayName and username are required and every
 * other field is optional.
 */
package com.dratebex.telleny.contracts.user

import kotlinx.serialization.Serializable

/**
 * When decoding, absent fields take their defaults: ageBand becomes UNKNOWN, both flags become
 * false, and the rest become null.
 */
@Serializable
data class UserProfileResponse(
    val displayName: String,
    val username: String,
    val usernameChangeAvailableAt: String? = null,
    val fullName: String? = null,
    val givenName: String? = null,
    val familyName: String? = null,
    val birthDate: String? = null,
    val ageBand: AgeBand = AgeBand.UNKNOWN,
    val ageSource: AgeSignalSource? = null,
    val bio: String? = null,
    val avatar: AvatarDTO? = null,
    val isProfessionalWriter: Boolean = false,
    val providerAvatarAvailable: Boolean = false,
    val profileIncomplete: ProfileIncompleteReason? = null
)
