/*
 * Hosts the dashboard, choosing a tablet or phone layout from the current tablet arrangement and
 * wiring both to view models resolved through Koin. Shell navigation goes through a remembered
 * lambda that reads the latest tablet flag when it is called. Two launched effects react
 * independently, one to the window dropping to phone width and one to new-chat requests. The
 * tablet path draws DashboardScreenTablet inside a tagged Box, while the phone path passes three
 * pane lambdas and the shared binding to ResponsiveLayout.
 */

package com.dratebex.telleny.presentation.dashboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.core.presentation.ResponsiveLayout
import com.dratebex.telleny.core.presentation.currentPaneLayout
import com.dratebex.telleny.core.presentation.currentTabletArrangement
import com.dratebex.telleny.presentation.dashboard.chat.ChatViewModel
import com.dratebex.telleny.presentation.dashboard.navigation.DashboardRequests
import com.dratebex.telleny.presentation.dashboard.navigation.DashboardRoute
import com.dratebex.telleny.presentation.dashboard.shell.DashboardLeafViewModel
import com.dratebex.telleny.presentation.dashboard.shell.DashboardViewModel
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.navigation.StoryHubRoute
import kotlinx.coroutines.flow.filter
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.paging.compose.collectAsLazyPagingItems
import com.dratebex.telleny.clientdashboard.generated.resources.Res
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_hub_open_details_error
import com.dratebex.telleny.navigation.NavigationSubLocationEffect
import com.dratebex.telleny.platform.PlatformBackHandler
import com.dratebex.telleny.presentation.dashboard.chat.WorldChatPromptStore
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import com.dratebex.telleny.presentation.dashboard.chat.state.CanvasExpandMode
import com.dratebex.telleny.presentation.dashboard.navigation.dashboardRestore
import com.dratebex.telleny.presentation.dashboard.navigation.dashboardSubPath
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLibraryStoryUi
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode
import kotlinx.coroutines.flow.collectLatest
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.focus.FocusRequester
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.core.presentation.TabletArrangement
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.systemdesign.component.Scaffold
import androidx.compose.runtime.MutableState
import androidx.paging.ItemSnapshotList
import androidx.paging.compose.LazyPagingItems
import com.dratebex.telleny.presentation.community.CommunityIntent
import com.dratebex.telleny.presentation.community.CommunityViewModel
import com.dratebex.telleny.presentation.dashboard.chat.ChatWorkspace
import com.dratebex.telleny.presentation.dashboard.chat.ChatsListWorkspace
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatLatestWorkCardUi
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarRow
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardState
import com.dratebex.telleny.presentation.settings.SettingsScreen
import com.dratebex.telleny.presentation.settings.SettingsViewModel
import com.dratebex.telleny.presentation.dashboard.chat.model.SidebarChatItemUi
import com.dratebex.telleny.systemdesign.component.SnackbarHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.dratebex.telleny.presentation.dashboard.shell.components.TabletShortcut
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DrawerState
import com.dratebex.telleny.presentation.dashboard.shell.components.DashboardSidebar

private const val ENABLE_CHAT_TOOL_ENTITY_LINK_NAVIGATION = true

