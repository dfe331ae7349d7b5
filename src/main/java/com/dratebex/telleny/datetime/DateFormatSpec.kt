package com.dratebex.telleny.datetime

/**
 * The locale-formatting vocabulary: a CLDR pattern (including quoted literals
 * like `'de' MMM yyyy`), a CLDR skeleton, or a locale-driven style for the
 * date, the time or both.
 */
sealed interface DateFormatSpec {
    /** A CLDR pattern, e.g. `"MMM d, yyyy"`, `"EEEE, MMMM d"`. */
    data class Pattern(val pattern: String) : DateFormatSpec

    /** A CLDR skeleton (alphabet-only fields), e.g. `"yMMMd"`, `"jm"`. */
    data class Skeleton(val skeleton: String) : DateFormatSpec

    /** A locale-driven style for the date part only. */
    data class LocalizedDate(val style: FormatStyle) : DateFormatSpec

    /** A locale-driven style for the time part only. */
    data class LocalizedTime(val style: FormatStyle) : DateFormatSpec

    /** A locale-driven dual style, e.g. SHORT/SHORT. */
    data class LocalizedDateTime(val dateStyle: FormatStyle, val timeStyle: FormatStyle) : DateFormatSpec
}
