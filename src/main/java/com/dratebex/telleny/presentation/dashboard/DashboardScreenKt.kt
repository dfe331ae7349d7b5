/*
 * Builds the mobile dashboard from a single DashboardBinding. A scaffold holds the snackbar host,
 * and its body is the drawer scaffold that wraps the workspace. The drawer state is created here
 * and passed down, so the drawer itself stays stateless.
 */

package com.dratebex.telleny.presentation.dashboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dratebex.telleny.systemdesign.component.Scaffold
import com.dratebex.telleny.systemdesign.component.SnackbarHost
import com.dratebex.telleny.systemdesign.component.rememberDrawerState
import androidx.navigation3.runtime.NavKey
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dratebex.telleny.presentation.community.CommunityIntent
import com.dratebex.telleny.presentation.community.CommunityViewModel
import com.dratebex.telleny.presentation.community.publish.PublishVolumeViewModel
import com.dratebex.telleny.presentation.community.ui.CommunityWorkspace
import com.dratebex.telleny.presentation.community.ui.LibraryConsentPrompt
import com.dratebex.telleny.presentation.community.ui.publish.PublishVolumeFlow
import com.dratebex.telleny.presentation.dashboard.shell.components.DownloadsWorkspace
import com.dratebex.telleny.presentation.dashboard.shell.components.LibraryWorkspace
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLibraryStoryUi
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardState
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import com.dratebex.telleny.core.presentation.currentTabletArrangement
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarChatItemUi
import com.dratebex.telleny.presentation.dashboard.shell.components.DashboardTouchShell
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.dratebex.telleny.presentation.dashboard.shell.DashboardLeafViewModel
import com.dratebex.telleny.presentation.dashboard.shell.components.DashboardSidebar
import com.dratebex.telleny.presentation.dashboard.shell.components.SidebarSearch
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import com.dratebex.telleny.core.presentation.TabletArrangement
import com.dratebex.telleny.platform.PlatformBackHandler
import com.dratebex.telleny.presentation.dashboard.chat.LocalTabletChatHost
import com.dratebex.telleny.presentation.dashboard.chat.TabletChatHost
import com.dratebex.telleny.presentation.dashboard.shell.components.DashboardTabletShell
import com.dratebex.telleny.presentation.dashboard.shell.components.TabletShortcut
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.navigation.StoryHubRoute
import com.dratebex.telleny.presentation.settings.SettingsTabletPane
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalDensity
import com.dratebex.telleny.presentation.dashboard.chat.state.CanvasExpandMode
import com.dratebex.telleny.presentation.dashboard.shell.components.TabletChatDeleteConfirm
import com.dratebex.telleny.presentation.dashboard.shell.components.TabletSidebarRules
import com.dratebex.telleny.presentation.settings.settingsTabletTwoColumns
import com.dratebex.telleny.systemdesign.theme.Theme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.WorldRoute
import com.dratebex.telleny.presentation.dashboard.shell.components.DashboardWideShell
import androidx.compose.material3.DrawerState
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.community.publish.PublishIntent
import com.dratebex.telleny.presentation.dashboard.chat.chatTitlePlainText
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.WorldRoomLevel
import com.dratebex.telleny.presentation.dashboard.shell.toChatLatestWorkCardUi
import com.dratebex.telleny.systemdesign.component.ModalDrawerSheet
import com.dratebex.telleny.systemdesign.component.ModalNavigationDrawer

// Mobile dashboard layout: a scaffold with the snackbar host and the drawer-wrapped main content.
@Composable
internal fun DashboardScreenMobile(
    onNavigate: (NavKey) -> Unit,
    binding: DashboardBinding
) {
    // Remembered so the open or closed state survives recomposition. It starts closed and is
    // handed to DrawerScaffold, which reads it but does not own it.
    val drawerState = rememberDrawerState(
        initialValue = DrawerValue.Closed
    )

    // The scaffold's padding values go on to the drawer so the content sits clear of the bars.
    Scaffold(snackbarHost = {
        SnackbarHost(binding.snackbarHostState)
    }, content = { paddingValues ->
        Box(Modifier.padding(paddingValues)) {
            DrawerScaffold(
                binding = binding,
                drawerState = drawerState,
                onNavigate = onNavigate,
            )
        }
    })
}

