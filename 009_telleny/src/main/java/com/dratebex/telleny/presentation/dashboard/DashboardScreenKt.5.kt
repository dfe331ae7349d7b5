/*
 * Builds the tablet layout of the dashboard by nesting three composables: the shell with its
 * sidebar and padding, a provider that puts the chat host into composition scope, and a pane that
 * picks what fills the main area. Control flows from TabletShellContent into
 * TabletChatProvidedContent and then into TabletPaneContent. Most parameters are passed straight
 * down the chain. The pane reads the hosted world and sidebar overlay State values only at its own
 * level. Chat deletion dispatches a dashboard intent through the binding after the pending id is
 * cleared.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.core.presentation.TabletArrangement
import com.dratebex.telleny.platform.PlatformBackHandler
import com.dratebex.telleny.presentation.dashboard.chat.LocalTabletChatHost
import com.dratebex.telleny.presentation.dashboard.chat.TabletChatHost
import com.dratebex.telleny.presentation.dashboard.shell.DashboardLeafViewModel
import com.dratebex.telleny.presentation.dashboard.shell.components.DashboardTabletShell
import com.dratebex.telleny.presentation.dashboard.shell.components.TabletShortcut
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.navigation.StoryHubRoute
import com.dratebex.telleny.presentation.settings.SettingsTabletPane

// Tablet branch of the dashboard screen: the shell, the chat host provider, and the pane
// that chooses between the hosted world, settings and the workspace. It also holds the
// handler that deletes a chat.
private fun onDeleteChatRequested(binding: DashboardBinding,
    pendingDeleteChatId: MutableState<String?>,
    id: String
) {
    // The pending id is cleared before the intent is sent. The id to delete arrives as its own
    // argument, so clearing the state does not lose it.
    setPendingDeleteChatId(pendingDeleteChatId, null)
    // Deletion is carried out by whatever handles DashboardIntent.DeleteChat behind
    // binding.dashboardIntent. This function only dispatches the intent.
    binding.dashboardIntent(DashboardIntent.DeleteChat(id))
}

/**
 * The overlays Boolean becomes the shell's sidebarOverlay flag. The State of the same name is
 * passed on unchanged for the pane to read. The padding is applied to the whole shell through its
 * modifier.
 */
@Composable
internal fun TabletShellContent(arrangement: TabletArrangement, inSettings: Boolean, padding: PaddingValues, binding: DashboardBinding, leafViewModel: DashboardLeafViewModel, tabletHost: TabletChatHost, sidebarVisible: Boolean, hostedWorld: State<StoryHubRoute?>, sidebarOverlay: State<Boolean>, overlays: Boolean, dismissOverlay: () -> Unit, toggleSidebar: () -> Unit, onShortcut: (TabletShortcut) -> Boolean, onNavigate: (NavKey) -> Unit, returnToChats: () -> Unit, sidebar: @Composable (Modifier) -> Unit) {
    DashboardTabletShell(
        arrangement = arrangement,
        sidebarOverlays = overlays,
        sidebarVisible = sidebarVisible,
        onDismissSidebarOverlay = dismissOverlay,
        onShortcut = onShortcut,
        sidebar = sidebar,
        modifier = Modifier.padding(padding),
    ) {
        // This trailing lambda is the shell's main content slot, beside the sidebar slot.
        TabletChatProvidedContent(
            tabletHost = tabletHost,
            inSettings = inSettings,
            leafViewModel = leafViewModel,
            onNavigate = onNavigate,
            overlays = overlays,
            arrangement = arrangement,
            returnToChats = returnToChats,
            toggleSidebar = toggleSidebar,
            binding = binding,
            hostedWorld = hostedWorld,
            sidebarOverlay = sidebarOverlay,
        )
    }
}

/**
 * Any composable inside the pane can read tabletHost through LocalTabletChatHost without it being
 * passed as a parameter. Code placed outside this provider does not see it.
 */
