/*
 * Turns on rendering of the STT picker sheet when the state marks the model picker visible; it
 * never sets the render flag back to false.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.runtime.MutableState
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState

private fun showSttPickerSheetIfModelPickerVisible(
    state: ChatState,
    renderSttPickerSheet: MutableState<Boolean>,
) {
    if (state.sttUiState.isModelPickerVisible) {
        renderSttPickerSheet.value = true
    }
}
