/*
 * Abstracts local settings storage as a live Flow, a one-shot read and a write, all of which allow
 * null settings.
 */
package com.dratebex.telleny.feature.user.data.local

import com.dratebex.telleny.feature.user.domain.models.UserSettings
import kotlinx.coroutines.flow.Flow

interface UserSettingsLocalStore {
    fun observeSettings(): Flow<UserSettings?>
    suspend fun getSettings(): UserSettings?
    suspend fun setSettings(settings: UserSettings?)
}
