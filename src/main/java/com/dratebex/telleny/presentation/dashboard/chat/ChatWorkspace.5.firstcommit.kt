/*
 * Lays out the phone chat screen as a Box holding a Scaffold body, with a fading glass header
 * drawn above it. Inside the body the transcript list fills the space, and the story canvas
 * overlay, jump-to-bottom knob, selection bar and composer dock are stacked over it and aligned to
 * its edges. The selection bar and the composer dock swap places depending on whether any message
 * is selected. User actions leave only through onIntent, except that voice-start intents wait for
 * microphone permission and picker results are mapped in a coroutine first. The measured composer
 * height and the story canvas geometry feed back into the list's bottom padding and the knob's
 * offset.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.paging.ItemSnapshotList
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_workspace_default_title
import com.dratebex.telleny.contracts.chat.ChatAttachmentKindDTO
import com.dratebex.telleny.core.presentation.currentSafeArea
import com.dratebex.telleny.core.presentation.isKeyboardVisibleAsState
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatMediaViewerHost
import com.dratebex.telleny.presentation.dashboard.chat.components.message.resolveMessageAttachment
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatLatestWorkCardUi
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import com.dratebex.telleny.presentation.dashboard.chat.scroll.ChatTranscriptScrollState
import com.dratebex.telleny.presentation.dashboard.chat.state.CanvasExpandMode
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction.StoryCanvasOverlayController
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.StoryCanvasExpandedSlot
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.storyCanvasExpandedSlotFor
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.rememberStoryCanvasOverlayGeometry
import com.dratebex.telleny.presentation.dashboard.chat.stt.rememberMicrophonePermissionHandler
import com.dratebex.telleny.systemdesign.component.Scaffold
import com.dratebex.telleny.systemdesign.component.rememberModalBottomSheetState
import com.dratebex.telleny.systemdesign.glass.rememberGlassBackdrop
import com.dratebex.telleny.systemdesign.theme.Theme
import com.dratebex.telleny.util.extensions.onHideKeyboard
import io.github.vinceglb.filekit.dialogs.FileKitMode
import io.github.vinceglb.filekit.dialogs.FileKitType
import io.github.vinceglb.filekit.dialogs.compose.rememberFilePickerLauncher
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

/**
 * Phone layout of the chat workspace: the scaffolded transcript and composer dock, with the
 * chat header composed last so it paints above the content.
 */
