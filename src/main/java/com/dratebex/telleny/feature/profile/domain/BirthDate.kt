/*
 * Holds a birth date as plain year, month and day, and converts it to and from UTC day counts with
 * a proleptic-Gregorian civil-day algorithm. parse validates input by a round trip through those
 * conversions, and ageOn with today gives whole years in UTC.
 */
package com.dratebex.telleny.feature.profile.domain

import com.dratebex.telleny.datetime.DateFormats
import com.dratebex.telleny.datetime.FormatStyle
import kotlin.time.Clock
import com.dratebex.telleny.contracts.user.AgeBand
import com.dratebex.telleny.contracts.user.AgeSignalSource
import com.dratebex.telleny.contracts.user.UserProfileResponse

/**
 * Calendar day only. All calendar math runs in UTC so the value, today, and the exact-birthday
 * flip never depend on the device timezone.
 */
data class BirthDate(val year: Int, val month: Int, val day: Int) : Comparable<BirthDate> {

    /** Canonical `yyyy-MM-dd` form. */
    val iso: String get() = "${year.toString().padStart(4, '0')}-${month.pad()}-${day.pad()}"

    /** UTC-midnight millis for the day. */
    val utcMillis: Long get() = daysFromCivil(year, month, day) * MILLIS_PER_DAY

    /** Long localized display form, falling back to [iso]. */
    fun formatLong(localeTag: String?): String =
        DateFormats.ofLocalizedDate(FormatStyle.LONG)
            .formatIso("${iso}T12:00:00Z", localeTag, "UTC", iso)

    /** Completed whole years on [today] — the exact-birthday flip. */
    fun ageOn(today: BirthDate): Int {
        var age = today.year - year
        // The year difference drops by one until the birthday is reached: for someone born month 6
        // day 15, sixteen years later on month 6 day 14 this yields 15, and on day 15 it yields
        // 16.
        if (today.month < month || (today.month == month && today.day < day)) age--
        return age
    }

    override fun compareTo(other: BirthDate): Int =
        compareValuesBy(this, other, BirthDate::year, BirthDate::month, BirthDate::day)

    companion object {
        private const val MILLIS_PER_DAY = 86_400_000L
        private val ISO = Regex("""^(\d{4})-(\d{2})-(\d{2})$""")

        /**
         * `yyyy-MM-dd` → [BirthDate], or null for anything else — including rollover dates
         * like 2026-02-31. Round-trip check: the value must survive a UTC millis round trip
         * unchanged.
         */
        fun parse(iso: String?): BirthDate? {
            val match = ISO.matchEntire(iso?.trim() ?: return null) ?: return null
            val (y, m, d) = match.destructured
            val date = BirthDate(y.toInt(), m.toInt(), d.toInt())
            // Out-of-range days normalize to a different date on the round trip, so day 31 in a
            // 30-day month fails the equality and yields null.
            val valid = date.month in 1..12 && date.day in 1..31 &&
                fromUtcMillis(date.utcMillis) == date
            return date.takeIf { valid }
        }

        // floorDiv makes millis -1 map to day -1, the day before the epoch, rather than truncating
        // to day 0.
        fun fromUtcMillis(millis: Long): BirthDate = civilFromDays(floorDiv(millis, MILLIS_PER_DAY))

        /** Today's UTC calendar day according to [clock]. */
        fun today(clock: Clock = Clock.System): BirthDate = fromUtcMillis(clock.now().toEpochMilliseconds())

        // Proleptic-Gregorian day counts relative to 1970-01-01.
        private fun daysFromCivil(y0: Int, m: Int, d: Int): Long {
            // January and February count as months of the previous year, so the leap day falls at
            // the end of a March-based year.
            val y = (if (m <= 2) y0 - 1 else y0).toLong()
            val era = floorDiv(y, 400)
            val yoe = y - era * 400
            // Day of year counted from March 1; for January, month index 10 gives (1530 + 2) / 5 =
            // 306.
            val doy = (153 * (if (m > 2) m - 3 else m + 9) + 2) / 5 + d - 1
            val doe = yoe * 365 + yoe / 4 - yoe / 100 + doy
            // An era holds 146097 days. For 1970-01-01: y = 1969, era 4, yoe 369 and doy 306 give
            // doe 135080, and 4 * 146097 + 135080 - 719468 = 0.
            return era * 146097 + doe - 719468
        }

        private fun civilFromDays(z0: Long): BirthDate {
            val z = z0 + 719468
            val era = floorDiv(z, 146097)
            val doe = z - era * 146097
            // Removes the era's leap days before dividing by 365, so the year of the era comes out
            // whole.
            val yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365
            val doy = doe - (365 * yoe + yoe / 4 - yoe / 100)
            val mp = (5 * doy + 2) / 153
            val d = (doy - (153 * mp + 2) / 5 + 1).toInt()
            val m = if (mp < 10) mp + 3 else mp - 9
            // Years here begin in March, so January and February belong to the next calendar year.
            val y = yoe + era * 400 + if (m <= 2) 1 else 0
            return BirthDate(y.toInt(), m.toInt(), d)
        }

        // Kotlin's `/` truncates toward zero; floor matters for pre-1970 (negative) millis.
        private fun floorDiv(a: Long, b: Long): Long = if (a % b != 0L && (a < 0) xor (b < 0)) a / b - 1 else a / b

        private fun Int.pad(): String = toString().padStart(2, '0')
    }
}

/*
 * Turns an ISO birth-date string into a coarse age band and applies birth-date edits to the
 * profile read model. The stored date, its derived band and its provenance always change together,
 * and the edit path passes its own today value through to the band function.
 */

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
