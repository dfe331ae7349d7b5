/*
 * Holds the current policy revision metadata and maps any locale tag onto the supported set.
 * normalizeLocale feeds publicPath, which publicUrl extends with the current version query.
 */
package com.dratebex.telleny.contracts.privacy

import java.util.Locale

/**
 * Public privacy/terms revision the app may present, with its supported locales and URLs.
 */
object PrivacyPolicyContract {
    const val CURRENT_VERSION = "2026-12-02"
    const val CURRENT_REVISION = "1"
    const val EFFECTIVE_AT = "2026-12-02T00:00:00Z"
    const val CONTENT_SHA256 = "a12c6996730819ed83bf86b31c1723f7fcfadf4f6c52320ceffa64ee75942055"
    const val DEFAULT_LOCALE = "en"
    const val PUBLIC_ORIGIN = "https://privacy-portal.example"

    private val supportedLocales = setOf(
        "en",
        "cs",
        "de",
        "es",
        "fil",
        "fr",
        "id",
        "it",
        "ja",
        "ko",
        "ms",
        "nl",
        "pl",
        "pt",
        "ru",
        "th",
        "tr",
        "uk",
        "vi",
        "zh",
        "zh-TW"
    )

    fun getSupportedLocales(): Set<String> = supportedLocales

    fun normalizeLocale(tag: String?): String {
        val raw = tag?.trim()?.replace('_', '-').orEmpty()
        if (raw.isEmpty()) return DEFAULT_LOCALE
        // An exact match that ignores case keeps regional variants, and the set entry fixes the
        // casing, so zh_tw yields zh-TW.
        supportedLocales.firstOrNull { it.equals(raw, ignoreCase = true) }?.let { return it }
        // Otherwise falls back to the base language: pt-BR becomes pt, and an unknown xx-YY
        // becomes en.
        val language = raw.substringBefore('-')
        return supportedLocales.firstOrNull { it.equals(language, ignoreCase = true) } ?: DEFAULT_LOCALE
    }

    fun publicPath(locale: String?): String {
        val resolved = normalizeLocale(locale)
        // The default locale gets the bare path; others are lowercased, so zh-TW gives
        // /privacy/zh-tw/.
        if (resolved == DEFAULT_LOCALE) return "/privacy/"
        return "/privacy/${resolved.lowercase(Locale.ROOT)}/"
    }

    fun publicUrl(locale: String?): String =
        "$PUBLIC_ORIGIN${publicPath(locale)}?version=$CURRENT_VERSION"

    fun termsUrl(): String = "$PUBLIC_ORIGIN/terms/"
}
