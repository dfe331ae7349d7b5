/*
 * Shows the expanded story canvas inside a column, forwarding the story-canvas state and intents
 * and mapping its close action to CloseStoryCanvasExpanded.
 */

package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.dashboard.chat.components.StoryCanvasExpandedPanel
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.StoryCanvasSelectionDock
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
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
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatModelOption
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState
import com.dratebex.telleny.presentation.dashboard.chat.state.SttRecordingStatus
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.StoryCanvasPresentation
import com.dratebex.telleny.presentation.dashboard.chat.stt.MicrophonePermissionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.font.FontWeight
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_clean_confirm_button
import com.dratebex.telleny.presentation.dashboard.chat.components.wide.TabletCanvasCloseButton
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasPlacement
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_clean_confirm_title
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_confirm_cancel
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_memory_badge_chat
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_memory_badge_story
import com.dratebex.telleny.systemdesign.component.StoryBadge
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_compact_confirm_title
import androidx.compose.foundation.layout.Column
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_compact_confirm_body
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_warning_dont_show_again
import com.dratebex.telleny.systemdesign.component.Checkbox
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.presentation.dashboard.chat.markdown.AssistantMarkdown
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel

/**
 * weight is the caller's ColumnScope, needed because Modifier.weight exists only inside that
 * scope.
 */
@Composable
internal fun ExpandedStoryCanvas(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    weight: ColumnScope,
    selectionDock: StoryCanvasSelectionDock,
) {
    // onClose is remembered per onIntent, keeping one lambda across recompositions until the
    // handler changes.
    StoryCanvasExpandedPanel(
        state = state.storyCanvas,
        onIntent = onIntent,
        onClose = remember(onIntent) { { onIntent(ChatIntent.CloseStoryCanvasExpanded) } },
        modifier = with(weight) {
            // Weight 1f gives the panel the column's leftover height after unweighted siblings.
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 24.dp)
                .testTag("chat_story_canvas_expanded")
        },
        selectionDock = selectionDock,
    )
}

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

/*
 * Helpers for the wide chat workspace that turn UI events into ChatIntent dispatches and flips of
 * local MutableState flags. Menu and dialog flags are cleared before the matching intent is sent.
 * The compact and clean actions check ChatState warning flags and either open a confirmation
 * dialog or dispatch at once. The clean confirmation button goes through confirmClean, which can
 * switch the warning off before clearing. A drag handler keeps the canvas pane width clamped.
 */

@Composable
private fun CanvasCloseButtonSection(tabletHost: TabletChatHost) {
    // Keyed on tabletHost, so the same close lambda is reused across recompositions until a
    // different host is passed; it always asks the host to close the pane (false).
    val onClose = remember(tabletHost) { { tabletHost.onCanvasPaneOpenChange(false) } }
    TabletCanvasCloseButton(onClose)
}

private fun onPlacementSelected(
    onIntent: (ChatIntent) -> Unit,
    placement: com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasPlacement
) {
    onIntent(ChatIntent.SetStoryCanvasPlacement(placement))
}

private fun dockCanvasTop(
    onIntent: (ChatIntent) -> Unit,
    showBubbleDockMenu: MutableState<Boolean>
) {
    // The dock menu is hidden before the placement intent is sent, so choosing a dock position
    // also dismisses the menu.
    showBubbleDockMenu.value = false
    onIntent(
        ChatIntent.SetStoryCanvasPlacement(
            com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasPlacement.DOCKED_TOP
        )
    )
}

private fun dockCanvasBottom(
    onIntent: (ChatIntent) -> Unit,
    showBubbleDockMenu: MutableState<Boolean>
) {
    // Same order as dockCanvasTop: hide the menu, then request the bottom placement.
    showBubbleDockMenu.value = false
    onIntent(
        ChatIntent.SetStoryCanvasPlacement(
            com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasPlacement.DOCKED_BOTTOM
        )
    )
}

private fun onModeToggleLaidOut(
    modeToggleStartX: MutableState<Float>,
    coordinates: LayoutCoordinates
) {
    // Root coordinates give an x offset measured from the window root rather than from the parent,
    // so it can be compared with other root-based positions.
    modeToggleStartX.value = coordinates.positionInRoot().x
}

private fun onModelSelected(
    onIntent: (ChatIntent) -> Unit,
    model: ChatModelOption
) {
    onIntent(ChatIntent.SelectModel(model))
}

internal fun onCompactClick(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    showCompactDialog: MutableState<Boolean>
) {
    // When the warning is enabled, only the dialog opens and memory is untouched until the user
    // confirms; otherwise the compact runs immediately.
    if (state.showCompactChatWarning) {
        showCompactDialog.value = true
    } else {
        onIntent(ChatIntent.CompactCurrentModeMemory)
    }
}

