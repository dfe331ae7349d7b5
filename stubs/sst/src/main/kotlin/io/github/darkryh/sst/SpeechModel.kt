/*
 * Stand-in for the model and state types of io.github.darkryh.sst (the app maker's
 * speech-to-text library, not published), with the members the app reads.
 */
package io.github.darkryh.sst

enum class SpeechTranscriptionMode { LIVE, BATCH }

enum class SpeechEngineReadiness { READY, EXPERIMENTAL, NOT_IMPLEMENTED, DISABLED }

enum class SpeechModelEligibilityStatus { ELIGIBLE, ELIGIBLE_WITH_RISK, BLOCKED }

/** Why a model is risky or blocked; structural reasons do not go away by themselves. */
data class SpeechModelEligibilityReason(val code: String, val detail: String, val isStructural: Boolean)

data class SpeechModelEligibility(
    val status: SpeechModelEligibilityStatus,
    val reasons: List<SpeechModelEligibilityReason> = emptyList(),
)

enum class SpeechModelLanguageScope { ENGLISH_ONLY, MULTILINGUAL, LOCALE_SET, UNKNOWN }

enum class SpeechModelSection { RECOMMENDED, COMPATIBLE, RISKY, BLOCKED, UNAVAILABLE }

data class SpeechModelRecommendation(val section: SpeechModelSection)

enum class SpeechModelRuntimeState { NOT_DOWNLOADED, DOWNLOADING, VERIFYING, ACTIVATING, READY, FAILED }

/** A model's install state; [progressFraction] is set while a step reports progress. */
data class SpeechModelRuntime(val state: SpeechModelRuntimeState, val progressFraction: Float? = null)

data class SpeechModelId(val value: String)

data class SpeechModel(
    val identifier: SpeechModelId,
    val displayName: String,
    val version: String,
    /** BCP 47 tags of the languages the model transcribes. */
    val languages: List<String>,
    val languageScope: SpeechModelLanguageScope,
    val supportsStreaming: Boolean,
    val engineReadiness: SpeechEngineReadiness,
    val engineReadinessReason: String?,
    val eligibility: SpeechModelEligibility,
    val recommendation: SpeechModelRecommendation,
    val runtime: SpeechModelRuntime,
) {
    val id: String get() = identifier.value
    val isInstalled: Boolean get() = runtime.state == SpeechModelRuntimeState.READY
}

enum class SpeechModelResolutionReason { NO_STREAMING_MODEL_FOR_LANGUAGE, LANGUAGE_NOT_SUPPORTED, NO_RUNNABLE_MODEL }

/** Which model serves a language and mode. */
sealed interface SpeechModelResolution {
    data class Resolved(val model: SpeechModel, val mode: SpeechTranscriptionMode) : SpeechModelResolution
    data class Fallback(
        val model: SpeechModel,
        val mode: SpeechTranscriptionMode,
        val reason: SpeechModelResolutionReason,
    ) : SpeechModelResolution
    data class Unavailable(val reason: SpeechModelResolutionReason) : SpeechModelResolution
}

data class SpeechToTextError(val code: String, val message: String)

sealed class SpeechOutcome<out T> {
    data class Success<out T>(val value: T) : SpeechOutcome<T>()
    data class Failure(val error: SpeechToTextError) : SpeechOutcome<Nothing>()
}

data class SpeechInputDevice(val id: String, val name: String)

data class SpeechInputState(
    val devices: List<SpeechInputDevice> = emptyList(),
    val selectedDeviceId: String? = null,
    val error: SpeechToTextError? = null,
)

data class SpeechCapabilities(
    val supportsLocalModels: Boolean,
    val supportsRecording: Boolean,
    val supportsInputDeviceSelection: Boolean,
)

sealed interface SpeechCatalogState {
    data object Loading : SpeechCatalogState
    data object Loaded : SpeechCatalogState
    data class Failed(val error: SpeechToTextError) : SpeechCatalogState
}

sealed interface SpeechPreparationState {
    data object Idle : SpeechPreparationState
    data class Preparing(val modelId: String) : SpeechPreparationState
    data class Failed(val error: SpeechToTextError) : SpeechPreparationState
}

sealed interface SpeechRecordingState {
    data object Idle : SpeechRecordingState
    data object Starting : SpeechRecordingState
    data class Recording(val elapsedSeconds: Int, val inputLevel: Float) : SpeechRecordingState
    data object Stopping : SpeechRecordingState
    data object Transcribing : SpeechRecordingState
    data class Failed(val error: SpeechToTextError) : SpeechRecordingState
}

data class SpeechToTextState(
    val models: List<SpeechModel> = emptyList(),
    val selectedModelId: String? = null,
    val recording: SpeechRecordingState = SpeechRecordingState.Idle,
    val preparation: SpeechPreparationState = SpeechPreparationState.Idle,
    val catalog: SpeechCatalogState = SpeechCatalogState.Loading,
    val input: SpeechInputState = SpeechInputState(),
    val capabilities: SpeechCapabilities = SpeechCapabilities(
        supportsLocalModels = true,
        supportsRecording = true,
        supportsInputDeviceSelection = false,
    ),
)
