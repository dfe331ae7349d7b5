/*
 * Persists UserSettings in a Preferences DataStore by giving the generic DataStoreManager a
 * serializer for UserSettingsCacheModel and two field-by-field converters, one from the cached
 * model to the domain model and one back. Reading, observing and writing all run through the base
 * class, and this class only adapts its observeData, getData and setData calls to the
 * UserSettingsLocalStore interface. Both converters name every stored field explicitly, so a new
 * settings field is kept only once it is added to the cache model and to both lambdas.
 */
package com.dratebex.telleny.feature.user.data.local

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.dratebex.telleny.feature.persistence.DataStoreManager
import com.dratebex.telleny.feature.user.domain.models.UserSettings
import kotlinx.coroutines.flow.Flow

/**
 * The key string names the single preferences entry that holds the whole serialized settings
 * object.
 */
class DataStoreUserSettingsLocalStore(
    dataStore: DataStore<Preferences>
) : DataStoreManager<UserSettings, UserSettingsCacheModel>(
    dataStore,
    "KEY_USER_SETTINGS",
    UserSettingsCacheModel.serializer(),
    { cache ->
        UserSettings(
            uiTheme = cache.uiTheme,
            uiLocale = cache.uiLocale,
            reduceMotion = cache.reduceMotion,
            editorFontSize = cache.editorFontSize,
            typewriterMode = cache.typewriterMode,
            focusMode = cache.focusMode,
            emailNotifications = cache.emailNotifications,
            pushNotifications = cache.pushNotifications,
            announcementNotifications = cache.announcementNotifications,
            betaEnabled = cache.betaEnabled,
            chatAiModel = cache.chatAiModel,
            chatAiReasoningEffortFlash = cache.chatAiReasoningEffortFlash,
            chatAiReasoningEffortPro = cache.chatAiReasoningEffortPro,
            showCleanChatWarning = cache.showCleanChatWarning,
            showCompactChatWarning = cache.showCompactChatWarning,
            onboardingTutorial = cache.onboardingTutorial
        )
    },
    { settings ->
        UserSettingsCacheModel(
            uiTheme = settings.uiTheme,
            uiLocale = settings.uiLocale,
            reduceMotion = settings.reduceMotion,
            editorFontSize = settings.editorFontSize,
            typewriterMode = settings.typewriterMode,
            focusMode = settings.focusMode,
            emailNotifications = settings.emailNotifications,
            pushNotifications = settings.pushNotifications,
            announcementNotifications = settings.announcementNotifications,
            betaEnabled = settings.betaEnabled,
            chatAiModel = settings.chatAiModel,
            chatAiReasoningEffortFlash = settings.chatAiReasoningEffortFlash,
            chatAiReasoningEffortPro = settings.chatAiReasoningEffortPro,
            showCleanChatWarning = settings.showCleanChatWarning,
            showCompactChatWarning = settings.showCompactChatWarning,
            onboardingTutorial = settings.onboardingTutorial
        )
    }
), UserSettingsLocalStore {

    // Emits null while nothing is stored or the stored entry cannot be decoded.
    override fun observeSettings(): Flow<UserSettings?> = observeData()

    override suspend fun getSettings(): UserSettings? = getData()

    // A null argument is passed straight to setData, and what it does to the stored entry is up to
    // DataStoreManager.
    override suspend fun setSettings(settings: UserSettings?) {
        setData(settings)
    }
}
