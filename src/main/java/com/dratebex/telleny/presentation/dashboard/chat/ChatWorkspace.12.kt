/*
 * Routes one chat screen to a phone, tablet or large layout chosen by paneLayout. The ChatState,
 * message snapshot, transcript scroll state and onIntent sink are passed unchanged to whichever
 * layout is chosen, so all three read and report the same data. Each layout gets an onShowStarters
 * callback that sets the remembered starter flag. Because that flag is remembered here, above the
 * branch, its value is kept when paneLayout changes and a different layout takes over.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.paging.ItemSnapshotList
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatLatestWorkCardUi
import com.dratebex.telleny.presentation.dashboard.chat.samples.StarterPicker
import com.dratebex.telleny.presentation.dashboard.chat.scroll.ChatTranscriptScrollState
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState

/**
 * Composition coordinator of the chat workspace tree: owns the starter-sheet
 * state, reports the picker as hidden when it leaves composition, and picks
 * the phone/tablet/large layout.
 */
@Composable
fun ChatWorkspace(
    state: ChatState,
    messageSnapshot: ItemSnapshotList<ChatMessage>?,
    latestWorkCard: ChatLatestWorkCardUi?,
    showLatestWorkRedirect: Boolean,
    onOpenLatestWork: () -> Unit,
    onIntent: (ChatIntent) -> Unit,
    onOpenSidebar: () -> Unit,
    storyId: String? = null,
    onOpenStoryEntityLink: (StoryReference) -> Unit = {},
    onStarterPickerVisibilityChanged: (Boolean) -> Unit = {},
    onBubbleDraggingChanged: (Boolean) -> Unit = {},
    transcriptScrollState: ChatTranscriptScrollState,
    paneLayout: PaneLayout = PaneLayout.Compact,
    modifier: Modifier = Modifier,
) {
    // Starter-sheet presentation.
    var showStarters by remember { mutableStateOf(false) }
    // Runs on first composition and on every toggle, so the caller learns the picker's visibility.
    LaunchedEffect(showStarters) { onStarterPickerVisibilityChanged(showStarters) }

    // The starter picker can't stay visible once the workspace is disposed.
    DisposableEffect(Unit) {
        // Keyed on Unit, the effect is set up only once, so this dispose callback calls the
        // onStarterPickerVisibilityChanged lambda captured in the first composition, not one
        // passed in a later recomposition. It fires when ChatWorkspace leaves composition, not
        // when the layout switches.
        onDispose { onStarterPickerVisibilityChanged(false) }
    }

    // Only Compact and ExpandedList receive the latest-work card, its redirect flag and
    // onOpenLatestWork. Every other PaneLayout value falls to the large layout, which is always
    // given ExpandedPointer whatever value came in. For example, a caller passing ExpandedPointer
    // gets the large layout with no latest-work card.
    when (paneLayout) {
        // Phone.
        PaneLayout.Compact -> ChatWorkspaceMobile(
            state = state,
            messageSnapshot = messageSnapshot,
            latestWorkCard = latestWorkCard,
            showLatestWorkRedirect = showLatestWorkRedirect,
            onOpenLatestWork = onOpenLatestWork,
            onIntent = onIntent,
            onShowStarters = { showStarters = true },
            onOpenSidebar = onOpenSidebar,
            storyId = storyId,
            onOpenStoryEntityLink = onOpenStoryEntityLink,
            onBubbleDraggingChanged = onBubbleDraggingChanged,
            transcriptScrollState = transcriptScrollState,
            modifier = modifier,
        )

        // Tablet.
        PaneLayout.ExpandedList -> ChatWorkspaceTablet(
            state = state,
            messageSnapshot = messageSnapshot,
            latestWorkCard = latestWorkCard,
            showLatestWorkRedirect = showLatestWorkRedirect,
            onOpenLatestWork = onOpenLatestWork,
            onIntent = onIntent,
            onShowStarters = { showStarters = true },
            onOpenSidebar = onOpenSidebar,
            storyId = storyId,
            onOpenStoryEntityLink = onOpenStoryEntityLink,
            onBubbleDraggingChanged = onBubbleDraggingChanged,
            transcriptScrollState = transcriptScrollState,
            modifier = modifier,
        )

        // Large pane, always laid out for pointer input.
        else -> ChatWorkspaceLarge(
            state = state,
            messageSnapshot = messageSnapshot,
            onIntent = onIntent,
            onShowStarters = { showStarters = true },
            onOpenSidebar = onOpenSidebar,
            storyId = storyId,
            onOpenStoryEntityLink = onOpenStoryEntityLink,
            onBubbleDraggingChanged = onBubbleDraggingChanged,
            paneLayout = PaneLayout.ExpandedPointer,
            transcriptScrollState = transcriptScrollState,
            modifier = modifier,
        )
    }
    // Composed after the layout, so the picker shows over whichever layout is active.
    if (showStarters) {
        StarterPicker(
            mode = state.currentMode,
            selectedSampleTemplateId = state.selectedSampleTemplateId,
            onDismiss = { showStarters = false },
            onIntent = onIntent,
        )
    }
}
