/*
 * Builds the DashboardBinding that the dashboard UI reads, by joining DashboardViewModel and
 * ChatViewModel inside one composable. It collects both models' state with lifecycle awareness and
 * starts long-lived collectors for their one-shot effects, pending world-chat starters and sidebar
 * refresh signals. It also handles an entity deep link, keeps the chat model's active chat in step
 * with the dashboard selection, and decides when back presses close or clear the story canvas. The
 * snackbar host, coroutine scope and callbacks made here are shared by those collectors and
 * returned in the binding.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.NavKey
import androidx.paging.compose.collectAsLazyPagingItems
import com.dratebex.telleny.clientdashboard.generated.resources.Res
import com.dratebex.telleny.clientdashboard.generated.resources.dashboard_hub_open_details_error
import com.dratebex.telleny.core.presentation.currentTabletArrangement
import com.dratebex.telleny.navigation.NavigationSubLocationEffect
import com.dratebex.telleny.platform.PlatformBackHandler
import com.dratebex.telleny.presentation.dashboard.chat.ChatViewModel
import com.dratebex.telleny.presentation.dashboard.chat.WorldChatPromptStore
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink
import com.dratebex.telleny.presentation.dashboard.chat.state.CanvasExpandMode
import com.dratebex.telleny.presentation.dashboard.navigation.DashboardRoute
import com.dratebex.telleny.presentation.dashboard.navigation.dashboardRestore
import com.dratebex.telleny.presentation.dashboard.navigation.dashboardSubPath
import com.dratebex.telleny.presentation.dashboard.shell.DashboardViewModel
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardLibraryStoryUi
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.navigation.StoryHubRoute
import kotlinx.coroutines.flow.collectLatest
import org.jetbrains.compose.resources.stringResource

/**
 * The collectors keyed on Unit start once when this enters composition and run until it leaves, so
 * they must read changing values through State rather than captured copies.
 */
@Composable
internal fun rememberDashboardBinding(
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
