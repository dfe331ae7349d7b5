/*
 * Suspending contract for one cached sync state that can be read, replaced or cleared.
 */
package com.dratebex.telleny.feature.chat.sync

interface AccountSyncLocalStore {
    suspend fun get(): AccountSyncCacheState?
    suspend fun set(state: AccountSyncCacheState)
    suspend fun clear()
}
