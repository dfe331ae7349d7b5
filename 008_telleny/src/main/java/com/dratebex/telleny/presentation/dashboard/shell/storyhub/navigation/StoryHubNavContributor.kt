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
