/*
 * Builds the mobile chat workspace body by wrapping the main chat content in a constrained box and
 * handing it a media viewer host and glass backdrop through composition locals. A full-screen
 * image viewer dialog is drawn above that content whenever mediaViewerState holds an index. The
 * MutableState holders come from the caller and are shared with it: the main content writes
 * measured heights and sheet or permission flags into them, and the viewer state is cleared here
 * on dismiss. Small helpers turn user actions into ChatIntent values for onIntent, which is the
 * only path from these composables back to the chat logic.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.paging.ItemSnapshotList
import com.dratebex.telleny.core.presentation.SafeArea
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.components.PrivacyConsentStrip
import com.dratebex.telleny.presentation.dashboard.chat.components.ProfileTodoCard
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatMediaViewerDialog
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ChatMediaViewerHost
import com.dratebex.telleny.presentation.dashboard.chat.components.message.LocalChatMediaViewer
import com.dratebex.telleny.presentation.dashboard.chat.components.message.ResolvedMessageAttachment
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.StoryCanvasOverlayGeometry
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.storyCanvasOverlayContainer
import com.dratebex.telleny.presentation.dashboard.chat.stt.MicrophonePermissionHandler
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.glass.LocalGlassBackdrop
import com.dratebex.telleny.systemdesign.theme.Theme
import io.github.vinceglb.filekit.dialogs.compose.PickerResultLauncher
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun chatWorkspaceMobileBody(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    embedded: Boolean,
    overlayGeometry: StoryCanvasOverlayGeometry,
    safeArea: SafeArea,
    contentMeasure: Dp,
    innerPadding: PaddingValues,
    dockEnterTransition: EnterTransition,
    dockExitTransition: ExitTransition,
    density: Density,
    headerHeightPx: MutableState<Int>,
    composerDockHeightPx: MutableState<Int>,
    stableBottomSlotHeightPx: MutableState<Int>,
    messageListState: LazyListState,
    messageSnapshot: ItemSnapshotList<MessageUiModel>,
    allChatImages: kotlin.collections.List<ResolvedMessageAttachment>,
    mediaViewerState: MutableState<Int?>,
    mediaViewerHost: ChatMediaViewerHost,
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
    // Only the bottom inset from innerPadding is applied here, while innerPadding and safeArea are
    // also passed down whole. Padding comes before fillMaxSize, so the box fills whatever space is
    // left above that bottom padding. With propagateMinConstraints set to false, children are not
    // forced up to the box's minimum size.
    BoxWithConstraints(
        modifier = Modifier
            .padding(bottom = innerPadding.calculateBottomPadding())
            .fillMaxSize()
            .storyCanvasOverlayContainer(overlayGeometry, density),
        propagateMinConstraints = false,
    ) {
        // The locals wrap only the main content, so the viewer dialog below sits outside this
        // provider block.
        CompositionLocalProvider(
            LocalChatMediaViewer provides mediaViewerHost,
            LocalGlassBackdrop provides glassBackdrop,
        ) {
            chatWorkspaceMobileMainContent(
                state = state,
                onIntent = onIntent,
                embedded = embedded,
                overlayGeometry = overlayGeometry,
                safeArea = safeArea,
                innerPadding = innerPadding,
                dockEnterTransition = dockEnterTransition,
                dockExitTransition = dockExitTransition,
                density = density,
                contentMeasure = contentMeasure,
                headerHeightPx = headerHeightPx,
                composerDockHeightPx = composerDockHeightPx,
                stableBottomSlotHeightPx = stableBottomSlotHeightPx,
                messageListState = messageListState,
                messageSnapshot = messageSnapshot,
                glassBackdrop = glassBackdrop,
                glassTintColor = glassTintColor,
                photosPickerLauncher = photosPickerLauncher,
                filePickerLauncher = filePickerLauncher,
                microphonePermission = microphonePermission,
                selectionBarEnter = selectionBarEnter,
                selectionBarExit = selectionBarExit,
                permissionForInteraction = permissionForInteraction,
                shouldStartRecordingAfterPermission = shouldStartRecordingAfterPermission,
                showAttachmentSheet = showAttachmentSheet,
                attachmentSheetState = attachmentSheetState,
                coroutineScope = coroutineScope,
                onOpenStarters = onOpenStarters,
                continueCard = continueCard,
                storyId = storyId,
                onOpenStoryEntityLink = onOpenStoryEntityLink,
            )
        }

        // Reading the state value in this scope makes it recompose whenever the viewer is opened
        // or closed.
        val viewerIdx = mediaViewerState.value
        // The dialog shows only if an index is set and there is at least one image. A set index
        // with an empty image list shows nothing, and the index is passed on as startIndex without
        // change.
        if (viewerIdx != null && allChatImages.isNotEmpty()) {
            ChatMediaViewerDialog(
                allImages = allChatImages,
                startIndex = viewerIdx,
                onDismiss = remember {
                    {
                        // The lambda is remembered without keys, so the dialog gets the same
                        // instance on every recomposition. Writing null makes the check above fail
                        // on the next recomposition, which removes the dialog.
                        mediaViewerState.value = null
                    }
                },
            )
        }
    }
}

// Stores the measured header height in pixels.
private fun chatWorkspaceMobileOnHeaderSizeChanged(headerHeightPx: MutableState<Int>, size: IntSize) {
    // Only the height is kept; the measured width is dropped.
    headerHeightPx.value = size.height
}

/**
 * Wraps the chosen mode in a SwitchMode intent and sends it straight to onIntent.
 */