/*
 * Draws the dashboard's main area for whichever mode is active. The downloads and library views
 * take their data from DashboardState and send user actions back as DashboardIntent values.
 * Library mode also fetches the publish and community view models from Koin, keeps its own
 * publishing flag, and stacks the library list, a consent prompt and the publish flow on top of
 * each other. Community features appear only when state.communityAvailable is true.
 */

/**
 * Callbacks are wrapped in remember with their captured values as keys, so children get the same
 * lambda across recompositions until a key changes. Lambdas keyed on dashboardState are rebuilt on
 * every state change.
 */
@Composable
internal fun DashboardShelfWorkspace(
    dashboardState: DashboardState,
    dashboardIntent: (DashboardIntent) -> Unit,
    onNavigate: (NavKey) -> Unit,
    onOpenSidebar: () -> Unit,
) {
    // The when covers every DashboardMode; CHATS and SETTINGS draw nothing here.
    when (dashboardState.activeMode) {
        DashboardMode.CHATS -> Unit
        DashboardMode.SETTINGS -> Unit
        DashboardMode.DOWNLOADS -> {
            val downloads = dashboardState.downloads
            val downloadsLoading = dashboardState.isDownloadsLoading
            val downloadsError = dashboardState.downloadsError
            // onSelectLibrary only sends a mode change; the LIBRARY branch below is drawn once the
            // state reflects it.
            DownloadsWorkspace(
                downloads = downloads,
                isLoading = downloadsLoading,
                error = downloadsError,
                onRefresh = remember(dashboardIntent) { { dashboardIntent(DashboardIntent.RefreshDownloads) } },
                onOpenSidebar = onOpenSidebar,
                onOpenLibrary = remember(dashboardIntent) { { dashboardIntent(DashboardIntent.SelectMode(DashboardMode.LIBRARY)) } },
            )
        }

        DashboardMode.LIBRARY -> {
            // Both view models are fetched every time this branch composes, even when community is
            // unavailable, so the remember keys below always have a value.
            val publishViewModel = koinViewModel<PublishVolumeViewModel>()
            val communityViewModel = koinViewModel<CommunityViewModel>()
            // This is plain remember, not rememberSaveable, so the flag resets to false when the
            // mode leaves LIBRARY or the screen is recreated.
            val publishing = remember { mutableStateOf(false) }
            val libraryStories = dashboardState.libraryStories
            val selectedLibraryStoryId = dashboardState.selectedLibraryStoryId
            val libraryLoading = dashboardState.isLibraryLoading
            val libraryError = dashboardState.libraryError
            LibraryWorkspace(
                stories = libraryStories,
                selectedStoryId = selectedLibraryStoryId,
                isLoading = libraryLoading,
                error = libraryError,
                onStorySelected = remember(dashboardIntent, onNavigate, dashboardState) {
                    { storyId -> selectLibraryStory(dashboardIntent, onNavigate, dashboardState, storyId) }
                },
                onOpenStoryChat = remember(dashboardIntent) {
                    { chatId -> openStoryLinkedChat(dashboardIntent, chatId) }
                },
                onOpenStorySettings = remember(dashboardIntent, onNavigate, dashboardState) {
                    { storyId -> openLibraryStoryRoom(dashboardIntent, onNavigate, dashboardState, storyId) }
                },
                onDeleteStoryChat = remember(dashboardIntent) {
                    { chatId -> deleteShelfChat(dashboardIntent, chatId) }
                },
                onOpenSidebar = onOpenSidebar,
                onNewChat = remember(dashboardIntent) { { dashboardIntent(DashboardIntent.NewChat) } },
                onPublishVolume = if (dashboardState.communityAvailable) {
                    // Only the view models are keys; publishing is a stable MutableState holder,
                    // so the lambda still toggles the current flag.
                    remember(
                        communityViewModel,
                        publishViewModel,
                    ) {
                        { story: DashboardLibraryStoryUi ->
                            startPublish(
                                communityViewModel,
                                publishViewModel,
                                publishing,
                                story,
                            )
                        }
                    }
                } else {
                    // Passing null leaves LibraryWorkspace with no publish action.
                    null
                },
            )
            // collectAsStateWithLifecycle collects community state only while the lifecycle is at
            // least STARTED.
            if (dashboardState.communityAvailable) {
                val communityState = communityViewModel.state.collectAsStateWithLifecycle()
                val communitySnapshot = communityState.value
                LibraryConsentPrompt(
                    snapshot = communitySnapshot.consent,
                    onAccept = remember(communityViewModel) {
                        { communityViewModel.onIntent(CommunityIntent.AcceptPrivacyPolicy) }
                    },
                    onDecline = remember(communityViewModel) {
                        { communityViewModel.onIntent(CommunityIntent.DeclinePrivacyPolicy) }
                    },
                    onDismiss = remember(communityViewModel) {
                        { communityViewModel.onIntent(CommunityIntent.DismissPrivacyPolicy) }
                    },
                )
            }
            // Both checks are needed. If availability drops while publishing is true, the flow
            // hides but the flag stays true, so the flow reappears if availability returns.
            if (publishing.value && dashboardState.communityAvailable) {
                // A single close lambda is shared by every exit path, so they all reset the same
                // publishing flag through closePublish.
                val close = remember(publishViewModel) {
                    { resetPublish(publishViewModel, publishing) }
                }
                // The author label uses the display name, then the username, then an empty string.
                // For example, a null display name with username "ana" gives "ana".
                PublishVolumeFlow(
                    viewModel = publishViewModel,
                    authorLabel = dashboardState.userDisplayName ?: dashboardState.userUsername.orEmpty(),
                    onDismiss = close,
                    onOpenSettings = remember(
                        close,
                        onNavigate,
                    ) {
                        {
                            // The flow is closed before navigating, so the publish overlay is not
                            // drawn while settings opens.
                            close()
                            onNavigate(SettingsRoute.Detail.General)
                        }
                    },
                    onOpenSettingsAgain = remember(
                        close,
                        onNavigate,
                    ) {
                        {
                            // This does the same as onOpenSettings: close first, then go to the
                            // general settings page.
                            close()
                            onNavigate(SettingsRoute.Detail.General)
                        }
                    },
                    onOpenMyPublications = remember(
                        close,
                        dashboardIntent,
                        communityViewModel,
                    ) {
                        {
                            // The flow closes first, then the dashboard switches to COMMUNITY, and
                            // finally the community view model is asked to open the user's
                            // publications.
                            close()
                            dashboardIntent(DashboardIntent.SelectMode(DashboardMode.COMMUNITY))
                            communityViewModel.onIntent(CommunityIntent.OpenMyPublications)
                        }
                    },
                )
            }
        }

        // When community is unavailable this mode draws nothing, which matches CHATS and SETTINGS.
        DashboardMode.COMMUNITY -> {
            if (dashboardState.communityAvailable) {
                CommunityWorkspace(
                    onOpenSidebar = onOpenSidebar,
                    onSelectLibrary = remember(dashboardIntent) {
                        { dashboardIntent(DashboardIntent.SelectMode(DashboardMode.LIBRARY)) }
                    },
                )
            }
        }
    }
}

