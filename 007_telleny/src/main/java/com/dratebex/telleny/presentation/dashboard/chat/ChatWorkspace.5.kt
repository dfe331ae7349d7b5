/*
 * Lays out the phone chat screen as a Box holding a Scaffold body, with a fading glass header
 * drawn above it. The body (chatWorkspaceMobileBody) holds the main content: the transcript
 * between the story canvas's top and bottom docks, the expanded canvas in the transcript's place
 * while it owns the screen, and the composer dock at the bottom. User actions leave only through
 * onIntent, except that voice-start intents wait for microphone permission and picker results are
 * mapped in a coroutine first. The measured header, bottom-dock and composer heights feed back
 * into the transcript's top and bottom padding.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.paging.ItemSnapshotList
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_workspace_default_title
import com.dratebex.telleny.contracts.chat.ChatAttachmentKindDTO
import com.dratebex.telleny.core.presentation.SafeArea
import com.dratebex.telleny.core.presentation.currentSafeArea
import com.dratebex.telleny.core.presentation.isKeyboardVisibleAsState
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.components.ContinueWorkCard
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatMediaViewerHost
import com.dratebex.telleny.presentation.dashboard.chat.components.message.resolveMessageAttachment
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatLatestWorkCardUi
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import com.dratebex.telleny.presentation.dashboard.chat.scroll.ChatTranscriptScrollState
import com.dratebex.telleny.presentation.dashboard.chat.state.CanvasExpandMode
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.StoryCanvasOverlayGeometry
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.interaction.StoryCanvasOverlayController
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasPlacement
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.StoryCanvasExpandedSlot
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.storyCanvasExpandedSlotFor
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.rememberStoryCanvasOverlayGeometry
import com.dratebex.telleny.presentation.dashboard.chat.stt.MicrophonePermissionHandler
import com.dratebex.telleny.presentation.dashboard.chat.stt.rememberMicrophonePermissionHandler
import com.dratebex.telleny.systemdesign.component.Scaffold
import com.dratebex.telleny.systemdesign.component.rememberModalBottomSheetState
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.glass.rememberGlassBackdrop
import com.dratebex.telleny.systemdesign.theme.Theme
import com.dratebex.telleny.util.extensions.onHideKeyboard
import io.github.vinceglb.filekit.dialogs.FileKitMode
import io.github.vinceglb.filekit.dialogs.FileKitType
import io.github.vinceglb.filekit.dialogs.compose.PickerResultLauncher
import io.github.vinceglb.filekit.dialogs.compose.rememberFilePickerLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

/**
 * Phone layout of the chat workspace: the scaffolded transcript and composer dock, with the
 * chat header composed last so it paints above the content.
 */