internal fun chatWorkspaceMobileSwitchMode(onIntent: (ChatIntent) -> Unit, mode: ChatMode) {
    onIntent(ChatIntent.SwitchMode(mode))
}

/**
 * As an AnimatedVisibilityScope extension, this can only be called inside animated-visibility
 * content, though the body does not use the scope itself. The two callbacks are remembered and
 * keyed on onIntent, so new lambdas are made only when onIntent changes. Configure maps to
 * OpenPrivacyConsent and retry maps to RetryPrivacyConsent. Padding is md on both sides, sm at the
 * bottom and none on top.
 */
@Composable
internal fun AnimatedVisibilityScope.chatWorkspacePrivacyConsentStrip(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    contentMeasure: Dp,
) {
    val privacyConsent = state.privacyConsent
    val reduceMotion = state.reduceMotion
    PrivacyConsentStrip(
        state = privacyConsent,
        onOpenConsent = remember(onIntent) { { onIntent(ChatIntent.OpenPrivacyConsent) } },
        onRetry = remember(onIntent) { { onIntent(ChatIntent.RetryPrivacyConsent) } },
        modifier = Modifier.padding(
            start = Theme.spacing.md,
            end = Theme.spacing.md,
            bottom = Theme.spacing.sm,
        ),
        reduceMotion = reduceMotion,
        maxContentWidth = contentMeasure,
    )
}

/**
 * Follows the same pattern as the consent strip. Navigate maps to OpenProfileTodo and dismiss maps
 * to DismissProfileTodo, with the callbacks remembered on onIntent and the same md side and sm
 * bottom padding. Whether the card shows anything rests on profileTodoVisible from state, which is
 * passed through unchanged.
 */
@Composable
internal fun AnimatedVisibilityScope.chatWorkspaceProfileTodoCard(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    contentMeasure: Dp,
) {
    val profileTodoVisible = state.profileTodoVisible
    val reduceMotion = state.reduceMotion
    ProfileTodoCard(
        visible = profileTodoVisible,
        onOpen = remember(onIntent) { { onIntent(ChatIntent.OpenProfileTodo) } },
        onDismiss = remember(onIntent) { { onIntent(ChatIntent.DismissProfileTodo) } },
        modifier = Modifier.padding(
            start = Theme.spacing.md,
            end = Theme.spacing.md,
            bottom = Theme.spacing.sm,
        ),
        reduceMotion = reduceMotion,
        maxContentWidth = contentMeasure,
    )
}
