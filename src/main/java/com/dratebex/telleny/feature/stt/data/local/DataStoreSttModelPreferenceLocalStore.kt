/*
 * Persists speech-to-text settings in a Preferences DataStore: the selected model id, whether the
 * mic has been used, a voice language tag, a transcription mode and a manual-selection flag.
 * String setters trim their input, and a null or blank value removes the key, so string getters
 * return either a non-blank trimmed value or null. Getters read the first emitted snapshot, while
 * observers map every snapshot. Boolean values read as false when absent.
 */
package com.dratebex.telleny.feature.stt.data.local

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.dratebex.telleny.feature.persistence.removeIfPresent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class DataStoreSttModelPreferenceLocalStore(
    private val dataStore: DataStore<Preferences>
) : SttModelPreferenceLocalStore {
    override fun observeSelectedModelId(): Flow<String?> {
        // Emits on every DataStore change, including changes to unrelated keys, so collectors can
        // receive the same id repeatedly unless they filter duplicates.
        return dataStore.data.map { preferences ->
            preferences[SELECTED_MODEL_ID_KEY]?.trim()?.takeIf { it.isNotEmpty() }
        }
    }

    override suspend fun getSelectedModelId(): String? {
        // firstOrNull yields null only if the data flow completes without emitting; that case
        // returns null like a missing key.
        val preferences = dataStore.data.firstOrNull() ?: return null
        return preferences[SELECTED_MODEL_ID_KEY]?.trim()?.takeIf { it.isNotEmpty() }
    }

    override suspend fun setSelectedModelId(id: String?) {
        dataStore.edit { preferences ->
            val sanitized = id?.trim()
            // For example, "  " trims to "", so the key is removed and later reads return null
            // instead of a blank id.
            if (sanitized.isNullOrEmpty()) {
                preferences.removeIfPresent(SELECTED_MODEL_ID_KEY)
            } else {
                preferences[SELECTED_MODEL_ID_KEY] = sanitized
            }
        }
    }

    /**
     * Removes only the selected model id; the mic, language, mode and manual-selection keys are
     * left unchanged.
     */
    override suspend fun clear() {
        dataStore.edit { preferences ->
            preferences.removeIfPresent(SELECTED_MODEL_ID_KEY)
        }
    }

    override fun observeHasUsedMic(): Flow<Boolean> {
        return dataStore.data.map { preferences ->
            preferences[HAS_USED_MIC_KEY] ?: false
        }
    }

    override suspend fun getHasUsedMic(): Boolean {
        val preferences = dataStore.data.firstOrNull() ?: return false
        return preferences[HAS_USED_MIC_KEY] ?: false
    }

    override suspend fun setHasUsedMic(used: Boolean) {
        dataStore.edit { preferences ->
            preferences[HAS_USED_MIC_KEY] = used
        }
    }

    override suspend fun getVoiceLanguage(): String? {
        // Trims again on read, so a stored value with surrounding spaces comes back trimmed.
        return dataStore.data.firstOrNull()
            ?.get(VOICE_LANGUAGE_KEY)
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
    }

    override suspend fun setVoiceLanguage(tag: String?) {
        dataStore.edit { preferences ->
            val sanitized = tag?.trim()
            if (sanitized.isNullOrEmpty()) {
                preferences.removeIfPresent(VOICE_LANGUAGE_KEY)
            } else {
                preferences[VOICE_LANGUAGE_KEY] = sanitized
            }
        }
    }

    override suspend fun getTranscriptionMode(): String? {
        return dataStore.data.firstOrNull()
            ?.get(TRANSCRIPTION_MODE_KEY)
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
    }

    override suspend fun setTranscriptionMode(mode: String?) {
        dataStore.edit { preferences ->
            val sanitized = mode?.trim()
            if (sanitized.isNullOrEmpty()) {
                preferences.removeIfPresent(TRANSCRIPTION_MODE_KEY)
            } else {
                preferences[TRANSCRIPTION_MODE_KEY] = sanitized
            }
        }
    }

    override suspend fun getIsManualModelSelection(): Boolean {
        val preferences = dataStore.data.firstOrNull() ?: return false
        return preferences[MANUAL_MODEL_SELECTION_KEY] ?: false
    }

    /**
     * This flag is stored separately from the model id; setSelectedModelId and clear do not reset
     * it.
     */
    override suspend fun setIsManualModelSelection(manual: Boolean) {
        dataStore.edit { preferences ->
            preferences[MANUAL_MODEL_SELECTION_KEY] = manual
        }
    }

    /**
     * The key strings are the persisted names, so renaming one makes values already saved under it
     * unreadable.
     */
    private companion object {
        val SELECTED_MODEL_ID_KEY = stringPreferencesKey("KEY_STT_SELECTED_MODEL_ID")
        val HAS_USED_MIC_KEY = booleanPreferencesKey("KEY_STT_HAS_USED_MIC")
        val VOICE_LANGUAGE_KEY = stringPreferencesKey("KEY_STT_VOICE_LANGUAGE")
        val TRANSCRIPTION_MODE_KEY = stringPreferencesKey("KEY_STT_TRANSCRIPTION_MODE")
        val MANUAL_MODEL_SELECTION_KEY = booleanPreferencesKey("KEY_STT_MANUAL_MODEL_SELECTION")
    }
}
