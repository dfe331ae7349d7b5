/*
 * Declares the suspending remote calls for the user's general profile, account deletion and
 * settings, and exchanges the contract request and response types directly.
 */
package com.dratebex.telleny.feature.user.data.service

import com.dratebex.telleny.contracts.user.UserGeneralProfileResponse
import com.dratebex.telleny.contracts.user.UserSettingsResponse
import com.dratebex.telleny.contracts.user.UserSettingsUpdateRequest

interface UserSettingsService {
    suspend fun getGeneralProfile(): UserGeneralProfileResponse

    suspend fun deleteAccount()

    suspend fun getSettings(): UserSettingsResponse

    suspend fun updateSettings(request: UserSettingsUpdateRequest): UserSettingsResponse

    suspend fun getSettingsByNamespace(namespace: String): UserSettingsResponse

    /**
     * Removes a single setting by key and returns nothing, so callers get no updated settings
     * snapshot.
     */
    suspend fun deleteSetting(key: String)
}
