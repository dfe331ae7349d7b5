/*
 * Holds one composable content lambda per settings route type, each run with a NavScope receiver
 * and given the matching SettingsRoute value. The Home entry draws SettingsHubHost, while every
 * Detail entry hands its route to SettingsDetailHost, so a single detail host serves all detail
 * screens and takes its content from the route it receives. Every entry wires the host's
 * onNavigate to navigate and onBack to pop on the same NavScope receiver, so navigation state
 * lives in that scope and not here. The object keeps no state, and because the lambdas are vals of
 * a singleton object, each read returns the same instance.
 */
package com.dratebex.telleny.presentation.settings.navigation

import androidx.compose.runtime.Composable
import com.dratebex.telleny.navigation.NavScope
import com.dratebex.telleny.presentation.settings.SettingsDetailHost
import com.dratebex.telleny.presentation.settings.SettingsHubHost

/**
 * The fields are internal, so only code in the same module can reach these lambdas, and each
 * field's function type fixes the single SettingsRoute subtype it accepts.
 */
object ComposableSingletonsSettingsNavContributor {
    /**
     * The route argument is discarded because the hub is given only the two callbacks, so any
     * route it opens reaches navigate through onNavigate.
     */
    internal val `lambda$-1718393018`: @Composable NavScope.(SettingsRoute.Home) -> Unit = { _ ->
        SettingsHubHost(
            onNavigate = { navigate(it) },
            onBack = { pop() },
        )
    }

    /**
     * Every Detail entry below repeats this pattern: the route object passes through unchanged,
     * and navigate and pop resolve against whichever NavScope the lambda is invoked on, not one
     * captured when the lambda was created.
     */
    internal val `lambda$255630670`: @Composable NavScope.(SettingsRoute.Detail.General) -> Unit = { route ->
        SettingsDetailHost(
            route = route,
            onNavigate = { navigate(it) },
            onBack = { pop() },
        )
    }

    internal val `lambda$-1631704637`: @Composable NavScope.(SettingsRoute.Detail.Appearance) -> Unit = { route ->
        SettingsDetailHost(
            route = route,
            onNavigate = { navigate(it) },
            onBack = { pop() },
        )
    }

    internal val `lambda$-2008787907`: @Composable NavScope.(SettingsRoute.Detail.Subscription) -> Unit = { route ->
        SettingsDetailHost(
            route = route,
            onNavigate = { navigate(it) },
            onBack = { pop() },
        )
    }

    internal val `lambda$2057482314`: @Composable NavScope.(SettingsRoute.Detail.Usage) -> Unit = { route ->
        SettingsDetailHost(
            route = route,
            onNavigate = { navigate(it) },
            onBack = { pop() },
        )
    }

    internal val `lambda$-1790602654`: @Composable NavScope.(SettingsRoute.Detail.Security) -> Unit = { route ->
        SettingsDetailHost(
            route = route,
            onNavigate = { navigate(it) },
            onBack = { pop() },
        )
    }

    internal val `lambda$1751446203`: @Composable NavScope.(SettingsRoute.Detail.Language) -> Unit = { route ->
        SettingsDetailHost(
            route = route,
            onNavigate = { navigate(it) },
            onBack = { pop() },
        )
    }

    internal val `lambda$261302929`: @Composable NavScope.(SettingsRoute.Detail.Editor) -> Unit = { route ->
        SettingsDetailHost(
            route = route,
            onNavigate = { navigate(it) },
            onBack = { pop() },
        )
    }

    internal val `lambda$1244829717`: @Composable NavScope.(SettingsRoute.Detail.Notifications) -> Unit = { route ->
        SettingsDetailHost(
            route = route,
            onNavigate = { navigate(it) },
            onBack = { pop() },
        )
    }

    internal val `lambda$913288931`: @Composable NavScope.(SettingsRoute.Detail.Features) -> Unit = { route ->
        SettingsDetailHost(
            route = route,
            onNavigate = { navigate(it) },
            onBack = { pop() },
        )
    }

    /**
     * AdminUsers and AdminUser are separate route types with separate entries, yet both make the
     * same SettingsDetailHost call, so any difference in what appears comes from the route value
     * alone.
     */
    internal val `lambda$-457609721`: @Composable NavScope.(SettingsRoute.Detail.AdminUsers) -> Unit = { route ->
        SettingsDetailHost(
            route = route,
            onNavigate = { navigate(it) },
            onBack = { pop() },
        )
    }

    internal val `lambda$7332575`: @Composable NavScope.(SettingsRoute.Detail.AdminUser) -> Unit = { route ->
        SettingsDetailHost(
            route = route,
            onNavigate = { navigate(it) },
            onBack = { pop() },
        )
    }

    /**
     * Only the layout differs from the entries above: the long function type pushes the lambda
     * onto its own line, while the route and both callbacks are wired the same way.
     */
    internal val `lambda$-1061582337`: @Composable NavScope.(SettingsRoute.Detail.AdminTestingAccessList) -> Unit =
        { route ->
            SettingsDetailHost(
                route = route,
                onNavigate = { navigate(it) },
                onBack = { pop() },
            )
        }

    internal val `lambda$444834362`: @Composable NavScope.(SettingsRoute.Detail.AdminSubscriptionGrantsList) -> Unit =
        { route ->
            SettingsDetailHost(
                route = route,
                onNavigate = { navigate(it) },
                onBack = { pop() },
            )
        }

    internal val `lambda$83243623`: @Composable NavScope.(SettingsRoute.Detail.AdminModeration) -> Unit =
        { route ->
            SettingsDetailHost(
                route = route,
                onNavigate = { navigate(it) },
                onBack = { pop() },
            )
        }

    internal val `lambda$1463561083`: @Composable NavScope.(SettingsRoute.Detail.AdminProfessionalWriters) -> Unit =
        { route ->
            SettingsDetailHost(
                route = route,
                onNavigate = { navigate(it) },
                onBack = { pop() },
            )
        }

    internal val `lambda$1475013897`: @Composable NavScope.(SettingsRoute.Detail.AdminAnnouncements) -> Unit =
        { route ->
            SettingsDetailHost(
                route = route,
                onNavigate = { navigate(it) },
                onBack = { pop() },
            )
        }

    /**
     * A new Detail route type would need a field of its own with that subtype in its function
     * type, because none of the fields here accepts more than one subtype.
     */
    internal val `lambda$480392298`: @Composable NavScope.(SettingsRoute.Detail.AdminDiagnostics) -> Unit =
        { route ->
            SettingsDetailHost(
                route = route,
                onNavigate = { navigate(it) },
                onBack = { pop() },
            )
        }
}
