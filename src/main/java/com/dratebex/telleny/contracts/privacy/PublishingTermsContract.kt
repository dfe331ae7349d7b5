/*
 * Holds the version stamps of the publishing terms and builds their public URL, taking locale
 * support and normalization from the privacy policy contract.
 */
package com.dratebex.telleny.contracts.privacy

/**
 * Version stamp and public location of the publishing terms.
 *
 * English is the default locale; locale handling is shared with the privacy policy.
 */
object PublishingTermsContract {
    const val CURRENT_VERSION: String = "2026-11-21"
    const val CURRENT_REVISION: String = "1"
    const val EFFECTIVE_AT: String = "2026-11-21T00:00:00Z"
    const val CONTENT_SHA256: String =
        "6c86621621e27f89c6fd6ed97f70821f66cad3e4c07450ed9f0c137a7bef72aa"
    const val DEFAULT_LOCALE: String = "en"
    const val PUBLIC_ORIGIN: String = "https://app.example"

    val supportedLocales: Set<String>
        get() = PrivacyPolicyContract.getSupportedLocales()

    fun normalizeLocale(tag: String?): String = PrivacyPolicyContract.normalizeLocale(tag)

    /**
     * The default locale maps to the bare path; any other normalized tag, say fr, becomes
     * /publishing-terms/fr/.
     */
    fun publicPath(locale: String?): String {
        val normalized = normalizeLocale(locale)
        return if (normalized == DEFAULT_LOCALE) "/publishing-terms/" else "/publishing-terms/${normalized.lowercase()}/"
    }

    /**
     * Appends the current version as a query parameter, so a new version yields a distinct URL.
     */
    fun publicUrl(locale: String?): String =
        "$PUBLIC_ORIGIN${publicPath(locale)}?version=$CURRENT_VERSION"
}
