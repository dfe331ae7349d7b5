/*
 * Owns the observable locale state and passes each change on to AppLanguage, Localina's
 * LocaleUpdater and the host. setLocale updates the state first, then resolves a concrete tag for
 * Localina and the host, because they always receive a tag even when the choice is the system
 * default. Adapters are created once per requested locale during composition, or once per call
 * when a locale is applied synchronously.
 */
package com.dratebex.telleny.localization.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.dratebex.telleny.datetime.AppLanguage
import com.dratebex.telleny.localization.AppLocale
import com.dratebex.telleny.localization.LocaleProvider
import io.github.sudarshanmhasrup.localina.api.LocaleUpdater
import java.util.Locale

/**
 * App-owned Localina locale adapter.
 *
 * - bridges app `AppLocale` into the shared `LocaleProvider` contract,
 * - forwards locale changes to Localina and the host,
 * - provides a single internal location for locale state ownership.
 */
internal class LocalinaLocaleAdapter private constructor(
    initialLocale: AppLocale,
) : LocaleProvider {
    private val _currentLocale = mutableStateOf(initialLocale)
    override val currentLocale: State<AppLocale>
        get() = _currentLocale

    override fun setLocale(code: String?) {
        _currentLocale.value = AppLocale(code)
        // A null code falls back to the system's tag, then to "en". For example, null with no
        // system tag gives "en", while AppLanguage still receives null.
        val languageTag = code ?: systemLanguageTag() ?: FALLBACK_LANGUAGE_TAG
        AppLanguage.select(code)
        LocaleUpdater.updateLocale(languageTag)
        reflectLocaleInHost(languageTag)
        // Reverting to system default: also clear the persisted override.
        if (code == null) clearPersistedLocaleOverride()
    }

    companion object {
        /**
         * The language the JVM started with. Localina moves the default locale to every chosen
         * language, so platformLocaleTag() would keep an earlier choice for "System".
         */
        private fun systemLanguageTag(): String? =
            Locale(System.getProperty("user.language").orEmpty(), System.getProperty("user.country").orEmpty())
                .takeIf { it.language.isNotBlank() }?.toLanguageTag()

        /**
         * Synchronously applies the given app locale to the current process.
         */
        fun applyLocale(locale: AppLocale) {
            LocalinaLocaleAdapter(locale).setLocale(locale.code)
        }

        /**
         * Initializes and returns the shared adapter for the current composition.
         *
         * A new adapter is created and applied whenever the requested [AppLocale]
         * changes.
         */
        @Composable
        fun ensureInitialized(locale: AppLocale): LocalinaLocaleAdapter =
            remember(locale) {
                // Keyed on locale, so a different AppLocale builds and applies a new adapter once,
                // and an equal one reuses the adapter across recompositions.
                LocalinaLocaleAdapter(locale).apply { setLocale(locale.code) }
            }
    }
}
