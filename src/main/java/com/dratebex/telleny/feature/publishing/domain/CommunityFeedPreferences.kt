/*
 * Keeps the chosen community feed mode as its wire string in a preferences store and maps it back
 * to an enum entry on read.
 */
package com.dratebex.telleny.feature.publishing.domain

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.dratebex.telleny.contracts.publishing.FeedMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Persists the user's selected community feed mode. */
class CommunityFeedPreferences(
    private val store: DataStore<Preferences>,
) {
    /**
     * Emits null when nothing is stored or the stored string matches no entry's wireValue.
     */
    val mode: Flow<FeedMode?> = store.data.map { preferences ->
        FeedMode.entries.firstOrNull { it.wireValue == preferences[MODE] }
    }

    suspend fun setMode(mode: FeedMode) {
        // Overwrites any earlier value under the same key.
        store.edit { it[MODE] = mode.wireValue }
    }

    private companion object {
        /**
         * The single key shared by reads and writes.
         */
        val MODE = stringPreferencesKey("community_feed_mode")
    }
}