@Composable
internal fun ChatWorkspaceMobile(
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
    val showAttachmentSheet = if (tabletChrome != null) {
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
    // remembered scope, and the picked images become one AddPendingAttachments intent, in pick
    // order.
    val photosPicker = rememberFilePickerLauncher(
        type = FileKitType.Image,
        mode = FileKitMode.Multiple(maxItems = 5),
        onResult = { files -> scope.launch { pickGalleryAttachments(files, onIntent) } },
    )

    // Uses the same flow as the photo picker but accepts any file type, again capped at five.
    val filesPicker = rememberFilePickerLauncher(
        type = FileKitType.File(),
        mode = FileKitMode.Multiple(maxItems = 5),
        onResult = { files -> scope.launch { pickFileAttachments(files, onIntent) } },
    )

    // Converts the measured pixel heights to dp when composerClearance computes the list's and the
    // knob's bottom clearance.
    val density = LocalDensity.current
    // A voice recording requested before the microphone permission was granted starts
    // once the permission arrives.
    val shouldStartRecordingAfterPermission = remember { mutableStateOf(false) }
    // Remembers whether the pending request came from the interaction voice path, so the matching
    // start intent is sent later instead of the plain one.
    val permissionForInteraction = remember { mutableStateOf(false) }
    // The callback is remembered per onIntent. It reads both flags through their state delegates
    // at call time, so it sees the values the composer's wrapper set, not those present when it
    // was created.
    val microphonePermission = rememberMicrophonePermissionHandler(
        remember(onIntent) {
            {
                // Both this callback and the effect below check and clear the flag before sending.
                // Whichever fires first consumes the request and the other finds the flag false,
                // so each grant yields exactly one start intent.
                if (shouldStartRecordingAfterPermission.value) {
                    shouldStartRecordingAfterPermission.value = false
                    onIntent(
                        if (permissionForInteraction.value) ChatIntent.StartInteractionVoiceRecording else ChatIntent.StartVoiceRecording,
                    )
                    // Reset so that a later request defaults to StartVoiceRecording unless the
                    // wrapper sets this again.
                    permissionForInteraction.value = false
                }
            }
        },
    )
    // Catches a grant seen through isGranted even when the callback above has not fired. With
    // isGranted true and the flag true, one intent is sent and the flag cleared, so the effect's
    // rerun on that flag change does nothing.
    LaunchedEffect(microphonePermission.isGranted, shouldStartRecordingAfterPermission.value) {
        if (microphonePermission.isGranted && shouldStartRecordingAfterPermission.value) {
            shouldStartRecordingAfterPermission.value = false
            onIntent(
                if (permissionForInteraction.value) ChatIntent.StartInteractionVoiceRecording else ChatIntent.StartVoiceRecording,
            )
            permissionForInteraction.value = false
        }
    }

    // Built from the chat id, the current mode and the canvas's stored placement. The placement it
    // reports decides which expanded slot the canvas takes further down.
    val overlayGeometry = rememberStoryCanvasOverlayGeometry(
        state.chatUi?.id,
        state.currentMode,
        placement = state.storyCanvas.overlayPlacement,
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
    val stableBottomSlotHeightPx = remember(state.chatUi?.id, state.currentMode) { mutableStateOf(0) }
    // Written by the composer dock's onGloballyPositioned and stays 0 until the dock is first laid
    // out.
    val composerDockHeightPx = remember { mutableStateOf(0) }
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
    val headerHeightPx = remember { mutableStateOf(0) }
    // Null unless a card is given and showLatestWorkRedirect is true. The list receives either
    // this slot or nothing.
    val latestWorkCardSlot: (@Composable () -> Unit)? = latestWorkCard
        ?.takeIf { showLatestWorkRedirect }
        ?.let { card ->
            @Composable {
                ContinueWorkCard(
                    card = card,
                    onClick = onOpenLatestWork,
                    reduceMotion = state.reduceMotion,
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
    // The chrome insets pad the Scaffold and the bottom clearance comes from the safe area.
    val chatSafeArea = currentSafeArea()
    // onHideKeyboard is applied to the outer Box, which wraps both the Scaffold body and the
    // header.
    Box(
        modifier = modifier
            .onHideKeyboard()
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Body content is padded by the Scaffold's inner padding.
        Scaffold(
            containerColor = Theme.colors.cream,
            contentWindowInsets = chatSafeArea.chrome,
        ) { innerPadding ->
            chatWorkspaceMobileBody(
                state = state,
                onIntent = onIntent,
                embedded = embedded,
                overlayGeometry = overlayGeometry,
                safeArea = chatSafeArea,
                contentMeasure = maxContentWidth,
                innerPadding = innerPadding,
                dockEnterTransition = composerDockEnter,
                dockExitTransition = composerDockExit,
                density = density,
                headerHeightPx = headerHeightPx,
                composerDockHeightPx = composerDockHeightPx,
                stableBottomSlotHeightPx = stableBottomSlotHeightPx,
                messageListState = messageListState,
                messageSnapshot = messageSnapshot,
                allChatImages = allChatImages,
                mediaViewerState = mediaViewerState,
                mediaViewerHost = mediaViewerHost,
                glassBackdrop = glassBackdrop,
                glassTintColor = glassTintColor,
                photosPickerLauncher = photosPicker,
                filePickerLauncher = filesPicker,
                microphonePermission = microphonePermission,
                selectionBarEnter = selectionBarEnter,
                selectionBarExit = selectionBarExit,
                permissionForInteraction = permissionForInteraction,
                shouldStartRecordingAfterPermission = shouldStartRecordingAfterPermission,
                showAttachmentSheet = showAttachmentSheet,
                attachmentSheetState = attachmentSheetState,
                coroutineScope = scope,
                onOpenStarters = onOpenStarters,
                continueCard = latestWorkCardSlot,
                storyId = storyId,
                onOpenStoryEntityLink = onOpenStoryEntityLink,
            )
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
            // The header over its glass, with the consent strip and profile card below it; the
            // whole column's measured height goes into headerHeightPx.
            chatWorkspaceMobileContent(
                glassBackdrop = glassBackdrop,
                glassTintColor = glassTintColor,
                headerHeightPx = headerHeightPx,
                headerChatTitle = resolvedChatTitle,
                headerChatSubtitle = resolvedChatSubtitle,
                onOpenSidebar = onOpenSidebar,
                state = state,
                tabletChrome = tabletChrome,
                onIntent = onIntent,
                contentMeasure = maxContentWidth,
                onOpenStarters = onOpenStarters,
                density = density,
            )
        }
    }
}

/**
 * Main content of the phone layout: the transcript between the top dock and the bottom dock, the
 * expanded story canvas in its place while the canvas owns the screen, and the composer dock at the
 * bottom. The transcript runs under the bottom docks by their measured heights.
 */
@Composable
internal fun chatWorkspaceMobileMainContent(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    embedded: Boolean,
    overlayGeometry: StoryCanvasOverlayGeometry,
    safeArea: SafeArea,
    innerPadding: PaddingValues,
    dockEnterTransition: EnterTransition,
    dockExitTransition: ExitTransition,
    density: Density,
    contentMeasure: Dp,
    headerHeightPx: MutableState<Int>,
    composerDockHeightPx: MutableState<Int>,
    stableBottomSlotHeightPx: MutableState<Int>,
    messageListState: LazyListState,
    messageSnapshot: ItemSnapshotList<MessageUiModel>,
    glassBackdrop: GlassBackdrop,
    glassTintColor: Color,
    photosPickerLauncher: PickerResultLauncher,
    filePickerLauncher: PickerResultLauncher,
    microphonePermission: MicrophonePermissionHandler,
    selectionBarEnter: EnterTransition,
    selectionBarExit: ExitTransition,
    permissionForInteraction: MutableState<Boolean>,
    shouldStartRecordingAfterPermission: MutableState<Boolean>,
    showAttachmentSheet: MutableState<Boolean>,
    attachmentSheetState: SheetState,
    coroutineScope: CoroutineScope,
    onOpenStarters: () -> Unit,
    continueCard: (@Composable () -> Unit)?,
    storyId: String?,
    onOpenStoryEntityLink: ((StoryEntityLink) -> Unit)?,
) {
    // Mirrors the view model's draft so the field shows each edit at once; a draft the view model
    // replaces flows back in through the effect.
    val composerText = remember { mutableStateOf(state.chatTextFieldState.value) }
    LaunchedEffect(state.chatTextFieldState.value) { composerText.value = state.chatTextFieldState.value }
    val showCleanDialog = remember { mutableStateOf(false) }
    val showCompactDialog = remember { mutableStateOf(false) }
    val dontShowAgain = remember { mutableStateOf(false) }
    val isStory = state.currentMode == ChatMode.STORY
    // An expanded story canvas owns the content area; the header only stays when the canvas is
    // placed in the bottom slot.
    val storyCanvasOwnsScreen = !embedded && isStory &&
        state.storyCanvas.expandMode != CanvasExpandMode.COLLAPSED
    val storyCanvasExpandedSlot = storyCanvasExpandedSlotFor(
        state.storyCanvas.expandMode,
        overlayGeometry.placement,
    )
    val showTop = isStory && !storyCanvasOwnsScreen && overlayGeometry.placement == CanvasPlacement.DOCKED_TOP
    val showBottom = isStory && !storyCanvasOwnsScreen && overlayGeometry.placement == CanvasPlacement.DOCKED_BOTTOM
    Box(modifier = Modifier.fillMaxSize()) {
        // A solid cream inset keeps the expanded canvas readable under the header.
        val gradientHeight = when {
            // Only an expanded canvas that owns the screen gets an inset: 156.dp in the Full
            // slot, 256.dp in the Top slot, and none in the Bottom slot.
            !storyCanvasOwnsScreen -> 0.dp
            storyCanvasExpandedSlot == StoryCanvasExpandedSlot.Full -> 156.dp
            storyCanvasExpandedSlot == StoryCanvasExpandedSlot.Top -> 256.dp
            else -> 0.dp
        }
        // Shown for the same Full and Top cases; it fades in over 220 ms and out over 180 ms.
        // It sits behind the column, which is composed after it.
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
        Column(modifier = Modifier.fillMaxSize()) {
            if (storyCanvasOwnsScreen) {
                // The expanded canvas takes the transcript's place; it stays below the header
                // only when the header stays (Bottom slot).
                val topInset = if (storyCanvasExpandedSlot == StoryCanvasExpandedSlot.Bottom) {
                    with(density) { headerHeightPx.value.toDp() }
                } else {
                    0.dp
                }
                Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                    storyCanvasExpandedPanel(
                        state = state,
                        onIntent = onIntent,
                        expandedPanelTopInset = topInset,
                        panelModifier = Modifier.fillMaxSize(),
                    )
                }
            } else {
                AnimatedVisibility(visible = showTop) {
                    ChatWorkspaceDockedTop(density, headerHeightPx, overlayGeometry, state, showTop, onIntent)
                }
                ChatWorkspaceMobileTranscript(
                    state = state,
                    messageSnapshot = messageSnapshot,
                    onOpenStarters = onOpenStarters,
                    continueCard = continueCard,
                    storyId = storyId,
                    onOpenStoryEntityLink = onOpenStoryEntityLink,
                    messageListState = messageListState,
                    expandedAtTop = showTop,
                    composerOverlapPx = composerDockHeightPx.value + stableBottomSlotHeightPx.value,
                    headerHeightPx = headerHeightPx,
                    density = density,
                    onIntent = onIntent,
                    glassBackdrop = glassBackdrop,
                    contentMeasure = contentMeasure,
                )
            }
            // The bottom dock slot; its measured height is part of the transcript's overlap.
            Box(modifier = Modifier.onGloballyPositioned { onStableBottomSlotLayout(stableBottomSlotHeightPx, it) }) {
                androidx.compose.animation.AnimatedVisibility(visible = showBottom, enter = dockEnterTransition, exit = dockExitTransition) {
                    DockedBottomStoryCanvasSlot(overlayGeometry, state, showBottom, onIntent, this)
                }
            }
            // The composer dock. Its height is measured before the bottom padding in the modifier
            // chain, so the reported size includes the safe-area clearance.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { onComposerDockLayout(composerDockHeightPx, it) }
                    .windowInsetsPadding(safeArea.keyboard),
                contentAlignment = Alignment.BottomCenter,
            ) {
                ChatWorkspaceComposer(
                    state = state,
                    composerText = composerText,
                    onIntent = onIntent,
                    onAttachClick = { filePickerLauncher.launch() },
                    coroutineScope = coroutineScope,
                    microphonePermission = microphonePermission,
                    permissionForInteraction = permissionForInteraction,
                    shouldStartRecordingAfterPermission = shouldStartRecordingAfterPermission,
                    showCleanDialog = showCleanDialog,
                    showCompactDialog = showCompactDialog,
                    maxContentWidth = contentMeasure,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
                )
            }
        }
    }
    ChatWorkspaceDialogs(state, onIntent, showCompactDialog, showCleanDialog, dontShowAgain)
}
