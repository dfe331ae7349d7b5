/*
 * Renders the touch and tablet variants of the dashboard, each built from a shared
 * DashboardBinding that carries state and an intent dispatcher (the large variant is in
 * DashboardScreenKt.8.kt). The touch variant wraps a Scaffold around its snackbar host and content
 * builder, and gets its leaf-expansion state from the caller. The tablet variant reads sidebar,
 * canvas and hosted-world state from a DashboardLeafViewModel and forwards everything into one
 * content builder.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.core.presentation.TabletArrangement
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.platform.PlatformBackHandler
import com.dratebex.telleny.presentation.dashboard.shell.DashboardLeafViewModel
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode
import com.dratebex.telleny.systemdesign.component.Scaffold

@Composable
internal fun DashboardScreenTouch(
    onNavigate: (NavKey) -> Unit,
    binding: DashboardBinding,
    paneLayout: PaneLayout,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
) {
    // Only the Medium pane layout shows the leaf as an overlay, so only there do dismissal and
    // back collapse it.
    val leafIsOverlay = paneLayout == PaneLayout.Medium
    // Collapses the leaf only when it is shown as an overlay.
    val dismissIfOverlay: () -> Unit = {
        if (leafIsOverlay) {
            onExpandedChange(false)
        }
    }
    // The back handler is enabled only while an overlay leaf is open, so back collapses it instead
    // of leaving the screen.
    val backEnabled = expanded && leafIsOverlay

    PlatformBackHandler(enabled = backEnabled) { onExpandedChange(false) }

    // The content builder receives dismissIfOverlay, so actions inside the leaf can close it in
    // Medium and do nothing otherwise.
    Scaffold(
        snackbarHost = {
            dashboardSnackbarHost(binding)
        },
        content = { padding ->
            DashboardScreenTouchContent(
                paneLayout,
                expanded,
                onExpandedChange,
                binding,
                dismissIfOverlay,
                onNavigate,
                padding,
            )
        },
    )
}

@Composable
internal fun DashboardScreenTablet(
    onNavigate: (NavKey) -> Unit,
    binding: DashboardBinding,
    arrangement: TabletArrangement,
    leafViewModel: DashboardLeafViewModel,
) {
    // Each flow is collected with lifecycle awareness, so collection pauses while the lifecycle is
    // below STARTED and a change in any of them recomposes this screen.
    val sidebarPinned = leafViewModel.indexVisible.collectAsStateWithLifecycle()
    val sidebarOverlay = leafViewModel.indexOverlay.collectAsStateWithLifecycle()
    val canvasPaneOpen = leafViewModel.canvasPaneOpen.collectAsStateWithLifecycle()
    val canvasFraction = leafViewModel.canvasFraction.collectAsStateWithLifecycle()
    val hostedWorld = leafViewModel.hostedWorld.collectAsStateWithLifecycle()
    // Only the ExpandedTouch arrangement counts as expanded here. Every other tablet arrangement
    // passes false.
    val expanded = arrangement == TabletArrangement.ExpandedTouch

    val mode = binding.dashboardState.activeMode
    val inChats = mode == DashboardMode.CHATS
    val inSettings = mode == DashboardMode.SETTINGS
    val storyMode = binding.chatState.currentMode == ChatMode.STORY
    // Remembered, so the search field keeps the same FocusRequester across recompositions.
    val searchFocus = remember { FocusRequester() }
    // Held with rememberSaveable so a pending delete survives configuration change. Null means no
    // deletion is pending.
    val pendingDeleteChatId = rememberSaveable { mutableStateOf<String?>(null) }

    // Reopens the selected chat, or starts a new one when none is selected.
    val returnToChats: () -> Unit = {
        val selected = binding.dashboardState.selectedChatId
        if (selected != null) binding.dashboardIntent(DashboardIntent.SelectChat(selected))
        else binding.dashboardIntent(DashboardIntent.NewChat)
    }

    // The BoxWithConstraints scope is passed as the last argument, so the content builder can size
    // panes from the available constraints.
    BoxWithConstraints(Modifier.fillMaxSize()) {
        DashboardTablet(
            arrangement,
            inChats,
            storyMode,
            expanded,
            inSettings,
            leafViewModel,
            binding,
            mode,
            returnToChats,
            canvasPaneOpen,
            sidebarOverlay,
            pendingDeleteChatId,
            canvasFraction,
            sidebarPinned,
            hostedWorld,
            searchFocus,
            onNavigate,
        )
    }
}
