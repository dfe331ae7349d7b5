/*
 * Turns dashboard UI events into DashboardIntent dispatches and story-hub navigation. Sidebar
 * actions are small wrappers that build one intent each, and the mode and chat selectors first
 * close any open overlay. A tapped story entity link is resolved against the current dashboard and
 * chat state. It then opens the Story-World route, or shows an error snackbar when it can't be
 * resolved. The workspace section passes the fields of one DashboardBinding through to the
 * workspace content.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarChatItemUi
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardState
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.navigation.StoryHubRoute
import com.dratebex.telleny.systemdesign.component.SnackbarHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Builds the Story-World route for an entity link and shows the error snackbar
 *  when the link can't be resolved to a known story. */
internal fun openStoryEntityLink(
    scope: CoroutineScope,
    onNavigate: (StoryHubRoute) -> Unit,
    dashboardState: State<DashboardState>,
    chatState: State<ChatState>,
    snackbarHostState: SnackbarHostState,
    entityDetailsErrorMsg: String,
    link: StoryEntityLink,
) {
    // Each use of ds and cs reads the State's current value, so the link is resolved against the
    // state at the moment of the tap rather than the state at composition.
    val ds by dashboardState
    val cs by chatState
    // A null result means the link matched no known story; activeStoryId is null whenever the
    // story canvas has no snapshot.
    val navigable =
        buildNavigableStoryEntityLink(
            source = link,
            preferredStoryId = null,
            selectedChatId = ds.selectedChatId,
            libraryStories = ds.libraryStories,
            latestWork = ds.latestActivity,
            storyCanvasStoryId = cs.storyCanvas.snapshot?.storyId,
        )
    if (navigable == null) {
        // The snackbar is shown in a coroutine launched from scope, so this callback returns at
        // once instead of waiting while the message is displayed.
        scope.launch {
            showEntityDetailsError(
                snackbarHostState = snackbarHostState,
                entityDetailsErrorMsg = entityDetailsErrorMsg,
            )
        }
    } else {
        // The owning chat is worked out from the same selectedChatId and libraryStories that
        // resolved the link, so the route's chat and story come from one reading of the state.
        onNavigate(
            StoryHubRoute.World(
                sourceChatId =
                    chatOwningStory(
                        storyId = navigable.storyId,
                        selectedChatId = ds.selectedChatId,
                        libraryStories = ds.libraryStories,
                    ),
                storyId = navigable.storyId,
                focusNodeId = navigable.entityId,
            ),
        )
    }
}

/** Snackbar host slot of the touch dashboard. */
@Composable
internal fun dashboardSnackbarHost(binding: DashboardBinding) =
    SnackbarHost(hostState = binding.snackbarHostState)

private fun selectModeAndDismiss(
    dismissIfOverlay: () -> Unit,
    dashboardIntent: (DashboardIntent) -> Unit,
    mode: DashboardMode,
) {
    // The overlay is closed before the intent is sent, so one tap both hides it and changes the
    // mode.
    dismissIfOverlay()
    dashboardIntent(DashboardIntent.SelectMode(mode))
}

private fun selectChatAndDismiss(
    dismissIfOverlay: () -> Unit,
    dashboardIntent: (DashboardIntent) -> Unit,
    chatId: String,
) {
    // Uses the same order as selectModeAndDismiss: the overlay is closed first, then the chat
    // selection is dispatched.
    dismissIfOverlay()
    dashboardIntent(DashboardIntent.SelectChat(chatId))
}

/**
 * Only dispatches the flag; filtering the sidebar list is left to whoever handles the intent.
 */
private fun setArchivedVisible(
    dashboardIntent: (DashboardIntent) -> Unit,
    visible: Boolean,
) = dashboardIntent(DashboardIntent.SetArchivedVisible(visible))

/** Archives an active chat, or restores an archived one. */
private fun toggleChatArchive(
    dashboardIntent: (DashboardIntent) -> Unit,
    item: SidebarChatItemUi,
) = dashboardIntent(
    if (item.archived) {
        // An item with archived = true gets UnarchiveChat, so a second toggle undoes the first.
        DashboardIntent.UnarchiveChat(item.chatId)
    } else {
        DashboardIntent.ArchiveChat(item.chatId)
    }
)

/**
 * Sends the delete intent directly, with no confirmation step in this function.
 */
private fun deleteChat(
    dashboardIntent: (DashboardIntent) -> Unit,
    chatId: String,
) = dashboardIntent(DashboardIntent.DeleteChat(chatId))

/** Workspace content; the expand callback is remembered per [onExpandedChange]. */
@Composable
private fun dashboardWorkspaceSection(
    binding: DashboardBinding,
    onNavigate: (NavKey) -> Unit,
    onExpandedChange: (Boolean) -> Unit,
) = DashboardWorkspaceContent(
    dashboardState = binding.dashboardState,
    chatState = binding.chatState,
    messageSnapshot = binding.messageSnapshot,
    sidebarItems = binding.sidebarItems,
    dashboardIntent = binding.dashboardIntent,
    chatIntent = binding.chatIntent,
    onNavigate = onNavigate,
    isBubbleDragging = binding.isBubbleDragging,
    isStarterPickerOpen = binding.isStarterPickerOpen,
    onOpenStoryEntityLink = binding.onOpenStoryEntityLink,
    onOpenSidebar = remember(onExpandedChange) { { onExpandedChange(true) } },
    latestWorkCard = null,
    showLatestWorkRedirect = false,
)
