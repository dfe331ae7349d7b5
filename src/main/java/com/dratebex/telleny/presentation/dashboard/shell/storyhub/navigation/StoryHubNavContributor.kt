/*
 * Registers two Story Hub routes, each decoded by its serializer and matched by a path pattern,
 * and builds a StoryHubDestination for both with identical navigation callbacks that push, pop, or
 * pop back to a key, and leave for the source chat.
 */

package com.dratebex.telleny.presentation.dashboard.shell.storyhub.navigation

import androidx.compose.runtime.Composable
import com.dratebex.telleny.navigation.FeatureNavContributor
import com.dratebex.telleny.navigation.NavDestinationBuilder
import com.dratebex.telleny.navigation.NavScope
import com.dratebex.telleny.presentation.dashboard.navigation.DashboardRoute
import com.dratebex.telleny.presentation.dashboard.shell.DashboardViewModel
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import org.koin.compose.viewmodel.koinViewModel
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.WorldRoute

/**
 * Navigation contributor for the Story Hub grid and world screens.
 */
object StoryHubNavContributor : FeatureNavContributor {
    override fun NavDestinationBuilder.destinations() {
        // Grid route, matched by the storyId path pattern.
        destination(
            StoryHubRoute.Grid.serializer(),
            "story/{storyId}",
        ) { route ->
            StoryHubDestination(
                route,
                navigateTo = { navigate(it) },
                navigateBack = { pop() },
                // Falls back to replacing the root when the key is not on the back stack.
                popUpTo = { key -> if (!popUpTo(key)) replaceRoot(key) },
                onExitToChat = exitToChat(),
            )
        }
        // World route, whose pattern nests under the grid's path with the same storyId.
        destination(
            StoryHubRoute.World.serializer(),
            "story/{storyId}/world",
        ) { route ->
            StoryHubDestination(
                route,
                navigateTo = { navigate(it) },
                navigateBack = { pop() },
                popUpTo = { key -> if (!popUpTo(key)) replaceRoot(key) },
                onExitToChat = exitToChat(),
            )
        }
    }
}

/** Back to the source chat: the dashboard opens that chat, and the stack returns to its home. */
@Composable
private fun NavScope.exitToChat(): (String) -> Unit {
    val dashboard = koinViewModel<DashboardViewModel>()
    return { chatId ->
        dashboard.onIntent(DashboardIntent.OpenStoryLinkedChat(chatId))
        if (!popUpTo(DashboardRoute.Home)) replaceRoot(DashboardRoute.Home)
    }
}

/*
 * Turns a StoryHub navigation key into its screen, passing the navigation, back and chat-exit
 * callbacks through unchanged so that leaving the screen is handled by the caller. If the caller
 * gives no onExitToChat, exiting to a chat does nothing.
 */

/**
 * Renders a StoryHub route. Both the grid and the world route open [WorldRoute];
 * only the world route passes its focus, lens, scope and room values on.
 */
@Composable
private fun StoryHubDestination(
    route: StoryHubRoute,
    navigateTo: (NavKey) -> Unit,
    navigateBack: () -> Unit,
    popUpTo: (NavKey) -> Unit,
    onExitToChat: (chatId: String) -> Unit = {},
) {
    val onNavigate = navigateTo
    val onPop = navigateBack
    // Grid leaves focus, lens, scope and room unset, so WorldRoute uses its own defaults for them.
    when (route) {
        is StoryHubRoute.Grid -> WorldRoute(
            storyId = route.storyId,
            sourceChatId = route.sourceChatId,
            onExitToChat = onExitToChat,
            onNavigate = onNavigate,
            onBack = onPop,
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
            onBack = onPop,
        )
    }
}
