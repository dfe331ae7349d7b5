/*
 * Stores an optional language override; currentTag returns it, or else the platform locale tag.
 */
package com.dratebex.telleny.datetime

/**
 * The user's chosen in-app language tag (BCP 47), or null to follow the system.
 *
 * Date formatting reads it through [currentTag].
 */
object AppLanguage {
    /**
     * Volatile so that a select on one thread is seen by later currentTag reads on other threads.
     */
    @Volatile
    private var selectedTag: String? = null

    /** Set or clear (null = system) the selected language; trimmed, blank treated as null. */
    fun select(tag: String?) {
        selectedTag = tag?.trim()?.takeIf { it.isNotEmpty() }
    }

    /** The effective formatting locale: the chosen language, else the system locale. */
    fun currentTag(): String? = selectedTag ?: platformLocaleTag()
}
