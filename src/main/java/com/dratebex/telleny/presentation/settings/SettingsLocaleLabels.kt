package com.dratebex.telleny.presentation.settings

import androidx.compose.runtime.Composable
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_chinese
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_chinese_traditional
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_czech
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_dutch
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_english
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_filipino
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_french
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_german
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_indonesian
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_italian
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_japanese
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_korean
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_malay
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_polish
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_portuguese
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_russian
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_spanish
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_system
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_thai
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_turkish
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_ukrainian
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_vietnamese
import com.dratebex.telleny.contracts.user.UserSettingsContract
import org.jetbrains.compose.resources.stringResource

/** Localized display name for a UI locale; unknown codes fall back to "System". */
@Composable
fun settingsLocaleDisplayLabel(locale: String?): String = when (UserSettingsContract.UiLocale.normalizeOrDefault(locale)) {
    "system" -> stringResource(Res.string.settings_detail_language_system)
    "cs" -> stringResource(Res.string.settings_detail_language_czech)
    "de" -> stringResource(Res.string.settings_detail_language_german)
    "en" -> stringResource(Res.string.settings_detail_language_english)
    "es" -> stringResource(Res.string.settings_detail_language_spanish)
    "fr" -> stringResource(Res.string.settings_detail_language_french)
    "id" -> stringResource(Res.string.settings_detail_language_indonesian)
    "it" -> stringResource(Res.string.settings_detail_language_italian)
    "ja" -> stringResource(Res.string.settings_detail_language_japanese)
    "ko" -> stringResource(Res.string.settings_detail_language_korean)
    "ms" -> stringResource(Res.string.settings_detail_language_malay)
    "nl" -> stringResource(Res.string.settings_detail_language_dutch)
    "pl" -> stringResource(Res.string.settings_detail_language_polish)
    "pt" -> stringResource(Res.string.settings_detail_language_portuguese)
    "ru" -> stringResource(Res.string.settings_detail_language_russian)
    "th" -> stringResource(Res.string.settings_detail_language_thai)
    "tr" -> stringResource(Res.string.settings_detail_language_turkish)
    "uk" -> stringResource(Res.string.settings_detail_language_ukrainian)
    "vi" -> stringResource(Res.string.settings_detail_language_vietnamese)
    "zh" -> stringResource(Res.string.settings_detail_language_chinese)
    "fil" -> stringResource(Res.string.settings_detail_language_filipino)
    "zh-TW" ->
        stringResource(Res.string.settings_detail_language_chinese_traditional)
    else -> stringResource(Res.string.settings_detail_language_system)
}

/** Choices shown on Language Settings (System first, then the 21 supported languages). */
val languageSelectionCodes: List<String> = listOf(
    "system",
    "en",
    "es",
    "pt",
    "fr",
    "de",
    "it",
    "nl",
    "pl",
    "cs",
    "tr",
    "ru",
    "uk",
    "fil",
    "id",
    "ms",
    "th",
    "ja",
    "ko",
    "vi",
    "zh",
    "zh-TW",
)

/**
 * Language name in its own script.
 * "System" is the only entry with no endonym.
 */
fun settingsLocaleEndonym(locale: String): String? = when (locale) {
    "en" -> "English"
    "es" -> "Español"
    "pt" -> "Português"
    "fr" -> "Français"
    "de" -> "Deutsch"
    "it" -> "Italiano"
    "nl" -> "Nederlands"
    "pl" -> "Polski"
    "cs" -> "Čeština"
    "tr" -> "Türkçe"
    "ru" -> "Русский"
    "uk" -> "Українська"
    "fil" -> "Filipino"
    "id" -> "Bahasa Indonesia"
    "ms" -> "Bahasa Melayu"
    "th" -> "ไทย"
    "ja" -> "日本語"
    "ko" -> "한국어"
    "vi" -> "Tiếng Việt"
    "zh" -> "简体中文"
    "zh-TW" -> "繁體中文"
    else -> null
}
