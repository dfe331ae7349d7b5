/*
 * Registers two Story Hub routes, each decoded by its serializer and matched by a path pattern,
 * and builds a StoryHubDestination for both with identical navigation callbacks that push, pop, or
 * pop back to a key.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.navigation

import com.dratebex.telleny.navigation.FeatureNavContributor
import com.dratebex.telleny.navigation.NavDestinationBuilder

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
            )
        }
    }
}