/*
 * Renders the touch-mode dashboard by reading the current state from a DashboardBinding and
 * passing it, along with callbacks that send intents, into DashboardTouchShell. The shell's
 * content slot holds a minimized DashboardSidebar. Callbacks that change the main view first call
 * dismissIfOverlay and then send a DashboardIntent, while the archived-chat toggle, chat selection
 * and chat actions send their intent without dismissing. The sidebar reads the same state fields
 * again and reports navigation as item ids through onNavigate.
 */

/**
 * The padding argument comes from the caller's layout and is applied to the shell. Expanded state
 * is owned by the caller through expanded and onExpandedChange.
 */
@Composable
internal fun DashboardScreenTouchContent(
    paneLayout: PaneLayout,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    thisWith: DashboardBinding,
    dismissIfOverlay: () -> Unit,
    onNavigate: (NavKey) -> Unit,
    padding: PaddingValues,
) {
    val state = thisWith.dashboardState
    val activeMode = state.activeMode
    val communityAvailable = state.communityAvailable
    val sidebarItems = thisWith.sidebarItems
    val selectedChatId = state.selectedChatId
    val latestActivity = state.latestActivity
    val latestActivityLoading = state.isLatestActivityLoading
    val latestActivityError = state.latestActivityError
    val activeRunsByChatId = state.activeRunsByChatId
    // Fall back to the username when no display name is set.
    val userDisplayName = state.userDisplayName ?: state.userUsername
    val userAvatarUrl = state.userAvatarUrl
    val showArchivedChats = state.showArchivedChats

    // remember keeps the same lambda instance across recompositions until dismissIfOverlay or
    // thisWith changes, so the shell is not handed a new callback on every state update.
    val newChat = remember(dismissIfOverlay, thisWith) {
        {
            // The overlay is dismissed before the intent is sent, so it is already closing when
            // the new chat is requested.
            dismissIfOverlay()
            thisWith.dashboardIntent(DashboardIntent.NewChat)
        }
    }
    val modeChange = remember(dismissIfOverlay, thisWith) {
        { mode: DashboardMode ->
            dismissIfOverlay()
            thisWith.dashboardIntent(DashboardIntent.SelectMode(mode))
        }
    }
    val searchChange = remember(dismissIfOverlay, thisWith) {
        { query: String ->
            dismissIfOverlay()
            thisWith.dashboardIntent(DashboardIntent.SidebarSearchChanged(query))
        }
    }
    val openLatestWork = remember(dismissIfOverlay, thisWith) {
        {
            dismissIfOverlay()
            thisWith.dashboardIntent(DashboardIntent.OpenLatestWork)
        }
    }
    // This callback is passed through unchanged: it neither dismisses the overlay nor is wrapped
    // in remember.
    val refreshLatestActivity = thisWith.refreshLatestActivity
    val openSettings = remember(dismissIfOverlay, thisWith) {
        {
            dismissIfOverlay()
            thisWith.dashboardIntent(DashboardIntent.OpenSettings)
        }
    }
    // Despite its name, this callback sets whether archived chats are shown. It is keyed only on
    // thisWith because it never calls dismissIfOverlay.
    val pinnedChange = remember(thisWith) {
        { show: Boolean ->
            thisWith.dashboardIntent(DashboardIntent.SetArchivedVisible(show))
        }
    }
    // Selecting or acting on a chat does not dismiss the overlay here, so any closing after
    // selection is up to the shell or the intent handler.
    val chatSelected = remember(thisWith) {
        { chatId: String ->
            thisWith.dashboardIntent(DashboardIntent.SelectChat(chatId))
        }
    }
    val archiveToggle = remember(thisWith) {
        { item: SidebarChatItemUi ->
            thisWith.dashboardIntent(
                if (item.archived) DashboardIntent.UnarchiveChat(item.chatId)
                else DashboardIntent.ArchiveChat(item.chatId),
            )
        }
    }
    val deleteChat = remember(thisWith) {
        { chatId: String -> thisWith.dashboardIntent(DashboardIntent.DeleteChat(chatId)) }
    }

    // The shell receives state that was copied into locals above; its content slot holds the
    // workspace of the active mode.
    DashboardTouchShell(
        paneLayout = paneLayout,
        expanded = expanded,
        onExpandedChange = onExpandedChange,
        activeMode = activeMode,
        showCommunity = communityAvailable,
        sidebarItems = sidebarItems,
        selectedChatId = selectedChatId,
        latestWork = latestActivity,
        isLatestActivityLoading = latestActivityLoading,
        latestActivityError = latestActivityError,
        activeRunsByChatId = activeRunsByChatId,
        userUsername = userDisplayName,
        userAvatarUrl = userAvatarUrl,
        showArchived = showArchivedChats,
        onNewChat = newChat,
        onModeSelected = modeChange,
        onChatSelected = chatSelected,
        onOpenLatestWork = openLatestWork,
        onRetryLatestActivity = refreshLatestActivity,
        onSettingsClick = openSettings,
        onArchivedToggle = pinnedChange,
        onArchiveToggleChat = archiveToggle,
        onDeleteChat = deleteChat,
        modifier = Modifier.padding(padding),
    ) {
        // A sidebar request from the workspace expands the leaf.
        DashboardWorkspaceContent(
            dashboardState = thisWith.dashboardState,
            chatState = thisWith.chatState,
            messageSnapshot = thisWith.messageSnapshot,
            sidebarItems = thisWith.sidebarItems,
            dashboardIntent = thisWith.dashboardIntent,
            chatIntent = thisWith.chatIntent,
            onNavigate = onNavigate,
            isBubbleDragging = thisWith.isBubbleDragging,
            isStarterPickerOpen = thisWith.isStarterPickerOpen,
            onOpenStoryEntityLink = thisWith.onOpenStoryEntityLink,
            onOpenSidebar = { onExpandedChange(true) },
            latestWorkCard = null,
            showLatestWorkRedirect = false,
            tabletArrangement = currentTabletArrangement(),
        )
    }
}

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

