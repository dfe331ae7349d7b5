/*
 * Mirrors a live speech-to-text event stream into chat state. Partials refresh the shown
 * transcript, and failures record an error and hand off the text streamed so far. Collection
 * suspends until the flow ends.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.platform.PlatformCapabilities

import io.github.darkryh.sst.SpeechOutcome
import io.github.darkryh.sst.core.SttTranscriptionEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update

/**
 * Callers must pass a Success outcome, since it is cast directly without a check.
 */
internal suspend fun ChatViewModel.collectLiveSession(
	started: SpeechOutcome<Flow<SttTranscriptionEvent>>,
	forInteraction: Boolean,
	interactionTarget: ChatViewModel.InteractionVoiceTarget?,
) {
	(started as SpeechOutcome.Success<Flow<SttTranscriptionEvent>>).value.collect { event ->
		when (event) {
			is SttTranscriptionEvent.Partial -> {
				// Partials only replace a live transcript that is already being shown.
				_state.update { state ->
					if (state.sttUiState.liveTranscript == null) {
						// Returning the same state leaves nothing changed, so a partial that
						// arrives before a transcript is shown is dropped.
						state
					} else {
						state.copy(
							sttUiState = state.sttUiState.copy(liveTranscript = event.text),
						)
					}
				}
			}

			is SttTranscriptionEvent.Completed,
			is SttTranscriptionEvent.Progress -> Unit

			is SttTranscriptionEvent.Failed -> {
				// The last streamed partial is the best text available; read it before the
				// update below and deliver it afterwards.
				val liveSoFar = _state.value.sttUiState.liveTranscript
				// The message is kept only where the platform supports speech-to-text; elsewhere
				// sttError becomes null.
				_state.update { state ->
					state.copy(
						sttUiState = state.sttUiState.copy(
							errorMessage = if (PlatformCapabilities.speechToText) event.error.message else null,
						),
					)
				}
				// liveSoFar is null if no transcript was being shown.
				deliverTranscript(liveSoFar, forInteraction, interactionTarget)
			}
		}
	}
}