@Composable
private fun TabletChatProvidedContent(tabletHost: TabletChatHost, inSettings: Boolean, leafViewModel: DashboardLeafViewModel, onNavigate: (NavKey) -> Unit, overlays: Boolean, arrangement: TabletArrangement, returnToChats: () -> Unit, toggleSidebar: () -> Unit, binding: DashboardBinding, hostedWorld: State<StoryHubRoute?>, sidebarOverlay: State<Boolean>) {
    CompositionLocalProvider(LocalTabletChatHost provides tabletHost) {
        TabletPaneContent(
            inSettings = inSettings,
            leafViewModel = leafViewModel,
            onNavigate = onNavigate,
            overlays = overlays,
            arrangement = arrangement,
            returnToChats = returnToChats,
            toggleSidebar = toggleSidebar,
            binding = binding,
            hostedWorld = hostedWorld,
            sidebarOverlay = sidebarOverlay,
        )
    }
}

/**
 * The when branches are checked in order. A hosted world is shown only when one is present and
 * settings is closed. Settings comes next, and the workspace is the fallback. For example, world
 * non-null with inSettings true gives the settings pane.
 */
@Composable
private fun TabletPaneContent(inSettings: Boolean, leafViewModel: DashboardLeafViewModel, onNavigate: (NavKey) -> Unit, overlays: Boolean, arrangement: TabletArrangement, returnToChats: () -> Unit, toggleSidebar: () -> Unit, binding: DashboardBinding, hostedWorld: State<StoryHubRoute?>, sidebarOverlay: State<Boolean>) {
    // Reading the State value here means this pane recomposes when the hosted world changes.
    val world = currentHostedWorld(hostedWorld)
    when {
        world != null && !inSettings -> {
            val hostedWorldOwner = leafViewModel.hostedWorldOwner
            // Keying remember on leafViewModel keeps the same callback instance across
            // recompositions. A new one is made only when the view model changes.
            val onHostedWorldBack = remember(leafViewModel) { leafViewModel::closeWorld }
            // Exiting to a chat closes the hosted world and selects that chat beside it.
            val onHostedWorldExit = remember(leafViewModel, binding) {
                { chatId: String ->
                    leafViewModel.closeWorld()
                    binding.dashboardIntent(DashboardIntent.SelectChat(chatId))
                }
            }
            TabletHostedWorld(
                route = world,
                owner = hostedWorldOwner,
                onNavigate = onNavigate,
                onBack = onHostedWorldBack,
                onExitToChat = onHostedWorldExit,
            )
            // Both conditions must hold. For example, overlays true with an active sidebar overlay
            // gives true, while overlays false always gives false.
            val chatPanelOnlyOverlay = overlays && sidebarOverlayActive(sidebarOverlay)
            val onBack = remember(leafViewModel) { leafViewModel::closeWorld }
            // Back goes to the hosted world unless the chat-panel overlay case above is active, in
            // which case this handler is disabled.
            PlatformBackHandler(enabled = !chatPanelOnlyOverlay, onBack = onBack)
        }
        inSettings -> {
            SettingsTabletPane(
                arrangement = arrangement,
                onNavigate = onNavigate,
                onBack = returnToChats,
                onToggleSidebar = toggleSidebar,
            )
        }
        else -> {
            // The workspace gets its state and intents from the binding. The two trailing
            // positional arguments are passed as null and false before the named arrangement.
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
                onOpenSidebar = toggleSidebar,
                latestWorkCard = null,
                showLatestWorkRedirect = false,
                tabletArrangement = arrangement,
            )
        }
    }
}

private fun sidebarOverlayActive(state: State<Boolean>): Boolean = state.value

private fun currentHostedWorld(state: State<StoryHubRoute?>): StoryHubRoute? = state.value

private fun setPendingDeleteChatId(state: MutableState<String?>, s: String?) {
    state.value = s
}
