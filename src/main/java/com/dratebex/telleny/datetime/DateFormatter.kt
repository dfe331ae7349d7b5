/*
 * Wraps one immutable DateFormatSpec and passes it to PlatformDateFormatter along with an optional
 * locale tag and zone id; formatIso also parses ISO text.
 */
package com.dratebex.telleny.datetime

import kotlin.time.Instant

/**
 * Locale-aware date/time formatter for an instant.
 *
 * [localeTag] is a BCP 47 tag (e.g. "en-US", "de-DE"); [zoneId] is a time
 * zone id (e.g. "America/New_York").
 */
class DateFormatter internal constructor(private val spec: DateFormatSpec) {
    fun format(instant: Instant, localeTag: String? = null, zoneId: String? = null): String =
        PlatformDateFormatter.format(instant, spec, localeTag, zoneId)

    /** Parses [iso] (ISO-8601) and formats it, returning [fallback] when blank/unparsable. */
    fun formatIso(iso: String?, localeTag: String? = null, zoneId: String? = null, fallback: String = "-"): String {
        // Parsing goes through DateFormats.parseInstant, so blank and malformed strings both yield
        // fallback, which defaults to "-".
        val instant = DateFormats.parseInstant(iso) ?: return fallback
        return format(instant, localeTag, zoneId)
    }
}
