/*
 * Builds the dashboard's modal navigation drawer and the workspace it slides over, both fed from
 * one DashboardBinding. It also holds small handlers that turn sidebar, library and publish
 * actions into DashboardIntent calls, navigation or MutableState writes. DrawerScaffold decides
 * whether drawer swipe gestures are allowed, then puts DrawerSheet in the drawer slot and
 * DrawerContentSheet in the body. Library story handlers always send their intent before they
 * navigate, and they build the route from the DashboardState they are given.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.presentation.community.CommunityViewModel
import com.dratebex.telleny.presentation.community.publish.PublishIntent
import com.dratebex.telleny.presentation.community.publish.PublishVolumeViewModel
import com.dratebex.telleny.presentation.dashboard.chat.chatTitlePlainText
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarChatItemUi
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLibraryStoryUi
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardState
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.navigation.StoryHubRoute
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.WorldRoomLevel
import com.dratebex.telleny.presentation.dashboard.shell.toChatLatestWorkCardUi
import com.dratebex.telleny.systemdesign.component.ModalDrawerSheet
import com.dratebex.telleny.systemdesign.component.ModalNavigationDrawer
import com.dratebex.telleny.systemdesign.theme.Theme
import kotlinx.coroutines.launch

@Composable
internal fun DrawerScaffold(
    binding: DashboardBinding,
    drawerState: DrawerState,
    onNavigate: (NavKey) -> Unit,
) {
    // Reading .value of the bubble-dragging and starter-picker flags during composition subscribes
    // this composable to them, so any write to either flag recomposes it and reruns the gesture
    // check, together with the active mode and the story canvas's precise-selection anchor and
    // targets.
    val drawerGestureEnabled = drawerGesturesEnabled(
        binding.isBubbleDragging.value,
        binding.isStarterPickerOpen.value,
        binding.dashboardState.activeMode,
        binding.chatState.storyCanvas.preciseSelectionAnchorOffset != null,
        binding.chatState.storyCanvas.preciseSelectionTargets.isNotEmpty(),
    )

    // The drawerContent lambda fills the sliding panel, and the trailing lambda is the body the
    // panel covers; both share the same drawerState.
    ModalNavigationDrawer(
        drawerContent = {
            DrawerSheet(binding = binding, drawerState = drawerState)
        },
        drawerState = drawerState,
        gesturesEnabled = drawerGestureEnabled,
    ) {
        DrawerContentSheet(
            binding = binding,
            drawerState = drawerState,
            onNavigate = onNavigate,
        )
    }
}

@Composable
private fun DrawerSheet(
    binding: DashboardBinding,
    drawerState: DrawerState,
) {
    ModalDrawerSheet(
        drawerShape = RectangleShape,
        drawerContainerColor = Theme.colors.creamDark,
        drawerTonalElevation = 0.dp,
    ) {
        DashboardDrawerSheet(binding, drawerState)
    }
}

@Composable
private fun DrawerContentSheet(
    binding: DashboardBinding,
    drawerState: DrawerState,
    onNavigate: (NavKey) -> Unit,
) {
    // This is null whenever latestActivity is null, which in turn hides the redirect below.
    val latestWorkCard = binding.dashboardState.latestActivity?.toChatLatestWorkCardUi()

    // Keying remember on binding and drawerState keeps one lambda instance across recompositions
    // until either of them changes.
    val onOpenSidebar = remember(binding, drawerState) {
        {
            // drawerState.open() suspends while it animates, so it has to run in a coroutine; here
            // it is launched on binding.scope.
            binding.scope.launch { drawerState.open() }
            // This makes the lambda return Unit instead of the Job that launch yields.
            Unit
        }
    }

    // showLatestWorkRedirect is true only when no chat is selected and a card exists; for example,
    // a null selectedChatId with a non-null latestActivity gives true.
    DashboardWorkspaceContent(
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
        onOpenSidebar = onOpenSidebar,
        latestWorkCard = latestWorkCard,
        showLatestWorkRedirect = binding.dashboardState.selectedChatId == null && latestWorkCard != null,
    )
}

internal fun sidebarSearchChanged(dashboardIntent: (DashboardIntent) -> Unit, query: String) {
    dashboardIntent(DashboardIntent.SidebarSearchChanged(query))
}

internal fun selectChat(dashboardIntent: (DashboardIntent) -> Unit, chatId: String) {
    dashboardIntent(DashboardIntent.SelectChat(chatId))
}

internal fun archivedVisibleChanged(dashboardIntent: (DashboardIntent) -> Unit, visible: Boolean) {
    dashboardIntent(DashboardIntent.SetArchivedVisible(visible))
}

/**
 * An archived item sends UnarchiveChat and any other item sends ArchiveChat, so the same sidebar
 * action works as a toggle.
 */
