package com.dratebex.telleny.feature.profile.domain

/** What (if anything) the profile banner should show for the signed-in Member. */
enum class ProfileGate {
    /** Nothing to show. */
    NONE,

    /** The member's derived band is Under 16. */
    UNDERAGE,
}
