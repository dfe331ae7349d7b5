/*
 * Reports the JVM default locale as a language tag, or null without a language.
 */
package com.dratebex.telleny.datetime

import java.util.Locale

internal fun platformLocaleTag(): String? {
    val locale = Locale.getDefault()
    if (locale.language.isNullOrBlank()) return null
    return locale.toLanguageTag().takeIf(String::isNotBlank)
}