@Composable
fun DashboardScreen(
    onNavigate: (NavKey) -> Unit,
    initialDeepLink: DashboardRoute.EntityDeepLink? = null,
    dashboardViewModel: DashboardViewModel = koinViewModel(),
    chatViewModel: ChatViewModel = koinViewModel(),
    requests: DashboardRequests = koinInject(),
) {
    // Resolved in the body rather than taken as a parameter, so the shell lambda, the width-shrink
    // effect and the tablet and detail panes all share this one instance.
    val leafViewModel: DashboardLeafViewModel = koinViewModel()
    // rememberUpdatedState keeps a single State whose value is refreshed on every recomposition,
    // so the remembered lambda below always sees the current width class.
    val isTabletShell = rememberUpdatedState(currentTabletArrangement().isTablet)
    // Keyed only on onNavigate and leafViewModel, and the tablet flag is passed as State, so a
    // width change does not rebuild this lambda.
    val shellNavigate: (NavKey) -> Unit =
        remember(onNavigate, leafViewModel) {
            { key -> navigateFromShell(leafViewModel, onNavigate, isTabletShell, key) }
        }

    // Drop a hosted world if the window shrinks back to phone width: the world can
    // no longer be shown as a pane, so hand it off as a route navigation.
    LaunchedEffect(isTabletShell.value) {
        if (!isTabletShell.value) {
            // If no world is hosted, nothing happens; otherwise closeWorld runs before the same
            // route is handed to onNavigate.
            leafViewModel.hostedWorld.value?.let { route ->
                leafViewModel.closeWorld()
                onNavigate(route)
            }
        }
    }

    // The binding gets shellNavigate, not onNavigate, so its navigation passes through
    // navigateFromShell.
    val binding = rememberDashboardBinding(shellNavigate, initialDeepLink, dashboardViewModel, chatViewModel)

    // "New chat" bus: any screen can request a fresh chat from anywhere.
    LaunchedEffect(requests) {
        requests.newChatRequested
            .filter { it }
            .collect {
                // filter { it } lets only true emissions through; each is consumed before
                // the new chat is started.
                requests.newChatTaken()
                dashboardViewModel.onIntent(DashboardIntent.NewChat)
            }
    }

    val isLeafExpanded by leafViewModel.isExpanded.collectAsStateWithLifecycle()
    // Read again here instead of using isTabletShell, so the branch below follows this
    // composition's arrangement.
    val tabletArrangement = currentTabletArrangement()
    val isTablet = tabletArrangement.isTablet

    if (isTablet) {
        // The test tag sits on a wrapping Box so it covers the whole tablet layout.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .testTag("responsive_dashboard" + currentPaneLayout().tagSuffix),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false,
        ) {
            DashboardScreenTablet(
                onNavigate = shellNavigate,
                binding = binding,
                arrangement = tabletArrangement,
                leafViewModel = leafViewModel,
            )
        }
    } else {
        // The phone panes get onNavigate directly instead of shellNavigate, and only the detail
        // pane gets the leaf view model and its expanded flag.
        ResponsiveLayout(
            compact = { leadingPaneContent(onNavigate, binding) },
            expandedPointer = { trailingPaneContent(onNavigate, binding) },
            medium = { detailPaneContent(onNavigate, binding, leafViewModel, isLeafExpanded) },
            layoutTag = "responsive_dashboard",
        )
    }
}

/**
 * On a tablet shell a Story Hub route is hosted beside the chat as a pane; any other key, or any
 * key on a phone-width window, is pushed as a route.
 */
private fun navigateFromShell(
    leafViewModel: DashboardLeafViewModel,
    onNavigate: (NavKey) -> Unit,
    isTabletShell: State<Boolean>,
    key: NavKey,
) {
    if (isTabletShell.value && key is StoryHubRoute) {
        leafViewModel.showWorld(key)
    } else {
        onNavigate(key)
    }
}

/** Compact pane: the drawer layout. */
@Composable
private fun leadingPaneContent(onNavigate: (NavKey) -> Unit, binding: DashboardBinding) =
    DashboardScreenMobile(onNavigate, binding)

/** Expanded pointer pane: the wide shell with a fixed sidebar. */
@Composable
private fun trailingPaneContent(onNavigate: (NavKey) -> Unit, binding: DashboardBinding) =
    DashboardScreenLarge(onNavigate, binding)

/** Medium pane: the touch shell, whose leaf expansion lives in the leaf view model. */
@Composable
private fun detailPaneContent(
    onNavigate: (NavKey) -> Unit,
    binding: DashboardBinding,
    leafViewModel: DashboardLeafViewModel,
    isLeafExpanded: Boolean,
) = DashboardScreenTouchLambda1(onNavigate, binding, currentPaneLayout(), isLeafExpanded, leafViewModel::setExpanded)

/*
 * Builds the DashboardBinding that the dashboard UI reads, by joining DashboardViewModel and
 * ChatViewModel inside one composable. It collects both models' state with lifecycle awareness and
 * starts long-lived collectors for their one-shot effects, pending world-chat starters and sidebar
 * refresh signals. It also handles an entity deep link, keeps the chat model's active chat in step
 * with the dashboard selection, and decides when back presses close or clear the story canvas. The
 * snackbar host, coroutine scope and callbacks made here are shared by those collectors and
 * returned in the binding.
 */

/**
 * The collectors keyed on Unit start once when this enters composition and run until it leaves, so
 * they must read changing values through State rather than captured copies.
 */