internal fun chatArchiveToggled(dashboardIntent: (DashboardIntent) -> Unit, item: SidebarChatItemUi) {
    dashboardIntent(
        if (item.archived) {
            DashboardIntent.UnarchiveChat(item.chatId)
        } else {
            DashboardIntent.ArchiveChat(item.chatId)
        },
    )
}

internal fun deleteChatRequested(dashboardIntent: (DashboardIntent) -> Unit, chatId: String) {
    dashboardIntent(DashboardIntent.DeleteChat(chatId))
}

/**
 * This is a plain write, and DrawerScaffold's gesture check reacts to it through state
 * observation.
 */
internal fun bubbleDraggingChanged(isBubbleDragging: MutableState<Boolean>, dragging: Boolean) {
    isBubbleDragging.value = dragging
}

internal fun starterPickerChanged(isStarterPickerOpen: MutableState<Boolean>, open: Boolean) {
    isStarterPickerOpen.value = open
}

internal fun selectLibraryStory(
    dashboardIntent: (DashboardIntent) -> Unit,
    onNavigate: (NavKey) -> Unit,
    dashboardState: DashboardState,
    storyId: String,
) {
    // The intent goes out first, and the Grid route then carries the story id along with the chat
    // that chatOwningStory derives from the current selection and library list.
    dashboardIntent(DashboardIntent.SelectLibraryStory(storyId))
    onNavigate(
        StoryHubRoute.Grid(
            storyId,
            chatOwningStory(storyId, dashboardState.selectedChatId, dashboardState.libraryStories),
        ),
    )
}

internal fun openStoryLinkedChat(dashboardIntent: (DashboardIntent) -> Unit, chatId: String) {
    dashboardIntent(DashboardIntent.OpenStoryLinkedChat(chatId))
}

internal fun openLibraryStoryRoom(
    dashboardIntent: (DashboardIntent) -> Unit,
    onNavigate: (NavKey) -> Unit,
    dashboardState: DashboardState,
    storyId: String,
) {
    dashboardIntent(DashboardIntent.OpenLibraryStoryRoom(storyId))
    // This follows the same order as selectLibraryStory, but the route comes from
    // libraryStoryRoomRoute.
    onNavigate(libraryStoryRoomRoute(storyId, dashboardState.selectedChatId, dashboardState.libraryStories))
}

internal fun deleteShelfChat(dashboardIntent: (DashboardIntent) -> Unit, chatId: String) {
    dashboardIntent(DashboardIntent.DeleteChat(chatId))
}

internal fun startPublish(
    communityViewModel: CommunityViewModel,
    publishViewModel: PublishVolumeViewModel,
    publishing: MutableState<Boolean>,
    story: DashboardLibraryStoryUi,
) {
    // The Start intent and the publishing flag run only if requirePublishAccess invokes this
    // block; if it does not, publishing keeps its previous value.
    communityViewModel.requirePublishAccess {
        // The story title passes through chatTitlePlainText before it goes into the Start intent.
        publishViewModel.onIntent(
            PublishIntent.Start(
                story.chatId,
                chatTitlePlainText(story.storyTitle),
                story.latestVolumeNumber,
                story.storyId,
            ),
        )
        publishing.value = true
    }
}

internal fun resetPublish(publishViewModel: PublishVolumeViewModel, publishing: MutableState<Boolean>) {
    // The flag is cleared before the Reset intent is sent.
    publishing.value = false
    publishViewModel.onIntent(PublishIntent.Reset)
}

/** The Story World route of a library story, opened from its chat's owner in its root room (the map appearance). */
private fun libraryStoryRoomRoute(
    storyId: String,
    selectedChatId: String?,
    libraryStories: List<DashboardLibraryStoryUi>,
): StoryHubRoute = StoryHubRoute.World(
    storyId = storyId,
    sourceChatId = chatOwningStory(storyId, selectedChatId, libraryStories),
    openRoom = WorldRoomLevel.Root.name,
)
