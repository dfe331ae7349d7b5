/*
 * These are plain compile-time constants, and nothing in this object checks input against them.
 */
package com.dratebex.telleny.feature.profile.domain

/** Length limits for the profile editor. */
object ProfileLimits {
    const val DISPLAY_NAME_MAX = 60
    const val FULL_NAME_MAX = 120
    const val BIO_MAX = 280

    /** Earliest plausible birth year. */
    const val MIN_BIRTH_YEAR = 1900
}
