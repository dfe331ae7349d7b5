/*
 * Picks which dashboard workspace to compose from the active mode in DashboardState: a chat list
 * or open chat, the settings screen, or one shared shelf for library, community and downloads. The
 * caller supplies the dashboard and chat state, the message snapshot and the sidebar paging items,
 * and every user action goes back up through the dashboardIntent, chatIntent or onNavigate
 * callbacks. Two MutableState flags owned by the caller are written here whenever the open chat
 * reports bubble dragging or the starter picker opening.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.navigation3.runtime.NavKey
import androidx.paging.ItemSnapshotList
import androidx.paging.compose.LazyPagingItems
import com.dratebex.telleny.core.presentation.TabletArrangement
import com.dratebex.telleny.presentation.community.CommunityIntent
import com.dratebex.telleny.presentation.community.CommunityViewModel
import com.dratebex.telleny.presentation.dashboard.chat.ChatWorkspace
import com.dratebex.telleny.presentation.dashboard.chat.ChatsListWorkspace
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatLatestWorkCardUi
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarRow
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardState
import com.dratebex.telleny.presentation.settings.SettingsScreen
import com.dratebex.telleny.presentation.settings.SettingsViewModel
import org.koin.compose.viewmodel.koinViewModel

// Lays out the workspace for the active dashboard mode: the shelf, chats or settings.
@Composable
internal fun DashboardWorkspaceContent(
    dashboardState: DashboardState,
    chatState: ChatState,
    messageSnapshot: ItemSnapshotList<MessageUiModel>,
    sidebarItems: LazyPagingItems<SidebarRow>,
    dashboardIntent: (DashboardIntent) -> Unit,
    chatIntent: (ChatIntent) -> Unit,
    onNavigate: (NavKey) -> Unit,
    isBubbleDragging: MutableState<Boolean>,
    isStarterPickerOpen: MutableState<Boolean>,
    onOpenStoryEntityLink: (StoryEntityLink) -> Unit,
    onOpenSidebar: () -> Unit,
    latestWorkCard: ChatLatestWorkCardUi?,
    showLatestWorkRedirect: Boolean,
    tabletArrangement: TabletArrangement = TabletArrangement.None,
) {
    // The community view model is resolved, and the reset hook composed, only when community is
    // available, so it is never requested otherwise.
    if (dashboardState.communityAvailable) {
        val communityViewModel = koinViewModel<CommunityViewModel>()
        // Receives the active mode and selected chat id along with a callback that sends
        // CommunityIntent.Reset to the community view model.
        LibraryStackReset(
            activeMode = dashboardState.activeMode,
            selectedChatId = dashboardState.selectedChatId,
            onReset = { communityViewModel.onIntent(CommunityIntent.Reset) },
        )
    }
    // The branches cover chats, settings, library, community and downloads, so a new DashboardMode
    // value must be given a branch here.
    when (dashboardState.activeMode) {
        DashboardMode.CHATS -> {
            // On phones the chat list replaces the chat until one is selected or being composed.
            val showChatsList =
                dashboardState.selectedChatId == null &&
                    !dashboardState.isComposingNewChat &&
                    !tabletArrangement.isTablet
            // For example, on a tablet isTablet is true, so showChatsList is false even with no
            // chat selected, and ChatWorkspace is shown instead of the list.
            if (showChatsList) {
                ChatsListWorkspace(
                    sidebarItems = sidebarItems,
                    selectedChatId = dashboardState.selectedChatId,
                    activeRunsByChatId = dashboardState.activeRunsByChatId,
                    searchQuery = dashboardState.sidebarSearchQuery,
                    showArchived = dashboardState.showArchivedChats,
                    onSearchQueryChanged = { sidebarSearchChanged(dashboardIntent, it) },
                    onChatSelected = { selectChat(dashboardIntent, it) },
                    onNewChat = { dashboardIntent(DashboardIntent.NewChat) },
                    onOpenSidebar = onOpenSidebar,
                    onArchivedToggle = { archivedVisibleChanged(dashboardIntent, it) },
                    onArchiveToggleChat = {
                        chatArchiveToggled(dashboardIntent, it)
                    },
                    onDeleteChat = { deleteChatRequested(dashboardIntent, it) },
                )
            } else {
                // The entity story id is null while the story canvas has no snapshot. The dragging
                // and starter-picker callbacks pass the new value to helpers together with the
                // caller's MutableState, so the caller can read it.
                ChatWorkspace(
                    state = chatState,
                    messageSnapshot = messageSnapshot,
                    latestWorkCard = latestWorkCard,
                    showLatestWorkRedirect = showLatestWorkRedirect,
                    onOpenLatestWork = { dashboardIntent(DashboardIntent.OpenLatestWork) },
                    onIntent = chatIntent,
                    onOpenSidebar = onOpenSidebar,
                    storyId = chatState.storyCanvas.snapshot?.storyId,
                    onOpenStoryEntityLink = onOpenStoryEntityLink,
                    onBubbleDraggingChanged = { bubbleDraggingChanged(isBubbleDragging, it) },
                    onStarterPickerVisibilityChanged = { starterPickerChanged(isStarterPickerOpen, it) },
                )
            }
        }

        DashboardMode.SETTINGS -> {
            // The settings view model is resolved from Koin only while settings is the active
            // mode.
            val settingsViewModel = koinViewModel<SettingsViewModel>()
            // Both back and the drawer action open the sidebar, since settings has no screen of
            // its own to go back to.
            SettingsScreen(
                viewModel = settingsViewModel,
                onBack = onOpenSidebar,
                onNavigate = onNavigate,
                onOpenSidebar = onOpenSidebar,
            )
        }

        // Library, community and downloads share one shelf workspace. It gets the whole dashboard
        // state and its intents but no chat state.
        DashboardMode.LIBRARY,
        DashboardMode.COMMUNITY,
        DashboardMode.DOWNLOADS -> DashboardShelfWorkspace(
            dashboardState = dashboardState,
            dashboardIntent = dashboardIntent,
            onNavigate = onNavigate,
            onOpenSidebar = onOpenSidebar,
        )
    }
}

/**
 * Empties the community back stack whenever the dashboard is outside community mode, so the
 * community workspace opens at its root the next time.
 */
@Composable
private fun LibraryStackReset(
    activeMode: DashboardMode,
    selectedChatId: String?,
    onReset: () -> Unit,
) {
    LaunchedEffect(activeMode, selectedChatId) {
        if (activeMode != DashboardMode.COMMUNITY) onReset()
    }
}
