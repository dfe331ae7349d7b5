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
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.core.presentation.currentTabletArrangement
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
internal fun DashboardScreenTouchContent(
    paneLayout: PaneLayout,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    thisWith: DashboardBinding,
    dismissIfOverlay: () -> Unit,
    onNavigate: (NavKey) -> Unit,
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
            thisWith.dashboardIntent(DashboardIntent.SidebarSearchChanged(query))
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
            thisWith.dashboardIntent(DashboardIntent.SetArchivedVisible(show))
        }
    }
    // Selecting or acting on a chat does not dismiss the overlay here, so any closing after
    // selection is up to the shell or the intent handler.
    val chatSelected = remember(thisWith) {
        { chatId: String ->
            thisWith.dashboardIntent(DashboardIntent.SelectChat(chatId))
        }
    }
    val archiveToggle = remember(thisWith) {
        { item: SidebarChatItemUi ->
            thisWith.dashboardIntent(
                if (item.archived) DashboardIntent.UnarchiveChat(item.chatId)
                else DashboardIntent.ArchiveChat(item.chatId),
            )
        }
    }
    val deleteChat = remember(thisWith) {
        { chatId: String -> thisWith.dashboardIntent(DashboardIntent.DeleteChat(chatId)) }
    }

    // The shell receives state that was copied into locals above; its content slot holds the
    // workspace of the active mode.
    DashboardTouchShell(
        paneLayout = paneLayout,
        expanded = expanded,
        onExpandedChange = onExpandedChange,
        activeMode = activeMode,
        showCommunity = communityAvailable,
        sidebarItems = sidebarItems,
        selectedChatId = selectedChatId,
        latestWork = latestActivity,
        isLatestActivityLoading = latestActivityLoading,
        latestActivityError = latestActivityError,
        activeRunsByChatId = activeRunsByChatId,
        userUsername = userDisplayName,
        userAvatarUrl = userAvatarUrl,
        showArchived = showArchivedChats,
        onNewChat = newChat,
        onModeSelected = modeChange,
        onChatSelected = chatSelected,
        onOpenLatestWork = openLatestWork,
        onRetryLatestActivity = refreshLatestActivity,
        onSettingsClick = openSettings,
        onArchivedToggle = pinnedChange,
        onArchiveToggleChat = archiveToggle,
        onDeleteChat = deleteChat,
        modifier = Modifier.padding(padding),
    ) {
        // A sidebar request from the workspace expands the leaf.
        DashboardWorkspaceContent(
            dashboardState = thisWith.dashboardState,
            chatState = thisWith.chatState,
            messageSnapshot = thisWith.messageSnapshot,
            sidebarItems = thisWith.sidebarItems,
            dashboardIntent = thisWith.dashboardIntent,
            chatIntent = thisWith.chatIntent,
            onNavigate = onNavigate,
            isBubbleDragging = thisWith.isBubbleDragging,
            isStarterPickerOpen = thisWith.isStarterPickerOpen,
            onOpenStoryEntityLink = thisWith.onOpenStoryEntityLink,
            onOpenSidebar = { onExpandedChange(true) },
            latestWorkCard = null,
            showLatestWorkRedirect = false,
            tabletArrangement = currentTabletArrangement(),
        )
    }
}
