/*
 * Holds the composable content lambdas that DashboardNavContributor registers. Each one wraps
 * DashboardScreen and hands it a navigate callback that is bound to the current NavScope.
 */
package com.dratebex.telleny.presentation.dashboard.navigation

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.navigation.NavScope
import com.dratebex.telleny.presentation.dashboard.DashboardScreen

/** Composable content of the Dashboard destinations registered in [DashboardNavContributor]. */
internal val homeDestinationContent: @Composable (NavScope, DashboardRoute.Home) -> Unit =
    { destination, _ ->
        val onNavigate = androidx.compose.runtime.remember(destination) {
            { key: NavKey -> destination.navigate(key) }
        }
        DashboardScreen(onNavigate = onNavigate)
    }

/**
 * This works like the home content, but it also passes the route as initialEntityLink. Because
 * remember is keyed on destination, the callback stays the same across recompositions until the
 * scope changes.
 */
internal val entityDeepLinkDestinationContent: @Composable (NavScope, DashboardRoute.EntityDeepLink) -> Unit =
    { destination, route ->
        val onNavigate = androidx.compose.runtime.remember(destination) {
            { key: NavKey -> destination.navigate(key) }
        }
        DashboardScreen(onNavigate = onNavigate, initialDeepLink = route)
    }
