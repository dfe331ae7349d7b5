/*
 * Keeps each user's dismiss-until timestamp in Preferences DataStore under a long key built from
 * the user id, so separate accounts on one device keep separate values.
 */
package com.dratebex.telleny.feature.profile.domain

import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** [ProfileLocalPrefs] backed by Preferences DataStore. */
class DataStoreProfileLocalPrefs(private val dataStore: DataStore<Preferences>) : ProfileLocalPrefs {

    /**
     * A missing key reads as 0L, which the interface defines as not dismissed.
     */
    override fun dismissedUntil(userId: String): Flow<Long> =
        dataStore.data.map { it[dismissKey(userId)] ?: 0L }

    override suspend fun setDismissedUntil(userId: String, epochMillis: Long) {
        dataStore.edit { it[dismissKey(userId)] = epochMillis }
    }

    private fun dismissKey(userId: String): Preferences.Key<Long> =
        longPreferencesKey("profile_todo_dismissed_until_$userId")
}
