/*
 * Keeps the chat's speech-to-text mode as its own enum and converts it one-to-one into the
 * library's mode through toLibrary before any library call.
 */
package com.dratebex.telleny.presentation.dashboard.chat.stt

import io.github.darkryh.sst.SpeechTranscriptionMode

/**
 * How the microphone transcribes. Declared in the UI layer so the caller
 * expresses intent without depending on the STT library type; this maps onto
 * `io.github.darkryh.sst.SpeechTranscriptionMode`.
 */
enum class SttTranscriptionMode {
    LIVE,
    BATCH;

    /**
     * Exhaustive when, so adding an entry will not compile until it gets a library mapping.
     */
    fun toLibrary(): SpeechTranscriptionMode = when (this) {
        LIVE -> SpeechTranscriptionMode.LIVE
        BATCH -> SpeechTranscriptionMode.BATCH
    }
}
