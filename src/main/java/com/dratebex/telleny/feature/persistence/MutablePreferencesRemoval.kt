/*
 * Removes a key from mutable preferences, checking membership first so an absent key is left
 * untouched.
 */
package com.dratebex.telleny.feature.persistence

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** Elimina la clave solo cuando existe. */
fun <T> MutablePreferences.removeIfPresent(key: Preferences.Key<T>) {
    if (contains(key)) {
        remove(key)
    }
}
