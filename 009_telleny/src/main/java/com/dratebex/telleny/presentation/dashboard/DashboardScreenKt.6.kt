/*
 * Lays out the tablet dashboard and wires its actions to the leaf view model and dashboard
 * intents. It first decides whether the sidebar is pinned or overlaid, using the window width, the
 * arrangement, the canvas and settings state. From that decision it builds remembered callbacks
 * for the sidebar, keyboard shortcuts and Back. The flags build in order: canvasIsPane feeds
 * canvasShown, which feeds indexOverlay, which picks sidebarVisible. pendingDeleteChatId is shared
 * state: the sidebar rail sets it and the delete confirmation clears it.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalDensity
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.core.presentation.TabletArrangement
import com.dratebex.telleny.platform.PlatformBackHandler
import com.dratebex.telleny.presentation.dashboard.chat.TabletChatHost
import com.dratebex.telleny.presentation.dashboard.chat.state.CanvasExpandMode
import com.dratebex.telleny.presentation.dashboard.shell.DashboardLeafViewModel
import com.dratebex.telleny.presentation.dashboard.shell.components.TabletChatDeleteConfirm
import com.dratebex.telleny.presentation.dashboard.shell.components.TabletShortcut
import com.dratebex.telleny.presentation.dashboard.shell.components.TabletSidebarRules
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.navigation.StoryHubRoute
import com.dratebex.telleny.presentation.settings.settingsTabletTwoColumns
import com.dratebex.telleny.systemdesign.component.Scaffold
import com.dratebex.telleny.systemdesign.theme.Theme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Tablet body composed inside a BoxWithConstraints: it lays out the sidebar, the chat host, the
// scaffold and the delete confirmation, and wires up their remembered callbacks and effects.
@Composable
internal fun BoxWithConstraintsScope.DashboardTablet(
    arrangement: TabletArrangement,
    inChats: Boolean,
    storyMode: Boolean,
    expanded: Boolean,
    inSettings: Boolean,
    leafViewModel: DashboardLeafViewModel,
    binding: DashboardBinding,
    mode: DashboardMode,
    returnToChats: () -> Unit,
    canvasPaneOpen: State<Boolean>,
    sidebarOverlay: State<Boolean>,
    pendingDeleteChatId: MutableState<String?>,
    canvasFraction: State<Float>,
    sidebarPinned: State<Boolean>,
    hostedWorld: State<StoryHubRoute?>,
    searchFocus: FocusRequester,
    onNavigate: (NavKey) -> Unit,
) {
    // maxWidth comes from the BoxWithConstraints scope, so everything derived below is recomputed
    // whenever the window is resized.
    val windowWidth = maxWidth
    val rules = TabletSidebarRules
    val canvasIsPane = rules.canvasIsPane(arrangement, windowWidth)
    // All four conditions must hold. If canvasIsPane is false, the canvas never counts as shown,
    // even while canvasPaneOpen is true.
    val canvasShown = canvasIsPane && inChats && storyMode && canvasPaneOpen.value
    // The settings two-column layout only counts while the expanded settings destination is shown.
    val settingsPaneMayBeMounted =
        expanded && inSettings &&
            settingsTabletTwoColumns(LocalDensity.current.fontScale)
    // TabletSidebarRules decides whether the sidebar overlays the content. Because it receives the
    // shown canvas, its fraction and the settings-pane flag, a change in any of them can flip the
    // result.
    val indexOverlay =
        rules.sidebarOverlays(
            arrangement,
            windowWidth,
            canvasShown,
            canvasFraction.value,
            settingsPaneMayBeMounted,
        )
    // Overlay and pinned visibility are separate flags. When the mode changes, the flag for the
    // new mode applies and the other one keeps its value.
    val sidebarVisible = if (indexOverlay) sidebarOverlay.value else sidebarPinned.value

    // The key includes indexOverlay, so the lambda always passes the current mode to toggleIndex.
    // Without that key it would keep the value it first captured.
    val toggleSidebar = remember(leafViewModel, indexOverlay) { { leafViewModel.toggleIndex(indexOverlay) } }
    val dismissOverlay = remember(leafViewModel) { { leafViewModel.dismissIndexOverlay() } }
    // lastOverlays starts equal to indexOverlay, so the effect below does not dismiss anything on
    // first composition. Because it is saveable, a restored screen whose mode changed, for example
    // after a resize, still gets its stale overlay dismissed.
    val lastOverlays = rememberSaveable { mutableStateOf(indexOverlay) }

    // Closes a stale sidebar overlay when the layout switches between a pinned and an overlaid sidebar.
    LaunchedEffect(indexOverlay) {
        if (lastOverlays.value != indexOverlay) {
            lastOverlays.value = indexOverlay
            dismissOverlay()
        }
    }

    // Both handlers below exclude the case where an overlay is showing. So while the overlay is
    // open, only this handler reacts to Back.
    PlatformBackHandler(indexOverlay && sidebarOverlay.value, dismissOverlay)

    // Back collapses the canvas pane while no sidebar overlay is showing.
    val collapseCanvasOverlay =
        !(indexOverlay && sidebarOverlay.value) && canvasShown &&
            binding.chatState.storyCanvas.expandMode == CanvasExpandMode.COLLAPSED
    // Back here only closes the canvas pane while the canvas is in the COLLAPSED expand mode. In
    // other expand modes this handler stays disabled.
    val closeCanvas = remember(leafViewModel) { { leafViewModel.setCanvasPaneOpen(false) } }
    PlatformBackHandler(enabled = collapseCanvasOverlay, onBack = closeCanvas)
    // Back returns to Chats from other modes while no sidebar overlay or hosted world is showing.
    PlatformBackHandler(
        enabled =
            !(indexOverlay && sidebarOverlay.value) &&
                hostedWorld.value == null &&
                mode != DashboardMode.CHATS,
        onBack = returnToChats,
    )

    // The focus delay equals the theme's base motion duration, so focus lands once the sidebar's
    // motion has run.
    val focusMillis = Theme.motion.durationBase
    val showSidebar = remember(leafViewModel, indexOverlay) { { leafViewModel.showIndex(indexOverlay) } }
    // Show the sidebar first, then move focus to search once its motion has run.
    val focusSearch: () -> Unit = remember(showSidebar, binding, focusMillis) {
        {
            showSidebar()
            binding.scope.launch {
                delay(focusMillis.toLong())
                searchFocus.requestFocus()
            }
        }
    }
    // Closes the sidebar overlay and leaves a hosted world.
    val leaveFullWorldToIndex = remember(dismissOverlay, leafViewModel) {
        {
            dismissOverlay()
            leafViewModel.closeWorld()
        }
    }
    // The overlay and any hosted world are closed before the NewChat intent is sent, so the new
    // chat is not hidden behind them.
    val onIndexNewChat = remember(leaveFullWorldToIndex, binding) {
        {
            leaveFullWorldToIndex()
            binding.dashboardIntent(DashboardIntent.NewChat)
        }
    }
    val openSettings = remember(leaveFullWorldToIndex, binding) {
        {
            leaveFullWorldToIndex()
            binding.dashboardIntent(DashboardIntent.SelectMode(DashboardMode.SETTINGS))
        }
    }
    // The key list lists the values the lambda reads, so a change in inChats, storyMode,
    // canvasIsPane or indexOverlay rebuilds the shortcut handler.
    val onShortcut = remember(
        onIndexNewChat,
        focusSearch,
        openSettings,
        toggleSidebar,
        storyMode,
        inChats,
        canvasIsPane,
        leafViewModel,
        canvasPaneOpen,
        binding,
        indexOverlay,
        sidebarOverlay,
        dismissOverlay,
    ) {
        { shortcut: TabletShortcut ->
            DashboardScreenTabletLambda0_10_12_0(
                newChat = onIndexNewChat,
                focusSearch = focusSearch,
                openSettings = openSettings,
                toggleSidebar = toggleSidebar,
                storyMode = storyMode,
                inChats = inChats,
                canvasIsPane = canvasIsPane,
                leafViewModel = leafViewModel,
                binding = binding,
                overlays = indexOverlay,
                dismissOverlay = dismissOverlay,
                canvasPaneOpen = canvasPaneOpen,
                sidebarOverlay = sidebarOverlay,
                shortcut = shortcut,
            )
        }
    }

    // A delete request from the rail only records the chat id. The deletion itself happens through
    // the confirmation composed at the end.
    val sidebarRail: @Composable (Modifier) -> Unit = { railMod ->
        sidebarContent(
            binding = binding,
            searchFocus = searchFocus,
            mode = mode,
            newChat = onIndexNewChat,
            leaveDetail = leaveFullWorldToIndex,
            returnToChats = returnToChats,
            openSettings = openSettings,
            pendingDeleteChatId = pendingDeleteChatId,
            sidebarModifier = railMod,
        )
    }
    // The host is rebuilt on each composition with the current fraction and pane state.
    // setCanvasFraction receives the fraction while it changes, and commitCanvasFraction receives
    // it once it settles.
    val tabletHost = TabletChatHost(
        canvasFraction = canvasFraction.value,
        onCanvasFractionChange = leafViewModel::setCanvasFraction,
        onCanvasFractionCommit = leafViewModel::commitCanvasFraction,
        canvasPaneOpen = canvasPaneOpen.value,
        onCanvasPaneOpenChange = leafViewModel::setCanvasPaneOpen,
        onToggleIndex = toggleSidebar,
        onNewChat = onIndexNewChat,
        canvasIsPane = canvasIsPane,
    )
    // The snackbar host and content share the same binding, so intents sent from either side reach
    // the same dashboard.
    Scaffold(
        snackbarHost = { snackbarHost(binding) },
    ) { padding ->
        TabletShellContent(
            padding = padding,
            arrangement = arrangement,
            overlays = indexOverlay,
            sidebarVisible = sidebarVisible,
            dismissOverlay = dismissOverlay,
            onShortcut = onShortcut,
            sidebar = sidebarRail,
            tabletHost = tabletHost,
            inSettings = inSettings,
            leafViewModel = leafViewModel,
            onNavigate = onNavigate,
            returnToChats = returnToChats,
            toggleSidebar = toggleSidebar,
            binding = binding,
            hostedWorld = hostedWorld,
            sidebarOverlay = sidebarOverlay,
        )
    }

    // The pending id is cleared right after the DeleteChat intent is sent, which closes the
    // confirmation.
    val onDeleteChat = remember(pendingDeleteChatId, binding) {
        { chatId: String -> binding.dashboardIntent(DashboardIntent.DeleteChat(chatId)); pendingDeleteChatId.value = null }
    }
    // This is composed after the Scaffold, so inside the box it is drawn above it. Its dismiss
    // callback clears the pending id without sending any intent.
    TabletChatDeleteConfirm(
        binding.sidebarItems,
        pendingDeleteChatId.value,
        onDeleteChat,
        { pendingDeleteChatId.value = null },
    )
}
