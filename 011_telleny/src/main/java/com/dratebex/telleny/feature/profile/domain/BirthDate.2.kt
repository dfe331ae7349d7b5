/*
 * Turns an ISO birth-date string into a coarse age band and applies birth-date edits to the
 * profile read model. The stored date, its derived band and its provenance always change together,
 * and the edit path passes its own today value through to the band function.
 */
package com.dratebex.telleny.feature.profile.domain

import com.dratebex.telleny.contracts.user.AgeBand
import com.dratebex.telleny.contracts.user.AgeSignalSource
import com.dratebex.telleny.contracts.user.UserProfileResponse

/**
 * Derives the Member coarse [AgeBand] from a birth date, re-deriving on read so a band never goes
 * stale. An unparseable or missing date yields [AgeBand.UNKNOWN]. Pure function.
 */
fun ageBandForBirthDate(iso: String?, today: BirthDate = BirthDate.today()): AgeBand {
    val birthDate = BirthDate.parse(iso) ?: return AgeBand.UNKNOWN
    val years = birthDate.ageOn(today)
    // Bands are half-open on whole years: an age of 15 gives UNDER_16, 16 or 17 gives AGE_16_17,
    // and 18 or more gives ADULT.
    return when {
        years < 16 -> AgeBand.UNDER_16
        years < 18 -> AgeBand.AGE_16_17
        else -> AgeBand.ADULT
    }
}

/**
 * Applies a birth-date edit to a profile read model, keeping [UserProfileResponse.birthDate],
 * [UserProfileResponse.ageBand], and the provenance consistent:
 *
 *  - same value     → unchanged;
 *  - a date entered → that date + the band it derives + `SELF_DECLARED`;
 *  - cleared (null) → date and provenance removed + `UNKNOWN`.
 *
 * Pure function.
 */
fun UserProfileResponse.withBirthDateEdit(
    iso: String?,
    today: BirthDate = BirthDate.today(),
): UserProfileResponse =
    when {
        // An identical string, or null on both sides, returns the same instance without
        // re-deriving, so the stored band and source stay as they were.
        iso == birthDate -> this
        iso == null ->
            if (birthDate != null) {
                copy(birthDate = null, ageBand = AgeBand.UNKNOWN, ageSource = null)
            } else {
                this
            }
        else ->
            copy(
                birthDate = iso,
                ageBand = ageBandForBirthDate(iso, today),
                ageSource = AgeSignalSource.SELF_DECLARED,
            )
    }
