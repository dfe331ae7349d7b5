/*
 * Binds each settings route type to a URL-style path and to the screen built for it, by calling
 * destination once per route inside the builder that FeatureNavContributor supplies. The home
 * route takes the bare "settings" path, detail routes sit one level below it, and admin routes sit
 * under "settings/admin". A new screen needs a route type and one line here with its own path.
 */
package com.dratebex.telleny.presentation.settings.navigation

import com.dratebex.telleny.navigation.FeatureNavContributor
import com.dratebex.telleny.navigation.NavDestinationBuilder
import com.dratebex.telleny.presentation.settings.SettingsDetailHost
import com.dratebex.telleny.presentation.settings.SettingsHubHost

/** Registers the settings home screen and every settings detail screen with its path. */
object SettingsNavContributor : FeatureNavContributor {
    /**
     * Runs with NavDestinationBuilder as receiver, so each call registers on whichever builder
     * invokes it; the object holds no state.
     */
    override fun NavDestinationBuilder.destinations() {
        // The type argument picks the route, and the lambda builds that route's screen: the hub for
        // Home, the detail host for every detail route.
        destination<SettingsRoute.Home>(path = "settings") {
            SettingsHubHost(onNavigate = { navigate(it) }, onBack = { pop() })
        }
        destination<SettingsRoute.Detail.General>(path = "settings/general") { route ->
            SettingsDetailHost(route, onNavigate = { navigate(it) }, onBack = { pop() })
        }
        destination<SettingsRoute.Detail.Appearance>(path = "settings/appearance") { route ->
            SettingsDetailHost(route, onNavigate = { navigate(it) }, onBack = { pop() })
        }
        destination<SettingsRoute.Detail.Subscription>(path = "settings/subscription") { route ->
            SettingsDetailHost(route, onNavigate = { navigate(it) }, onBack = { pop() })
        }
        destination<SettingsRoute.Detail.Usage>(path = "settings/usage") { route ->
            SettingsDetailHost(route, onNavigate = { navigate(it) }, onBack = { pop() })
        }
        destination<SettingsRoute.Detail.Security>(path = "settings/security") { route ->
            SettingsDetailHost(route, onNavigate = { navigate(it) }, onBack = { pop() })
        }
        destination<SettingsRoute.Detail.Language>(path = "settings/language") { route ->
            SettingsDetailHost(route, onNavigate = { navigate(it) }, onBack = { pop() })
        }
        destination<SettingsRoute.Detail.Editor>(path = "settings/editor") { route ->
            SettingsDetailHost(route, onNavigate = { navigate(it) }, onBack = { pop() })
        }
        destination<SettingsRoute.Detail.Notifications>(path = "settings/notifications") { route ->
            SettingsDetailHost(route, onNavigate = { navigate(it) }, onBack = { pop() })
        }
        destination<SettingsRoute.Detail.Features>(path = "settings/features") { route ->
            SettingsDetailHost(route, onNavigate = { navigate(it) }, onBack = { pop() })
        }
        // This path and the next differ only by the final "s", so keep the two apart when editing.
        destination<SettingsRoute.Detail.AdminUsers>(path = "settings/admin/users") { route ->
            SettingsDetailHost(route, onNavigate = { navigate(it) }, onBack = { pop() })
        }
        destination<SettingsRoute.Detail.AdminUser>(path = "settings/admin/user") { route ->
            SettingsDetailHost(route, onNavigate = { navigate(it) }, onBack = { pop() })
        }
        // Admin paths made of several words join them with hyphens.
        destination<SettingsRoute.Detail.AdminTestingAccessList>(path = "settings/admin/testing-access") { route ->
            SettingsDetailHost(route, onNavigate = { navigate(it) }, onBack = { pop() })
        }
        destination<SettingsRoute.Detail.AdminSubscriptionGrantsList>(path = "settings/admin/subscription-grants") { route ->
            SettingsDetailHost(route, onNavigate = { navigate(it) }, onBack = { pop() })
        }
        destination<SettingsRoute.Detail.AdminModeration>(path = "settings/admin/moderation") { route ->
            SettingsDetailHost(route, onNavigate = { navigate(it) }, onBack = { pop() })
        }
        destination<SettingsRoute.Detail.AdminProfessionalWriters>(path = "settings/admin/professional-writers") { route ->
            SettingsDetailHost(route, onNavigate = { navigate(it) }, onBack = { pop() })
        }
        destination<SettingsRoute.Detail.AdminAnnouncements>(path = "settings/admin/announcements") { route ->
            SettingsDetailHost(route, onNavigate = { navigate(it) }, onBack = { pop() })
        }
        destination<SettingsRoute.Detail.AdminDiagnostics>(path = "settings/admin/diagnostics") { route ->
            SettingsDetailHost(route, onNavigate = { navigate(it) }, onBack = { pop() })
        }
    }
}
