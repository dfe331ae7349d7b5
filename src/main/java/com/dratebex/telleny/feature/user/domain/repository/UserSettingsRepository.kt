/*
 * Declares the contract for user settings: a stream to observe them, and suspend calls to refresh,
 * read, upsert or delete entries. Each remote call returns the updated UserSettings or a remote
 * DataError.
 */
package com.dratebex.telleny.feature.user.domain.repository

import com.dratebex.telleny.contracts.user.UserSettingUpsertEntryRequest
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.user.domain.models.UserSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

interface UserSettingsRepository {
    /**
     * Emits a nullable value, so collectors must handle null as well as settings.
     */
    fun observeSettings(): Flow<UserSettings?>
    suspend fun refreshSettings(): Result<UserSettings, DataError.Remote>
    suspend fun refreshSettingsByNamespace(namespace: String): Result<UserSettings, DataError.Remote>
    /**
     * Returns no Result, so callers get no remote error back from this call.
     */
    suspend fun applyLocalSettings(entries: List<UserSettingUpsertEntryRequest>)
    suspend fun getSettings(): Result<UserSettings, DataError.Remote>
    suspend fun updateSetting(
        key: String,
        value: String,
    ): Result<UserSettings, DataError.Remote>

    suspend fun deleteSetting(key: String): Result<UserSettings, DataError.Remote>

    suspend fun updateSettings(
        entries: List<UserSettingUpsertEntryRequest>,
    ): Result<UserSettings, DataError.Remote>

    /**
     * The default body does nothing, so implementers may leave this call out.
     */
    suspend fun clearAccountCache() = Unit

    /**
     * The theme of the locally cached settings, or null when none are cached.
     */
    suspend fun getCachedTheme(): String? = observeSettings().firstOrNull()?.uiTheme
}
