/*
 * Persists the signed-in user's AuthInfo through the shared DataStoreManager, stored as an
 * AuthSessionCacheModel that is serialized under one preferences key. The two lambdas copy the
 * domain model and the cache model field by field. observeAuthInfo and set pass straight through
 * to the manager's observeData and setData.
 */
package com.dratebex.telleny.core.data.auth

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.dratebex.telleny.feature.auth.domain.AuthInfo
import com.dratebex.telleny.feature.auth.domain.AuthUser
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.persistence.DataStoreManager
import kotlinx.coroutines.flow.Flow

class DataStoreSessionStorage(
    dataStore: DataStore<Preferences>
) :
    SessionStorage,
    DataStoreManager<AuthInfo, AuthSessionCacheModel>(
        dataStore = dataStore,
        operationalKey = "KEY_AUTH_INFO",
        serializer = AuthSessionCacheModel.serializer(),
        toDomain = { cache ->
            AuthInfo(
                accessToken = cache.accessToken,
                refreshToken = cache.refreshToken,
                sessionId = cache.sessionId,
                lastSyncedAtEpochMs = cache.lastSyncedAtEpochMs,
                user = AuthUser(
                    id = cache.user.id,
                    email = cache.user.email,
                    username = cache.user.username,
                    hasVerifiedEmail = cache.user.hasVerifiedEmail,
                    profilePictureUrl = cache.user.profilePictureUrl,
                    roles = cache.user.roles.toSet(),
                    status = cache.user.status,
                    canUseTestingEndpoints = cache.user.canUseTestingEndpoints,
                    canRefillCredits = cache.user.canRefillCredits,
                    betaFeaturesEnabled = cache.user.betaFeaturesEnabled,
                )
            )
        },
        toSerializable = { user ->
            AuthSessionCacheModel(
                accessToken = user.accessToken,
                refreshToken = user.refreshToken,
                sessionId = user.sessionId,
                lastSyncedAtEpochMs = user.lastSyncedAtEpochMs,
                user = AuthUserCacheModel(
                    id = user.user.id,
                    email = user.user.email,
                    username = user.user.username,
                    hasVerifiedEmail = user.user.hasVerifiedEmail,
                    profilePictureUrl = user.user.profilePictureUrl,
                    roles = user.user.roles.toList().sortedBy { it.name },
                    status = user.user.status,
                    canUseTestingEndpoints = user.user.canUseTestingEndpoints,
                    canRefillCredits = user.user.canRefillCredits,
                    betaFeaturesEnabled = user.user.betaFeaturesEnabled,
                ),
            )
        }
    ) {
    override fun observeAuthInfo(): Flow<AuthInfo?> = observeData()

    // A null value goes straight to setData, and DataStoreManager decides how null is stored.
    override suspend fun set(info: AuthInfo?) = setData(info)
}
