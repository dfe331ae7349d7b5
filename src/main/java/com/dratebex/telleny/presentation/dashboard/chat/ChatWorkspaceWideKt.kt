/*
 * Builds the wide-screen chat workspace from ChatState: the chat header (mode, canvas and starter
 * controls), the profile and consent notices, the message list, and the composer. In Story mode the
 * story canvas opens beside the chat as a resizable pane (split view) or in place of the list (full
 * view). The access prompt sheet and the compact and clean confirmation dialogs are emitted after
 * the layout, so they overlay it. ChatWorkspaceWide holds only local UI state (the composer draft
 * mirror, dialog flags, the pending microphone request and the pane width); every action leaves
 * through onIntent. WideMessageRow renders one entry by message kind.
 */

package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.Dp
import com.dratebex.telleny.presentation.dashboard.chat.stt.MicrophonePermissionHandler
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.paging.ItemSnapshotList
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_composer_send_hint
import com.dratebex.telleny.clientchat.generated.resources.chat_input_send_message_a11y
import com.dratebex.telleny.clientchat.generated.resources.chat_workspace_default_title
import com.dratebex.telleny.contracts.chat.AiContextStateDTO
import com.dratebex.telleny.contracts.chat.ChatAttachmentSourceDTO
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.platform.PlatformCapabilities
import com.dratebex.telleny.presentation.dashboard.chat.components.ChatAccessPromptSheet
import com.dratebex.telleny.presentation.dashboard.chat.components.ChatHeader
import com.dratebex.telleny.presentation.dashboard.chat.components.ChatMessagesList
import com.dratebex.telleny.presentation.dashboard.chat.components.InteractionSelectorInput
import com.dratebex.telleny.presentation.dashboard.chat.components.PrivacyConsentStrip
import com.dratebex.telleny.presentation.dashboard.chat.components.ProfileTodoCard
import com.dratebex.telleny.presentation.dashboard.chat.components.formatProcessingDuration
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatInfoMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatReasoningMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatToolMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatUsageLimitLine
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.StoryCanvasTarget
import com.dratebex.telleny.presentation.dashboard.chat.components.wide.ChatWideComposer
import com.dratebex.telleny.presentation.dashboard.chat.components.wide.ChatWideSttPickerDialog
import com.dratebex.telleny.presentation.dashboard.chat.components.wide.TabletStoryCanvasPane
import com.dratebex.telleny.presentation.dashboard.chat.components.wide.WideAiFlatMessage
import com.dratebex.telleny.presentation.dashboard.chat.components.wide.WideUserBubble
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatMessageContent
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import com.dratebex.telleny.presentation.dashboard.chat.platform.pickCameraAttachment
import com.dratebex.telleny.presentation.dashboard.chat.samples.shouldOfferStarters
import com.dratebex.telleny.presentation.dashboard.chat.scroll.ChatTranscriptScrollState
import com.dratebex.telleny.presentation.dashboard.chat.state.CanvasExpandMode
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.chat.state.toChatModelOption
import com.dratebex.telleny.presentation.dashboard.chat.state.toReasoningEffortOption
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.StoryCanvasPresentation
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.storyCanvasSelectionDockFor
import com.dratebex.telleny.presentation.dashboard.chat.stt.rememberMicrophonePermissionHandler
import com.dratebex.telleny.systemdesign.component.AlertDialog
import com.dratebex.telleny.systemdesign.theme.Theme
import io.github.darkryh.spotlight.spotlightTarget
import io.github.vinceglb.filekit.dialogs.FileKitMode
import io.github.vinceglb.filekit.dialogs.FileKitType
import io.github.vinceglb.filekit.dialogs.compose.rememberFilePickerLauncher
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_clean_confirm_body
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_warning_dont_show_again
import com.dratebex.telleny.systemdesign.component.Checkbox
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_compact_confirm_button
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_confirm_cancel

