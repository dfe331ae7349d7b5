/*
 * Wires the dashboard binding into the tablet sidebar and its helpers. sidebarContent reads every
 * displayed value from binding.dashboardState and binding.sidebarItems, and routes each sidebar
 * callback to a handler that takes the same binding, so state flows down and user actions flow
 * back through one object. Opening latest work calls leaveDetail before dispatching
 * DashboardIntent.OpenLatestWork, so the detail view is left before the intent runs. The shown
 * user name falls back to userUsername when userDisplayName is null. A delete request passes the
 * item and the shared pendingDeleteChatId holder to requestChatDelete. The snackbar host and the
 * nav-key handler below are small adapters around the binding and the leaf view model.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.presentation.dashboard.shell.DashboardLeafViewModel
import com.dratebex.telleny.presentation.dashboard.shell.components.DashboardSidebar
import com.dratebex.telleny.presentation.dashboard.shell.components.SidebarSearch
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode
import com.dratebex.telleny.systemdesign.component.SnackbarHost

// This file holds part of the DashboardScreen top-level functions. It builds the tablet
// sidebar and its snackbar host, and handles closing the world on a nav key.
// The sidebar's handlers are the DashboardScreenTabletLambda0_10_13_* helpers in
// DashboardScreen.6.kt.

@Composable
internal fun sidebarContent(
    binding: DashboardBinding,
    searchFocus: FocusRequester,
    mode: DashboardMode,
    newChat: () -> Unit,
    leaveDetail: () -> Unit,
    returnToChats: () -> Unit,
    openSettings: () -> Unit,
    pendingDeleteChatId: MutableState<String?>,
    sidebarModifier: Modifier
) = DashboardSidebar(
    sidebarItems = binding.sidebarItems,
    activeMode = mode,
    communityAvailable = binding.dashboardState.communityAvailable,
    selectedChatId = binding.dashboardState.selectedChatId,
    latestActivity = binding.dashboardState.latestActivity,
    latestActivityLoading = binding.dashboardState.isLatestActivityLoading,
    latestActivityError = binding.dashboardState.latestActivityError,
    activeRunsByChatId = binding.dashboardState.activeRunsByChatId,
    showArchivedChats = binding.dashboardState.showArchivedChats,
    onNewChat = newChat,
    onOpenLatestWork = {
        leaveDetail()
        binding.dashboardIntent(DashboardIntent.OpenLatestWork)
    },
    onRefreshLatestActivity = binding.refreshLatestActivity,
    onChatSelected = { chatId -> DashboardScreenTabletLambda0_10_13_2_0(binding, leaveDetail, chatId) },
    onModeSelected = { selectedMode ->
        DashboardScreenTabletLambda0_10_13_3_0(binding, leaveDetail, returnToChats, selectedMode)
    },
    onSettingsSelected = openSettings,
    onArchivedVisibleChanged = { checked -> DashboardScreenTabletLambda0_10_13_4_0(binding, checked) },
    onArchiveToggle = { item -> DashboardScreenTabletLambda0_10_13_5_0(binding, item) },
    // The tablet confirms deletes with TabletChatDeleteConfirm, so the sidebar only records the
    // request.
    onDeleteChat = { chatId -> pendingDeleteChatId.value = chatId },
    currentUserName = binding.dashboardState.userDisplayName ?: binding.dashboardState.userUsername,
    currentUserAvatarUrl = binding.dashboardState.userAvatarUrl,
    modifier = sidebarModifier,
    search = SidebarSearch(
        query = binding.dashboardState.sidebarSearchQuery,
        onQueryChange = { query -> DashboardScreenTabletLambda0_10_13_0_0(binding, query) },
        focusRequester = searchFocus
    ),
    confirmDelete = false,
)

/**
 * Binds SnackbarHost to binding.snackbarHostState, so snackbars shown through that shared state
 * appear wherever this composable is placed in the layout.
 */
@Composable
internal fun snackbarHost(binding: DashboardBinding) {
    SnackbarHost(binding.snackbarHostState)
}

/**
 * Has the shape of a callback that receives a NavKey, but the key is never read, so every key
 * leads to the same action.
 */
private fun closeWorldOnNavKey(leafViewModel: DashboardLeafViewModel, @Suppress("UNUSED_PARAMETER") navKey: NavKey) {
    // Always calls closeWorld, with no check of which destination fired the callback.
    leafViewModel.closeWorld()
}
