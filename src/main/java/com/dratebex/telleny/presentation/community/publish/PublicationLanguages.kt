/*
 * A fixed table of publication languages, keyed by code with native labels. normalize turns
 * free-form input into a listed code, and label turns a code back into display text. Both read
 * byCode, which is built from all, so adding a pair to all updates both lookups.
 */
package com.dratebex.telleny.presentation.community.publish

/**
 * The languages a publication can be marked in, as code to label pairs. Labels are the
 * languages' own names.
 */
object PublicationLanguages {

    /**
     * Codes must stay unique, because toMap in byCode keeps only the last pair for a repeated
     * code. Label matching in normalize returns the first pair that matches.
     */
    val all: List<Pair<String, String>> = listOf(
        "en" to "English",
        "es" to "Español",
        "pt" to "Português",
        "fr" to "Français",
        "de" to "Deutsch",
        "it" to "Italiano",
        "nl" to "Nederlands",
        "pl" to "Polski",
        "cs" to "Čeština",
        "uk" to "Українська",
        "ru" to "Русский",
        "tr" to "Türkçe",
        "id" to "Bahasa Indonesia",
        "ms" to "Bahasa Melayu",
        "fil" to "Filipino",
        "vi" to "Tiếng Việt",
        "th" to "ไทย",
        "ja" to "日本語",
        "ko" to "한국어",
        "zh" to "中文",
    )

    /**
     * Normalizes a language tag to one of the listed codes.
     *
     * Accepts an exact code, a language's own label (case-insensitively), or a tag whose primary
     * subtag is a listed code (`en-US`, `en_US`, `EN`). Returns null when the tag is null, blank,
     * or nothing matches.
     */
    fun normalize(tag: String?): String? {
        // A null, empty or whitespace-only tag returns null before any lookup.
        val value = tag?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        // Exact code first (covers "zh", "fil", and anything already canonical).
        if (byCode.containsKey(value)) return value
        // A language's own name matches case-insensitively.
        all.firstOrNull { (_, label) -> label.equals(value, ignoreCase = true) }
            ?.let { return it.first }
        // Primary language subtag, case-insensitively, validated ("en-US"→"en", "zh_Hans"→"zh").
        val primary = value.replace('_', '-').substringBefore('-').lowercase()
        // For example, " EN_us " trims to "EN_us", which matches neither a code nor a label. It
        // becomes "EN-us", then "EN", then "en", which is listed. "xx-YY" yields null.
        return if (primary in byCode) primary else null
    }

    /** The label for [tag], falling back to its primary subtag's label and then to the tag itself. */
    fun label(tag: String): String =
        byCode[tag] ?: byCode[tag.substringBefore('-').lowercase()] ?: tag

    /**
     * Object properties initialise in declaration order, so all is already built here.
     */
    private val byCode = all.toMap()
}