@Composable
private fun ChatWorkspaceMobile(
    state: ChatState,
    messageSnapshot: ItemSnapshotList<MessageUiModel>,
    latestWorkCard: ChatLatestWorkCardUi? = null,
    showLatestWorkRedirect: Boolean = false,
    onOpenLatestWork: () -> Unit = {},
    onIntent: (ChatIntent) -> Unit,
    onOpenStarters: () -> Unit = {},
    onOpenSidebar: () -> Unit,
    storyId: String? = null,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)? = null,
    onBubbleDraggingChanged: (Boolean) -> Unit = {},
    embedded: Boolean = false,
    transcriptScrollState: ChatTranscriptScrollState,
    tabletChrome: TabletChatChrome? = null,
    modifier: Modifier = Modifier,
) {
    isKeyboardVisibleAsState()
    // Tablets cap the header and composer width with their chrome's max width. Phones pass
    // Dp.Unspecified, which widthIn treats as no cap.
    val maxContentWidth = tabletChrome?.maxContentWidth ?: Dp.Unspecified
    // The list state comes from the shared transcript scroll state, so the list, the jump knob and
    // its callbacks all act on one scroll position.
    val messageListState = transcriptScrollState.listState
    // On tablets the sheet survives configuration changes.
    var showAttachmentSheet by if (tabletChrome != null) {
        rememberSaveable { mutableStateOf(false) }
    } else {
        // On phones plain remember is used, so an open sheet closes if the screen is recreated.
        remember { mutableStateOf(false) }
    }
    val attachmentSheetState = rememberModalBottomSheetState(true)
    val scope = rememberCoroutineScope()

    // Receives the intent sink and the text currently in the composer field, read fresh on each
    // recomposition.
    ConsumeWorldChatHandoff(
        onIntent,
        state.chatTextFieldState.value.text,
    )

    // Allows up to five images per pick. The result is mapped inside a coroutine from the
    // remembered scope, and each mapped attachment becomes its own AddAttachment intent, in the
    // order mapAttachments returns them. Picking three photos therefore sends three intents.
    val photosPicker = rememberFilePickerLauncher(
        type = FileKitType.Image,
        mode = FileKitMode.Multiple(maxItems = 5),
        onResult = { files -> scope.launch { mapAttachments(files).forEach { attachment -> onIntent(ChatIntent.AddAttachment(attachment)) } } },
    )

    // Uses the same flow as the photo picker but accepts any file type, again capped at five.
    val filesPicker = rememberFilePickerLauncher(
        type = FileKitType.File(),
        mode = FileKitMode.Multiple(maxItems = 5),
        onResult = { files -> scope.launch { mapAttachments(files).forEach { attachment -> onIntent(ChatIntent.AddAttachment(attachment)) } } },
    )

    // Converts the measured pixel heights to dp when composerClearance computes the list's and the
    // knob's bottom clearance.
    val density = LocalDensity.current
    // A voice recording requested before the microphone permission was granted starts
    // once the permission arrives.
    var shouldStartRecordingAfterPermission by remember { mutableStateOf(false) }
    // Remembers whether the pending request came from the interaction voice path, so the matching
    // start intent is sent later instead of the plain one.
    var permissionForInteraction by remember { mutableStateOf(false) }
    // The callback is remembered per onIntent. It reads both flags through their state delegates
    // at call time, so it sees the values the composer's wrapper set, not those present when it
    // was created.
    val microphonePermission = rememberMicrophonePermissionHandler(
        remember(onIntent) {
            {
                // Both this callback and the effect below check and clear the flag before sending.
                // Whichever fires first consumes the request and the other finds the flag false,
                // so each grant yields exactly one start intent.
                if (shouldStartRecordingAfterPermission) {
                    shouldStartRecordingAfterPermission = false
                    onIntent(
                        if (permissionForInteraction) ChatIntent.StartInteractionVoiceRecording else ChatIntent.StartVoiceRecording,
                    )
                    // Reset so that a later request defaults to StartVoiceRecording unless the
                    // wrapper sets this again.
                    permissionForInteraction = false
                }
            }
        },
    )
    // Catches a grant seen through isGranted even when the callback above has not fired. With
    // isGranted true and the flag true, one intent is sent and the flag cleared, so the effect's
    // rerun on that flag change does nothing.
    LaunchedEffect(microphonePermission.isGranted, shouldStartRecordingAfterPermission) {
        if (microphonePermission.isGranted && shouldStartRecordingAfterPermission) {
            shouldStartRecordingAfterPermission = false
            onIntent(
                if (permissionForInteraction) ChatIntent.StartInteractionVoiceRecording else ChatIntent.StartVoiceRecording,
            )
            permissionForInteraction = false
        }
    }

    // Built from the chat id, the current mode and the canvas's stored placement. The placement it
    // reports decides which expanded slot the canvas takes further down.
    val overlayGeometry = rememberStoryCanvasOverlayGeometry(
        state.chatUi?.id,
        state.currentMode,
        initialPlacement = state.storyCanvas.overlayPlacement,
    )
    // On each mode change, the controller computes a new geometry state from the current one and
    // the new mode, and update applies it. This also runs once on first composition.
    LaunchedEffect(state.currentMode) {
        overlayGeometry.update(
            StoryCanvasOverlayController.onModeChanged(overlayGeometry.state, state.currentMode),
        )
    }

    // Reports drag start and end to the caller. On first composition it reports the initial value.
    LaunchedEffect(overlayGeometry.isDragging) {
        onBubbleDraggingChanged(overlayGeometry.isDragging)
    }
    // With reduceMotion on, the composer dock and selection bar appear and vanish without
    // animation. Otherwise they fade, and the selection bar also slides by its own full height.
    val composerDockEnter = if (state.reduceMotion) EnterTransition.None else fadeIn()
    val composerDockExit = if (state.reduceMotion) ExitTransition.None else fadeOut()
    val selectionBarEnter = if (state.reduceMotion) EnterTransition.None else fadeIn() + slideInVertically { it }
    val selectionBarExit = if (state.reduceMotion) ExitTransition.None else fadeOut() + slideOutVertically { it }
    // Keyed by chat id and mode, so it returns to 0 whenever either changes. It feeds
    // composerClearance together with the measured composer height.
    var stableBottomSlotHeightPx by remember(state.chatUi?.id, state.currentMode) { mutableStateOf(0) }
    // Written by the composer dock's onGloballyPositioned and stays 0 until the dock is first laid
    // out.
    var composerDockHeightPx by remember { mutableStateOf(0) }
    // Every image attached to a user message, in transcript order, for the media viewer.
    val allChatImages = remember(messageSnapshot) {
        // Recomputed only when the snapshot changes. An attachment counts as an image if its kind
        // is IMAGE or its MIME type starts with image/, so a non-image kind typed image/png is
        // still included. Entries whose resolved imageModel is null are dropped, so viewer indices
        // refer to this filtered list.
        messageSnapshot.items
            .filterIsInstance<MessageUiModel.UserMessage>()
            .flatMap { message -> message.attachments }
            .filter { attachment ->
                attachment.kind == ChatAttachmentKindDTO.IMAGE ||
                    attachment.mimeType.startsWith("image/")
            }
            .map { attachment -> resolveMessageAttachment(attachment) }
            .filter { attachment -> attachment.imageModel != null }
    }

    // Full-screen image viewer, opened by tapping a message attachment thumbnail.
    val mediaViewerState = remember { mutableStateOf<Int?>(null) }
    // Rebuilt whenever the image list changes, so open always works against the current list. Its
    // callback stores the chosen index in mediaViewerState, which is null while the viewer is
    // closed.
    val mediaViewerHost = remember(allChatImages) {
        ChatMediaViewerHost(allChatImages) { index -> mediaViewerState.value = index }
    }
    // The glass backdrop and cream tint are captured here and used by the header surface at the
    // end.
    val glassBackdrop = rememberGlassBackdrop()
    val glassTintColor = Theme.colors.cream
    // Updated with the header's measured height on each layout of the header.
    var headerHeightPx by remember { mutableStateOf(0) }
    // Null unless a card is given and showLatestWorkRedirect is true. The list receives either
    // this slot or nothing.
    val latestWorkCardSlot: (@Composable () -> Unit)? = latestWorkCard
        ?.takeIf { showLatestWorkRedirect }
        ?.let { card ->
            @Composable {
                KeepContinuingButton(
                    state = state,
                    latestWorkCard = card,
                    onClick = onOpenLatestWork,
                )
            }
        }

    // An expanded story canvas owns the content area; the header only stays when the
    // canvas is docked at the bottom.
    val storyCanvasOwnsScreen = !embedded &&
        state.currentMode == ChatMode.STORY &&
        state.storyCanvas.expandMode != CanvasExpandMode.COLLAPSED
    // For example, embedded false, STORY mode and an expanded canvas placed in the Top slot gives
    // true, and the header fades out. The same case with the Bottom slot keeps the header.
    val headerFadesForStoryCanvas =
        storyCanvasOwnsScreen &&
            storyCanvasExpandedSlotFor(
                state.storyCanvas.expandMode,
                overlayGeometry.placement,
            ) != StoryCanvasExpandedSlot.Bottom

    // Falls back to the default title string in two places: when there is no chat, and as the
    // fallback handed to resolveDisplayText when the chat has no title.
    val resolvedChatTitle = state.chatUi?.let { chat ->
        resolveDisplayText(
            chat.titleKey,
            chat.titleParams,
            chat.title ?: stringResource(Res.string.chat_workspace_default_title),
        )
    } ?: stringResource(Res.string.chat_workspace_default_title)
    val resolvedChatSubtitle = localizedHeaderSubtitle(state)
    // The chrome insets pad the Scaffold, the content insets set the list's top padding, and the
    // bottom clearances come from ChatSafeAreaMetrics.
    val chatSafeArea = currentSafeArea()
    // onHideKeyboard is applied to the outer Box, which wraps both the Scaffold body and the
    // header.
    Box(
        modifier = modifier
            .onHideKeyboard()
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Body content is padded by the Scaffold's inner padding. Inside it, later children draw
        // over earlier ones unless a zIndex says otherwise.
        Scaffold(
            containerColor = Theme.colors.cream,
            contentWindowInsets = chatSafeArea.chrome,
        ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            // Tapping outside an open per-message menu closes it.
            EmptyTapToCloseOverlay(
                openMenuMessageId = state.openMenuMessageId,
                onIntent = onIntent,
            )

            // Any selected message swaps the composer dock for the selection bar and changes the
            // list's bottom padding.
            val isSelectingMessages = state.selectedMessageIds.isNotEmpty()
            val storyCanvasExpandedSlot = storyCanvasExpandedSlotFor(
                state.storyCanvas.expandMode,
                overlayGeometry.placement,
            )
            // A solid cream inset keeps the expanded canvas readable over the transcript.
            val gradientHeight = when {
                // Only an expanded canvas that owns the screen gets an inset: 156.dp in the Full
                // slot, 256.dp in the Top slot, and none in the Bottom slot.
                !storyCanvasOwnsScreen -> 0.dp
                storyCanvasExpandedSlot == StoryCanvasExpandedSlot.Full -> 156.dp
                storyCanvasExpandedSlot == StoryCanvasExpandedSlot.Top -> 256.dp
                else -> 0.dp
            }
            // Shown for the same Full and Top cases; it fades in over 220 ms and out over 180 ms.
            // It sits behind the list, which is composed after it.
            AnimatedVisibility(
                visible = storyCanvasOwnsScreen &&
                    storyCanvasExpandedSlot != StoryCanvasExpandedSlot.Bottom,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(gradientHeight)
                    .align(Alignment.TopCenter),
                enter = fadeIn(animationSpec = tween(220)),
                exit = fadeOut(animationSpec = tween(180)),
            ) { Box(modifier = Modifier.background(Theme.colors.cream)) }
            // Top padding follows the safe area's content inset, and bottom padding depends on
            // selection mode. Both attachment callbacks route to the same media viewer host, and
            // retry asks for the next page again.
            ChatMessageList(
                modifier = Modifier.fillMaxSize(),
                snapshot = messageSnapshot,
                state = messageListState,
                contentPadding = PaddingValues(
                    start = 16.dp,
                    top = chatSafeArea.content.calculateTopPadding(),
                    end = 16.dp,
                    bottom = if (isSelectingMessages) {
                        // Leave clearance under the newest message for the selection bar.
                        SelectionBarHeight + 8.dp
                    } else {
                        // Clear the composer/canvas dock.
                        ChatTranscriptLayoutMetrics.composerClearance(
                            stableBottomSlotHeightPx = stableBottomSlotHeightPx,
                            composerSlotHeightPx = composerDockHeightPx,
                            density = density,
                        )
                    },
                ),
                empty = {
                    ChatEmptyState(
                        subtitle = state.subtitle,
                        isLoadingMessages = state.isLoadingMessages,
                        gemsSuggestions = state.gemsSuggestions,
                        canShowCareStarters = state.canShowCareStarters,
                        isSharingSuggestionEnabled = state.isSharingSuggestionEnabled,
                        onIntent = { intent ->
                            if (intent is ChatIntent.RequestSharingSuggestion) {
                                // Only RequestSharingSuggestion reaches the caller's onIntent.
                                // Every intent from the empty state, forwarded or not, also opens
                                // the starters.
                                onIntent(intent)
                            }
                            onOpenStarters()
                        },
                    )
                },
                latestWorkCard = latestWorkCardSlot,
                onAttachmentClick = mediaViewerHost::open,
                onIntent = onIntent,
                openMenuMessageId = state.openMenuMessageId,
                selectedMessageIds = state.selectedMessageIds,
                storyId = storyId,
                storyReminderEnabled = state.storyReminderEnabled,
                onOpenStoryEntityLink = onOpenStoryEntityLink,
                onOpenMediaViewer = mediaViewerHost::open,
                onControlRetry = { onIntent(ChatIntent.RetryLoadNextPage) },
                onJumpToBottom = transcriptScrollState::onJumpToBottom,
            )
            // zIndex 3 lifts the overlay above the other children of this Box regardless of
            // composition order. During the 180 ms fade-out the host stays composed but receives
            // visible = false.
            AnimatedVisibility(
                visible = storyCanvasOwnsScreen,
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(3f),
                enter = fadeIn(animationSpec = tween(220)),
                exit = fadeOut(animationSpec = tween(180)),
            ) {
                // In this layout isVoice is false and voice-activity changes are not acted on.
                StoryCanvasOverlayHost(
                    visible = storyCanvasOwnsScreen,
                    chatId = state.chatUi?.id,
                    isVoice = false,
                    state = state.storyCanvas,
                    drag = overlayGeometry,
                    dockedProgressSlot = if (state.currentMode == ChatMode.STORY) {
                        { StoryCanvasDockedProgress(state, onIntent) }
                    } else {
                        // Outside STORY mode no docked progress is shown, for example while the
                        // overlay fades out after a mode switch.
                        null
                    },
                    modifier = Modifier.fillMaxSize(),
                    onIntent = onIntent,
                    onVoiceActiveChange = { },
                )
            }

            // Hidden while the query input is open, since both sit at the bottom edge.
            if (!state.isQueryInputActive) {
                // The knob sits 12.dp above one of two clearances: the composer clearance when the
                // canvas owns the screen or the composer dock is shown, or the safe-area content
                // clearance otherwise.
                ScrollToBottomButton(
                    visible = transcriptScrollState.shouldShowJumpToBottomKnob,
                    setpointY = transcriptScrollState.streamingTailSetpointY,
                    // While the story canvas owns the screen or the composer dock is shown, the
                    // knob clears the bottom dock.
                    bottomPadding = if (storyCanvasOwnsScreen || !isSelectingMessages) {
                        12.dp + ChatTranscriptLayoutMetrics.composerClearance(
                            stableBottomSlotHeightPx = stableBottomSlotHeightPx,
                            composerSlotHeightPx = composerDockHeightPx,
                            density = density,
                        )
                    } else {
                        // While selecting messages without the canvas owning the screen, only the
                        // safe area is cleared, not the composer height.
                        12.dp + ChatSafeAreaMetrics.bottomContentClearance(chatSafeArea)
                    },
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 16.dp),
                    onClick = transcriptScrollState::onJumpToBottom,
                    onResumeFollowing = transcriptScrollState::onResumeFollowing,
                )
            }

            // Bottom-centred, and never shown together with the composer dock, since the two use
            // opposite visibility conditions.
            AnimatedVisibility(
                visible = isSelectingMessages,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = selectionBarEnter,
                exit = selectionBarExit,
            ) {
                ChatSelectionBar(
                    selectedMessageIds = state.selectedMessageIds,
                    onIntent = onIntent,
                )
            }

            // The composer dock. Its height is measured before the bottom padding in the modifier
            // chain, so the reported size includes the safe-area clearance.
            AnimatedVisibility(
                visible = !isSelectingMessages,
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        // Written on every layout pass; the next recomposition reads the new value
                        // through composerClearance.
                        composerDockHeightPx = it.size.height
                    }
                    .align(Alignment.BottomCenter)
                    .padding(
                        bottom = ChatSafeAreaMetrics.bottomBlockClearance(chatSafeArea),
                    ),
                enter = composerDockEnter,
                exit = composerDockExit,
            ) {
                // The downswipe zone and the pill are stacked bottom-aligned in one Box, with the
                // pill drawn over the zone.
                Box(contentAlignment = Alignment.BottomCenter) {
                    StoryCanvasDownswipeZone(
                        state = state.storyCanvas.mode,
                        expandMode = state.storyCanvas.expandMode,
                        isCollapsible = state.storyCanvas.isCollapsible,
                        currentStep = state.storyCanvas.currentStep,
                        onIntent = onIntent,
                    )
                    // The composer is passed as inputContent, so the pill wraps it. Width is
                    // capped at maxContentWidth, with 16.dp side padding.
                    StoryPillWaveAttachment(
                        storyCanvas = state.storyCanvas,
                        onIntent = onIntent,
                        enableTapDebounce = false,
                        waveAnimationType = WaveAnimationType.twoLayer(4.dp),
                        modifier = Modifier
                            .widthIn(max = maxContentWidth)
                            .padding(horizontal = 16.dp),
                        inputContent = {
                            ChatComposer(
                                text = state.chatTextFieldState.value,
                                pendingAttachments = state.pendingAttachments,
                                isRecording = state.isRecording,
                                audioRecorderState = state.audioRecorderState,
                                audioRecorderError = state.audioRecorderError,
                                isTranscribing = state.isTranscribing,
                                openMenuMessageId = state.openMenuMessageId,
                                editingMessageId = state.editingMessageId,
                                editingMessageText = state.editingMessageText,
                                isEditingLastUserMessage = state.isEditingLastUserMessage,
                                currentMode = state.currentMode,
                                speaksModeEnabled = state.speaksModeEnabled,
                                selectedMessageIds = state.selectedMessageIds,
                                isStreaming = state.isStreaming,
                                isPremium = state.isPremium,
                                pendingStoryCadence = state.pendingStoryCadence,
                                storyCanvas = state.storyCanvas,
                                hasStoryMessages = state.hasStoryMessages,
                                storyModePlaceName = state.storyModePlaceName,
                                areTasksEnabled = state.areTasksEnabled,
                                isQueryInputActive = state.isQueryInputActive,
                                queryText = state.queryText,
                                queryValue = state.queryValue,
                                activeSpeaksVoiceId = state.activeSpeaksVoiceId,
                                activeSpeakingMessageId = state.activeSpeakingMessageId,
                                onIntent = { intent ->
                                    val isVoiceStart = intent == ChatIntent.StartVoiceRecording ||
                                        intent == ChatIntent.StartInteractionVoiceRecording
                                    if (isVoiceStart && !microphonePermission.isGranted) {
                                        // Ask for the microphone first; recording starts once granted.
                                        permissionForInteraction = intent == ChatIntent.StartInteractionVoiceRecording
                                        // Setting the flag lets either the permission callback or
                                        // the grant effect send the stored start intent once
                                        // permission arrives.
                                        shouldStartRecordingAfterPermission = true
                                        microphonePermission.requestPermission()
                                    } else {
                                        // All other intents, and voice starts when permission is
                                        // already granted, go straight through.
                                        onIntent(intent)
                                    }
                                },
                                onOpenAttachmentSheet = { AppHaptics.lightImpact(); showAttachmentSheet = true },
                                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
                            )
                        },
                    )
                }
            }

            // Shown while the flag is true; dismissing clears the flag.
            if (showAttachmentSheet) {
                ChatAttachmentSheet(
                    sheetState = attachmentSheetState,
                    onDismiss = { showAttachmentSheet = false },
                    onPickPhotos = {
                        scope.launch { attachmentSheetState.hide() }.invokeOnCompletion {
                            // Runs after the hide coroutine completes, so the sheet has finished
                            // hiding before the picker launches. invokeOnCompletion also runs if
                            // that coroutine is cancelled.
                            showAttachmentSheet = false
                            photosPicker.launch()
                        }
                    },
                    onPickFiles = {
                        scope.launch { attachmentSheetState.hide() }.invokeOnCompletion {
                            // Same ordering as the photo branch, but launches the file picker
                            // instead.
                            showAttachmentSheet = false
                            filesPicker.launch()
                        }
                    },
                )
            }

            // A non-null index opens the viewer at that position in allChatImages, and dismissing
            // resets it to null.
            mediaViewerState.value?.let { index ->
                ChatMediaViewerScreenMobile(
                    images = allChatImages,
                    initialIndex = index,
                    onIntent = onIntent,
                    onDismiss = { mediaViewerState.value = null },
                )
            }

            // Composed last inside the body, after the sheet and the media viewer.
            chatRootScreenDialogs(
                state = state,
                onIntent = onIntent,
                onOpenStarters = onOpenStarters,
            )
        }
        }

        // Composed last so the header paints, and stays tappable, above the Scaffold body.
        AnimatedVisibility(
            visible = !headerFadesForStoryCanvas,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            enter = fadeIn(animationSpec = tween(180)),
            exit = fadeOut(animationSpec = tween(160)),
        ) {
            // The header surface draws the glass chrome with a rectangle shape and records its
            // measured height in headerHeightPx.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        TellenyGlassSurfaceChrome(
                            backdrop = glassBackdrop,
                            tintColor = glassTintColor,
                            shape = RectangleShape,
                        ),
                    )
                    .onGloballyPositioned {
                        headerHeightPx = it.size.height
                    },
            ) {
                // Capped at maxContentWidth and centred, so on tablets the header matches the
                // composer's width.
                ChatHeader(
                    state = state,
                    title = resolvedChatTitle,
                    subtitle = resolvedChatSubtitle,
                    tabletChrome = tabletChrome,
                    onIntent = onIntent,
                    onOpenStarters = onOpenStarters,
                    onOpenSidebar = onOpenSidebar,
                    modifier = Modifier
                        .widthIn(max = maxContentWidth)
                        .align(Alignment.TopCenter),
                )
            }
        }
    }
}
