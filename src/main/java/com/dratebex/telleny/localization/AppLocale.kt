/*
 * Wraps an optional language code, where a null code means following the system default.
 */
package com.dratebex.telleny.localization

/**
 * The user-selected locale for the application.
 *
 * [code] is a BCP 47 language code (e.g. `"en"`, `"ne"`, `"ne-Deva"`) or
 * `null` to follow the device / app default.
 */
data class AppLocale(val code: String?) {
    /** True when the locale follows the system default (no explicit override). */
    val isSystem: Boolean get() = code == null

    companion object {
        /**
         * Null-code instance, so isSystem is true for it.
         */
        val System = AppLocale(null)
    }
}
