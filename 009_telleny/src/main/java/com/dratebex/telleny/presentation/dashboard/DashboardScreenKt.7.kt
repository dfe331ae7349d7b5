/*
 * Turns dashboard UI events into DashboardIntent values sent through a DashboardBinding, and
 * builds the pieces of the large dashboard layout from that same binding. The small helpers each
 * wrap one intent. The composables are a snackbar host, a world view hosted on tablets under a
 * supplied ViewModelStoreOwner, and a workspace slot that hands the binding's state and callbacks
 * to DashboardWorkspaceContent.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarChatItemUi
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.navigation.StoryHubRoute
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.WorldRoute
import com.dratebex.telleny.systemdesign.component.SnackbarHost

/**
 * Each helper builds one DashboardIntent and passes it to binding.dashboardIntent. None of them
 * changes state itself.
 */
private fun selectDashboardMode(binding: DashboardBinding, mode: DashboardMode) =
    binding.dashboardIntent(DashboardIntent.SelectMode(mode))

private fun selectDashboardChat(binding: DashboardBinding, id: String) =
    binding.dashboardIntent(DashboardIntent.SelectChat(id))

private fun setDashboardArchivedVisible(binding: DashboardBinding, visible: Boolean) =
    binding.dashboardIntent(DashboardIntent.SetArchivedVisible(visible))

/**
 * The intent depends on the item's current archived flag. An archived item sends UnarchiveChat,
 * any other sends ArchiveChat, and both carry item.chatId, so calling this twice on a refreshed
 * item flips it back.
 */
private fun toggleDashboardChatArchive(binding: DashboardBinding, item: SidebarChatItemUi) {
    binding.dashboardIntent(
        if (item.archived) DashboardIntent.UnarchiveChat(item.chatId)
        else DashboardIntent.ArchiveChat(item.chatId),
    )
}

private fun deleteDashboardChat(binding: DashboardBinding, id: String) =
    binding.dashboardIntent(DashboardIntent.DeleteChat(id))

@Composable
private fun dashboardScreenLargeSnackbar(binding: DashboardBinding) {
    // Shows whatever is posted to binding.snackbarHostState.
    SnackbarHost(hostState = binding.snackbarHostState)
}


@Composable
internal fun TabletHostedWorld(
    route: StoryHubRoute,
    owner: ViewModelStoreOwner,
    onNavigate: (NavKey) -> Unit,
    onBack: () -> Unit,
    onExitToChat: (String) -> Unit,
) {
    // The hosted world resolves its view models from the given owner.
    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
        // Both routes render WorldRoute with the same story, source chat and callbacks. Grid
        // leaves the focus, lens, scope and openRoom arguments at WorldRoute's defaults, while
        // World forwards them from the route.
        when (route) {
            is StoryHubRoute.Grid -> WorldRoute(
                storyId = route.storyId,
                sourceChatId = route.sourceChatId,
                onExitToChat = onExitToChat,
                onNavigate = onNavigate,
                onBack = onBack,
            )
            is StoryHubRoute.World -> WorldRoute(
                storyId = route.storyId,
                sourceChatId = route.sourceChatId,
                onExitToChat = onExitToChat,
                focusNodeId = route.focusNodeId,
                focusEdgeId = route.focusEdgeId,
                lens = route.lens,
                scopeNodeId = route.scopeNodeId,
                openRoom = route.openRoom,
                onNavigate = onNavigate,
                onBack = onBack,
            )
        }
    }
}

/** The workspace content of the large dashboard, fed from the binding. */
@Composable
internal fun DashboardScreenLargeContent(binding: DashboardBinding, onNavigate: (NavKey) -> Unit) {
    // The arguments are positional, so their order must match DashboardWorkspaceContent's
    // parameter list. The last three are fixed here as an empty lambda, null and false.
    DashboardWorkspaceContent(
        binding.dashboardState,
        binding.chatState,
        binding.messageSnapshot,
        binding.sidebarItems,
        binding.dashboardIntent,
        binding.chatIntent,
        onNavigate,
        binding.isBubbleDragging,
        binding.isStarterPickerOpen,
        binding.onOpenStoryEntityLink,
        {},
        null,
        false,
    )
}
