/*
 * Turns a Navigation 3 back stack into Compose navigation. rememberNavigationBackStack builds the
 * stack from the graph's saved-state configuration and, once per key set, pushes the route decoded
 * from the launch location above the root. NavigationHost passes that stack to
 * NavigationHistoryBinding, provides a sub-location host through a composition local and renders
 * the stack with NavDisplay, sending back events to AppNavigator.pop. NavigationRouteContent
 * renders one route with the same graph registrations, a fresh sub-location host and default
 * transitions. In both hosts, a key with no registered entry raises an error through the fallback.
 */
package com.dratebex.telleny.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.NavDisplay

@Composable
fun NavigationHost(
    backStack: NavBackStack<NavKey>,
    graph: NavigationGraph,
    restoreLaunchSubLocation: Boolean = true,
) {
    // AppNavigator is recreated only when a different back stack instance is passed in.
    val appNavigator = remember(backStack) { AppNavigator(backStack) }
    val subLocationHost =
        remember(graph) {
            val currentLocation = navigationLaunchLocation()
            // With restoring turned off, this is null, so the sub-location host starts empty even
            // when a launch location exists.
            val initialLocation = currentLocation?.takeIf { restoreLaunchSubLocation }
            // A launch location that does not decode to a route is kept as a sub-location.
            val initialSubLocation =
                initialLocation?.takeIf { graph.urls.decode(it) == null }?.let(graph.urls::relativePath)
            NavigationSubLocationHost(initialPath = initialSubLocation, urls = graph.urls)
        }

    NavigationHistoryBinding(backStack = backStack, urls = graph.urls, subLocation = subLocationHost)

    CompositionLocalProvider(LocalNavigationSubLocationHost provides subLocationHost) {
        // Pushed screens grow in from 95% and popped-to screens shrink in from 105%. The outgoing
        // screen only fades, because its target scale is 1.
        val transitionSpec = routeTransitionSpec<NavKey>(initialScale = 0.95f, targetScale = 1f)
        val popTransitionSpec = routeTransitionSpec<NavKey>(initialScale = 1.05f, targetScale = 1f)
        val decorators =
            listOf(
                rememberSaveableStateHolderNavEntryDecorator<NavKey>(),
                rememberEntryScopedViewModelsDecorator(),
            )
        // The graph registers its entries against appNavigator, so entry content navigates through
        // the same stack that NavDisplay shows.
        val entries =
            entryProvider<NavKey>(
                fallback = { key -> error("Unknown screen $key") },
            ) { with(graph) { registerAll(appNavigator) } }
        NavDisplay(
            backStack = backStack,
            onBack = remember(appNavigator) { { appNavigator.pop() } },
            entryDecorators = decorators,
            transitionSpec = transitionSpec,
            popTransitionSpec = popTransitionSpec,
            predictivePopTransitionSpec =
                remember {
                    { _ -> routeTransitionSpec<NavKey>(initialScale = 1.05f, targetScale = 1f)(this) }
                },
            entryProvider = entries,
        )
    }
}

@Composable
fun NavigationRouteContent(
    route: NavKey,
    graph: NavigationGraph,
    nav: NavScope,
) {
    // The host starts with no sub-location, because launch locations are not read here.
    val subLocationHost = remember(graph) { NavigationSubLocationHost(initialPath = null, urls = graph.urls) }
    CompositionLocalProvider(LocalNavigationSubLocationHost provides subLocationHost) {
        // A one-element stack means NavDisplay only ever shows this route, and back is left to
        // nav.pop.
        val backStack = listOf(route)
        val decorators =
            listOf(
                rememberSaveableStateHolderNavEntryDecorator<NavKey>(),
            )
        val entries =
            entryProvider<NavKey>(
                fallback = { key -> error("Unknown screen $key") },
            ) { with(graph) { registerAll(nav) } }
        NavDisplay(
            backStack = backStack,
            onBack = remember(nav) { { nav.pop() } },
            entryDecorators = decorators,
            entryProvider = entries,
        )
    }
}

@Composable
fun rememberNavigationBackStack(
    graph: NavigationGraph,
    root: NavKey,
    restoreLaunchLocation: Boolean = true,
): NavBackStack<NavKey> {
    val backStack = rememberNavBackStack(graph.savedStateConfiguration, root)
    // remember runs this push once per graph, root and flag combination. The returned key is not
    // used anywhere else.
    remember(graph, root, restoreLaunchLocation) {
        val launchKey = if (restoreLaunchLocation) navigationLaunchLocation()?.let(graph.urls::decode) else null
        // The push happens only when the stack is exactly [root]. A restored deeper stack is left
        // as is, and a launch key equal to root adds no duplicate. For example, [Home] with a
        // launch key of Details becomes [Home, Details], while a restored [Home, Settings] is left
        // unchanged.
        if (launchKey != null && launchKey != root && backStack.size == 1 && backStack.first() == root) {
            backStack.add(launchKey)
        }
        launchKey
    }
    return backStack
}

/**
 * The returned lambda runs all four animations over 600 ms on one easing curve. Incoming content
 * fades in from initialScale, while outgoing content fades out toward targetScale.
 */
private fun <T : Any> routeTransitionSpec(
    initialScale: Float,
    targetScale: Float,
): AnimatedContentTransitionScope<Scene<T>>.() -> ContentTransform =
    {
        val easing = CubicBezierEasing(0.22f, 1f, 0.36f, 1f)
        val durationMillis = 600
        (fadeIn(animationSpec = tween(durationMillis, easing = easing)) +
            scaleIn(animationSpec = tween(durationMillis, easing = easing), initialScale = initialScale)) togetherWith
            (fadeOut(animationSpec = tween(durationMillis, easing = easing)) +
                scaleOut(animationSpec = tween(durationMillis, easing = easing), targetScale = targetScale))
    }
