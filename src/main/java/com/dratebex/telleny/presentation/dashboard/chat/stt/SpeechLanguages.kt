/*
 * Keeps the curated list of speech languages the picker offers and maps free-form locale strings
 * onto its tags. normalize reduces any locale string to a short tag. endonymOf uses that tag to
 * find a display name. defaultFor goes from the app locale setting to the device locale,
 * normalizes the result and checks it against the curated set.
 */
package com.dratebex.telleny.presentation.dashboard.chat.stt

import androidx.compose.ui.text.intl.Locale

import com.dratebex.telleny.contracts.user.UserSettingsContract

object SpeechLanguages {
    val all: List<SpeechLanguageOption> = listOf(
        SpeechLanguageOption("en", "English"),
        SpeechLanguageOption("es", "Español"),
        SpeechLanguageOption("pt", "Português"),
        SpeechLanguageOption("fr", "Français"),
        SpeechLanguageOption("de", "Deutsch"),
        SpeechLanguageOption("it", "Italiano"),
        SpeechLanguageOption("nl", "Nederlands"),
        SpeechLanguageOption("pl", "Polski"),
        SpeechLanguageOption("cs", "Čeština"),
        SpeechLanguageOption("tr", "Türkçe"),
        SpeechLanguageOption("ru", "Русский"),
        SpeechLanguageOption("uk", "Українська"),
        SpeechLanguageOption("fil", "Filipino"),
        SpeechLanguageOption("id", "Bahasa Indonesia"),
        SpeechLanguageOption("ms", "Bahasa Melayu"),
        SpeechLanguageOption("th", "ไทย"),
        SpeechLanguageOption("ja", "日本語"),
        SpeechLanguageOption("ko", "한국어"),
        SpeechLanguageOption("vi", "Tiếng Việt"),
        SpeechLanguageOption("zh", "简体中文"),
        SpeechLanguageOption("zh-Hant", "繁體中文"),
    )

    /**
     * Built once from all and used by defaultFor for membership checks, so adding an entry to all
     * also makes its tag an allowed default.
     */
    private val tags = all.mapTo(mutableSetOf()) { it.tag }

    /**
     * A tag outside the list falls back to its normalized form, so sw-KE displays as sw.
     */
    fun endonymOf(tag: String): String =
        all.firstOrNull { it.tag == normalize(tag) }?.endonym ?: normalize(tag)

    /**
     * Lowercased ISO-639 primary code with the legacy fold `in` → `id`
     * and script/region suffixes dropped so `en-US` and `en-GB` collapse
     * to `en`. Chinese keeps its script identity: `zh` (Simplified) vs
     * `zh-Hant` (Traditional, also for `tw`, `hk` and `mo` regions);
     * `tl` (legacy Tagalog) folds to `fil`. Blank input yields `en`.
     */
    fun normalize(raw: String): String {
        // Underscores become hyphens so pt_BR splits into pt and BR. Empty pieces from doubled or
        // trailing separators are dropped, which is how blank input reaches the en default.
        val parts = raw.trim().replace('_', '-').split('-').filter { it.isNotEmpty() }
        if (parts.isEmpty()) return "en"
        val primary = parts.first().lowercase().let { code ->
            when (code) {
                "in" -> "id"
                else -> code
            }
        }
        // Every later subtag is checked, so zh_TW, zh-Hant-TW and zh-hant all give zh-Hant, while
        // zh-CN or bare zh give zh.
        if (primary == "zh") {
            val region = parts.drop(1).map { it.lowercase() }
            val traditional = region.any {
                it == "hant" || it == "tw" || it == "hk" || it == "mo"
            }
            return if (traditional) "zh-Hant" else "zh"
        }
        if (primary == "tl") return "fil"
        return primary
    }

    /**
     * Default language tag for a given app UI locale. Uses the app
     * locale, or the OS locale when the app follows the system, then
     * English. Inputs that normalize to a tag outside the curated
     * picker fall back to English.
     */
    fun defaultFor(uiLocale: String?, deviceLocaleTag: String = Locale.current.toLanguageTag()): String {
        val candidate = UserSettingsContract.UiLocale.normalizeOrDefault(uiLocale)
        val source = if (candidate == "system") deviceLocaleTag else candidate
        val normalized = normalize(source)
        // A normalized tag outside the curated set, such as sw from the device tag sw-KE, falls
        // back to en, while in-ID becomes id and is kept.
        return normalized.takeIf { it in tags } ?: "en"
    }
}
