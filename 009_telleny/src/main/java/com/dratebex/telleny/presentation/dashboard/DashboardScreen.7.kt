/*
 * Builds the dashboard's navigation drawer by passing a DashboardBinding's state and callbacks to
 * DashboardSidebar. Every user action becomes a DashboardIntent sent through the binding's
 * dashboardIntent. Navigation actions also close the drawer, using a coroutine in the binding's
 * scope. Archive, visibility and delete actions leave the drawer open. The private helpers hold
 * the shared intent-building logic, so the remembered lambdas stay small.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarChatItemUi
import com.dratebex.telleny.presentation.dashboard.shell.components.DashboardSidebar
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode
import kotlinx.coroutines.launch

/**
 * Backs the sidebar's mode picker, pairing a drawer close with a SelectMode intent for the chosen
 * mode.
 */
private fun selectModeAndClose(
    dashboardBinding: DashboardBinding,
    drawerState: DrawerState,
    mode: DashboardMode
) {
    // launch returns at once, so the intent below is sent while the drawer is still animating
    // shut; nothing waits for the close to finish.
    dashboardBinding.scope.launch { drawerState.close() }
    dashboardBinding.dashboardIntent(DashboardIntent.SelectMode(mode))
}

/** Backs a chat tap in the sidebar: closes the drawer and selects the chat. */
private fun openChat(
    dashboardBinding: DashboardBinding,
    drawerState: DrawerState,
    chatId: String
) {
    dashboardBinding.scope.launch { drawerState.close() }
    dashboardBinding.dashboardIntent(DashboardIntent.SelectChat(chatId))
}

/**
 * Sends the desired visibility as given, so the sidebar decides the new value, not this helper.
 */
private fun setArchivedVisible(dashboardBinding: DashboardBinding, visible: Boolean) {
    dashboardBinding.dashboardIntent(DashboardIntent.SetArchivedVisible(visible))
}

/**
 * The intent depends on the item's current flag: an archived item gets UnarchiveChat, any other
 * gets ArchiveChat, both with the item's chatId.
 */
private fun toggleArchive(dashboardBinding: DashboardBinding, item: SidebarChatItemUi) {
    dashboardBinding.dashboardIntent(
        if (item.archived) DashboardIntent.UnarchiveChat(item.chatId)
        else DashboardIntent.ArchiveChat(item.chatId)
    )
}

/**
 * Sends the delete intent at once; no confirmation step happens here.
 */
private fun deleteChat(dashboardBinding: DashboardBinding, chatId: String) {
    dashboardBinding.dashboardIntent(DashboardIntent.DeleteChat(chatId))
}

// Drawer sheet content: navigation actions close the drawer before dispatching their intent.
@Composable
internal fun ColumnScope.DashboardDrawerSheet(
    dashboardBinding: DashboardBinding,
    drawerState: DrawerState
) {
    // Callbacks are remembered with the binding as key, plus drawerState for those that close the
    // drawer, so the sidebar keeps the same lambda instances across recompositions. The displayed
    // user name falls back to userUsername when userDisplayName is null.
    DashboardSidebar(
        sidebarItems = dashboardBinding.sidebarItems,
        activeMode = dashboardBinding.dashboardState.activeMode,
        communityAvailable = dashboardBinding.dashboardState.communityAvailable,
        selectedChatId = dashboardBinding.dashboardState.selectedChatId,
        latestActivity = dashboardBinding.dashboardState.latestActivity,
        latestActivityLoading = dashboardBinding.dashboardState.isLatestActivityLoading,
        latestActivityError = dashboardBinding.dashboardState.latestActivityError,
        activeRunsByChatId = dashboardBinding.dashboardState.activeRunsByChatId,
        showArchivedChats = dashboardBinding.dashboardState.showArchivedChats,
        onNewChat = remember(dashboardBinding, drawerState) {
            {
                dashboardBinding.scope.launch { drawerState.close() }
                dashboardBinding.dashboardIntent(DashboardIntent.NewChat)
            }
        },
        onOpenLatestWork = remember(dashboardBinding, drawerState) {
            {
                dashboardBinding.scope.launch { drawerState.close() }
                dashboardBinding.dashboardIntent(DashboardIntent.OpenLatestWork)
            }
        },
        onRefreshLatestActivity = dashboardBinding.refreshLatestActivity,
        onChatSelected = remember(dashboardBinding, drawerState) {
            { chatId -> openChat(dashboardBinding, drawerState, chatId) }
        },
        onModeSelected = remember(dashboardBinding, drawerState) {
            { mode -> selectModeAndClose(dashboardBinding, drawerState, mode) }
        },
        onSettingsSelected = remember(dashboardBinding, drawerState) {
            {
                dashboardBinding.scope.launch { drawerState.close() }
                // Same close-then-dispatch order as selectModeAndClose, with the mode fixed to
                // SETTINGS.
                dashboardBinding.dashboardIntent(DashboardIntent.SelectMode(DashboardMode.SETTINGS))
            }
        },
        onArchivedVisibleChanged = remember(dashboardBinding) {
            { visible -> setArchivedVisible(dashboardBinding, visible) }
        },
        onArchiveToggle = remember(dashboardBinding) {
            { item -> toggleArchive(dashboardBinding, item) }
        },
        onDeleteChat = remember(dashboardBinding) {
            { chatId -> deleteChat(dashboardBinding, chatId) }
        },
        currentUserName = dashboardBinding.dashboardState.userDisplayName
            ?: dashboardBinding.dashboardState.userUsername,
        currentUserAvatarUrl = dashboardBinding.dashboardState.userAvatarUrl,
        modifier = Modifier.fillMaxWidth()
    )
}
