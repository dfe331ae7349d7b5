/*
 * Asks for the STT picker to close when the state has hidden the model picker but the sheet is
 * still rendered.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.runtime.MutableState
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState

private fun closeSttPickerIfIdle(
    state: ChatState,
    requestCloseSttPicker: (Boolean) -> Unit,
    renderSttPickerSheet: MutableState<Boolean>,
    isClosingSttPicker: MutableState<Boolean>,
) {
    // The closing flag stops a second close request while one is still in progress.
    if (
        !state.sttUiState.isModelPickerVisible &&
        renderSttPickerSheet.value &&
        !isClosingSttPicker.value
    ) {
        requestCloseSttPicker(false)
    }
}
