/*
 * Chooses one of three chat layouts from the window environment and hosts a starter picker shared
 * by those layouts. The file also provides overlay helpers for the expanded story canvas and an
 * animated "continue latest work" card. ChatWorkspace reads the desktop flag, app scene and tablet
 * host from composition locals and builds one transcript scroll state before choosing a branch.
 * The large and tablet layouts open the starter picker by setting local state that lives here. The
 * mobile layout reports picker visibility through its own callback instead.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.paging.ItemSnapshotList
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.presentation.dashboard.chat.components.ContinueWorkCard
import com.dratebex.telleny.presentation.dashboard.chat.components.StoryCanvasExpandedPanel
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatLatestWorkCardUi
import com.dratebex.telleny.presentation.dashboard.chat.samples.StarterPicker
import com.dratebex.telleny.presentation.dashboard.chat.scroll.rememberChatTranscriptScrollState
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.systemdesign.component.ContinueCardVariant

@Composable
fun ChatWorkspace(
    state: ChatState,
    messageSnapshot: ItemSnapshotList<ChatMessageUi>,
    latestWorkCard: ChatLatestWorkCardUi?,
    showLatestWorkRedirect: Boolean,
    onOpenLatestWork: () -> Unit,
    onIntent: (ChatIntent) -> Unit,
    onOpenSidebar: () -> Unit,
    storyId: String?,
    onOpenStoryEntityLink: (String) -> Unit,
    onBubbleDraggingChanged: (Boolean) -> Unit = {},
    onStarterPickerVisibilityChanged: (Boolean) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Remembered so it survives recomposition. Only the large and tablet branches set it to true
    // through onOpenStarters, and only the picker's onClose sets it back to false.
    val showStarters = remember { mutableStateOf(false) }
    // Built from the message snapshot, the initialization flag and the current mode before the
    // layout branch. The large and tablet branches receive this same instance.
    val transcriptScrollState = rememberChatTranscriptScrollState(
        messageSnapshot = messageSnapshot,
        isInitialized = state.initialized,
        currentMode = state.currentMode,
    )
    val isDesktop = LocalIsDesktop.current
    val appScene = LocalTellenyAppScene.current
    val tabletHost = LocalTabletChatHost.current
    // Desktop always counts as large. Otherwise a scene must exist and reach at least Medium
    // width. A non-desktop window with no scene is never large, so it falls through to the
    // tablet-host check or to mobile.
    val isLarge = isDesktop || (appScene != null && appScene.atLeastMinimum(WindowWidthClass.Medium))

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Branch order matters: a large window uses the large layout even when a tablet host is
        // present.
        when {
            isLarge -> {
                // The large layout always gets touch = true and PaneLayout.Medium, whatever the
                // real width class. It is the only branch that receives the caller's modifier.
                ChatWorkspaceLarge(
                    state = state,
                    messageSnapshot = messageSnapshot,
                    onIntent = onIntent,
                    onOpenStarters = { showStarters.value = true },
                    onOpenSidebar = onOpenSidebar,
                    storyId = storyId,
                    onOpenStoryEntityLink = onOpenStoryEntityLink,
                    onBubbleDraggingChanged = onBubbleDraggingChanged,
                    touch = true,
                    paneLayout = PaneLayout.Medium,
                    transcriptScrollState = transcriptScrollState,
                    modifier = modifier,
                )
            }
            tabletHost != null -> {
                // The pane layout comes from the scene's key-dimension width class. With a tablet
                // host but no scene, it falls back to Compact, so PaneLayout.forWidth(Compact) is
                // used. This branch fills the box instead of using the caller's modifier.
                ChatWorkspaceTablet(
                    state = state,
                    messageSnapshot = messageSnapshot,
                    onIntent = onIntent,
                    onOpenStarters = { showStarters.value = true },
                    storyId = storyId,
                    onOpenStoryEntityLink = onOpenStoryEntityLink,
                    onBubbleDraggingChanged = onBubbleDraggingChanged,
                    paneLayout = PaneLayout.forWidth(appScene?.keyDimensionWidthClass() ?: WindowWidthClass.Compact),
                    transcriptScrollState = transcriptScrollState,
                    modifier = Modifier.fillMaxSize(),
                )
            }
            else -> {
                // Mobile alone receives the latest-work card, the redirect flag and the
                // picker-visibility callback. It gets neither the shared scroll state nor a
                // modifier.
                ChatWorkspaceMobile(
                    state = state,
                    messageSnapshot = messageSnapshot,
                    latestWorkCard = latestWorkCard,
                    showLatestWorkRedirect = showLatestWorkRedirect,
                    onOpenLatestWork = onOpenLatestWork,
                    onIntent = onIntent,
                    onOpenSidebar = onOpenSidebar,
                    storyId = storyId,
                    onOpenStoryEntityLink = onOpenStoryEntityLink,
                    onBubbleDraggingChanged = onBubbleDraggingChanged,
                    onStarterPickerVisibilityChanged = onStarterPickerVisibilityChanged,
                )
            }
        }
        // The starter picker is shared by every layout; it opens on demand only.
        if (showStarters.value) {
            // Composed after the layout inside the same box, so it draws on top of whichever
            // layout is active.
            StarterPicker(
                mode = state.currentMode,
                selectedTemplateId = state.selectedSampleTemplateId,
                onClose = { showStarters.value = false },
                onIntent = onIntent,
            )
        }
    }
}

/**
 * As a BoxScope extension, the caller can pass box-aligned modifiers. The top inset is padded
 * inside whatever size and alignment panelModifier already sets. The close lambda is remembered
 * per onIntent, so it keeps its identity until onIntent changes.
 */