// This file holds part of the DashboardScreen top-level functions. It builds the tablet
// sidebar and its snackbar host, and handles closing the world on a nav key.
// The sidebar's handlers are the DashboardScreenTabletLambda0_10_13_* helpers in
// DashboardScreen.kt.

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

/*
 * Builds the tablet layout of the dashboard by nesting three composables: the shell with its
 * sidebar and padding, a provider that puts the chat host into composition scope, and a pane that
 * picks what fills the main area. Control flows from TabletShellContent into
 * TabletChatProvidedContent and then into TabletPaneContent. Most parameters are passed straight
 * down the chain. The pane reads the hosted world and sidebar overlay State values only at its own
 * level. Chat deletion dispatches a dashboard intent through the binding after the pending id is
 * cleared.
 */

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
private fun TabletShellContent(arrangement: TabletArrangement, inSettings: Boolean, padding: PaddingValues, binding: DashboardBinding, leafViewModel: DashboardLeafViewModel, tabletHost: TabletChatHost, sidebarVisible: Boolean, hostedWorld: State<StoryHubRoute?>, sidebarOverlay: State<Boolean>, overlays: Boolean, dismissOverlay: () -> Unit, toggleSidebar: () -> Unit, onShortcut: (TabletShortcut) -> Boolean, onNavigate: (NavKey) -> Unit, returnToChats: () -> Unit, sidebar: @Composable (Modifier) -> Unit) {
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

/*
 * Lays out the tablet dashboard and wires its actions to the leaf view model and dashboard
 * intents. It first decides whether the sidebar is pinned or overlaid, using the window width, the
 * arrangement, the canvas and settings state. From that decision it builds remembered callbacks
 * for the sidebar, keyboard shortcuts and Back. The flags build in order: canvasIsPane feeds
 * canvasShown, which feeds indexOverlay, which picks sidebarVisible. pendingDeleteChatId is shared
 * state: the sidebar rail sets it and the delete confirmation clears it.
 */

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

/*
 * Turns dashboard UI events into DashboardIntent values sent through a DashboardBinding, and
 * builds the pieces of the large dashboard layout from that same binding. The small helpers each
 * wrap one intent. The composables are a snackbar host, a world view hosted on tablets under a
 * supplied ViewModelStoreOwner, and a workspace slot that hands the binding's state and callbacks
 * to DashboardWorkspaceContent.
 */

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
private fun TabletHostedWorld(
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

/*
 * Renders the wide dashboard layout, a shell with a fixed sidebar, from one DashboardBinding. It
 * reads the binding's dashboardState, sidebarItems and snackbarHostState, and sends user actions
 * back as DashboardIntent values through binding.dashboardIntent. DashboardScreenLargeContent is
 * the main area, so navigation leaves through onNavigate.
 */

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
    androidx.compose.material3.Scaffold(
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

/*
 * Builds the dashboard's modal navigation drawer and the workspace it slides over, both fed from
 * one DashboardBinding. It also holds small handlers that turn sidebar, library and publish
 * actions into DashboardIntent calls, navigation or MutableState writes. DrawerScaffold decides
 * whether drawer swipe gestures are allowed, then puts DrawerSheet in the drawer slot and
 * DrawerContentSheet in the body. Library story handlers always send their intent before they
 * navigate, and they build the route from the DashboardState they are given.
 */

@Composable
private fun DrawerScaffold(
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

private fun selectLibraryStory(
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

private fun openStoryLinkedChat(dashboardIntent: (DashboardIntent) -> Unit, chatId: String) {
    dashboardIntent(DashboardIntent.OpenStoryLinkedChat(chatId))
}

private fun openLibraryStoryRoom(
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

private fun deleteShelfChat(dashboardIntent: (DashboardIntent) -> Unit, chatId: String) {
    dashboardIntent(DashboardIntent.DeleteChat(chatId))
}

private fun startPublish(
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

private fun resetPublish(publishViewModel: PublishVolumeViewModel, publishing: MutableState<Boolean>) {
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
