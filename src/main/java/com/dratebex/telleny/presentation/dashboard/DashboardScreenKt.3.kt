/*
 * Renders the touch-mode dashboard by reading the current state from a DashboardBinding and
 * passing it, along with callbacks that send intents, into DashboardTouchShell. The shell's
 * content slot holds a minimized DashboardSidebar. Callbacks that change the main view first call
 * dismissIfOverlay and then send a DashboardIntent, while the archived-chat toggle, chat selection
 * and chat actions send their intent without dismissing. The sidebar reads the same state fields
 * again and reports navigation as item ids through onNavigate.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarChatItemUi
import com.dratebex.telleny.presentation.dashboard.shell.components.DashboardTouchShell
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode

/**
 * The padding argument comes from the caller's layout and is applied to the shell. Expanded state
 * is owned by the caller through expanded and onExpandedChange.
 */
@Composable
private fun DashboardScreenTouchContent(
    paneLayout: PaneLayout,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    thisWith: DashboardBinding,
    dismissIfOverlay: () -> Unit,
    onNavigate: (String) -> Unit,
    padding: PaddingValues,
) {
    val state = thisWith.dashboardState
    val activeMode = state.activeMode
    val communityAvailable = state.communityAvailable
    val sidebarItems = thisWith.sidebarItems
    val selectedChatId = state.selectedChatId
    val latestActivity = state.latestActivity
    val latestActivityLoading = state.isLatestActivityLoading
    val latestActivityError = state.latestActivityError
    val activeRunsByChatId = state.activeRunsByChatId
    // Fall back to the username when no display name is set.
    val userDisplayName = state.userDisplayName ?: state.userUsername
    val userAvatarUrl = state.userAvatarUrl
    val showArchivedChats = state.showArchivedChats

    // remember keeps the same lambda instance across recompositions until dismissIfOverlay or
    // thisWith changes, so the shell is not handed a new callback on every state update.
    val newChat = remember(dismissIfOverlay, thisWith) {
        {
            // The overlay is dismissed before the intent is sent, so it is already closing when
            // the new chat is requested.
            dismissIfOverlay()
            thisWith.dashboardIntent(DashboardIntent.NewChat)
        }
    }
    val modeChange = remember(dismissIfOverlay, thisWith) {
        { mode: DashboardMode ->
            dismissIfOverlay()
            thisWith.dashboardIntent(DashboardIntent.SelectMode(mode))
        }
    }
    val searchChange = remember(dismissIfOverlay, thisWith) {
        { query: String ->
            dismissIfOverlay()
            thisWith.dashboardIntent(DashboardIntent.SearchChanged(query))
        }
    }
    val openLatestWork = remember(dismissIfOverlay, thisWith) {
        {
            dismissIfOverlay()
            thisWith.dashboardIntent(DashboardIntent.OpenLatestWork)
        }
    }
    // This callback is passed through unchanged: it neither dismisses the overlay nor is wrapped
    // in remember.
    val refreshLatestActivity = thisWith.refreshLatestActivity
    val openSettings = remember(dismissIfOverlay, thisWith) {
        {
            dismissIfOverlay()
            thisWith.dashboardIntent(DashboardIntent.OpenSettings)
        }
    }
    // Despite its name, this callback sets whether archived chats are shown. It is keyed only on
    // thisWith because it never calls dismissIfOverlay.
    val pinnedChange = remember(thisWith) {
        { show: Boolean ->
            thisWith.dashboardIntent(DashboardIntent.SetShowArchivedChats(show))
        }
    }
    // Selecting or acting on a chat does not dismiss the overlay here, so any closing after
    // selection is up to the shell or the intent handler.
    val chatSelected = remember(thisWith) {
        { item: SidebarChatItemUi ->
            thisWith.dashboardIntent(DashboardIntent.SelectChat(item))
        }
    }
    val chatAction = remember(thisWith) {
        { action: String ->
            thisWith.dashboardIntent(DashboardIntent.ChatAction(action))
        }
    }

    // The shell receives state that was copied into locals above, while the sidebar below reads
    // thisWith.dashboardState directly; both read from the same state.
    DashboardTouchShell(
        paneLayout = paneLayout,
        expanded = expanded,
        onExpandedChange = onExpandedChange,
        activeMode = activeMode,
        communityAvailable = communityAvailable,
        chats = sidebarItems,
        selectedChatId = selectedChatId,
        latestActivity = latestActivity,
        latestActivityLoading = latestActivityLoading,
        latestActivityError = latestActivityError,
        runStatuses = activeRunsByChatId,
        userDisplayName = userDisplayName,
        userAvatarUrl = userAvatarUrl,
        showArchivedChats = showArchivedChats,
        onNewChat = newChat,
        onModeSelected = modeChange,
        onSearchChanged = searchChange,
        onOpenLatestWork = openLatestWork,
        onRefreshLatestActivity = refreshLatestActivity,
        onOpenSettings = openSettings,
        onShowArchivedChatsChanged = pinnedChange,
        onSelectChat = chatSelected,
        onChatAction = chatAction,
        modifier = Modifier.padding(padding),
    ) {
        // The selected sidebar entry is derived from the active mode via minimizedSidebarItem, and
        // root navigation is hidden in this minimized form. Settings is opened by navigating to
        // the Settings item id rather than by sending the OpenSettings intent the shell uses.
        // onExpand always asks the caller to expand.
        DashboardSidebar(
            selectedItemId = thisWith.dashboardState.activeMode.minimizedSidebarItem().id,
            communityAvailable = thisWith.dashboardState.communityAvailable,
            chats = thisWith.sidebarItems,
            latestActivity = thisWith.dashboardState.latestActivity,
            latestActivityLoading = thisWith.dashboardState.isLatestActivityLoading,
            latestActivityError = thisWith.dashboardState.latestActivityError,
            showRootNavigation = false,
            showArchivedChats = thisWith.dashboardState.showArchivedChats,
            selectedChatId = thisWith.dashboardState.selectedChatId,
            runStatuses = thisWith.dashboardState.activeRunsByChatId,
            userDisplayName = thisWith.dashboardState.userDisplayName ?: thisWith.dashboardState.userUsername,
            userAvatarUrl = thisWith.dashboardState.userAvatarUrl,
            onItemSelected = onNavigate,
            onOpenSettings = { onNavigate(DashboardSidebarItem.Settings.id) },
            onExpand = { onExpandedChange(true) },
            modifier = Modifier
                .fillMaxSize()
                .testTag(DashboardTestTags.MINIMIZED_SIDEBAR),
        )
    }

}