@Composable
private fun BoxScope.storyCanvasExpandedPanel(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    expandedPanelTopInset: Dp,
    panelModifier: Modifier,
) {
    // Expanded story canvas kept below the top inset; closing goes through the intent.
    StoryCanvasExpandedPanel(
        state = state.storyCanvas,
        onIntent = onIntent,
        onClose = remember(onIntent) { { onIntent(ChatIntent.CloseStoryCanvasExpanded) } },
        modifier = panelModifier
            .padding(top = expandedPanelTopInset)
            .testTag("chat_story_canvas_expanded"),
    )
}

@Composable
private fun chatLatestWorkRedirectOverlay(
    card: ChatLatestWorkCardUi?,
    visible: Boolean,
    onOpenLatestWork: () -> Unit,
    reduceMotion: Boolean,
    modifier: Modifier = Modifier,
) {
    // Shows only when visible is true and a card exists. With reduceMotion the card appears and
    // disappears instantly. Otherwise it fades while sliding by a third of its own height: a
    // 300px-tall card enters from 100px below its final position and leaves the same way.
    AnimatedVisibility(
        visible = visible && card != null,
        enter = if (reduceMotion) {
            EnterTransition.None
        } else {
            fadeIn() + slideInVertically(initialOffsetY = { it / 3 })
        },
        exit = if (reduceMotion) {
            ExitTransition.None
        } else {
            fadeOut() + slideOutVertically(targetOffsetY = { it / 3 })
        },
        modifier = modifier.fillMaxSize(),
    ) {
        // The visibility condition does not make card non-null inside this lambda, so this guard
        // narrows the type. If the card becomes null while the exit animation runs, nothing is
        // drawn.
        if (card == null) return@AnimatedVisibility
        ChatWorkspaceLatestWorkRedirect(
            card = card,
            reduceMotion = reduceMotion,
            onOpenLatestWork = onOpenLatestWork,
        )
    }
}

@Composable
private fun ChatWorkspaceLatestWorkRedirect(
    card: ChatLatestWorkCardUi,
    reduceMotion: Boolean,
    onOpenLatestWork: () -> Unit,
) {
    // Uses the row variant at full width. Resuming simply forwards to onOpenLatestWork, and the
    // test tag lets UI tests find the card.
    ContinueWorkCard(
        card = card,
        onResume = onOpenLatestWork,
        reduceMotion = reduceMotion,
        variant = ContinueCardVariant.Row,
        modifier = Modifier.fillMaxWidth(),
        testTag = "chat_continue_card",
    )
}
