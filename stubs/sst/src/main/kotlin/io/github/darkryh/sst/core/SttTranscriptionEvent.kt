/*
 * Stand-in for io.github.darkryh.sst.core.SttTranscriptionEvent (the app maker's speech-to-text
 * library, not published): the events of one recording session.
 */
package io.github.darkryh.sst.core

import io.github.darkryh.sst.SpeechToTextError

sealed interface SttTranscriptionEvent {
    /** Text recognised so far (live mode). */
    data class Partial(val text: String) : SttTranscriptionEvent

    /** The final text of the session. */
    data class Completed(val text: String) : SttTranscriptionEvent

    /** Share of the transcription done, when known. */
    data class Progress(val fraction: Float?) : SttTranscriptionEvent

    data class Failed(val error: SpeechToTextError) : SttTranscriptionEvent
}