internal fun onCleanClick(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    showCleanDialog: MutableState<Boolean>
) {
    // Mirrors onCompactClick: with the warning on, clearing waits for CleanConfirmButton; with it
    // off, memory is cleared right away.
    if (state.showCleanChatWarning) {
        showCleanDialog.value = true
    } else {
        onIntent(ChatIntent.ClearCurrentModeMemory)
    }
}

@Composable
internal fun CleanConfirmButton(
    showCleanDialog: MutableState<Boolean>,
    onIntent: (ChatIntent) -> Unit,
    dontShowAgain: MutableState<Boolean>
) {
    // The lambda reads dontShowAgain.value only at click time, so the checkbox's current value is
    // used without rebuilding the lambda.
    val onClick = remember(showCleanDialog, onIntent) {
        {
            confirmClean(onIntent, showCleanDialog, dontShowAgain)
        }
    }
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Theme.colors.accent)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 9.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(Res.string.chat_attachment_clean_confirm_button),
            color = Theme.colors.paper,
            style = Theme.typography.labelLarge.copy(
                fontWeight = FontWeight.SemiBold,
                fontFamily = displayFontFamily()
            )
        )
    }
}

private fun confirmClean(
    onIntent: (ChatIntent) -> Unit,
    showCleanDialog: MutableState<Boolean>,
    dontShowAgain: MutableState<Boolean>
) {
    // The dialog is closed first; the clear intent below is always sent, whatever the checkbox
    // says.
    showCleanDialog.value = false
    if (dontShowAgain.value) {
        // Sent only when "don't show again" is ticked, so later clean clicks skip the dialog via
        // onCleanClick.
        onIntent(ChatIntent.SetShowCleanChatWarning(false))
    }
    onIntent(ChatIntent.ClearCurrentModeMemory)
}

internal fun onModeSelected(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    newMode: ChatMode
) {
    // Picking the mode that is already active sends nothing, which avoids a redundant SwitchMode.
    if (newMode != state.currentMode) {
        onIntent(ChatIntent.SwitchMode(newMode))
    }
}

// Dragging the divider by delta shrinks the pane; width stays within 320..800 dp.
internal fun resizeCanvasByDrag(canvasWidth: MutableState<Dp>, delta: Dp) {
    // Example: width 400 dp and delta 30 dp give 370 dp; a negative delta of -50 dp gives 450 dp,
    // widening the pane.
    val width = (canvasWidth.value.value - delta.value).dp
    // Example: 400 dp with delta -500 dp gives 900 dp, clamped to 800 dp; delta 200 dp gives 200
    // dp, raised to 320 dp.
    canvasWidth.value = width.coerceIn(320.dp, 800.dp)
}

/*
 * Builds parts of the confirmation dialog for cleaning chat attachments: a cancel label that
 * closes the dialog, and a title row whose badge follows the chat mode. The dialog's visibility
 * and the don't-show-again flag are MutableState values passed in from outside, so these helpers
 * only write to them and Compose recomposes whatever reads them.
 */

/**
 * The caller must pass the same MutableState that controls whether the dialog shows, or the tap
 * will have no visible effect.
 */
@Composable
internal fun confirmCancelButton(showCleanDialog: MutableState<Boolean>) {
    // Tapping dismisses the clean dialog.
    val cancelLabel = stringResource(Res.string.chat_attachment_confirm_cancel)
    // Modifier order matters: clip comes before clickable so the ripple stays inside the rounded
    // shape, and padding comes after clickable so the padded area is also tappable.
    Text(
        text = cancelLabel,
        color = Theme.colors.muted,
        style = Theme.typography.labelLarge.copy(
            fontFamily = displayFontFamily(),
            fontWeight = FontWeight.Medium,
        ),
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable { showCleanDialog.value = false }
            .padding(horizontal = 14.dp, vertical = 9.dp),
    )
}

@Composable
internal fun cleanDialogBody(state: ChatState) {
    // Title row: dialog title plus a badge naming the current chat mode.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // weight(1f, fill = false) lets a long title shrink and wrap instead of pushing the badge
        // out of the row, while a short title keeps its natural width.
        Text(
            text = stringResource(Res.string.chat_attachment_clean_confirm_title),
            modifier = Modifier.weight(1f, fill = false),
            style = Theme.typography.titleMedium.copy(
                fontFamily = displayFontFamily(),
                fontWeight = FontWeight.SemiBold,
                color = Theme.colors.offBlack,
            ),
        )
        // Every mode other than ChatMode.CHAT gets the story label.
        val scopeBadgeLabel = stringResource(
            if (state.currentMode == ChatMode.CHAT) {
                Res.string.chat_attachment_memory_badge_chat
            } else {
                Res.string.chat_attachment_memory_badge_story
            },
        )
        StoryBadge(label = scopeBadgeLabel)
    }
}

