/*
 * Persists the account sync cache state in a Preferences DataStore under a single key, using the
 * shared DataStoreManager base for serialization and access.
 */
package com.dratebex.telleny.feature.chat.sync

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import com.dratebex.telleny.feature.persistence.DataStoreManager

/**
 * Both mapping lambdas are identity, so the stored type and the exposed type are the same cache
 * state.
 */
class DataStoreAccountSyncLocalStore(
    dataStore: DataStore<Preferences>,
) : DataStoreManager<AccountSyncCacheState, AccountSyncCacheState>(
    dataStore,
    "KEY_ACCOUNT_SYNC",
    AccountSyncCacheState.serializer(),
    { it },
    { it },
), AccountSyncLocalStore {
    override suspend fun get(): AccountSyncCacheState? = getData()

    override suspend fun set(state: AccountSyncCacheState) {
        setData(state)
    }
}