@Composable
private fun rememberDashboardBinding(
    onNavigate: (NavKey) -> Unit,
    initialDeepLink: DashboardRoute.EntityDeepLink?,
    dashboardViewModel: DashboardViewModel,
    chatViewModel: ChatViewModel,
): DashboardBinding {
    // Remembering the method references per view model keeps their identity stable across
    // recompositions, so consumers and the remember blocks keyed on them are not invalidated each
    // frame.
    val dashboardIntent = remember(dashboardViewModel) { dashboardViewModel::onIntent }
    val chatIntent = remember(chatViewModel) { chatViewModel::onIntent }
    // Created once and shared by the chat-effect handler, the entity-link callback and the
    // returned binding, so every snackbar appears in the same host.
    val snackbarHostState = remember { SnackbarHostState() }

    val dashboardStateHolder = dashboardViewModel.state.collectAsStateWithLifecycle()
    val dashboardState by dashboardStateHolder
    if (initialDeepLink == null) {
        // Publish the active sub-location only when the dashboard was not opened from a deep link.
        NavigationSubLocationEffect(
            dashboardSubPath(dashboardState),
            remember(dashboardViewModel) {
                { requested: String? -> navigateToDashboardSubPath(dashboardViewModel, requested) }
            },
        )
    }
    // Whether the current arrangement is a tablet layout; read live by the effect collector below.
    val currentIsWide = rememberUpdatedState(currentTabletArrangement().isTablet)
    // One-shot typed navigation/notify effects.
    LaunchedEffect(Unit) {
        // collectLatest cancels the handling of an earlier effect if a new one arrives before it
        // finishes; isWide reads the updated state at call time, so a rotation is seen without
        // restarting this collector.
        dashboardViewModel.effects.collectLatest { effect ->
            handleDashboardEffect(
                effect = effect,
                dashboardViewModel = dashboardViewModel,
                onNavigate = onNavigate,
                isTablet = currentIsWide,
            )
        }
    }

    // Opened from an entity deep link: push the Story Hub world route for that link, with the
    // chat that owns the story.
    LaunchedEffect(initialDeepLink) {
        // dashboardState is read as the effect starts, so the owning chat is chosen from the
        // selection and library stories present at that moment; a later change does not push the
        // route again.
        initialDeepLink?.let { deepLink ->
            onNavigate(
                StoryHubRoute.World(
                    storyId = deepLink.storyId,
                    sourceChatId = chatOwningStory(
                        storyId = deepLink.storyId,
                        selectedChatId = dashboardState.selectedChatId,
                        libraryStories = dashboardState.libraryStories,
                    ),
                    focusNodeId = deepLink.entityId,
                ),
            )
        }
    }
    // Hand every pending world-chat starter to the dashboard.
    LaunchedEffect(Unit) {
        // Empty handoffs are skipped; a handoff opens the chat workspace (or its target chat),
        // where the chat workspace consumes it.
        WorldChatPromptStore.pending
            .collect(NotEmptyHandoffCollector(DashboardHandoffCollector(dashboardIntent)))
    }

    // Sidebar rows are bound directly to paged UI rows.
    val sidebarItems = dashboardViewModel.sidebarRows.collectAsLazyPagingItems()
    // One-shot effects emitted by the chat view model.
    LaunchedEffect(Unit) {
        // A new chat effect cancels an unfinished handleChatEffect, for example one still
        // suspended in showSnackbar.
        chatViewModel.effects.collectLatest { effect ->
            ChatEffectHandler(
                onNavigate = onNavigate,
                snackbarHostState = snackbarHostState,
                dashboardIntent = dashboardIntent,
                sidebarItems = sidebarItems,
                dashboardViewModel = dashboardViewModel,
            ).handle(effect)
        }
    }
    // Reload the sidebar rows whenever the view model signals a refresh.
    LaunchedEffect(Unit) {
        // Every signal refreshes the paged rows; repeated signals each trigger their own refresh.
        dashboardViewModel.sidebarRefresh.collect { _ ->
            sidebarItems.refresh()
        }
    }

    val chatStateHolder = chatViewModel.state.collectAsStateWithLifecycle()
    val chatState by chatStateHolder
    val messageSnapshot by chatViewModel.messageSnapshots.collectAsStateWithLifecycle()

    // Keep ChatViewModel's active chat in step with the dashboard's selected chat id.
    // `null` clears the active chat.
    val selectedChatId = dashboardState.selectedChatId
    // Runs again only when the selected id changes, including a change to null, which clears the
    // active chat.
    LaunchedEffect(selectedChatId) {
        chatViewModel.setActiveChat(dashboardState.selectedChatId)
    }
    val scope = rememberCoroutineScope()

    // Resolved during composition because stringResource is composable and cannot be called inside
    // the launched coroutine.
    val entityDetailsErrorMsg = stringResource(Res.string.dashboard_hub_open_details_error)
    val libraryStories = dashboardState.libraryStories
    val latestActivity = dashboardState.latestActivity
    val canvasStoryId = chatState.storyCanvas.snapshot?.storyId
    // The lambda is rebuilt when any of these keys changes; inside, the delegated states are read
    // when the coroutine runs, so the click sees current values.
    val onOpenStoryEntityLink: (StoryEntityLink) -> Unit = remember(
        libraryStories,
        selectedChatId,
        latestActivity,
        canvasStoryId,
    ) {
        { link: StoryEntityLink ->
            openStoryEntityLink(
                scope = scope,
                onNavigate = onNavigate,
                dashboardState = dashboardStateHolder,
                chatState = chatStateHolder,
                snackbarHostState = snackbarHostState,
                entityDetailsErrorMsg = entityDetailsErrorMsg,
                link = link,
            )
        }
    }
    // Returned as MutableState so the UI can both read and set these flags; they survive
    // recomposition but reset on leaving composition.
    val isBubbleDragging = remember { mutableStateOf(false) }
    val isStarterPickerOpen = remember { mutableStateOf(false) }
    // Back closes the expanded canvas only in chat mode; with the canvas COLLAPSED or another mode
    // active, this handler stays disabled.
    val shouldConsumeBackForStoryCanvas = dashboardState.activeMode == DashboardMode.CHATS &&
        chatState.storyCanvas.expandMode != CanvasExpandMode.COLLAPSED
    // Example: in chat mode with no targets but an anchor offset of 5, this is true and back
    // clears the selection.
    val shouldConsumeBackForStoryCanvasSelection = dashboardState.activeMode == DashboardMode.CHATS &&
        (
            chatState.storyCanvas.preciseSelectionAnchorOffset != null ||
                chatState.storyCanvas.preciseSelectionTargets.isNotEmpty()
            )
    // Keyed on chatIntent, which itself is stable per view model, so the handler's callback keeps
    // one identity.
    val onCloseStoryCanvas = remember(chatIntent) {
        { chatIntent(ChatIntent.CloseStoryCanvasExpanded) }
    }
    // Tied to canvas expansion only; the selection handler below is enabled independently and both
    // can be enabled at once.
    PlatformBackHandler(
        enabled = shouldConsumeBackForStoryCanvas,
        onBack = onCloseStoryCanvas,
    )

    // Anchor-only precise selection still counts as active, so back clears it as well.
    val onClearPreciseSelection = remember(chatIntent) {
        { chatIntent(ChatIntent.StoryCanvasClearPreciseSelection) }
    }
    PlatformBackHandler(
        enabled = shouldConsumeBackForStoryCanvasSelection,
        onBack = onClearPreciseSelection,
    )

    // The remembered reference lets the UI trigger a latest-activity reload without a new lambda
    // each recomposition.
    val onRefreshLatestActivity = remember(dashboardViewModel) {
        dashboardViewModel::refreshLatestActivity
    }
    // The scope returned is the same one the entity-link callback launches into, so both are
    // cancelled when this leaves composition.
    return DashboardBinding(
        dashboardState = dashboardState,
        chatState = chatState,
        messageSnapshot = messageSnapshot,
        sidebarItems = sidebarItems,
        dashboardIntent = dashboardIntent,
        refreshLatestActivity = onRefreshLatestActivity,
        chatIntent = chatIntent,
        snackbarHostState = snackbarHostState,
        isBubbleDragging = isBubbleDragging,
        isStarterPickerOpen = isStarterPickerOpen,
        onOpenStoryEntityLink = onOpenStoryEntityLink,
        scope = scope,
    )
}

