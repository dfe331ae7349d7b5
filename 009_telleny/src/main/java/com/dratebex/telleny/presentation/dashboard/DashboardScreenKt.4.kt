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
// Members used here but declared in other parts:
//   fun sidebarSearchQueryChanged(binding: DashboardBinding, query: String)
//   fun searchChatSelected(leaveDetail: () -> Unit, binding: DashboardBinding, query: String)
//   fun modeSelected(leaveDetail: () -> Unit, returnToChats: () -> Unit, binding: DashboardBinding, mode: DashboardMode)
//   fun archivedToggled(binding: DashboardBinding, checked: Boolean)
//   fun sidebarChatClicked(binding: DashboardBinding, item: SidebarChatItemUi)
//   fun sidebarFilterChanged(binding: DashboardBinding, query: String)
//   fun requestChatDelete(pendingDeleteChatId: MutableState<String?>, item: SidebarChatItemUi)

@Composable
private fun sidebarContent(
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
    mode = mode,
    communityAvailable = binding.dashboardState.communityAvailable,
    selectedChatId = binding.dashboardState.selectedChatId,
    latestActivity = binding.dashboardState.latestActivity,
    isLatestActivityLoading = binding.dashboardState.isLatestActivityLoading,
    latestActivityError = binding.dashboardState.latestActivityError,
    activeRunsByChatId = binding.dashboardState.activeRunsByChatId,
    showArchivedChats = binding.dashboardState.showArchivedChats,
    onNewChat = newChat,
    onOpenLatestWork = {
        leaveDetail()
        binding.dashboardIntent(DashboardIntent.OpenLatestWork)
    },
    onRefreshLatestActivity = binding.refreshLatestActivity,
    onSearchChat = { chatId -> searchChatSelected(leaveDetail, binding, chatId) },
    onSelectMode = { selectedMode -> modeSelected(leaveDetail, returnToChats, binding, selectedMode) },
    onOpenSettings = openSettings,
    onToggleArchived = { checked -> archivedToggled(binding, checked) },
    onSelectChat = { item -> sidebarChatClicked(binding, item) },
    onFilterChange = { query -> sidebarFilterChanged(binding, query) },
    userDisplayName = binding.dashboardState.userDisplayName ?: binding.dashboardState.userUsername,
    userAvatarUrl = binding.dashboardState.userAvatarUrl,
    modifier = sidebarModifier,
    search = SidebarSearch(
        query = binding.dashboardState.sidebarSearchQuery,
        onQueryChange = { query -> sidebarSearchQueryChanged(binding, query) },
        focusRequester = searchFocus
    ),
    onDeleteChat = { item -> requestChatDelete(pendingDeleteChatId, item) }
)

/**
 * Binds SnackbarHost to binding.snackbarHostState, so snackbars shown through that shared state
 * appear wherever this composable is placed in the layout.
 */
@Composable
private fun snackbarHost(binding: DashboardBinding) {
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
