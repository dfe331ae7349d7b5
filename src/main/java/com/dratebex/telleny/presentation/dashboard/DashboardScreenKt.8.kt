/*
 * Renders the dashboard in two layouts, a wide shell with a fixed sidebar and a mobile layout with
 * a drawer, both built from one DashboardBinding. Each layout reads the binding's dashboardState,
 * sidebarItems and snackbarHostState, and sends user actions back as DashboardIntent values
 * through binding.dashboardIntent. Both hand the same DashboardScreenLargeContent to their shell
 * as the main area, so navigation leaves through onNavigate in either layout. Only the mobile
 * layout keeps its own state, a drawer that it opens and closes with coroutines on binding.scope.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dratebex.telleny.presentation.dashboard.shell.components.DashboardWideShell
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import com.dratebex.telleny.systemdesign.component.SnackbarHost
import kotlinx.coroutines.launch

/**
 * The wide layout shows one name: userDisplayName, or userUsername when that is null. For example,
 * a null display name with username "ann" shows "ann". Retry passes binding.refreshLatestActivity
 * directly instead of sending an intent.
 */
@Composable
private fun DashboardScreenLarge(
    onNavigate: (NavKey) -> Unit,
    binding: DashboardBinding
) {
    // The Scaffold's content padding goes to the shell through Modifier.padding, so the shell is
    // laid out inside the area the Scaffold reserves.
    Scaffold(
        snackbarHost = { SnackbarHost(binding.snackbarHostState) }
    ) { padding ->
        DashboardWideShell(
            activeMode = binding.dashboardState.activeMode,
            communityAvailable = binding.dashboardState.communityAvailable,
            sidebarItems = binding.sidebarItems,
            selectedChatId = binding.dashboardState.selectedChatId,
            latestActivity = binding.dashboardState.latestActivity,
            latestActivityLoading = binding.dashboardState.isLatestActivityLoading,
            latestActivityError = binding.dashboardState.latestActivityError,
            activeRunsByChatId = binding.dashboardState.activeRunsByChatId,
            userDisplayName = binding.dashboardState.userDisplayName
                ?: binding.dashboardState.userUsername,
            userAvatarUrl = binding.dashboardState.userAvatarUrl,
            showArchivedChats = binding.dashboardState.showArchivedChats,
            onNewChatClick = { binding.dashboardIntent(DashboardIntent.NewChat) },
            onModeSelected = { mode -> binding.dashboardIntent(DashboardIntent.ChangeMode(mode)) },
            onSearchQueryChanged = { query -> binding.dashboardIntent(DashboardIntent.SearchChanged(query)) },
            onOpenLatestWork = { binding.dashboardIntent(DashboardIntent.OpenLatestWork) },
            onRetryLatestWork = binding.refreshLatestActivity,
            onOpenSettings = { binding.dashboardIntent(DashboardIntent.OpenSettings) },
            onCommunityToggle = { enabled -> binding.dashboardIntent(DashboardIntent.SetCommunityMode(enabled)) },
            onChatSelected = { chat -> binding.dashboardIntent(DashboardIntent.SelectChat(chat.chatId)) },
            onChatSelecting = { chatId -> binding.dashboardIntent(DashboardIntent.SelectingChat(chatId)) },
            modifier = Modifier.padding(padding),
            content = {
                DashboardScreenLargeContent(
                    binding = binding,
                    onNavigate = onNavigate
                )
            }
        )
    }
}

/**
 * Unlike the wide layout, this one passes display name and username separately, adds recentChats,
 * and wraps selection callbacks so the drawer closes as well as sending the intent.
 */
@Composable
private fun DashboardScreenMobile(
    onNavigate: (NavKey) -> Unit,
    binding: DashboardBinding
) {
    // The drawer state is remembered here, not in the binding, so it starts closed and survives
    // recomposition only while this composable stays in the tree.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // The Scaffold padding is discarded here, so DashboardMobile gets no inset from it. Drawer
    // open() and close() are suspend calls, so each is launched on binding.scope. launch returns
    // at once, so the intent that follows is sent while the drawer is still animating, whether the
    // launch comes before it or, as in onCommunitySelected, after it.
    Scaffold(
        snackbarHost = { SnackbarHost(binding.snackbarHostState) }
    ) { _ ->
        DashboardMobile(
            drawerState = drawerState,
            activeMode = binding.dashboardState.activeMode,
            communityAvailable = binding.dashboardState.communityAvailable,
            sidebarItems = binding.sidebarItems,
            selectedChatId = binding.dashboardState.selectedChatId,
            latestActivity = binding.dashboardState.latestActivity,
            latestActivityLoading = binding.dashboardState.isLatestActivityLoading,
            latestActivityError = binding.dashboardState.latestActivityError,
            activeRunsByChatId = binding.dashboardState.activeRunsByChatId,
            userDisplayName = binding.dashboardState.userDisplayName,
            userUsername = binding.dashboardState.userUsername,
            userAvatarUrl = binding.dashboardState.userAvatarUrl,
            recentChats = binding.dashboardState.recentChats,
            showArchivedChats = binding.dashboardState.showArchivedChats,
            onOpenSettings = { binding.dashboardIntent(DashboardIntent.OpenSettings) },
            onNewChatClick = { binding.dashboardIntent(DashboardIntent.NewChat) },
            onOpenCreateMenu = {
                binding.scope.launch { drawerState.close() }
                binding.dashboardIntent(DashboardIntent.OpenCreateMenu)
            },
            onModeSelected = { mode -> binding.dashboardIntent(DashboardIntent.ChangeMode(mode)) },
            onSearchQueryChanged = { query -> binding.dashboardIntent(DashboardIntent.SearchChanged(query)) },
            onOpenLatestWork = { binding.dashboardIntent(DashboardIntent.OpenLatestWork) },
            onRetryLatestWork = binding.refreshLatestActivity,
            onOpenChats = {
                binding.scope.launch { drawerState.open() }
            },
            onOpenSidebar = {
                binding.scope.launch { drawerState.open() }
            },
            onCommunitySelected = { enabled ->
                binding.dashboardIntent(DashboardIntent.SetCommunityMode(enabled))
                binding.scope.launch { drawerState.close() }
            },
            onChatSelected = { chat ->
                binding.scope.launch { drawerState.close() }
                binding.dashboardIntent(DashboardIntent.SelectChat(chat.chatId))
            },
            onChatSelecting = { chatId -> binding.dashboardIntent(DashboardIntent.SelectingChat(chatId)) },
            onRecentChatSelected = { chatId ->
                // Close the drawer, then open the chosen chat
                binding.scope.launch { drawerState.close() }
                binding.dashboardIntent(DashboardIntent.SelectChat(chatId))
            },
            onCloseDrawer = {
                binding.scope.launch { drawerState.close() }
            }
        ) {
            // The trailing lambda is DashboardMobile's content slot and holds the same main
            // content as the wide layout, so both layouts share one main view.
            DashboardScreenLargeContent(
                binding = binding,
                onNavigate = onNavigate
            )
        }
    }
}
