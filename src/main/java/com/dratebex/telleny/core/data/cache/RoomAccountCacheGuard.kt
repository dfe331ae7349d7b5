/*
 * Decides whether the chat and story caches still belong to the given account and schema version,
 * and wipes them when they do not. Each reconcile runs under one mutex: it reads the stored
 * binding, compares it, clears the databases, then records the new binding. The binding is written
 * only after the wipe, so a failed wipe leaves the old binding in place.
 */
package com.dratebex.telleny.core.data.cache

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import com.dratebex.telleny.domain.logger.TellenyLogger
import com.dratebex.telleny.feature.chat.database.TellenyChatDatabase
import com.dratebex.telleny.feature.dashboard.database.TellenyStoryDatabase
import com.dratebex.telleny.feature.persistence.removeIfPresent
import com.dratebex.telleny.feature.user.domain.repository.UserSettingsRepository

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Clears all tables of the chat and story Room databases when the bound account id changes or the
 * cache schema version differs from the stored one. On a switch away from a previously bound
 * account the user settings account cache is cleared as well. The bound account id and schema
 * version are recorded in [dataStore] only after the wipe succeeded.
 */
class RoomAccountCacheGuard(
    private val dataStore: DataStore<Preferences>,
    private val chatDatabase: TellenyChatDatabase,
    private val storyDatabase: TellenyStoryDatabase,
    private val logger: TellenyLogger,
    private val userSettingsRepository: UserSettingsRepository,
    private val cacheSchemaVersion: Int = CACHE_SCHEMA_VERSION,
) : AccountCacheGuard {

    /**
     * Serializes reconcile calls, so two concurrent callers cannot both read the same stale
     * binding and both wipe.
     */
    private val mutex = Mutex()

    override suspend fun reconcile(accountId: String?) {
        mutex.withLock {
            // If the store emits nothing, both bound values become null, so versionChanged is true
            // and the caches are wiped.
            val preferences = dataStore.data.firstOrNull()
            val boundAccountId = preferences?.get(BOUND_ACCOUNT_KEY)
            val boundVersion = preferences?.get(CACHE_VERSION_KEY)
            val accountChanged = boundAccountId != accountId
            // On a first run no version is stored, so even reconcile(null) with no bound account
            // wipes and then stores version 1.
            val versionChanged = boundVersion == null || boundVersion != cacheSchemaVersion
            if (!accountChanged && !versionChanged) return@withLock

            logger.info(
                "account_cache_reconcile wipe=true" +
                    " accountChanged=$accountChanged versionChanged=$versionChanged" +
                    " boundVersion=$boundVersion targetVersion=$cacheSchemaVersion",
            )
            try {
                chatDatabase.clearAllTables()
                storyDatabase.clearAllTables()
                if (accountChanged && boundAccountId != null) {
                    // Only clear the account's settings cache when switching away from a
                    // previously bound account.
                    userSettingsRepository.clearAccountCache()
                }
            } catch (error: Throwable) {
                logger.warn("account_cache_clear_failed error=${error.message}")
                // Rethrows without editing the store, so the next reconcile sees the same mismatch
                // and tries the wipe again.
                throw error
            }

            dataStore.edit { writable ->
                writable[CACHE_VERSION_KEY] = cacheSchemaVersion
                // Logging out removes the binding. A later login then counts as changed with a
                // null bound id, so the caches are wiped but the settings cache is not cleared
                // again.
                if (accountId == null) {
                    writable.removeIfPresent(BOUND_ACCOUNT_KEY)
                } else {
                    writable[BOUND_ACCOUNT_KEY] = accountId
                }
            }
        }
    }

    companion object {
        /**
         * Cache schema version; a stored version that differs from it wipes the cache.
         */
        const val CACHE_SCHEMA_VERSION = 1

        internal val BOUND_ACCOUNT_KEY = stringPreferencesKey("KEY_CACHE_BOUND_ACCOUNT_ID")
        internal val CACHE_VERSION_KEY = intPreferencesKey("KEY_CACHE_SCHEMA_VERSION")
    }
}
