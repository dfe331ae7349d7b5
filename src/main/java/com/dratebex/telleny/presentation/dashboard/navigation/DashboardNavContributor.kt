/*
 * Maps each Dashboard route to a URL-style path and its composable content through the
 * NavDestinationBuilder receiver. The contributor keeps no state of its own.
 */
package com.dratebex.telleny.presentation.dashboard.navigation

import com.dratebex.telleny.navigation.FeatureNavContributor
import com.dratebex.telleny.navigation.NavDestinationBuilder

/**
 * Registers the Dashboard feature's destinations on the application graph. [DashboardRoute.Home] is
 * the landing destination and lives at the root path; [DashboardRoute.EntityDeepLink] is reachable
 * through the `entity/{storyId}/{entityType}/{entityId}` path.
 */
object DashboardNavContributor : FeatureNavContributor {
    override fun NavDestinationBuilder.destinations() {
        // The empty path makes Home the match for the bare root.
        destination<DashboardRoute.Home>(
            path = "",
            content = homeDestinationContent,
        )
        // The three placeholders carry the same names as the fields of EntityDeepLink.
        destination<DashboardRoute.EntityDeepLink>(
            path = "entity/{storyId}/{entityType}/{entityId}",
            content = entityDeepLinkDestinationContent,
        )
    }
}
