/*
 * English display names of language tags, from the JDK's locale data.
 */
package com.dratebex.telleny.contracts.locale

import java.util.Locale

object LanguageNames {
    /**
     * For example "de" gives "German" and "pt-BR" gives "Portuguese (Brazil)"; a tag with no known
     * language gives null.
     */
    fun englishNameOf(tag: String): String? {
        val locale = Locale.forLanguageTag(tag.trim().replace('_', '-'))
        if (locale.language.isNullOrBlank()) return null
        val name = locale.getDisplayName(Locale.ENGLISH)
        // The JDK echoes an unknown language code back as its name.
        return name.takeIf { it.isNotBlank() && !it.equals(locale.language, ignoreCase = true) }
    }
}
