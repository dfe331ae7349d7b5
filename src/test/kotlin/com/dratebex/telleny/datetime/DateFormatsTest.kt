/*
 * Tests the date formats' fallbacks.
 */
package com.dratebex.telleny.datetime

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals

class DateFormatsTest {
    @AfterTest
    fun clearLanguage() = AppLanguage.select(null)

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
