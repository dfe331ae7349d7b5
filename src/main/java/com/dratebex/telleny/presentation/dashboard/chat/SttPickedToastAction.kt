/*
 * Reacts once the speech model picked this session is ready: it finds that model in the chat
 * state's list, puts it into the shared toast state, then waits 1.3 seconds and closes the picker
 * with the view model notified.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.runtime.MutableState

import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState

import io.github.darkryh.sst.SpeechModel
import io.github.darkryh.sst.SpeechModelRuntimeState

import kotlinx.coroutines.delay

internal class SttPickedToastAction(
    private val pickedRuntime: SpeechModelRuntimeState,
    private val state: ChatState,
    private val requestCloseSttPicker: (notifyViewModel: Boolean) -> Unit,
    private val pickedThisSession: MutableState<String?>,
    private val successToastFor: MutableState<SpeechModel?>,
) {
    suspend operator fun invoke() {
        val pickedId = pickedThisSession.value ?: return
        if (pickedRuntime == SpeechModelRuntimeState.READY) {
            // An id missing from the model list leaves the toast unset and the picker open.
            val model = state.sttUiState.models.firstOrNull { it.id == pickedId } ?: return
            successToastFor.value = model
            delay(1300)
            requestCloseSttPicker(true)
        }
    }
}
