/*
 * Turns wide-layout chat workspace events into ChatIntent values sent through an onIntent
 * callback, and holds small Compose pieces for the tablet back button, canvas toggle and keyed
 * message timeline. Most helpers only forward their arguments, but several also write into
 * MutableState holders owned by the caller, such as composer text, dialog flags, microphone
 * permission flags and the measured workspace width. Starting voice input first checks recording
 * state, then microphone permission, and sets a pending flag so recording can begin once
 * permission is granted. Composer, toolbar and rail variants of the same action behave
 * identically.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import com.dratebex.telleny.contracts.chat.InteractionQuestionAnswerDTO
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import io.github.vinceglb.filekit.PlatformFile
import com.dratebex.telleny.presentation.dashboard.chat.components.RenderMessageRow
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.StoryCanvasTarget
import com.dratebex.telleny.presentation.dashboard.chat.components.wide.TabletBackButton
import com.dratebex.telleny.presentation.dashboard.chat.components.wide.TabletCanvasToggleButton
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatModelOption
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState
import com.dratebex.telleny.presentation.dashboard.chat.state.SttRecordingStatus
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.StoryCanvasPresentation
import com.dratebex.telleny.presentation.dashboard.chat.stt.MicrophonePermissionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun launchPhotosPicker(
    files: List<PlatformFile>,
    coroutineScope: CoroutineScope,
    onIntent: (ChatIntent) -> Unit
) {
    // The empty check runs inside the launched coroutine, so an empty selection launches a
    // coroutine that sends nothing; the picked images become one AddPendingAttachments intent.
    coroutineScope.launch {
        if (files.isNotEmpty()) pickGalleryAttachments(files.toList(), onIntent)
    }
}

internal fun launchFilePicker(
    files: List<PlatformFile>,
    coroutineScope: CoroutineScope,
    onIntent: (ChatIntent) -> Unit
) {
    coroutineScope.launch {
        if (files.isNotEmpty()) pickFileAttachments(files.toList(), onIntent)
    }
}

/**
 * Both flags are cleared so that a later grant does not start a recording that was requested
 * before the denial.
 */
internal fun microphonePermissionDenied(
    onIntent: (ChatIntent) -> Unit,
    permissionForInteraction: MutableState<Boolean>,
    shouldStartRecordingAfterPermission: MutableState<Boolean>
) {
    permissionForInteraction.value = false
    shouldStartRecordingAfterPermission.value = false
    onIntent(ChatIntent.MicrophonePermissionDenied)
}

/**
 * Converts the measured pixel width to Dp with the overlay density, e.g. 1600 px at density 2.0
 * stores 800 dp.
 */
private fun updateWorkspaceWidth(
    size: IntSize,
    overlayDensity: Density,
    workspaceWidth: MutableState<Dp>
) { workspaceWidth.value = with(overlayDensity) { size.width.toDp() } }

@Composable
private fun chatWorkspaceBackButton(up: () -> Unit) {
    TabletBackButton(chatsIndexTitle(), up)
}

@Composable
private fun chatWorkspaceCanvasToggle(tabletHost: TabletChatHost) {
    // Toggle callback is kept across recompositions while the host stays the same.
    val onToggle = remember(tabletHost) {
        { tabletHost.onCanvasPaneOpenChange(!tabletHost.canvasPaneOpen) }
    }
    // The remembered lambda reads canvasPaneOpen when it is invoked, not when it is created, so
    // each tap flips whatever the pane state is at that moment.
    TabletCanvasToggleButton(tabletHost.canvasPaneOpen, onToggle)
}

internal fun canvasOpenAction(
    onIntent: (ChatIntent) -> Unit,
    presentation: StoryCanvasPresentation,
    target: StoryCanvasTarget
) { return onIntent(ChatIntent.OpenStoryCanvasAt(target.volumeId, target.chapterId, presentation.isOverlay)) }

// Stable key for lazy list items.
private fun RenderMessageRow.renderRowKey(): Any {
    // Both row variants supply their own key, and these keys must be unique across renderRows
    // because the lazy list rejects duplicate keys.
    return when (this) {
        is RenderMessageRow.Single -> key
        is RenderMessageRow.ToolBatch -> key
    }
}

private fun LazyListScope.renderRowItems(
    renderRows: List<RenderMessageRow>,
    state: ChatState,
    storyId: String?,
    onOpenStoryEntityLink: (StoryEntityLink) -> Unit,
    onOpenCanvasAt: (StoryCanvasTarget) -> Unit
) {
    // Keying by row lets the lazy list keep each row's state attached to the same message when
    // rows are inserted or reordered.
    itemsIndexed(renderRows, key = { _, row -> row.renderRowKey() }) { index, _ ->
        ChatWorkspaceWideItemContent(renderRows, index, state, storyId, onOpenStoryEntityLink, onOpenCanvasAt)
    }
}

internal fun submitSelection(
    answers: List<InteractionQuestionAnswerDTO>,
    onIntent: (ChatIntent) -> Unit
) { return onIntent(ChatIntent.SubmitInteractionSelection(answers)) }

/**
 * The prompt id comes from the current prompt, so the ready flag applies only to that prompt and
 * not to a later one.
 */
