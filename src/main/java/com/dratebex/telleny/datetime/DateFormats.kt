/*
 * Builds DateFormatter instances for each DateFormatSpec variant and adds shortcuts that take ISO
 * strings. The shortcuts parse with parseInstant, then either format through a styled
 * DateFormatter or hand relative rendering to PlatformDateFormatter. Every string helper returns
 * its fallback instead of throwing when the input is null, blank or not ISO-8601. Locale and zone
 * default to null, which leaves the choice to the platform formatter.
 */
package com.dratebex.telleny.datetime

import kotlin.time.Clock
import kotlin.time.Instant

/**
 * Entry points for building [DateFormatter]s:
 *
 * ```
 * DateFormats.ofPattern("EEE, MMM d")      // pattern
 * DateFormats.ofSkeleton("yMMMd")          // skeleton
 * DateFormats.ofLocalizedDate(FormatStyle.LONG)
 * DateFormats.ofLocalizedDateTime(FormatStyle.SHORT, FormatStyle.SHORT)
 * ```
 */
object DateFormats {
    fun ofPattern(pattern: String): DateFormatter = DateFormatter(DateFormatSpec.Pattern(pattern))
    fun ofSkeleton(skeleton: String): DateFormatter = DateFormatter(DateFormatSpec.Skeleton(skeleton))
    /**
     * Defaults differ by kind: dates default to MEDIUM, times to SHORT, and date-times to a MEDIUM
     * date with a SHORT time.
     */
    fun ofLocalizedDate(style: FormatStyle = FormatStyle.MEDIUM): DateFormatter =
        DateFormatter(DateFormatSpec.LocalizedDate(style))
    fun ofLocalizedTime(style: FormatStyle = FormatStyle.SHORT): DateFormatter =
        DateFormatter(DateFormatSpec.LocalizedTime(style))
    fun ofLocalizedDateTime(dateStyle: FormatStyle = FormatStyle.MEDIUM, timeStyle: FormatStyle = FormatStyle.SHORT): DateFormatter =
        DateFormatter(DateFormatSpec.LocalizedDateTime(dateStyle, timeStyle))

    /** Parses an ISO-8601 timestamp, returning null when blank or unparsable. */
    fun parseInstant(iso: String?): Instant? =
        iso?.takeIf { it.isNotBlank() }?.let { runCatching { Instant.parse(it) }.getOrNull() }

    /** Formats an ISO date with the locale's short date style. */
    fun shortDate(iso: String?, localeTag: String? = null, zoneId: String? = null, fallback: String = "-"): String =
        ofLocalizedDate(FormatStyle.SHORT).formatIso(iso, localeTag, zoneId, fallback)

    /** Formats an ISO date-time with the locale's short date and time styles. */
    fun shortDateTime(iso: String?, localeTag: String? = null, zoneId: String? = null, fallback: String = "-"): String =
        ofLocalizedDateTime(FormatStyle.SHORT, FormatStyle.SHORT).formatIso(iso, localeTag, zoneId, fallback)

    /** Formats an ISO date-time with the locale's long date style. */
    fun longDateTime(iso: String?, localeTag: String? = null, zoneId: String? = null, fallback: String = "-"): String =
        ofLocalizedDateTime(FormatStyle.LONG, FormatStyle.SHORT).formatIso(iso, localeTag, zoneId, fallback)

    /** Renders an ISO instant relative to [now], returning [fallback] when blank/unparsable. */
    fun relative(iso: String?, now: Instant = Clock.System.now(), localeTag: String? = null, fallback: String = "-"): String {
        // A null, blank or unparsable input such as "not-a-date" returns fallback before any
        // platform call is made.
        val instant = parseInstant(iso) ?: return fallback
        // The default for now is evaluated on each call, so passing a fixed Instant keeps relative
        // output stable.
        return PlatformDateFormatter.formatRelative(instant, now, localeTag)
    }
}