/**
 * Restores a published sub-location: dispatches the intent it names and returns the canonical
 * path to keep.
 */
private fun navigateToDashboardSubPath(dashboardViewModel: DashboardViewModel, requested: String?): String? {
    val (intent, path) = dashboardRestore(requested)
    dashboardViewModel.onIntent(intent)
    return path
}

/**
 * The chat that owns [storyId]: the library story's chat when the library lists it, else the
 * selected chat.
 */
internal fun chatOwningStory(
    storyId: String,
    selectedChatId: String?,
    libraryStories: List<DashboardLibraryStoryUi>,
): String? = libraryStories.firstOrNull { it.storyId == storyId }?.chatId ?: selectedChatId

/*
 * Renders the touch and tablet variants of the dashboard, each built from a shared
 * DashboardBinding that carries state and an intent dispatcher (the large variant is in
 * DashboardScreenKt.kt). The touch variant wraps a Scaffold around its snackbar host and content
 * builder, and gets its leaf-expansion state from the caller. The tablet variant reads sidebar,
 * canvas and hosted-world state from a DashboardLeafViewModel and forwards everything into one
 * content builder.
 */

@Composable
private fun DashboardScreenTouch(
    onNavigate: (NavKey) -> Unit,
    binding: DashboardBinding,
    paneLayout: PaneLayout,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
) {
    // Only the Medium pane layout shows the leaf as an overlay, so only there do dismissal and
    // back collapse it.
    val leafIsOverlay = paneLayout == PaneLayout.Medium
    // Collapses the leaf only when it is shown as an overlay.
    val dismissIfOverlay: () -> Unit = {
        if (leafIsOverlay) {
            onExpandedChange(false)
        }
    }
    // The back handler is enabled only while an overlay leaf is open, so back collapses it instead
    // of leaving the screen.
    val backEnabled = expanded && leafIsOverlay

    PlatformBackHandler(enabled = backEnabled) { onExpandedChange(false) }

    // The content builder receives dismissIfOverlay, so actions inside the leaf can close it in
    // Medium and do nothing otherwise.
    Scaffold(
        snackbarHost = {
            dashboardSnackbarHost(binding)
        },
        content = { padding ->
            DashboardScreenTouchContent(
                paneLayout,
                expanded,
                onExpandedChange,
                binding,
                dismissIfOverlay,
                onNavigate,
                padding,
            )
        },
    )
}

