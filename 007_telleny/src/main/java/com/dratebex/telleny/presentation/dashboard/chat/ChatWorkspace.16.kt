/*
 * Hosts the bottom-docked story canvas inside a padded box and turns composer events into
 * ChatIntent values passed to the caller's onIntent lambda. Layout callbacks copy measured
 * heights, in pixels, into MutableState holders that the caller owns, so other composition code
 * can read them on a later recomposition. Closing the speech model picker goes through a shared
 * isClosingSttPicker flag and a coroutine. The success toast shows whenever successToastFor holds
 * a model.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_workspace_dock_above_input
import com.dratebex.telleny.contracts.chat.InteractionQuestionAnswerDTO
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatModelOption
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.StoryCanvasDockSlot
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.StoryCanvasOverlayGeometry
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasPlacement
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.DockTarget
import io.github.darkryh.sst.SpeechModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

// Docked story canvas slot, the small input callbacks of the chat screen, and the speech
// picker close and success toast handling.
@Composable
internal fun DockedBottomStoryCanvasSlot(
    overlayGeometry: StoryCanvasOverlayGeometry,
    state: ChatState,
    showDockedBottom: Boolean,
    onIntent: (ChatIntent) -> Unit,
    animatedVisibilityScope: AnimatedVisibilityScope,
) {
    // Fills the width with 8dp side padding and 6dp vertical padding, and pins the dock slot to
    // the top start corner.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 6.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Always docks to DockTarget.BOTTOM, and each of the three request callbacks sends one
        // intent. Floating placement is sent as SetStoryCanvasPlacement rather than as an intent
        // of its own.
        StoryCanvasDockSlot(
            geometry = overlayGeometry,
            target = DockTarget.BOTTOM,
            canvasState = state.storyCanvas,
            docked = showDockedBottom,
            placeholderLabel = stringResource(Res.string.chat_workspace_dock_above_input),
            onExpand = { onIntent(ChatIntent.OpenStoryCanvasFullView) },
            onExpandSplit = { onIntent(ChatIntent.OpenStoryCanvasSplitView) },
            onUndock = { onIntent(ChatIntent.SetStoryCanvasPlacement(CanvasPlacement.FLOATING)) },
        )
    }
}

internal fun onComposerDockLayout(composerDockHeightPx: MutableState<Int>, it: LayoutCoordinates) {
    // Stores the measured height in pixels, and each layout pass overwrites the previous value.
    composerDockHeightPx.value = it.size.height
}

/**
 * Stores the slot height in pixels, and each layout pass replaces the old value.
 */
internal fun onStableBottomSlotLayout(stableBottomSlotHeightPx: MutableState<Int>, coords: LayoutCoordinates) {
    stableBottomSlotHeightPx.value = coords.size.height
}

private fun onInteractionAnswersSubmitted(onIntent: (ChatIntent) -> Unit, answers: List<InteractionQuestionAnswerDTO>) {
    onIntent(ChatIntent.SubmitInteractionSelection(answers))
}

private fun onInteractionAnswerReady(
    onIntent: (ChatIntent) -> Unit,
    interactionPrompt: InteractionPromptState,
    ready: Boolean,
) {
    // Sends the prompt's id alongside the flag, which ties the readiness to that prompt.
    onIntent(ChatIntent.InteractionAnswerReady(interactionPrompt.promptId, ready))
}

private fun onChatTextChanged(onIntent: (ChatIntent) -> Unit, it: TextFieldValue) {
    onIntent(ChatIntent.OnChatTextChanged(it))
}

private fun onPendingAttachmentRemoved(onIntent: (ChatIntent) -> Unit, it: String) {
    onIntent(ChatIntent.RemovePendingAttachment(it))
}

private fun onContextRefRemoved(onIntent: (ChatIntent) -> Unit, it: String) {
    onIntent(ChatIntent.RemoveContextRef(it))
}

private fun onStableBottomSlotPlaced(stableBottomSlotHeightPx: MutableState<Int>, coords: LayoutCoordinates) {
    // Writes the same kind of holder as onStableBottomSlotLayout. If both are given one state, the
    // last callback to run sets the height.
    stableBottomSlotHeightPx.value = coords.size.height
}

private fun onModelSelected(onIntent: (ChatIntent) -> Unit, model: ChatModelOption) {
    onIntent(ChatIntent.SelectModel(model))
}

private fun onCleanChatWarningToggled(onIntent: (ChatIntent) -> Unit, show: Boolean) {
    onIntent(ChatIntent.SetShowCleanChatWarning(show))
}

private fun onCompactChatWarningToggled(onIntent: (ChatIntent) -> Unit, show: Boolean) {
    onIntent(ChatIntent.SetShowCompactChatWarning(show))
}

// Ignores repeated close requests while a close is already running.
private fun requestCloseSttPicker(
    coroutineScope: CoroutineScope,
    isClosingSttPicker: MutableState<Boolean>,
    sttPickerSheetState: SheetState,
    onIntent: (ChatIntent) -> Unit,
    successToastFor: MutableState<SpeechModel?>,
    renderSttPickerSheet: MutableState<Boolean>,
    notifyViewModel: Boolean,
) {
    // The flag is read and set synchronously before the coroutine launches, so a second call made
    // before the launch runs still returns early.
    if (isClosingSttPicker.value) return
    isClosingSttPicker.value = true
    coroutineScope.launch {
        // notifyViewModel is passed through unchanged. The flag holder goes along
        // too, since this function never clears it itself.
        CloseSttPickerAction(
            sttPickerSheetState = sttPickerSheetState,
            notifyViewModel = notifyViewModel,
            onIntent = onIntent,
            successToastFor = successToastFor,
            renderSttPickerSheet = renderSttPickerSheet,
            isClosingSttPicker = isClosingSttPicker,
        )()
    }
}

private fun onPickedSessionChanged(pickedThisSession: MutableState<String>, it: String) {
    // Replaces the stored value on each change, and no history is kept.
    pickedThisSession.value = it
}

/**
 * Integer division truncates toward zero, so 7 gives 3.
 */
private fun halfValue(it: Int) = it / 2

/**
 * Truncates like halfValue, so 7 gives 2 and values below 3 give 0.
 */
private fun thirdValue(it: Int) = it / 3

@Composable
private fun SttPickerSuccessToastSlot(
    successToastFor: MutableState<SpeechModel?>,
    animatedVisibilityScope: AnimatedVisibilityScope,
) {
    // Nothing is drawn while the holder is null, and assigning a model shows the toast for that
    // model.
    successToastFor.value?.let { option ->
        SttPickerSuccessToast(option = option)
    }
}
