/*
 * Holds the speech-to-text screen's state as one immutable value: model picker and per-model
 * runtime state keyed by model id, recording progress, input-device choice, language and
 * transcription mode, and transcript text.
 */
package com.dratebex.telleny.presentation.dashboard.chat.state

import com.dratebex.telleny.presentation.dashboard.chat.stt.SttModelChoice
import com.dratebex.telleny.presentation.dashboard.chat.stt.SttTranscriptionMode
import io.github.darkryh.sst.SpeechInputDevice
import io.github.darkryh.sst.SpeechModel
import io.github.darkryh.sst.SpeechModelRuntime

/**
 * Every field has a default, so SttUiState() gives the starting state: picker hidden, no models or
 * devices, recording IDLE at zero seconds and zero level, language "en", mode LIVE, and hasUsedMic
 * null, a value distinct from false; changes go through copy().
 */
data class SttUiState(
    val isModelPickerVisible: Boolean = false,
    val models: List<SpeechModel> = emptyList(),
    val modelRuntimeStateById: Map<String, SpeechModelRuntime> = emptyMap(),
    val selectedModelId: String? = null,
    val recordingStatus: SttRecordingStatus = SttRecordingStatus.IDLE,
    val recordingElapsedSeconds: Int = 0,
    val recordingInputLevel: Float = 0f,
    val errorMessage: String? = null,
    val supportsSpeechRecognition: Boolean = false,
    val supportsInputDeviceSelection: Boolean = false,
    val inputDevices: List<SpeechInputDevice> = emptyList(),
    val selectedInputDeviceId: String? = null,
    val isAutoPreparing: Boolean = false,
    val autoPreparingModelId: String? = null,
    val hasUsedMic: Boolean? = null,
    val interactionVoiceTranscript: InteractionVoiceTranscript? = null,
    val voiceLanguageTag: String = "en",
    val requestedTranscriptionMode: SttTranscriptionMode = SttTranscriptionMode.LIVE,
    val modelChoice: SttModelChoice? = null,
    val liveAvailableByLanguage: Map<String, Boolean> = emptyMap(),
    val availableLanguageTags: List<String> = emptyList(),
    val isManualModelSelection: Boolean = false,
    val liveTranscript: String? = null
)
