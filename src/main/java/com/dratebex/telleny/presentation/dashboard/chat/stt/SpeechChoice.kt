/*
 * Maps the sst library's model resolution into the app's SttModelChoice, keeping the language tag
 * and requested mode that the caller passes in. Resolved and Fallback both carry the engine's
 * chosen model and mode, and Fallback also keeps its reason. Unavailable has no model, so its
 * effective mode simply repeats the requested one.
 */
package com.dratebex.telleny.presentation.dashboard.chat.stt

import io.github.darkryh.sst.SpeechModelResolution
import io.github.darkryh.sst.SpeechTranscriptionMode

/** Converts the sst engine's resolution to this app's neutral [SttModelChoice]. */
internal fun SpeechModelResolution.toChoice(
    languageTag: String,
    requestedMode: SttTranscriptionMode,
): SttModelChoice = when (this) {
    is SpeechModelResolution.Resolved -> SttModelChoice(
        languageTag = languageTag,
        requestedMode = requestedMode,
        effectiveMode = mode.toApp(),
        model = model,
    )
    is SpeechModelResolution.Fallback -> SttModelChoice(
        languageTag = languageTag,
        requestedMode = requestedMode,
        effectiveMode = mode.toApp(),
        model = model,
        reason = reason,
    )
    is SpeechModelResolution.Unavailable -> SttModelChoice(
        languageTag = languageTag,
        requestedMode = requestedMode,
        effectiveMode = requestedMode,
        model = null,
        reason = reason,
    )
}

/**
 * The when has no else branch, so a new engine mode stops compilation until it is mapped here.
 */
private fun SpeechTranscriptionMode.toApp(): SttTranscriptionMode = when (this) {
    SpeechTranscriptionMode.LIVE -> SttTranscriptionMode.LIVE
    SpeechTranscriptionMode.BATCH -> SttTranscriptionMode.BATCH
}
