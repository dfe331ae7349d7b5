package com.dratebex.telleny.datetime

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals

class DateFormatsTest {
    @AfterTest
    fun clearLanguage() = AppLanguage.select(null)

    @Test
    fun datesFollowTheChosenLanguage() {
        val iso = "2026-03-05T10:15:00Z"
        AppLanguage.select("de-DE")
        assertEquals("5. März 2026", DateFormats.ofLocalizedDate(FormatStyle.LONG).formatIso(iso, zoneId = "UTC"))
        assertEquals("March 5, 2026", DateFormats.ofLocalizedDate(FormatStyle.LONG).formatIso(iso, "en-US", "UTC"))
        assertEquals("Mar 5", DateFormats.ofSkeleton("MMMd").formatIso(iso, "en-US", "UTC"))
    }

    @Test
    fun unparsableInputFallsBackAndUnknownZoneUsesSystemZone() {
        assertEquals("-", DateFormats.shortDate("not-a-date"))
        assertEquals("n/a", DateFormats.relative(" ", fallback = "n/a"))
        assertEquals(
            DateFormats.ofPattern("yyyy").formatIso("2026-06-01T12:00:00Z", "en-US", null),
            DateFormats.ofPattern("yyyy").formatIso("2026-06-01T12:00:00Z", "en-US", "Mars/Base"),
        )
    }
}
