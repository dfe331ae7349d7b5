package com.dratebex.telleny.presentation.dashboard.chat.stt

import io.github.darkryh.sst.SpeechModel
import io.github.darkryh.sst.SpeechModelResolutionReason

/**
 * The model the conversation will transcribe with, plus the mode the caller
 * asked for and the mode actually in effect.
 */
data class SttModelChoice(
    val languageTag: String,
    val requestedMode: SttTranscriptionMode,
    val effectiveMode: SttTranscriptionMode,
    val model: SpeechModel?,
    /**
     * Why the model resolution turned out as it did, when the resolver gave a
     * reason.
     */
    val reason: SpeechModelResolutionReason? = null,
) {
    /**
     * True when the language has no streaming model or is not supported at
     * all, so live transcription is not available for it.
     */
    val liveNotOfferedForLanguage: Boolean
        get() = reason == SpeechModelResolutionReason.NO_STREAMING_MODEL_FOR_LANGUAGE ||
            reason == SpeechModelResolutionReason.LANGUAGE_NOT_SUPPORTED
}