@Composable
fun ChatWorkspaceWide(
    state: ChatState,
    touch: Boolean,
    messageSnapshot: ItemSnapshotList<MessageUiModel>,
    onIntent: (ChatIntent) -> Unit,
    onOpenStarters: () -> Unit,
    paneLayout: PaneLayout,
    storyId: String?,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)?,
    transcriptScrollState: ChatTranscriptScrollState,
    modifier: Modifier = Modifier,
    onOpenSidebar: () -> Unit = {},
    tabletChrome: TabletChatChrome? = null,
) {
    // Mirrors the view model's draft so the field shows each edit at once; a draft the view model
    // replaces (cleared after a send, filled by a starter) flows back in through the effect.
    val composerText = remember { mutableStateOf(state.chatTextFieldState.value) }
    LaunchedEffect(state.chatTextFieldState.value) { composerText.value = state.chatTextFieldState.value }
    // A "discuss in chat" handoff from the world map lands here on wide windows too.
    ConsumeWorldChatHandoff(onIntent, state.chatTextFieldState.value.text)
    // Only the composer's slash commands set these two flags and only the dialogs at the end clear
    // them; the "don't show again" choice is shared by both dialogs.
    val showCleanDialog = remember { mutableStateOf(false) }
    val showCompactDialog = remember { mutableStateOf(false) }
    val dontShowAgain = remember { mutableStateOf(false) }
    // A voice start asked for before the microphone was granted runs once the grant arrives.
    val shouldStartRecordingAfterPermission = remember { mutableStateOf(false) }
    val permissionForInteraction = remember { mutableStateOf(false) }
    val microphonePermission = rememberMicrophonePermissionHandler(
        onPermissionDenied = {
            microphonePermissionDenied(onIntent, permissionForInteraction, shouldStartRecordingAfterPermission)
        },
    )
    LaunchedEffect(microphonePermission.isGranted, shouldStartRecordingAfterPermission.value) {
        if (microphonePermission.isGranted && shouldStartRecordingAfterPermission.value) {
            shouldStartRecordingAfterPermission.value = false
            onIntent(
                if (permissionForInteraction.value) ChatIntent.StartInteractionVoiceRecording else ChatIntent.StartVoiceRecording,
            )
            permissionForInteraction.value = false
        }
    }
    // Pickers allow up to five items; the picked files become pending attachments.
    val coroutineScope = rememberCoroutineScope()
    val photosPicker = rememberFilePickerLauncher(
        type = FileKitType.Image,
        mode = FileKitMode.Multiple(maxItems = 5),
    ) { files -> launchPhotosPicker(files.orEmpty(), coroutineScope, onIntent) }
    val filesPicker = rememberFilePickerLauncher(
        type = FileKitType.File(),
        mode = FileKitMode.Multiple(maxItems = 5),
    ) { files -> launchFilePicker(files.orEmpty(), coroutineScope, onIntent) }

    val isStory = state.currentMode == ChatMode.STORY
    val selectionDock = storyCanvasSelectionDockFor(state.currentMode, state.storyCanvas)
    // The split pane is the story canvas placed beside the chat; it is composed here unless the
    // host already provides the canvas as a pane of its own.
    val canvasAsPane = tabletChrome == null && isStory && state.storyCanvas.expandMode == CanvasExpandMode.SPLIT
    val canvasFull = isStory && state.storyCanvas.expandMode == CanvasExpandMode.FULL
    val canvasWidth = remember { mutableStateOf(420.dp) }
    val density = LocalDensity.current
    val openCanvasAt: (StoryCanvasTarget) -> Unit = remember(onIntent) {
        { target -> canvasOpenAction(onIntent, StoryCanvasPresentation.Overlay, target) }
    }
    val title = state.chatUi?.let { chat ->
        resolveDisplayText(chat.titleKey, chat.titleParams, chat.title ?: stringResource(Res.string.chat_workspace_default_title))
    } ?: stringResource(Res.string.chat_workspace_default_title)

    Row(
        modifier = modifier
            .fillMaxSize()
            .background(Theme.colors.cream)
            .testTag("chat_workspace_wide"),
    ) {
        Column(modifier = Modifier.weight(1f).fillMaxHeight()) {
            ChatHeader(
                chatTitle = title,
                chatSubtitle = localizedHeaderSubtitle(state),
                currentMode = state.currentMode,
                onSideBarClick = onOpenSidebar,
                onCanvasOpen = tabletChrome?.onCanvasButton ?: {
                    onIntent(
                        if (state.storyCanvas.expandMode == CanvasExpandMode.COLLAPSED) {
                            ChatIntent.OpenStoryCanvasSplitView
                        } else {
                            ChatIntent.CloseStoryCanvasExpanded
                        },
                    )
                },
                onModeSelect = { newMode -> onModeSelected(state, onIntent, newMode) },
                modeLocked = state.isStreaming,
                memoryRemainingPercent = state.memoryRemainingPercent?.coerceIn(0, 100)?.takeIf { !state.focusMode },
                runDurationText = state.clientRunElapsedSeconds?.takeIf { !state.focusMode }?.let { formatProcessingDuration(it) },
                reduceMotion = state.reduceMotion,
                onOpenStarters = if (state.shouldOfferStarters()) onOpenStarters else null,
                leading = tabletChrome?.headerLeading,
                canvasActive = tabletChrome?.canvasButtonActive ?: (isStory && state.storyCanvas.expandMode != CanvasExpandMode.COLLAPSED),
                modifier = Modifier.fillMaxWidth(),
            )
            ProfileTodoCard(
                visible = state.profileTodoVisible,
                onOpen = { onIntent(ChatIntent.OpenProfileTodo) },
                onDismiss = { onIntent(ChatIntent.DismissProfileTodo) },
                modifier = Modifier.padding(horizontal = Theme.spacing.md, vertical = Theme.spacing.sm),
                reduceMotion = state.reduceMotion,
                maxContentWidth = TabletChatReadingMeasure,
            )
            PrivacyConsentStrip(
                state = state.privacyConsent,
                onOpenConsent = { onIntent(ChatIntent.OpenPrivacyConsent) },
                onRetry = { onIntent(ChatIntent.RetryPrivacyConsent) },
                modifier = Modifier.padding(horizontal = Theme.spacing.md),
                reduceMotion = state.reduceMotion,
                maxContentWidth = TabletChatReadingMeasure,
            )
            if (canvasFull) {
                // The full view takes the place of the transcript until it is closed.
                ExpandedStoryCanvas(state, onIntent, this, selectionDock)
            } else {
                ChatMessagesList(
                    editorFontSize = state.editorFontSize,
                    reduceMotion = state.reduceMotion,
                    isStreaming = state.isStreaming,
                    activeStreamingRunId = state.streamingRunId,
                    mode = state.currentMode,
                    isContextInitialized = state.contextState != null &&
                        state.contextState != AiContextStateDTO.UNINITIALIZED,
                    timelinePhase = state.timelinePhase,
                    timelineError = state.timelineError,
                    messageSnapshot = messageSnapshot,
                    hasActiveInteractionPrompt = state.activeInteractionPrompt != null,
                    showStarterLink = state.shouldOfferStarters(),
                    onOpenStarters = onOpenStarters,
                    storyId = storyId,
                    onOpenStoryEntityLink = onOpenStoryEntityLink,
                    onOpenCanvasAt = openCanvasAt,
                    listState = transcriptScrollState.listState,
                    hasMoreHistory = state.hasMoreHistory,
                    isLoadingOlderMessages = state.isLoadingOlderMessages,
                    onLoadOlderMessages = { onIntent(ChatIntent.LoadOlderMessages) },
                    maxContentWidth = tabletChrome?.maxContentWidth ?: TabletChatReadingMeasure,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                )
            }
            ChatWorkspaceComposer(
                state = state,
                composerText = composerText,
                onIntent = onIntent,
                onAttachClick = { filesPicker.launch() },
                coroutineScope = coroutineScope,
                microphonePermission = microphonePermission,
                permissionForInteraction = permissionForInteraction,
                shouldStartRecordingAfterPermission = shouldStartRecordingAfterPermission,
                showCleanDialog = showCleanDialog,
                showCompactDialog = showCompactDialog,
                maxContentWidth = tabletChrome?.maxContentWidth ?: TabletChatReadingMeasure,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
        if (canvasAsPane) {
            // A drag on the pane's leading edge resizes it within its clamp.
            Box(
                modifier = Modifier
                    .width(8.dp)
                    .fillMaxHeight()
                    .background(Theme.colors.border)
                    .draggable(
                        orientation = Orientation.Horizontal,
                        state = rememberDraggableState { delta ->
                            resizeCanvasByDrag(canvasWidth, with(density) { delta.toDp() })
                        },
                    )
                    .testTag("chat_story_canvas_pane_divider"),
            )
            TabletStoryCanvasPane(
                state = state.storyCanvas,
                onIntent = onIntent,
                selectionDock = selectionDock,
                width = canvasWidth.value,
                onClose = { onIntent(ChatIntent.CloseStoryCanvasExpanded) },
            )
        }
    }
    ChatWorkspaceDialogs(state, onIntent, showCompactDialog, showCleanDialog, dontShowAgain)
}

// Renders one chat message in the wide layout, picking the composable by message kind.
@Composable
internal fun WideMessageRow(
    message: MessageUiModel,
    editorFontSize: Int,
    repeatCount: Int = 1,
    reduceMotion: Boolean,
    isStreaming: Boolean,
    activeStreamingRunId: String?,
    storyId: String?,
    onOpenStoryEntityLink: (StoryEntityLink) -> Unit,
    onOpenCanvasAt: (StoryCanvasTarget) -> Unit
) {
    // Assistant and user messages read their text only when content is ChatMessageContent.Text.
    // Any other content renders as an empty string rather than failing.
    when (message) {
        is MessageUiModel.AssistantMessage -> {
            val text = (message.content as? ChatMessageContent.Text)?.text ?: ""
            // Only assistant messages get a spotlight target, keyed by message id, so tour targets
            // stay unique per message.
            WideAiFlatMessage(
                Modifier.spotlightTarget(ChatTourTargets.message(message.id))
            ) {
                // The streaming flag and run id go through unchanged, so the content composable
                // itself decides whether this message is the one currently streaming.
                AssistantMessageBody(
                    text = text,
                    message = message,
                    editorFontSize = editorFontSize,
                    isStreaming = isStreaming,
                    activeStreamingRunId = activeStreamingRunId,
                    reduceMotion = reduceMotion
                )
            }
        }
        is MessageUiModel.UserMessage -> {
            val text = (message.content as? ChatMessageContent.Text)?.text ?: ""
            WideUserBubble(text)
        }
        is MessageUiModel.ReasoningMessage -> {
            ChatReasoningMessage(message, reduceMotion)
        }
        is MessageUiModel.ToolMessage -> {
            // repeatCount is only used here. The other message kinds ignore it, so its default of
            // 1 only matters for tool messages.
            ChatToolMessage(message, storyId, onOpenStoryEntityLink, onOpenCanvasAt, repeatCount)
        }
        is MessageUiModel.InfoMessage -> {
            ChatInfoMessage(message)
        }
        is MessageUiModel.UsageLimitNotice -> {
            ChatUsageLimitLine(message)
        }
    }
}

// The composer as both chat layouts place it: text, attachments, camera, voice, model and memory
// controls, each sent on as a chat intent.
@Composable
internal fun ChatWorkspaceComposer(
    state: ChatState,
    composerText: MutableState<TextFieldValue>,
    onIntent: (ChatIntent) -> Unit,
    onAttachClick: () -> Unit,
    coroutineScope: CoroutineScope,
    microphonePermission: MicrophonePermissionHandler,
    permissionForInteraction: MutableState<Boolean>,
    shouldStartRecordingAfterPermission: MutableState<Boolean>,
    showCleanDialog: MutableState<Boolean>,
    showCompactDialog: MutableState<Boolean>,
    maxContentWidth: Dp,
    modifier: Modifier = Modifier,
) {
    val stt = state.sttUiState
    // While the AI waits on an answer (a question or a write plan), its selector takes the
    // composer's place and sends the picked answers on.
    val interactionPrompt = state.activeInteractionPrompt
    if (interactionPrompt != null) {
        InteractionSelectorInput(
            prompt = interactionPrompt,
            isSubmitting = state.isSendingMessage || state.isStreaming,
            speechSupported = PlatformCapabilities.speechToText,
            onStartVoice = { onIntent(ChatIntent.StartInteractionVoiceRecording) },
            voiceRecordingStatus = stt.recordingStatus,
            voiceRecordingElapsedSeconds = stt.recordingElapsedSeconds,
            voiceRecordingInputLevel = stt.recordingInputLevel,
            voiceLiveTranscript = stt.liveTranscript,
            isVoicePreparing = stt.isAutoPreparing,
            onCancelVoiceSetup = { onIntent(ChatIntent.CancelAutoSetup) },
            onStopVoice = { onIntent(ChatIntent.StopInteractionVoiceRecording) },
            onCancelVoice = { onIntent(ChatIntent.CancelInteractionVoiceRecording) },
            onSubmitAnswers = { answers -> submitSelection(answers, onIntent) },
            voiceTranscript = stt.interactionVoiceTranscript,
            onConsumeVoiceTranscript = { onIntent(ChatIntent.ConsumeInteractionVoiceTranscript) },
            onAnswerReadyChanged = { ready -> answerReady(ready, interactionPrompt, onIntent) },
            modifier = modifier.widthIn(max = maxContentWidth).spotlightTarget(ChatTourTargets.COMPOSER),
        )
        return
    }
    ChatWideComposer(
        textState = composerText.value,
        onTextChanged = { tfv -> composerTextChanged(tfv, composerText, onIntent) },
        placeholder = stringResource(Res.string.chat_composer_send_hint),
        sendLabel = stringResource(Res.string.chat_input_send_message_a11y),
        sendEnabled = state.canSendMessage && !state.isSendingMessage,
        onAttachClick = onAttachClick,
        onCameraClick = {
            coroutineScope.launch {
                pickCameraAttachment()?.let { file ->
                    onIntent(
                        ChatIntent.AddPendingAttachments(
                            listOf(file.toPendingAttachment(ChatAttachmentSourceDTO.CAMERA)),
                        ),
                    )
                }
            }
        },
        onMicClick = {
            startVoiceRecording(
                state, microphonePermission, onIntent, permissionForInteraction, shouldStartRecordingAfterPermission,
            )
        },
        onSendClick = { sendComposerText(composerText, onIntent) },
        modifier = modifier.spotlightTarget(ChatTourTargets.COMPOSER),
        onOpenSttPicker = { onIntent(ChatIntent.OpenSttModelPicker) },
        sttRecordingStatus = stt.recordingStatus,
        sttRecordingElapsedSeconds = stt.recordingElapsedSeconds,
        sttRecordingInputLevel = stt.recordingInputLevel,
        sttLiveTranscript = stt.liveTranscript,
        isSttAutoPreparing = stt.isAutoPreparing,
        sttAutoPreparingModelOption = stt.models.firstOrNull { it.id == stt.autoPreparingModelId },
        sttAutoPreparingRuntime = stt.autoPreparingModelId?.let { stt.modelRuntimeStateById[it] },
        onCancelAutoSetup = { onIntent(ChatIntent.CancelAutoSetup) },
        onCancelRecording = { onIntent(ChatIntent.CancelVoiceRecording) },
        onStopAndSendRecording = { onIntent(ChatIntent.StopVoiceRecording) },
        maxContentWidth = maxContentWidth,
        currentMode = state.currentMode,
        agentRunElapsedSeconds = state.clientRunElapsedSeconds,
        lastCompletedTaskDurationMillis = state.lastCompletedTaskDurationMillis,
        memoryRemainingPercent = state.memoryRemainingPercent,
        compactionStatus = state.compactionStatus,
        compactionMode = state.compactionMode,
        compactionApplied = state.compactionApplied,
        isCompactingMemory = state.isCompactingMemory,
        focusMode = state.focusMode,
        reduceMotion = state.reduceMotion,
        selectedModel = state.aiExecutionConfig.toChatModelOption(),
        selectedEffort = state.aiExecutionConfig.toReasoningEffortOption(),
        onSelectModel = { model -> onIntent(ChatIntent.SelectModel(model)) },
        onSelectModelEffort = { model, effort -> onIntent(ChatIntent.SelectModelEffort(model, effort)) },
        onCleanChat = { onCleanClick(state, onIntent, showCleanDialog) },
        onCompactChat = { onCompactClick(state, onIntent, showCompactDialog) },
        isStreaming = state.isStreaming,
        isCancellingRun = state.isCancellingRun,
        onCancelClick = { onIntent(ChatIntent.CancelStreamingRun) },
        pendingAttachments = state.pendingAttachments,
        pendingContextRefs = state.pendingContextRefs,
        onRemoveAttachment = { id -> removeAttachment(id, onIntent) },
        onRemoveContextRef = { id -> removeContextRef(id, onIntent) },
    )
}

// The access-prompt sheet and the compact/clean confirmations, as both chat layouts show them.
@Composable
internal fun ChatWorkspaceDialogs(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    showCompactDialog: MutableState<Boolean>,
    showCleanDialog: MutableState<Boolean>,
    dontShowAgain: MutableState<Boolean>,
) {
    // The speech model picker the mic's chevron opens.
    ChatWideSttPickerDialog(state, onIntent, isVisible = state.sttUiState.isModelPickerVisible)
    // An access block (subscription or ad) asks before the next run; the view model decides what
    // the confirm action does.
    state.accessPrompt?.let { prompt ->
        ChatAccessPromptSheet(
            prompt = prompt,
            onDismiss = { onIntent(ChatIntent.DismissAccessPrompt) },
            onConfirm = { onIntent(ChatIntent.ConfirmAccessPromptAction) },
        )
    }
    if (showCompactDialog.value) {
        AlertDialog(
            onDismissRequest = { showCompactDialog.value = false },
            confirmButton = { CompactConfirmButton(showCompactDialog, onIntent, dontShowAgain) },
            dismissButton = { CompactCancelButton(showCompactDialog) },
            title = { AttachmentConfirmHeader(state) },
            text = { AttachmentConfirmContent(dontShowAgain) },
        )
    }
    if (showCleanDialog.value) {
        AlertDialog(
            onDismissRequest = { showCleanDialog.value = false },
            confirmButton = { CleanConfirmButton(showCleanDialog, onIntent, dontShowAgain) },
            dismissButton = { confirmCancelButton(showCleanDialog) },
            title = { cleanDialogBody(state) },
            text = { AttachmentCleanConfirmBody(dontShowAgain) },
        )
    }
}

/*
 * Shows a confirmation message above a "don't show again" checkbox row. The toggle lives in a
 * MutableState owned by the caller, so the caller can read the choice. The composable itself keeps
 * no state of its own.
 */

/** Body of the attachment clean confirmation, with a "don't show again" checkbox row. */
@Composable
private fun AttachmentCleanConfirmBody(dontShowAgain: MutableState<Boolean>) {
    // Items are separated by a 16dp gap.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The message is drawn in the muted colour with the display font family.
        Text(
            text = stringResource(Res.string.chat_attachment_clean_confirm_body),
            style = Theme.typography.bodyMedium.copy(
                color = Theme.colors.muted,
                fontFamily = displayFontFamily(),
            ),
        )
        // Tapping anywhere in the row inverts the flag, so the label text acts as a tap target
        // too. Because clickable comes before padding, the 4dp vertical padding is also part of
        // the touch area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { dontShowAgain.value = !dontShowAgain.value }
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checkbox sets the flag to the value it reports, and the row click inverts it.
            // Both paths write the same state, so the box stays in step.
            Checkbox(
                checked = dontShowAgain.value,
                onCheckedChange = { dontShowAgain.value = it },
            )
            // The label uses offBlack and the body font, so it stands out from the muted message
            // above.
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
 * Draws the two action buttons of the compact-memory confirmation dialog and runs what happens
 * when each is clicked. Both buttons share the caller's dialog-visibility state, and Confirm also
 * reads the caller's "don't show again" state. Confirm hides the dialog, may send a preference
 * intent, then sends the compact intent through onIntent. Cancel only hides the dialog.
 */

// Closes the compact dialog, turns the warning off if the user asked so, then compacts the memory.
private fun onCompactConfirmClick(
    onIntent: (ChatIntent) -> Unit,
    showCompactDialog: androidx.compose.runtime.MutableState<Boolean>,
    dontShowAgain: androidx.compose.runtime.MutableState<Boolean>,
) {
    showCompactDialog.value = false
    // The preference intent is sent only when the checkbox state reads true; an unticked box sends
    // nothing, so an earlier preference is never switched back on from here.
    if (dontShowAgain.value) onIntent(ChatIntent.SetShowCompactChatWarning(false))
    // Sent on every confirm, whatever the checkbox says, and always after any preference intent.
    onIntent(ChatIntent.CompactCurrentModeMemory)
}

/**
 * Filled accent button that triggers the confirm path, so it stands out as the main action beside
 * Cancel.
 */
@Composable
private fun CompactConfirmButton(
    showCompactDialog: androidx.compose.runtime.MutableState<Boolean>,
    onIntent: (ChatIntent) -> Unit,
    dontShowAgain: androidx.compose.runtime.MutableState<Boolean>,
) {
    // Clip comes before background and clickable so both the fill and the click ripple keep the
    // 10dp rounded corners. Padding comes after clickable, so the padded area also responds to
    // taps.
    Box(
        modifier =
            Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(Theme.colors.accent)
                .clickable { onCompactConfirmClick(onIntent, showCompactDialog, dontShowAgain) }
                .padding(horizontal = 16.dp, vertical = 9.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(Res.string.chat_attachment_compact_confirm_button),
            color = Theme.colors.paper,
            style = Theme.typography.labelLarge.copy(
                fontWeight = FontWeight.SemiBold,
                fontFamily = displayFontFamily(),
            ),
        )
    }
}

/**
 * Only hides the dialog and sends no intent, so the checkbox state is neither read nor reset.
 */
@Composable
private fun CompactCancelButton(showCompactDialog: androidx.compose.runtime.MutableState<Boolean>) {
    // Styled as bare muted text with no background and Medium weight, marking it as the secondary
    // action next to the filled Confirm button.
    Text(
        text = stringResource(Res.string.chat_attachment_confirm_cancel),
        modifier =
            Modifier
                .clip(RoundedCornerShape(10.dp))
                .clickable { showCompactDialog.value = false }
                .padding(horizontal = 14.dp, vertical = 9.dp),
        color = Theme.colors.muted,
        style = Theme.typography.labelLarge.copy(
            fontWeight = FontWeight.Medium,
            fontFamily = displayFontFamily(),
        ),
    )
}
