/*
 * Closes the speech model picker in a fixed order: any success toast is cleared first, then the
 * sheet is hidden, and last the shared render and closing flags are reset.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent

import io.github.darkryh.sst.SpeechModel

import kotlinx.coroutines.delay

import kotlin.time.Duration.Companion.milliseconds

internal class CloseSttPickerAction(
    private val sttPickerSheetState: SheetState,
    private val notifyViewModel: Boolean,
    private val onIntent: (ChatIntent) -> Unit,
    private val successToastFor: MutableState<SpeechModel?>,
    private val renderSttPickerSheet: MutableState<Boolean>,
    private val isClosingSttPicker: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // The 200 ms pause only happens when a toast was showing, so a close with no toast starts
        // hiding the sheet at once.
        if (successToastFor.value != null) {
            successToastFor.value = null
            delay(200.milliseconds)
        }

        try {
            sttPickerSheetState.hide()
        } catch (_: Throwable) {
            // Failures while hiding the sheet are ignored; the cleanup below still runs.
        } finally {
            // Because this is in finally, the sheet stops rendering and the closing flag clears
            // even when hide throws.
            renderSttPickerSheet.value = false
            if (notifyViewModel) {
                onIntent(ChatIntent.CloseSttModelPicker)
            }
            isClosingSttPicker.value = false
        }
    }
}
