/*
 * Tests the date formats' fallbacks.
 */
package com.dratebex.telleny.datetime

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class DateFormatsTest {
    /**
     * Clears any chosen app language after each test so a selection cannot leak into the next.
     */
    @AfterTest
    fun clearLanguage() = AppLanguage.select(null)

    @Test
    fun unparsableInputFallsBackAndUnknownZoneUsesSystemZone() {
        // Unparsable input gives "-" when no fallback is passed.
        assertEquals("-", DateFormats.shortDate("not-a-date"))
        // A blank string counts as unparsable and returns the supplied fallback.
        assertEquals("n/a", DateFormats.relative(" ", fallback = "n/a"))
        // An unknown zone id formats the same as a null zone, which falls back to the system zone.
        assertEquals(
            DateFormats.ofPattern("yyyy").formatIso("2026-06-01T12:00:00Z", "en-US", null),
            DateFormats.ofPattern("yyyy").formatIso("2026-06-01T12:00:00Z", "en-US", "Mars/Base"),
        )
    }

    @Test
    fun skeletonWithWeekdayKeepsTheWeekday() {
        // 4 July 2026 is a Saturday.
        val day = DateFormats.ofSkeleton("MMMEEEd").formatIso("2026-07-04T12:00:00Z", "en-US", "UTC")
        // The second argument is the failure message, so a mismatch shows the formatted text.
        assertTrue("Sat" in day, day)
        assertTrue("4" in day, day)
    }
}
