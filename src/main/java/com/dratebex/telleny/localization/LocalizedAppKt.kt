/*
 * Connects the app locale to Compose. The root composable gets an adapter keyed on the requested
 * locale, wraps the content in LocalinaApp and publishes the adapter's live locale through
 * LocalAppLocale. When that locale is the system default, it clears the persisted override after
 * each applied composition. applyAppLocale applies a locale without any composition.
 */
package com.dratebex.telleny.localization

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import com.dratebex.telleny.localization.internal.LocalinaLocaleAdapter
import com.dratebex.telleny.localization.internal.clearPersistedLocaleOverride
import io.github.sudarshanmhasrup.localina.api.LocalinaApp

/**
 * Synchronously updates the shared app locale without applying a value to the
 * current composition tree.
 */
fun applyAppLocale(locale: AppLocale) {
    // Each call builds a new adapter, so state observed through an adapter obtained from
    // composition is not updated.
    LocalinaLocaleAdapter.applyLocale(locale)
}

/**
 * Root localization wrapper for the Telleny application.
 *
 * Provides the active locale to the content through [LocalAppLocale].
 *
 * @param locale The current [AppLocale] to render UI under. `null` code means
 *   "follow device/app default".
 * @param content The application composable tree.
 */
@Composable
fun LocalizedApp(
    locale: AppLocale,
    content: @Composable () -> Unit,
) {
    val adapter = LocalinaLocaleAdapter.ensureInitialized(locale)
    LocalinaApp {
        // Reading the state here recomposes this block whenever setLocale changes it on the
        // adapter.
        val effectiveLocale = adapter.currentLocale.value
        SideEffect {
            if (effectiveLocale.isSystem) clearPersistedLocaleOverride()
        }
        CompositionLocalProvider(
            LocalAppLocale provides effectiveLocale,
        ) {
            content()
        }
    }
}

/**
 * Exposes the shared app-owned locale adapter for callers that need runtime
 * locale selection outside the initial composition flow.
 */
@Composable
fun rememberLocaleProvider(locale: AppLocale): LocaleProvider =
    LocalinaLocaleAdapter.ensureInitialized(locale)
