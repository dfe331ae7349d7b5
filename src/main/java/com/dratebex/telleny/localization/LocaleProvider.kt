package com.dratebex.telleny.localization

import androidx.compose.runtime.State

/** Applies locale changes to the host UI engine and exposes the active [AppLocale]. */
interface LocaleProvider {
    /** Currently active [AppLocale] as a Compose-observable state. */
    val currentLocale: State<AppLocale>

    /**
     * Switches the application language at runtime.
     *
     * Calling with `null` restores the system default locale and clears the
     * persisted override.
     *
     * @param code BCP 47 language tag (for example `"ne-NP"`, `"hi-IN"`),
     * or `null` to follow the device default locale.
     */
    fun setLocale(code: String?)
}