/**
 * Plain setter with no composable scope, so it can be called from event handlers; writing the
 * value recomposes anything that reads dontShowAgain.
 */
private fun setDontShowAgain(dontShowAgain: MutableState<Boolean>, value: Boolean) {
    dontShowAgain.value = value
}

/*
 * Builds two pieces of the attachment confirmation sheet: a header that reads the chat state to
 * label its badge, and a checkbox handler that writes into a caller-owned Boolean state. The
 * handler keeps no state of its own, so the caller decides where the flag lives and how long it
 * lasts.
 */

// Title row of the attachment confirmation sheet, with a badge for the current chat mode.
@Composable
internal fun AttachmentConfirmHeader(state: ChatState) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight of 1f gives the title all the width the badge leaves, so a long title wraps
        // and the badge stays visible at the trailing edge.
        Text(
            text = stringResource(Res.string.chat_attachment_compact_confirm_title),
            style = Theme.typography.titleMedium.copy(
                fontFamily = displayFontFamily(),
                fontWeight = FontWeight.SemiBold,
                color = Theme.colors.offBlack,
            ),
            modifier = Modifier.weight(1f),
        )
        // Only CHAT mode gets the chat label; every other mode falls through to the story label.
        val modeLabel = stringResource(
            if (state.currentMode == ChatMode.CHAT) Res.string.chat_attachment_memory_badge_chat
            else Res.string.chat_attachment_memory_badge_story
        )
        StoryBadge(modeLabel)
    }
}

// Change handler for the "don't show again" checkbox.
private fun dontShowAgainChangeHandler(dontShowAgainState: MutableState<Boolean>): (Boolean) -> Unit {
    // The delegated var reads and writes straight through the MutableState, so a write here
    // reaches every composable observing that state.
    var dontShowAgain by dontShowAgainState
    // Each call stores the checkbox's new checked value, so true and false both pass through
    // unchanged.
    return { dontShowAgain = it }
}

/*
 * Renders the body of an attachment confirmation; the caller owns the MutableState flag, so every
 * toggle here writes straight back to it and recomposition redraws the checkbox.
 */

// Attachment confirmation content: a body text and a "don't show again" checkbox row.
// Clicking anywhere on the row toggles the flag; the checkbox sets it directly.
@Composable
internal fun AttachmentConfirmContent(
    dontShowAgain: MutableState<Boolean>,
) {
    // Puts 16dp of space between the explanation and the checkbox row.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The muted colour and display font set the explanation apart from the offBlack, body-font
        // label below.
        Text(
            text = stringResource(Res.string.chat_attachment_compact_confirm_body),
            style = Theme.typography.bodyMedium.copy(
                color = Theme.colors.muted,
                fontFamily = displayFontFamily(),
            ),
        )
        // Because clickable comes before padding, the 4dp vertical padding lies inside the touch
        // area, and fillMaxWidth makes a tap anywhere across the row count.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Inverts rather than sets, so a tap turns false into true and a second tap
                    // turns it back.
                    dontShowAgain.value = !dontShowAgain.value
                }
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Reads the shared state so it matches row taps, and writes the checkbox's reported
            // value rather than flipping the flag.
            Checkbox(
                checked = dontShowAgain.value,
                onCheckedChange = { dontShowAgain.value = it },
            )
            // The label has no click handler of its own, so tapping it toggles the flag through
            // the row.
            Text(
                text = stringResource(Res.string.chat_attachment_warning_dont_show_again),
                style = Theme.typography.bodyMedium.copy(
                    color = Theme.colors.offBlack,
                    fontFamily = bodyFontFamily(),
                ),
            )
        }
    }
}

/*
 * Renders an assistant message's text as markdown, animating it only when it belongs to the run
 * that is currently streaming.
 */

// Body of an assistant message row in WideMessageRow; streaming only applies to the active run.
@Composable
internal fun AssistantMessageBody(
    text: String,
    message: MessageUiModel,
    editorFontSize: Int,
    isStreaming: Boolean,
    activeStreamingRunId: String?,
    reduceMotion: Boolean,
) {
    // Callers must pass an AssistantMessage, or this cast throws; afterwards runId and source can
    // be read directly.
    message as MessageUiModel.AssistantMessage
    // A message from an earlier run stays static even while isStreaming is true, because its runId
    // differs from activeStreamingRunId.
    AssistantMarkdown(
        text = text,
        messageId = message.id,
        editorFontSize = editorFontSize,
        streaming = isStreaming && message.runId == activeStreamingRunId,
        reducedMotion = reduceMotion,
        liveRow = message.source == MessageUiModel.Source.TRANSIENT_STREAM,
        runId = message.runId,
    )
}
