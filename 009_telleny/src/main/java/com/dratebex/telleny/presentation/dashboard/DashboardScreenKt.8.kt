/*
 * Renders the wide dashboard layout, a shell with a fixed sidebar, from one DashboardBinding. It
 * reads the binding's dashboardState, sidebarItems and snackbarHostState, and sends user actions
 * back as DashboardIntent values through binding.dashboardIntent. DashboardScreenLargeContent is
 * the main area, so navigation leaves through onNavigate.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.presentation.dashboard.shell.components.DashboardWideShell
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import com.dratebex.telleny.systemdesign.component.SnackbarHost

/**
 * The wide layout shows one name: userDisplayName, or userUsername when that is null. For example,
 * a null display name with username "ann" shows "ann". Retry passes binding.refreshLatestActivity
 * directly instead of sending an intent.
 */
@Composable
internal fun DashboardScreenLarge(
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
            searchQuery = binding.dashboardState.sidebarSearchQuery,
            onNewChatClick = { binding.dashboardIntent(DashboardIntent.NewChat) },
            onModeSelected = { mode -> binding.dashboardIntent(DashboardIntent.SelectMode(mode)) },
            onSearchQueryChanged = { query -> binding.dashboardIntent(DashboardIntent.SidebarSearchChanged(query)) },
            onOpenLatestWork = { binding.dashboardIntent(DashboardIntent.OpenLatestWork) },
            onRetryLatestWork = binding.refreshLatestActivity,
            onOpenSettings = { binding.dashboardIntent(DashboardIntent.OpenSettings) },
            onChatSelected = { chatId -> binding.dashboardIntent(DashboardIntent.SelectChat(chatId)) },
            onArchivedToggle = { visible -> binding.dashboardIntent(DashboardIntent.SetArchivedVisible(visible)) },
            onArchiveToggleChat = { item ->
                binding.dashboardIntent(
                    if (item.archived) DashboardIntent.UnarchiveChat(item.chatId)
                    else DashboardIntent.ArchiveChat(item.chatId),
                )
            },
            onDeleteChat = { chatId -> binding.dashboardIntent(DashboardIntent.DeleteChat(chatId)) },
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