internal fun answerReady(
    ready: Boolean,
    interactionPrompt: InteractionPromptState,
    onIntent: (ChatIntent) -> Unit
) { return onIntent(ChatIntent.InteractionAnswerReady(interactionPrompt.promptId, ready)) }

internal fun composerTextChanged(
    tfv: TextFieldValue,
    composerText: MutableState<TextFieldValue>,
    onIntent: (ChatIntent) -> Unit
) {
    // The local state is updated before the intent so the text field shows the edit right away,
    // whatever the intent handler does.
    composerText.value = tfv
    onIntent(ChatIntent.OnChatTextChanged(tfv))
}

/**
 * Choosing the mode that is already active sends no intent.
 */
private fun switchMode(
    newMode: ChatMode,
    state: ChatState,
    onIntent: (ChatIntent) -> Unit
) { if (newMode != state.currentMode) onIntent(ChatIntent.SwitchMode(newMode)) }

internal fun removeAttachment(
    id: String,
    onIntent: (ChatIntent) -> Unit
) { return onIntent(ChatIntent.RemovePendingAttachment(id)) }

internal fun removeContextRef(
    id: String,
    onIntent: (ChatIntent) -> Unit
) { return onIntent(ChatIntent.RemoveContextRef(id)) }

internal fun startVoiceRecording(
    state: ChatState,
    microphonePermission: MicrophonePermissionHandler,
    onIntent: (ChatIntent) -> Unit,
    permissionForInteraction: MutableState<Boolean>,
    shouldStartRecordingAfterPermission: MutableState<Boolean>
) {
    // A new recording is never started while one is running or while auto-preparation is still in
    // progress.
    val recording = state.sttUiState.recordingStatus == SttRecordingStatus.RECORDING
    val preparing = state.sttUiState.isAutoPreparing
    if (!recording && !preparing) {
        // Without permission the request is made and shouldStartRecordingAfterPermission is set to
        // true, so the caller can start recording once the permission result arrives.
        if (!microphonePermission.isGranted) {
            permissionForInteraction.value = false
            shouldStartRecordingAfterPermission.value = true
            microphonePermission.requestPermission()
        } else {
            onIntent(ChatIntent.StartVoiceRecording)
        }
    }
}

internal fun sendComposerText(
    composerText: MutableState<TextFieldValue>,
    onIntent: (ChatIntent) -> Unit
) {
    // Trimming means whitespace-only input, such as "   ", sends nothing; the composer text is not
    // cleared here.
    val text = composerText.value.text.trim()
    if (text.isNotEmpty()) onIntent(ChatIntent.SendMessage(text))
}

private fun onComposerTextEdited(
    tfv: TextFieldValue,
    composerText: MutableState<TextFieldValue>,
    onIntent: (ChatIntent) -> Unit
) {
    // Same order as composerTextChanged: local state first, then the intent.
    composerText.value = tfv
    onIntent(ChatIntent.OnChatTextChanged(tfv))
}

private fun startVoiceRecordingFromToolbar(
    state: ChatState,
    microphonePermission: MicrophonePermissionHandler,
    onIntent: (ChatIntent) -> Unit,
    permissionForInteraction: MutableState<Boolean>,
    shouldStartRecordingAfterPermission: MutableState<Boolean>
) {
    // Same guard and permission flow as startVoiceRecording.
    val recording = state.sttUiState.recordingStatus == SttRecordingStatus.RECORDING
    val preparing = state.sttUiState.isAutoPreparing
    if (!recording && !preparing) {
        if (!microphonePermission.isGranted) {
            permissionForInteraction.value = false
            shouldStartRecordingAfterPermission.value = true
            microphonePermission.requestPermission()
        } else {
            onIntent(ChatIntent.StartVoiceRecording)
        }
    }
}

private fun sendComposerTextFromToolbar(
    composerText: MutableState<TextFieldValue>,
    onIntent: (ChatIntent) -> Unit
) {
    // Same trimming rule as sendComposerText.
    val text = composerText.value.text.trim()
    if (text.isNotEmpty()) onIntent(ChatIntent.SendMessage(text))
}

private fun selectModel(
    model: ChatModelOption,
    onIntent: (ChatIntent) -> Unit
) { return onIntent(ChatIntent.SelectModel(model)) }

/**
 * When the warning flag is set, only the confirmation dialog is shown; memory is cleared directly
 * only when no warning is needed.
 */
private fun clearCurrentMode(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    showCleanDialog: MutableState<Boolean>
) { if (state.showCleanChatWarning) showCleanDialog.value = true else onIntent(ChatIntent.ClearCurrentModeMemory) }

/**
 * Mirrors clearCurrentMode: a warning opens the compact dialog instead of compacting right away.
 */
private fun compactCurrentMode(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    showCompactDialog: MutableState<Boolean>
) { if (state.showCompactChatWarning) showCompactDialog.value = true else onIntent(ChatIntent.CompactCurrentModeMemory) }

/**
 * Sends the same intent as removeAttachment.
 */
private fun removeAttachmentFromRail(
    id: String,
    onIntent: (ChatIntent) -> Unit
) { return onIntent(ChatIntent.RemovePendingAttachment(id)) }

/**
 * Sends the same intent as removeContextRef.
 */
private fun removeContextRefFromRail(
    id: String,
    onIntent: (ChatIntent) -> Unit
) { return onIntent(ChatIntent.RemoveContextRef(id)) }
