/*
 * Turns the speech library's SpeechToTextState into the chat screen's SttUiState and derives model
 * and language choices from that state. withSpeechState fills in models, recording progress,
 * devices and one chosen error. The other extensions then work from the stored models to restore,
 * pick or cover languages.
 */
package com.dratebex.telleny.presentation.dashboard.chat.stt

import com.dratebex.telleny.platform.PlatformCapabilities
import com.dratebex.telleny.presentation.dashboard.chat.state.SttRecordingStatus
import com.dratebex.telleny.presentation.dashboard.chat.state.SttUiState

import io.github.darkryh.sst.SpeechCatalogState
import io.github.darkryh.sst.SpeechEngineReadiness
import io.github.darkryh.sst.SpeechModel
import io.github.darkryh.sst.SpeechModelEligibilityStatus
import io.github.darkryh.sst.SpeechModelSection
import io.github.darkryh.sst.SpeechPreparationState
import io.github.darkryh.sst.SpeechRecordingState
import io.github.darkryh.sst.SpeechToTextError
import io.github.darkryh.sst.SpeechToTextState

/**
 * Copies one engine snapshot into the UI state. Fields not named in the copy, such as the language
 * and the stored model choice, are kept from the receiver.
 */
fun SttUiState.withSpeechState(
    speech: SpeechToTextState,
    speechSupported: Boolean = PlatformCapabilities.speechToText,
): SttUiState {
    val recording = speech.recording
    val activeRecording = recording as? SpeechRecordingState.Recording
    // Starting already counts as recording and Stopping as transcribing. A Failed recording shows
    // as idle, and its error is reported through transcriptionError below.
    val recordingStatus = when (recording) {
        SpeechRecordingState.Idle,
        -> SttRecordingStatus.IDLE
        SpeechRecordingState.Starting,
        is SpeechRecordingState.Recording,
        -> SttRecordingStatus.RECORDING
        SpeechRecordingState.Stopping,
        SpeechRecordingState.Transcribing,
        -> SttRecordingStatus.TRANSCRIBING
        is SpeechRecordingState.Failed -> SttRecordingStatus.IDLE
    }
    // Preparation failures win over recording failures, then catalog, then input errors.
    val transcriptionError: SpeechToTextError? = when (
        val preparation = speech.preparation
    ) {
        is SpeechPreparationState.Failed -> preparation.error
        else -> when (recording) {
            is SpeechRecordingState.Failed -> recording.error
            else -> when (
                val catalog = speech.catalog
            ) {
                is SpeechCatalogState.Failed -> catalog.error
                else -> speech.input.error
            }
        }
    }

    // Elapsed time and input level come only from an active Recording and reset to zero otherwise.
    // Errors are hidden when the platform lacks speech support. Local models count as supported
    // only if recording is supported too.
    return copy(
        models = speech.models,
        modelRuntimeStateById = speech.models.associate { it.id to it.runtime },
        selectedModelId = speech.selectedModelId,
        recordingStatus = recordingStatus,
        recordingElapsedSeconds = activeRecording?.elapsedSeconds ?: 0,
        recordingInputLevel = activeRecording?.inputLevel ?: 0f,
        errorMessage = if (speechSupported) transcriptionError?.message else null,
        supportsSpeechRecognition = speech.capabilities.supportsLocalModels &&
            speech.capabilities.supportsRecording,
        supportsInputDeviceSelection = speech.capabilities.supportsInputDeviceSelection,
        inputDevices = speech.input.devices,
        selectedInputDeviceId = speech.input.selectedDeviceId,
    )
}

/**
 * Yields the saved model only if it is still listed, not blocked and its engine is ready.
 * Otherwise it yields null, so a stale id is not restored.
 */
fun List<SpeechModel>.restorableSpeechModel(modelId: String): SpeechModel? =
    firstOrNull { model ->
        model.id == modelId &&
            model.eligibility.status != SpeechModelEligibilityStatus.BLOCKED &&
            model.engineReadiness == SpeechEngineReadiness.READY
    }

/** The stored model choice, only while it still matches the current language and mode. */
fun SttUiState.currentModelChoice(): SttModelChoice? =
    modelChoice?.takeIf {
        it.languageTag == voiceLanguageTag && it.requestedMode == requestedTranscriptionMode
    }

/**
 * Unless the user picked a model manually, a choice stored for the current language and mode wins.
 * After that come the engine's selected id, then the first recommended model, then the first
 * compatible one, else null.
 */
fun SttUiState.automaticSpeechModelId(): String? {
    if (!isManualModelSelection) {
        currentModelChoice()?.model?.id?.let { return it }
    }
    return selectedModelId
        ?: models.firstOrNull { it.recommendation.section == SpeechModelSection.RECOMMENDED }?.id
        ?: models.firstOrNull { it.recommendation.section == SpeechModelSection.COMPATIBLE }?.id
}

/**
 * An empty model list clears both fields without consulting SpeechCoverage.
 */
fun SttUiState.withSpeechCoverage(): SttUiState {
    if (models.isEmpty()) {
        return copy(
            liveAvailableByLanguage = emptyMap(),
            availableLanguageTags = emptyList(),
        )
    }
    // Both results follow SpeechLanguages.all, so available tags keep the curated order and every
    // curated tag gets a live flag.
    val availableLanguageTags = SpeechLanguages.all
        .map { it.tag }
        .filter { SpeechCoverage.isLanguageAvailable(models, it) }
    val liveLanguageAvailability = SpeechLanguages.all.associate { option ->
        option.tag to SpeechCoverage.isLiveAvailable(models, option.tag)
    }
    return copy(
        liveAvailableByLanguage = liveLanguageAvailability,
        availableLanguageTags = availableLanguageTags,
    )
}
