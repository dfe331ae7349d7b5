/*
 * Converts kotlin.time instants to java.time instants and renders them with a DateTimeFormatter
 * chosen from the DateFormatSpec variant. formatRelative picks a spec by comparing calendar days
 * and elapsed time, then hands off to format. Both paths resolve locale and zone through the
 * private helpers, which fall back to defaults rather than failing on blank or unrecognised input.
 */
package com.dratebex.telleny.datetime

import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.util.Locale
import kotlin.math.abs
import kotlin.time.Instant

// Formats instants through `java.time.format`, resolving the locale from the given tag
// (falling back to the app language, then the system default) and the zone from the given id
// (falling back to the system default zone).
internal object PlatformDateFormatter {

    fun format(
        instant: Instant,
        spec: DateFormatSpec,
        localeTag: String?,
        zoneId: String?,
    ): String {
        val locale = resolveLocale(localeTag)
        val zone = resolveZone(zoneId)
        // Carries over the nanoseconds as well as the seconds, so sub-second pattern fields keep
        // their precision.
        val javaInstant = java.time.Instant.ofEpochSecond(
            instant.epochSeconds,
            instant.nanosecondsOfSecond.toLong(),
        )
        // Every branch attaches the zone because an Instant has no calendar fields, and java.time
        // cannot format date or time fields from it without a zone.
        val formatter = when (spec) {
            is DateFormatSpec.LocalizedDate ->
                DateTimeFormatter.ofLocalizedDate(spec.style.toJavaStyle()).withLocale(locale).withZone(zone)
            is DateFormatSpec.LocalizedTime ->
                DateTimeFormatter.ofLocalizedTime(spec.style.toJavaStyle()).withLocale(locale).withZone(zone)
            is DateFormatSpec.LocalizedDateTime ->
                DateTimeFormatter.ofLocalizedDateTime(spec.dateStyle.toJavaStyle(), spec.timeStyle.toJavaStyle())
                    .withLocale(locale).withZone(zone)
            is DateFormatSpec.Pattern ->
                DateTimeFormatter.ofPattern(spec.pattern, locale).withZone(zone)
            // The skeleton is turned into the locale's own pattern for the fields it asks for.
            is DateFormatSpec.Skeleton ->
                DateTimeFormatter.ofPattern(localizedPattern(spec.skeleton, locale), locale).withZone(zone)
        }
        return formatter.format(javaInstant)
    }

    fun formatRelative(target: Instant, now: Instant, localeTag: String?): String {
        // The delta is now minus target, so it is positive when the target lies in the past.
        val delta = Duration.between(
            java.time.Instant.ofEpochSecond(target.epochSeconds, target.nanosecondsOfSecond.toLong()),
            java.time.Instant.ofEpochSecond(now.epochSeconds, now.nanosecondsOfSecond.toLong()),
        )
        val zone = ZoneId.systemDefault()
        // Both calendar dates use whole seconds only and the same system zone, so they line up
        // with the zone format uses when zoneId is null.
        val targetDate = java.time.Instant.ofEpochSecond(target.epochSeconds).atZone(zone).toLocalDate()
        val todayDate = java.time.Instant.ofEpochSecond(now.epochSeconds).atZone(zone).toLocalDate()
        // A target at 09:00 with now at 15:00 on the same date shows a short time. A target at
        // 23:30 with now at 00:10 the next day falls on different dates, so it shows a long date.
        val sameDay = targetDate == todayDate && abs(delta.seconds) < 86_400L
        val spec = if (sameDay) {
            DateFormatSpec.LocalizedTime(FormatStyle.SHORT)
        } else {
            DateFormatSpec.LocalizedDate(FormatStyle.LONG)
        }
        return format(target, spec, localeTag, zoneId = null)
    }

    // JDK 17 has no skeleton lookup: takes the locale's date/time pattern of the skeleton's width and
    // keeps the fields that the skeleton names, with the separators between them.
    private fun localizedPattern(skeleton: String, locale: Locale): String {
        val fields = skeleton.map(::fieldOf).toSet()
        val hasTime = fields.any { it in "hms" }
        val hasDate = fields.any { it in "yMdE" } || !hasTime
        val width = when {
            'E' in fields -> java.time.format.FormatStyle.FULL
            "MMMM" in skeleton || "EEEE" in skeleton -> java.time.format.FormatStyle.LONG
            "MMM" in skeleton -> java.time.format.FormatStyle.MEDIUM
            else -> java.time.format.FormatStyle.SHORT
        }
        val pattern = DateTimeFormatterBuilder.getLocalizedDateTimePattern(
            if (hasDate) width else null,
            if (hasTime) java.time.format.FormatStyle.SHORT else null,
            IsoChronology.INSTANCE,
            locale,
        )
        val kept = StringBuilder()
        var separator = ""
        var i = 0
        while (i < pattern.length) {
            val c = pattern[i]
            var j = i + 1
            if (c == '\'') {
                while (j < pattern.length && pattern[j] != '\'') j++
                j = minOf(j + 1, pattern.length)
            } else if (c.isLetter()) {
                while (j < pattern.length && pattern[j] == c) j++
            } else {
                while (j < pattern.length && !pattern[j].isLetter() && pattern[j] != '\'') j++
            }
            val token = pattern.substring(i, j)
            when {
                !c.isLetter() -> separator += token
                fieldOf(c) in fields || (c == 'a' && 'h' in fields) -> {
                    if (kept.isNotEmpty()) kept.append(separator)
                    kept.append(token)
                    separator = ""
                }
                else -> separator = ""
            }
            i = j
        }
        return kept.toString().ifEmpty { pattern }
    }

    private fun fieldOf(letter: Char): Char = when (letter) {
        'u', 'y', 'Y' -> 'y'
        'L', 'M' -> 'M'
        'c', 'e', 'E' -> 'E'
        'H', 'k', 'K', 'h', 'j' -> 'h'
        else -> letter
    }

    private fun resolveLocale(localeTag: String?): Locale {
        // The caller's trimmed tag comes first, then AppLanguage.currentTag(), then an empty
        // string that falls through to the system locale.
        val tag = localeTag?.trim()?.takeIf(String::isNotEmpty)
            ?: AppLanguage.currentTag()
            ?: ""
        if (tag.isBlank()) {
            return Locale.getDefault()
        }
        val locale = Locale.forLanguageTag(tag)
        // A tag that parses to no language, such as "und", also falls back to the default.
        return if (locale.language.isNullOrBlank()) Locale.getDefault() else locale
    }

    private fun resolveZone(zoneId: String?): ZoneId {
        val id = zoneId?.trim().orEmpty()
        if (id.isBlank()) return ZoneId.systemDefault()
        // ZoneId.of throws for an unknown id such as "Mars/Base", which lands on the system zone
        // here.
        return runCatching { ZoneId.of(id) }.getOrElse { ZoneId.systemDefault() }
    }
}
