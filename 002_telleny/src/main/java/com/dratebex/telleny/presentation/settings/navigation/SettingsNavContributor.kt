/*
 * Binds each settings route type to a URL-style path and to the screen built for it, by calling
 * destination once per route inside the builder that FeatureNavContributor supplies. The home
 * route takes the bare "settings" path, detail routes sit one level below it, and admin routes sit
 * under "settings/admin". A new screen needs a route type and one line here with its own path.
 */
package com.dratebex.telleny.presentation.settings.navigation

import com.dratebex.telleny.navigation.FeatureNavContributor
import com.dratebex.telleny.navigation.NavDestinationBuilder

/** Registers the settings home screen and every settings detail screen with its path. */
object SettingsNavContributor : FeatureNavContributor {
    /**
     * Runs with NavDestinationBuilder as receiver, so each call registers on whichever builder
     * invokes it; the object holds no state.
     */
    override fun NavDestinationBuilder.destinations() {
        // The type argument picks the route, and the lambda builds that route's screen.
        destination<SettingsRoute.Home>(path = "settings") { HomeScreenStub() }
        destination<SettingsRoute.Detail.General>(path = "settings/general") { GeneralScreenStub() }
        destination<SettingsRoute.Detail.Appearance>(path = "settings/appearance") { AppearanceScreenStub() }
        destination<SettingsRoute.Detail.Subscription>(path = "settings/subscription") { SubscriptionScreenStub() }
        destination<SettingsRoute.Detail.Usage>(path = "settings/usage") { UsageScreenStub() }
        destination<SettingsRoute.Detail.Security>(path = "settings/security") { SecurityScreenStub() }
        destination<SettingsRoute.Detail.Language>(path = "settings/language") { LanguageScreenStub() }
        destination<SettingsRoute.Detail.Editor>(path = "settings/editor") { EditorScreenStub() }
        destination<SettingsRoute.Detail.Notifications>(path = "settings/notifications") { NotificationsScreenStub() }
        destination<SettingsRoute.Detail.Features>(path = "settings/features") { FeaturesScreenStub() }
        // This path and the next differ only by the final "s", so keep the two apart when editing.
        destination<SettingsRoute.Detail.AdminUsers>(path = "settings/admin/users") { AdminUsersScreenStub() }
        destination<SettingsRoute.Detail.AdminUser>(path = "settings/admin/user") { AdminUserScreenStub() }
        // Admin paths made of several words join them with hyphens.
        destination<SettingsRoute.Detail.AdminTestingAccessList>(path = "settings/admin/testing-access") { AdminTestingAccessListScreenStub() }
        destination<SettingsRoute.Detail.AdminSubscriptionGrantsList>(path = "settings/admin/subscription-grants") { AdminSubscriptionGrantsListScreenStub() }
        destination<SettingsRoute.Detail.AdminModeration>(path = "settings/admin/moderation") { AdminModerationScreenStub() }
        destination<SettingsRoute.Detail.AdminProfessionalWriters>(path = "settings/admin/professional-writers") { AdminProfessionalWritersScreenStub() }
        destination<SettingsRoute.Detail.AdminAnnouncements>(path = "settings/admin/announcements") { AdminAnnouncementsScreenStub() }
        destination<SettingsRoute.Detail.AdminDiagnostics>(path = "settings/admin/diagnostics") { AdminDiagnosticsScreenStub() }
    }
}
