/*
 * Declares persistence for speech-to-text preferences: the selected model id, whether the mic has
 * been used, the voice-input language, the transcription mode and a manual-selection flag. Only
 * the model id and the mic flag can be observed as Flows, while the other values are read once
 * through suspend getters.
 */
package com.dratebex.telleny.feature.stt.data.local

import kotlinx.coroutines.flow.Flow

/**
 * Local store for speech-to-text preferences: selected model id, hasUsedMic
 * flag, preferred voice language, transcription mode, and manual model
 * selection flag.
 */
interface SttModelPreferenceLocalStore {
    /** Emits the stored model id, or null when none is stored. */
    fun observeSelectedModelId(): Flow<String?>

    /** The stored model id, or null when none is stored. */
    suspend fun getSelectedModelId(): String?
    /**
     * Accepts null, and the voice-language and transcription-mode setters follow the same
     * nullable pattern.
     */
    suspend fun setSelectedModelId(id: String?)

    /**
     * Declared beside the model-id accessors, and the signature does not say which of the other
     * preferences it also resets.
     */
    suspend fun clear()

    // ── hasUsedMic ──────────────────────────────────────────────────
    /** Emits whether the user has ever used mic input. */
    fun observeHasUsedMic(): Flow<Boolean>

    /**
     * This is a one-shot read, while observeHasUsedMic is the Flow for callers that must react to
     * changes.
     */
    suspend fun getHasUsedMic(): Boolean
    /**
     * The flag takes a plain Boolean, so it can be written back to false as well as set to true.
     */
    suspend fun setHasUsedMic(used: Boolean)

    // ── Voice language ──────────────────────────────────────────────
    /** The saved language tag for voice input, or null when none is saved. */
    suspend fun getVoiceLanguage(): String?

    /** Persist [tag] as the preferred voice-input language. */
    suspend fun setVoiceLanguage(tag: String?)

    // ── Transcription mode ──────────────────────────────────────────
    /** The saved transcription mode string, or null when none is saved. */
    suspend fun getTranscriptionMode(): String?

    /** Persist [mode] as the preferred transcription mode. */
    suspend fun setTranscriptionMode(mode: String?)

    // ── Manual model selection flag ──────────────────────────────────
    /** True when the user has chosen the model manually. */
    suspend fun getIsManualModelSelection(): Boolean

    /** Set the manual-selection flag. */
    suspend fun setIsManualModelSelection(manual: Boolean)
}
