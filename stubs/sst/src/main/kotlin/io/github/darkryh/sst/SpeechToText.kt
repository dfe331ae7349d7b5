/*
 * Stand-in for io.github.darkryh.sst.SpeechToText (the app maker's on-device speech-to-text
 * library, not published). No speech engine can be had here, so this engine "hears" the text of a
 * file you name: the system property sst.transcriptFile, or else the environment variable
 * SST_TRANSCRIPT_FILE, pointing at a UTF-8 text file. It lists one model for that source,
 * runs the recording states (with elapsed seconds), streams the file's words as partials in live
 * mode, and completes with the file's text when recording stops. Without the setting the model is
 * listed as unavailable and recording fails with an error saying what to set. The languages the
 * model reports come from sst.languages / SST_LANGUAGES (comma separated), else the system
 * locale's and English, plus the preferred language set through [runtime].
 */
package io.github.darkryh.sst

import io.github.darkryh.sst.core.SttTranscriptionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import java.util.Locale

private const val TRANSCRIPT_PROPERTY = "sst.transcriptFile"
private const val TRANSCRIPT_ENV = "SST_TRANSCRIPT_FILE"
private const val LANGUAGES_PROPERTY = "sst.languages"
private const val LANGUAGES_ENV = "SST_LANGUAGES"
private const val MODEL_ID = "transcript-file"
private const val PARTIAL_WORD_MS = 300L

/** Engine settings changed through [SpeechRuntime.update]. */
class SpeechRuntimeSettings internal constructor(internal var preferredLanguage: String?) {
    /** The language the app expects speech in (BCP 47 tag). */
    fun setPreferredLanguage(languageTag: String) {
        preferredLanguage = languageTag
    }
}

/** The engine's adjustable settings. */
class SpeechRuntime internal constructor(private val engine: SpeechToText) {
    /** Applies [block] to the settings and refreshes the model list with them. */
    fun update(block: SpeechRuntimeSettings.() -> Unit): SpeechOutcome<Unit> {
        val settings = SpeechRuntimeSettings(engine.preferredLanguage).apply(block)
        engine.preferredLanguage = settings.preferredLanguage
        engine.refreshCatalog()
        return SpeechOutcome.Success(Unit)
    }
}

