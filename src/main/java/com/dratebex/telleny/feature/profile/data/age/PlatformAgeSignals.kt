/*
 * Converts a reported age range into a coarse band.
 */
package com.dratebex.telleny.feature.profile.data.age

import com.dratebex.telleny.contracts.user.AgeBand

/**
 * Maps a `[lower, upper]` age range to a coarse band, or null when the
 * range fits no band.
 */
fun ageBandForRange(lower: Int?, upper: Int?): AgeBand? = when {
    lower != null && lower >= 18 -> AgeBand.ADULT
    // The branches are tried in order. Lower 16 and upper 17 give AGE_16_17, lower 16 and upper 20
    // fall through to null, and lower 20 gives ADULT whatever upper is.
    lower != null && lower >= 16 &&
        (upper == null || upper <= 17) -> AgeBand.AGE_16_17
    upper != null && upper < 16 -> AgeBand.UNDER_16
    else -> null
}
