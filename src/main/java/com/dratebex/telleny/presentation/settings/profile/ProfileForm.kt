/*
 * Defines the editable profile draft and builds it from a server profile response.
 */
package com.dratebex.telleny.presentation.settings.profile

import com.dratebex.telleny.contracts.user.UserProfileResponse

/** The editable draft of the profile's identity fields. */
data class ProfileForm(
    val displayName: String = "",
    val fullName: String = "",
    val birthDate: String? = null,
    val bio: String = "",
) {
    companion object {
        /**
         * A null fullName or bio becomes an empty string, so those text fields always hold a
         * value, while birthDate passes through and may stay null.
         */
        fun of(profile: UserProfileResponse) =
            ProfileForm(
                displayName = profile.displayName,
                fullName = profile.fullName.orEmpty(),
                birthDate = profile.birthDate,
                bio = profile.bio.orEmpty(),
            )
    }
}
