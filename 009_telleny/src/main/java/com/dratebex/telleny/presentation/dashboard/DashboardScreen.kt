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
) = DashboardScreenTouch(
    onNavigate = onNavigate,
    binding = binding,
    paneLayout = currentPaneLayout(),
    expanded = isLeafExpanded,
    onExpandedChange = leafViewModel::setExpanded,
)
