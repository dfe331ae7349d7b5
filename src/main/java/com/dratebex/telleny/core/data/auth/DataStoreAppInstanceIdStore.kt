/*
 * Keeps one persistent app instance ID in DataStore and creates and saves it on the first request.
 * An unlocked read handles the usual case where an ID already exists. When none exists, the mutex
 * serialises creation, and the ID is read again inside the lock so that concurrent callers on this
 * instance all get the same ID.
 */
package com.dratebex.telleny.core.data.auth

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DataStoreAppInstanceIdStore(
    private val dataStore: DataStore<Preferences>
) : AppInstanceIdStore {

    private val mutex = Mutex()

    override suspend fun getOrCreateAppInstanceId(): String {
        readAppInstanceId()?.let { return it }

        return mutex.withLock {
            readAppInstanceId() ?: generateAppInstanceId().also { generated ->
                dataStore.edit { preferences ->
                    preferences[APP_INSTANCE_ID_KEY] = generated
                }
            }
        }
    }

    private suspend fun readAppInstanceId(): String? {
        // A stored value that is blank after trimming counts as missing, so a new ID replaces it.
        return dataStore.data.first()[APP_INSTANCE_ID_KEY]
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
    }

    private companion object {
        val APP_INSTANCE_ID_KEY = stringPreferencesKey("KEY_APP_INSTANCE_ID")
    }
}
