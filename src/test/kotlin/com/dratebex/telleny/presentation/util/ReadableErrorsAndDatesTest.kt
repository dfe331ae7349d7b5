/*
 * Tests the readable texts of errors and relative dates.
 */
package com.dratebex.telleny.presentation.util

import com.dratebex.telleny.clientui.generated.resources.Res
import com.dratebex.telleny.clientui.generated.resources.common_time_day_ago
import com.dratebex.telleny.clientui.generated.resources.common_time_days_ago
import com.dratebex.telleny.clientui.generated.resources.common_time_hours_ago
import com.dratebex.telleny.clientui.generated.resources.common_time_just_now
import com.dratebex.telleny.clientui.generated.resources.common_time_minutes_ago
import com.dratebex.telleny.clientui.generated.resources.common_time_months_ago
import com.dratebex.telleny.clientui.generated.resources.common_time_year_ago
import com.dratebex.telleny.core.presentation.dashboardReadableRelativeDateAsync
import com.dratebex.telleny.domain.error_handler.DataError
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals
import kotlin.test.assertTrue
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString

/**
 * Relative-date tests build timestamps from the real clock, so each case adds a margin past its
 * unit boundary.
 */
class ReadableErrorsAndDatesTest {

    /**
     * Returns the ISO-8601 text of the current instant minus d; the time between building it and
     * parsing it is covered by the margins the tests add.
     */
    private fun ago(d: Duration): String = (Clock.System.now() - d).toString()

    @Test
    fun everyDataErrorReadsAsText() = runBlocking {
        // entries walks every constant of both enums, so a newly added error is checked without
        // editing this test.
        val local = DataError.Local.entries.map { it.toUiText().asStringAsync() }
        val remote = DataError.Remote.entries.map { it.toUiText().asStringAsync() }
        (local + remote).forEach { assertTrue(it.isNotBlank()) }
        // Local and remote "not found" share one message; the no-internet text is its own.
        assertEquals(
            DataError.Local.NOT_FOUND.toUiText().asStringAsync(),
            DataError.Remote.NOT_FOUND.toUiText().asStringAsync(),
        )
        assertNotEquals(
            DataError.Remote.NO_INTERNET.toUiText().asStringAsync(),
            DataError.Remote.SERVER_ERROR.toUiText().asStringAsync(),
        )
        // Both feed cursor errors read as a bad request.
        assertEquals(
            DataError.Remote.BAD_REQUEST.toUiText().asStringAsync(),
            DataError.Remote.FEED_CURSOR_EXPIRED.toUiText().asStringAsync(),
        )
    }

    @Test
    fun relativeDatesPickTheUnitAndCount() = runBlocking {
        // Each case picks a unit and count: 10 s reads as just now, 5 min 10 s as 5 minutes, 2 h 1
        // min as 2 hours, 1 day 1 h as the singular day, 3 days 1 h as 3 days, 61 days as 2 months
        // and 400 days as the singular year. Counts are passed as Long to match the formatted
        // argument.
        assertEquals(getString(Res.string.common_time_just_now), dashboardReadableRelativeDateAsync(ago(10.seconds)))
        assertEquals(getString(Res.string.common_time_minutes_ago, 5L), dashboardReadableRelativeDateAsync(ago(5.minutes + 10.seconds)))
        assertEquals(getString(Res.string.common_time_hours_ago, 2L), dashboardReadableRelativeDateAsync(ago(2.hours + 1.minutes)))
        assertEquals(getString(Res.string.common_time_day_ago), dashboardReadableRelativeDateAsync(ago(1.days + 1.hours)))
        assertEquals(getString(Res.string.common_time_days_ago, 3L), dashboardReadableRelativeDateAsync(ago(3.days + 1.hours)))
        assertEquals(getString(Res.string.common_time_months_ago, 2L), dashboardReadableRelativeDateAsync(ago(61.days)))
        assertEquals(getString(Res.string.common_time_year_ago), dashboardReadableRelativeDateAsync(ago(400.days)))
        // A future moment reads like the same distance in the past.
        val ahead = (Clock.System.now() + 3.days + 1.hours).toString()
        // Three days and an hour ahead gives the same "3 days ago" text as the past case above.
        assertEquals(getString(Res.string.common_time_days_ago, 3L), dashboardReadableRelativeDateAsync(ahead))
    }

    @Test
    fun unreadableDatesFallBack() = runBlocking {
        // A null date and an unparseable one both return the supplied fallback.
        assertEquals("never", dashboardReadableRelativeDateAsync(null, fallback = "never"))
        assertEquals("never", dashboardReadableRelativeDateAsync("yesterday-ish", fallback = "never"))
        // A blank string with no fallback given yields an empty string.
        assertEquals("", dashboardReadableRelativeDateAsync(" "))
    }
}
