/*
 * Turns a StoryHub navigation key into its screen, passing the navigation, back and chat-exit
 * callbacks through unchanged so that leaving the screen is handled by the caller. If the caller
 * gives no onExitToChat, exiting to a chat does nothing.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.navigation

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavKey

import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.WorldRoute

/**
 * Renders a StoryHub route. Both the grid and the world route open [WorldRoute];
 * only the world route passes its focus, lens, scope and room values on.
 */
@Composable
internal fun StoryHubDestination(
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