@Composable
private fun DashboardScreenTablet(
    onNavigate: (NavKey) -> Unit,
    binding: DashboardBinding,
    arrangement: TabletArrangement,
    leafViewModel: DashboardLeafViewModel,
) {
    // Each flow is collected with lifecycle awareness, so collection pauses while the lifecycle is
    // below STARTED and a change in any of them recomposes this screen.
    val sidebarPinned = leafViewModel.indexVisible.collectAsStateWithLifecycle()
    val sidebarOverlay = leafViewModel.indexOverlay.collectAsStateWithLifecycle()
    val canvasPaneOpen = leafViewModel.canvasPaneOpen.collectAsStateWithLifecycle()
    val canvasFraction = leafViewModel.canvasFraction.collectAsStateWithLifecycle()
    val hostedWorld = leafViewModel.hostedWorld.collectAsStateWithLifecycle()
    // Only the ExpandedTouch arrangement counts as expanded here. Every other tablet arrangement
    // passes false.
    val expanded = arrangement == TabletArrangement.ExpandedTouch

    val mode = binding.dashboardState.activeMode
    val inChats = mode == DashboardMode.CHATS
    val inSettings = mode == DashboardMode.SETTINGS
    val storyMode = binding.chatState.currentMode == ChatMode.STORY
    // Remembered, so the search field keeps the same FocusRequester across recompositions.
    val searchFocus = remember { FocusRequester() }
    // Held with rememberSaveable so a pending delete survives configuration change. Null means no
    // deletion is pending.
    val pendingDeleteChatId = rememberSaveable { mutableStateOf<String?>(null) }

    // Reopens the selected chat, or starts a new one when none is selected.
    val returnToChats: () -> Unit = {
        val selected = binding.dashboardState.selectedChatId
        if (selected != null) binding.dashboardIntent(DashboardIntent.SelectChat(selected))
        else binding.dashboardIntent(DashboardIntent.NewChat)
    }

    // The BoxWithConstraints scope is passed as the last argument, so the content builder can size
    // panes from the available constraints.
    BoxWithConstraints(Modifier.fillMaxSize()) {
        DashboardTablet(
            arrangement,
            inChats,
            storyMode,
            expanded,
            inSettings,
            leafViewModel,
            binding,
            mode,
            returnToChats,
            canvasPaneOpen,
            sidebarOverlay,
            pendingDeleteChatId,
            canvasFraction,
            sidebarPinned,
            hostedWorld,
            searchFocus,
            onNavigate,
        )
    }
}

/*
 * Picks which dashboard workspace to compose from the active mode in DashboardState: a chat list
 * or open chat, the settings screen, or one shared shelf for library, community and downloads. The
 * caller supplies the dashboard and chat state, the message snapshot and the sidebar paging items,
 * and every user action goes back up through the dashboardIntent, chatIntent or onNavigate
 * callbacks. Two MutableState flags owned by the caller are written here whenever the open chat
 * reports bubble dragging or the starter picker opening.
 */