class SpeechToText private constructor() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val _state = MutableStateFlow(SpeechToTextState())

    /** Models, selection, recording, preparation, catalog and input state. */
    val state: StateFlow<SpeechToTextState> = _state.asStateFlow()

    val runtime: SpeechRuntime = SpeechRuntime(this)

    internal var preferredLanguage: String? = null
    private var runtimeOverride: SpeechModelRuntime? = null
    private var session: Session? = null

    private class Session(
        val mode: SpeechTranscriptionMode,
        val events: Channel<SttTranscriptionEvent>,
        val ticker: Job,
    )

    init {
        refreshCatalog()
    }

    /** Re-reads the transcript setting and lists the model. */
    fun refreshCatalog(): SpeechOutcome<List<SpeechModel>> {
        val models = listOf(transcriptModel())
        _state.update { s ->
            s.copy(
                models = models,
                selectedModelId = s.selectedModelId?.takeIf { id -> models.any { it.id == id } },
                catalog = SpeechCatalogState.Loaded,
            )
        }
        return SpeechOutcome.Success(models)
    }

    /**
     * The runnable model for [languageTag] (primary subtag match) and [mode], preferring the
     * selected one; live falls back to batch when no model streams.
     */
    fun resolveModel(languageTag: String, mode: SpeechTranscriptionMode): SpeechModelResolution {
        val current = _state.value
        val runnable = current.models.filter {
            it.engineReadiness == SpeechEngineReadiness.READY &&
                it.eligibility.status != SpeechModelEligibilityStatus.BLOCKED
        }
        if (runnable.isEmpty()) return SpeechModelResolution.Unavailable(SpeechModelResolutionReason.NO_RUNNABLE_MODEL)
        val wanted = primary(languageTag)
        val forLanguage = runnable.filter { m -> m.languages.any { primary(it) == wanted } }
            .sortedByDescending { it.id == current.selectedModelId }
        if (forLanguage.isEmpty()) return SpeechModelResolution.Unavailable(SpeechModelResolutionReason.LANGUAGE_NOT_SUPPORTED)
        if (mode == SpeechTranscriptionMode.LIVE) {
            val streaming = forLanguage.firstOrNull { it.supportsStreaming }
                ?: return SpeechModelResolution.Fallback(
                    forLanguage.first(),
                    SpeechTranscriptionMode.BATCH,
                    SpeechModelResolutionReason.NO_STREAMING_MODEL_FOR_LANGUAGE,
                )
            return SpeechModelResolution.Resolved(streaming, mode)
        }
        return SpeechModelResolution.Resolved(forLanguage.first(), mode)
    }

    /** Makes [modelId] the model recordings use. */
    fun selectModel(modelId: String): SpeechOutcome<SpeechModel> {
        val model = _state.value.models.firstOrNull { it.id == modelId }
            ?: return failure("UNKNOWN_MODEL", "No speech model '$modelId'.")
        _state.update { it.copy(selectedModelId = modelId) }
        return SpeechOutcome.Success(model)
    }

    /** Checks that the model's transcript source can be read, moving it through VERIFYING. */
    suspend fun prepareModel(modelId: String): SpeechOutcome<SpeechModel> {
        if (_state.value.models.none { it.id == modelId }) return failure("UNKNOWN_MODEL", "No speech model '$modelId'.")
        _state.update { it.copy(preparation = SpeechPreparationState.Preparing(modelId)) }
        runtimeOverride = SpeechModelRuntime(SpeechModelRuntimeState.VERIFYING)
        refreshCatalog()
        val check = readTranscript()
        runtimeOverride = null
        refreshCatalog()
        return when (check) {
            is SpeechOutcome.Failure -> {
                _state.update { it.copy(preparation = SpeechPreparationState.Failed(check.error)) }
                check
            }
            is SpeechOutcome.Success -> {
                _state.update { it.copy(preparation = SpeechPreparationState.Idle) }
                SpeechOutcome.Success(_state.value.models.first { it.id == modelId })
            }
        }
    }

    /**
     * Starts a recording session. The returned flow carries partials (live mode) and ends with
     * Completed or Failed once [stopRecording] is called, or just ends on [cancelRecording].
     */
    fun startRecording(mode: SpeechTranscriptionMode): SpeechOutcome<Flow<SttTranscriptionEvent>> {
        if (session != null) return failure("ALREADY_RECORDING", "A recording is already running.")
        val model = _state.value.models.firstOrNull { it.id == _state.value.selectedModelId }
            ?: return failure("NO_MODEL", "No speech model is selected.")
        if (model.engineReadiness != SpeechEngineReadiness.READY) {
            return failure("ENGINE_UNAVAILABLE", model.engineReadinessReason ?: "The speech engine is not available.")
        }
        val words = (readTranscript() as? SpeechOutcome.Success)?.value?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }
        _state.update { it.copy(recording = SpeechRecordingState.Starting) }
        val events = Channel<SttTranscriptionEvent>(Channel.UNLIMITED)
        val ticker = scope.launch {
            val startedAt = System.currentTimeMillis()
            var shown = 0
            while (true) {
                val elapsedMs = System.currentTimeMillis() - startedAt
                _state.update { it.copy(recording = SpeechRecordingState.Recording((elapsedMs / 1000).toInt(), 0f)) }
                if (mode == SpeechTranscriptionMode.LIVE && words != null && shown < words.size) {
                    val due = (elapsedMs / PARTIAL_WORD_MS).toInt().coerceAtMost(words.size)
                    if (due > shown) {
                        shown = due
                        events.trySend(SttTranscriptionEvent.Partial(words.take(shown).joinToString(" ")))
                    }
                }
                delay(100)
            }
        }
        session = Session(mode, events, ticker)
        return SpeechOutcome.Success(events.receiveAsFlow())
    }

    /** Stops recording and transcribes: the text of the transcript file. */
    suspend fun stopRecording(): SpeechOutcome<String> {
        val current = session ?: return failure("NOT_RECORDING", "No recording is running.")
        session = null
        current.ticker.cancel()
        _state.update { it.copy(recording = SpeechRecordingState.Stopping) }
        _state.update { it.copy(recording = SpeechRecordingState.Transcribing) }
        val result = readTranscript()
        when (result) {
            is SpeechOutcome.Success -> {
                current.events.trySend(SttTranscriptionEvent.Progress(1f))
                current.events.trySend(SttTranscriptionEvent.Completed(result.value))
                _state.update { it.copy(recording = SpeechRecordingState.Idle) }
            }
            is SpeechOutcome.Failure -> {
                current.events.trySend(SttTranscriptionEvent.Failed(result.error))
                _state.update { it.copy(recording = SpeechRecordingState.Failed(result.error)) }
            }
        }
        current.events.close()
        return result
    }

    /** Drops the running recording without a transcript. */
    fun cancelRecording() {
        val current = session ?: return
        session = null
        current.ticker.cancel()
        current.events.close()
        _state.update { it.copy(recording = SpeechRecordingState.Idle) }
    }

    private fun transcriptPath(): String? =
        (System.getProperty(TRANSCRIPT_PROPERTY) ?: System.getenv(TRANSCRIPT_ENV))?.takeIf { it.isNotBlank() }

    private fun readTranscript(): SpeechOutcome<String> {
        val path = transcriptPath() ?: return failure("NO_TRANSCRIPT_SOURCE", notConfigured())
        val text = runCatching { File(path).readText(Charsets.UTF_8).trim() }.getOrElse {
            return failure("TRANSCRIPT_UNREADABLE", "Cannot read the transcript file $path: ${it.message}")
        }
        if (text.isEmpty()) return failure("EMPTY_TRANSCRIPT", "The transcript file $path is empty.")
        return SpeechOutcome.Success(text)
    }

    private fun notConfigured() =
        "No transcript source: set the system property $TRANSCRIPT_PROPERTY or the environment variable " +
            "$TRANSCRIPT_ENV to a text file."

    private fun languages(): List<String> {
        val configured = (System.getProperty(LANGUAGES_PROPERTY) ?: System.getenv(LANGUAGES_ENV))
            ?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        val base = configured ?: listOf(Locale.getDefault().toLanguageTag(), "en")
        return (base + listOfNotNull(preferredLanguage)).distinct()
    }

    private fun transcriptModel(): SpeechModel {
        val path = transcriptPath()
        val readable = path != null && File(path).canRead()
        val runtimeNow = runtimeOverride ?: SpeechModelRuntime(
            when {
                path == null -> SpeechModelRuntimeState.NOT_DOWNLOADED
                readable -> SpeechModelRuntimeState.READY
                else -> SpeechModelRuntimeState.FAILED
            },
        )
        return SpeechModel(
            identifier = SpeechModelId(MODEL_ID),
            displayName = "Transcript file",
            version = "1",
            languages = languages(),
            languageScope = SpeechModelLanguageScope.MULTILINGUAL,
            supportsStreaming = true,
            engineReadiness = if (path == null) SpeechEngineReadiness.DISABLED else SpeechEngineReadiness.READY,
            engineReadinessReason = if (path == null) notConfigured() else null,
            eligibility = SpeechModelEligibility(SpeechModelEligibilityStatus.ELIGIBLE),
            recommendation = SpeechModelRecommendation(
                if (path == null) SpeechModelSection.UNAVAILABLE else SpeechModelSection.RECOMMENDED,
            ),
            runtime = runtimeNow,
        )
    }

    private fun primary(tag: String): String = tag.trim().replace('_', '-').lowercase().substringBefore('-')

    private fun failure(code: String, message: String) = SpeechOutcome.Failure(SpeechToTextError(code, message))

    companion object {
        fun create(): SpeechToText = SpeechToText()
    }
}
