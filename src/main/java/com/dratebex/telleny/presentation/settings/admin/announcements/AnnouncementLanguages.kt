package com.dratebex.telleny.presentation.settings.admin.announcements

import com.dratebex.telleny.contracts.locale.LanguageNames
import com.dratebex.telleny.contracts.user.UserSettingsContract

/**
 * The languages an announcement can be translated into.
 *
 * The list is the app's shipped language set, sourced from the contract.
 */
internal object AnnouncementLanguages {

    /**
     * The BCP-47 tags offered as translation targets: exactly the contract's
     * supported explicit languages.
     */
    val ALL: List<String> =
        UserSettingsContract.UiLocale.SUPPORTED_EXPLICIT.toList()

    /**
     * English label for a tag. Unknown tags fall back to their code rather
     * than rendering blank.
     */
    fun label(tag: String): String = when (tag) {
        "zh" -> "Chinese (Simplified)"
        "zh-TW" -> "Chinese (Traditional)"
        else -> LanguageNames.englishNameOf(tag) ?: tag
    }
}