// Lays out the workspace for the active dashboard mode: the shelf, chats or settings.
@Composable
internal fun DashboardWorkspaceContent(
    dashboardState: DashboardState,
    chatState: ChatState,
    messageSnapshot: ItemSnapshotList<MessageUiModel>,
    sidebarItems: LazyPagingItems<SidebarRow>,
    dashboardIntent: (DashboardIntent) -> Unit,
    chatIntent: (ChatIntent) -> Unit,
    onNavigate: (NavKey) -> Unit,
    isBubbleDragging: MutableState<Boolean>,
    isStarterPickerOpen: MutableState<Boolean>,
    onOpenStoryEntityLink: (StoryEntityLink) -> Unit,
    onOpenSidebar: () -> Unit,
    latestWorkCard: ChatLatestWorkCardUi?,
    showLatestWorkRedirect: Boolean,
    tabletArrangement: TabletArrangement = TabletArrangement.None,
) {
    // The community view model is resolved, and the reset hook composed, only when community is
    // available, so it is never requested otherwise.
    if (dashboardState.communityAvailable) {
        val communityViewModel = koinViewModel<CommunityViewModel>()
        // Receives the active mode and selected chat id along with a callback that sends
        // CommunityIntent.Reset to the community view model.
        LibraryStackReset(
            activeMode = dashboardState.activeMode,
            selectedChatId = dashboardState.selectedChatId,
            onReset = { communityViewModel.onIntent(CommunityIntent.Reset) },
        )
    }
    // The branches cover chats, settings, library, community and downloads, so a new DashboardMode
    // value must be given a branch here.
    when (dashboardState.activeMode) {
        DashboardMode.CHATS -> {
            // On phones the chat list replaces the chat until one is selected or being composed.
            val showChatsList =
                dashboardState.selectedChatId == null &&
                    !dashboardState.isComposingNewChat &&
                    !tabletArrangement.isTablet
            // For example, on a tablet isTablet is true, so showChatsList is false even with no
            // chat selected, and ChatWorkspace is shown instead of the list.
            if (showChatsList) {
                ChatsListWorkspace(
                    sidebarItems = sidebarItems,
                    selectedChatId = dashboardState.selectedChatId,
                    activeRunsByChatId = dashboardState.activeRunsByChatId,
                    searchQuery = dashboardState.sidebarSearchQuery,
                    showArchived = dashboardState.showArchivedChats,
                    onSearchQueryChanged = { sidebarSearchChanged(dashboardIntent, it) },
                    onChatSelected = { selectChat(dashboardIntent, it) },
                    onNewChat = { dashboardIntent(DashboardIntent.NewChat) },
                    onOpenSidebar = onOpenSidebar,
                    onArchivedToggle = { archivedVisibleChanged(dashboardIntent, it) },
                    onArchiveToggleChat = {
                        chatArchiveToggled(dashboardIntent, it)
                    },
                    onDeleteChat = { deleteChatRequested(dashboardIntent, it) },
                )
            } else {
                // The entity story id is null while the story canvas has no snapshot. The dragging
                // and starter-picker callbacks pass the new value to helpers together with the
                // caller's MutableState, so the caller can read it.
                ChatWorkspace(
                    state = chatState,
                    messageSnapshot = messageSnapshot,
                    latestWorkCard = latestWorkCard,
                    showLatestWorkRedirect = showLatestWorkRedirect,
                    onOpenLatestWork = { dashboardIntent(DashboardIntent.OpenLatestWork) },
                    onIntent = chatIntent,
                    onOpenSidebar = onOpenSidebar,
                    storyId = chatState.storyCanvas.snapshot?.storyId,
                    onOpenStoryEntityLink = onOpenStoryEntityLink,
                    onBubbleDraggingChanged = { bubbleDraggingChanged(isBubbleDragging, it) },
                    onStarterPickerVisibilityChanged = { starterPickerChanged(isStarterPickerOpen, it) },
                )
            }
        }

        DashboardMode.SETTINGS -> {
            // The settings view model is resolved from Koin only while settings is the active
            // mode.
            val settingsViewModel = koinViewModel<SettingsViewModel>()
            // Both back and the drawer action open the sidebar, since settings has no screen of
            // its own to go back to.
            SettingsScreen(
                viewModel = settingsViewModel,
                onBack = onOpenSidebar,
                onNavigate = onNavigate,
                onOpenSidebar = onOpenSidebar,
            )
        }

        // Library, community and downloads share one shelf workspace. It gets the whole dashboard
        // state and its intents but no chat state.
        DashboardMode.LIBRARY,
        DashboardMode.COMMUNITY,
        DashboardMode.DOWNLOADS -> DashboardShelfWorkspace(
            dashboardState = dashboardState,
            dashboardIntent = dashboardIntent,
            onNavigate = onNavigate,
            onOpenSidebar = onOpenSidebar,
        )
    }
}

/**
 * Empties the community back stack whenever the dashboard is outside community mode, so the
 * community workspace opens at its root the next time.
 */
@Composable
private fun LibraryStackReset(
    activeMode: DashboardMode,
    selectedChatId: String?,
    onReset: () -> Unit,
) {
    LaunchedEffect(activeMode, selectedChatId) {
        if (activeMode != DashboardMode.COMMUNITY) onReset()
    }
}

/*
 * Turns dashboard UI events into DashboardIntent dispatches and story-hub navigation. Sidebar
 * actions are small wrappers that build one intent each, and the mode and chat selectors first
 * close any open overlay. A tapped story entity link is resolved against the current dashboard and
 * chat state. It then opens the Story-World route, or shows an error snackbar when it can't be
 * resolved. The workspace section passes the fields of one DashboardBinding through to the
 * workspace content.
 */

/** Builds the Story-World route for an entity link and shows the error snackbar
 *  when the link can't be resolved to a known story. */
private fun openStoryEntityLink(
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
private fun dashboardSnackbarHost(binding: DashboardBinding) =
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

/*
 * Routes dashboard UI events, such as tablet keyboard shortcuts, sidebar search edits, chat taps,
 * mode picks and archive or delete actions, into DashboardBinding intents, DashboardLeafViewModel
 * calls or caller-supplied callbacks. Each helper receives its captured values as parameters plus
 * the event value last. The shortcut handler returns a Boolean so the caller knows whether the key
 * was consumed. The other helpers return nothing.
 */

/**
 * Forwards every argument unchanged and in the same order to DashboardScreenTouch.
 */
@Composable
private fun DashboardScreenTouchLambda1(
    onNavigate: (NavKey) -> Unit,
    binding: DashboardBinding,
    paneLayout: PaneLayout,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit
) {
    DashboardScreenTouch(onNavigate, binding, paneLayout, expanded, onExpandedChange)
}

// Handles a tablet keyboard shortcut and returns whether it was consumed.
internal fun DashboardScreenTabletLambda0_10_12_0(
    newChat: () -> Unit,
    focusSearch: () -> Unit,
    openSettings: () -> Unit,
    toggleSidebar: () -> Unit,
    storyMode: Boolean,
    inChats: Boolean,
    canvasIsPane: Boolean,
    leafViewModel: DashboardLeafViewModel,
    binding: DashboardBinding,
    overlays: Boolean,
    dismissOverlay: () -> Unit,
    canvasPaneOpen: State<Boolean>,
    sidebarOverlay: State<Boolean>,
    shortcut: TabletShortcut
): Boolean =
    when (shortcut) {
        // These four shortcuts always report consumed after running their callback, whatever the
        // mode or overlay state.
        TabletShortcut.NewChat -> true.also { newChat() }
        TabletShortcut.SearchChats -> true.also { focusSearch() }
        TabletShortcut.Settings -> true.also { openSettings() }
        TabletShortcut.ToggleChatIndex -> true.also { toggleSidebar() }
        // ToggleCanvas is consumed only in story mode while in chats. In any other case it returns
        // false and has no side effect.
        TabletShortcut.ToggleCanvas -> when {
            // When the canvas is its own pane, the pane flag is set to the negation of what
            // DashboardScreenTabletLambda0_2 returns for canvasPaneOpen.
            storyMode && inChats && canvasIsPane -> {
                leafViewModel.setCanvasPaneOpen(!DashboardScreenTabletLambda0_2(canvasPaneOpen))
                true
            }
            // When the canvas is not a pane, a COLLAPSED canvas opens split view and any other
            // expand mode sends CloseStoryCanvasExpanded.
            storyMode && inChats -> {
                true.also {
                    if (
                        binding.chatState.storyCanvas.expandMode ==
                            CanvasExpandMode.COLLAPSED
                    ) {
                        binding.chatIntent(ChatIntent.OpenStoryCanvasSplitView)
                    } else {
                        binding.chatIntent(ChatIntent.CloseStoryCanvasExpanded)
                    }
                }
            }
            else -> false
        }
        // The branch order matters. A non-empty search query is cleared first, so with both a
        // query and an overlay showing, one press clears the query and a second press dismisses
        // the overlay.
        TabletShortcut.Dismiss -> when {
            binding.dashboardState.sidebarSearchQuery.isNotEmpty() -> {
                binding.dashboardIntent(
                    DashboardIntent.SidebarSearchChanged(""),
                )
                true
            }
            // The overlay is dismissed only when overlays is true and the
            // DashboardScreenTabletLambda0_1 check on sidebarOverlay passes.
            overlays && DashboardScreenTabletLambda0_1(sidebarOverlay) -> {
                dismissOverlay()
                true
            }
            else -> false
        }
    }

internal fun DashboardScreenTabletLambda0_10_13_0_0(
    binding: DashboardBinding,
    it: String
) {
    // Every edit is forwarded as-is, including an empty query.
    binding.dashboardIntent(DashboardIntent.SidebarSearchChanged(value = it))
}

internal fun DashboardScreenTabletLambda0_10_13_2_0(
    binding: DashboardBinding,
    leaveDetail: () -> Unit,
    it: String
) {
    // leaveDetail runs before SelectChat is sent.
    leaveDetail()
    binding.dashboardIntent(DashboardIntent.SelectChat(chatId = it))
}

internal fun DashboardScreenTabletLambda0_10_13_3_0(
    binding: DashboardBinding,
    leaveDetail: () -> Unit,
    resetPresentationToIndex: () -> Unit,
    it: DashboardMode
) {
    leaveDetail()
    // Picking CHATS calls resetPresentationToIndex and sends no SelectMode intent. Every other
    // mode sends SelectMode.
    if (it == DashboardMode.CHATS) {
        resetPresentationToIndex()
    } else {
        binding.dashboardIntent(DashboardIntent.SelectMode(it))
    }
}

internal fun DashboardScreenTabletLambda0_10_13_4_0(
    binding: DashboardBinding,
    it: Boolean
) {
    binding.dashboardIntent(DashboardIntent.SetArchivedVisible(visible = it))
}

internal fun DashboardScreenTabletLambda0_10_13_5_0(
    binding: DashboardBinding,
    it: SidebarChatItemUi
) {
    // Acts as a toggle: an archived item sends UnarchiveChat and an unarchived item sends
    // ArchiveChat, both with the item's chatId.
    binding.dashboardIntent(
        if (it.archived) {
            DashboardIntent.UnarchiveChat(chatId = it.chatId)
        } else {
            DashboardIntent.ArchiveChat(chatId = it.chatId)
        }
    )
}

private fun DashboardScreenTabletLambda0_10_13_6_0(
    binding: DashboardBinding,
    it: String
) {
    // Sends DeleteChat directly with the given id.
    binding.dashboardIntent(DashboardIntent.DeleteChat(chatId = it))
}

private fun DashboardScreenTabletLambda0_10_13_7_0(
    pendingDeleteChatId: MutableState<String?>,
    it: SidebarChatItemUi
) {
    // Passes only the item's chatId, together with pendingDeleteChatId, to
    // DashboardScreenTabletLambda0_8. No intent is sent here.
    DashboardScreenTabletLambda0_8(pendingDeleteChatId, it.chatId)
}

/** Whether the sidebar overlay is currently shown. */
private fun DashboardScreenTabletLambda0_1(sidebarOverlay: State<Boolean>): Boolean = sidebarOverlay.value

/** Whether the canvas pane is currently open. */
private fun DashboardScreenTabletLambda0_2(canvasPaneOpen: State<Boolean>): Boolean = canvasPaneOpen.value

/** Records the chat awaiting delete confirmation. */
private fun DashboardScreenTabletLambda0_8(pendingDeleteChatId: MutableState<String?>, chatId: String) {
    pendingDeleteChatId.value = chatId
}

/*
 * Builds the dashboard's navigation drawer by passing a DashboardBinding's state and callbacks to
 * DashboardSidebar. Every user action becomes a DashboardIntent sent through the binding's
 * dashboardIntent. Navigation actions also close the drawer, using a coroutine in the binding's
 * scope. Archive, visibility and delete actions leave the drawer open. The private helpers hold
 * the shared intent-building logic, so the remembered lambdas stay small.
 */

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
