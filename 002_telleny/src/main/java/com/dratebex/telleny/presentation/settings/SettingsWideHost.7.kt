/*
 * Provides the pure helpers behind the wide Settings layout, which pairs a rail with a detail
 * pane. A route is first checked against the capability flags in SettingsUiState. The result then
 * picks the highlighted rail id and the top bar's title and breadcrumb text. Because a gated route
 * falls back to Home, it ends up with no rail id and no breadcrumb. The file also wires the rail
 * sign-out entry to the view model and defines the fade used when the shown route changes.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_diagnostics_stamp
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_moderation_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_admin_professional_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_appearance_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_editor_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_language_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_detail_notifications_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_general_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_announcements_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_grants_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_testing_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_admin_users_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_new_features_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_security_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_subscription_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_usage_title
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.presentation.settings.state.SettingsUiState
import org.jetbrains.compose.resources.stringResource

/**
 * True for the Settings home route and any of its detail routes.
 */
internal fun isSettingsFamily(route: NavKey): Boolean =
    route == SettingsRoute.Home || route is SettingsRoute.Detail

/**
 * Coerces a route to one the current capability flags can render, falling back
 * to [SettingsRoute.Home] when experimental features or the admin console are
 * not accessible.
 */
internal fun sanitizeRoute(route: NavKey, state: SettingsUiState): NavKey = when (route) {
    // The experimental features page needs canAccessExperimentalFeatures. With the flag false,
    // Features becomes Home. Every route not matched here, Home and General included, passes
    // through unchanged by the else branch.
    SettingsRoute.Detail.Features -> {
        if (state.canAccessExperimentalFeatures) route else SettingsRoute.Home
    }

    // All admin routes share one gate, canAccessAdminConsole. AdminUser is listed too, so a single
    // user's page drops to Home exactly as the users list does.
    SettingsRoute.Detail.AdminUsers,
    SettingsRoute.Detail.AdminUser,
    SettingsRoute.Detail.AdminSubscriptionGrantsList,
    SettingsRoute.Detail.AdminTestingAccessList,
    SettingsRoute.Detail.AdminModeration,
    SettingsRoute.Detail.AdminProfessionalWriters,
    SettingsRoute.Detail.AdminAnnouncements,
    SettingsRoute.Detail.AdminDiagnostics,
        -> {
        // Falling back to Home rather than to another detail route means railIdFor returns null
        // and breadcrumbFor returns null. No rail item is shown as selected for a route the user
        // cannot open.
        if (state.canAccessAdminConsole) route else SettingsRoute.Home
    }

    else -> route
}

/**
 * Maps a Settings route to the id of its rail item, or null when the rail has
 * no item for it (e.g. [SettingsRoute.Home]).
 */
internal fun railIdFor(route: NavKey): String? = when (route) {
    // The ids are plain string literals, so the compiler cannot catch a mismatch with a rail
    // item's id. Such a mismatch only shows up as a missing selection.
    SettingsRoute.Detail.General -> "general"
    SettingsRoute.Detail.Subscription -> "subscription"
    SettingsRoute.Detail.Security -> "security"
    SettingsRoute.Detail.Usage -> "usage"
    SettingsRoute.Detail.Appearance -> "appearance"
    SettingsRoute.Detail.Language -> "language"
    SettingsRoute.Detail.Notifications -> "notifications"
    SettingsRoute.Detail.Editor -> "editor"
    SettingsRoute.Detail.Features -> "features"
    // Admin entries share the "admin." prefix, which keeps them distinct from the general ids
    // above.
    SettingsRoute.Detail.AdminTestingAccessList -> "admin.testing"
    SettingsRoute.Detail.AdminSubscriptionGrantsList -> "admin.grants"
    SettingsRoute.Detail.AdminModeration -> "admin.moderation"
    SettingsRoute.Detail.AdminProfessionalWriters -> "admin.professional"
    SettingsRoute.Detail.AdminAnnouncements -> "admin.announcements"
    SettingsRoute.Detail.AdminDiagnostics -> "admin.diagnostics"
    // AdminUser maps to the same id as AdminUsers, so the users item stays highlighted while one
    // user's detail is open.
    SettingsRoute.Detail.AdminUsers,
    SettingsRoute.Detail.AdminUser,
        -> "admin.users"
    else -> null
}

@Composable
internal fun titleFor(route: NavKey): String = when (route) {
    SettingsRoute.Home -> stringResource(Res.string.settings_home_title)
    SettingsRoute.Detail.General -> stringResource(Res.string.settings_general_title)
    SettingsRoute.Detail.Subscription -> stringResource(Res.string.settings_home_subscription_title)
    SettingsRoute.Detail.Security -> stringResource(Res.string.settings_home_security_title)
    SettingsRoute.Detail.Usage -> stringResource(Res.string.settings_home_usage_title)
    SettingsRoute.Detail.Appearance -> stringResource(Res.string.settings_detail_appearance_title)
    SettingsRoute.Detail.Language -> stringResource(Res.string.settings_detail_language_title)
    SettingsRoute.Detail.Notifications -> stringResource(Res.string.settings_detail_notifications_title)
    SettingsRoute.Detail.Editor -> stringResource(Res.string.settings_detail_editor_title)
    SettingsRoute.Detail.Features -> stringResource(Res.string.settings_home_new_features_title)
    SettingsRoute.Detail.AdminUsers -> stringResource(Res.string.settings_home_admin_users_title)
    // A single user's page reuses the users list title rather than having its own string.
    SettingsRoute.Detail.AdminUser -> stringResource(Res.string.settings_home_admin_users_title)
    SettingsRoute.Detail.AdminSubscriptionGrantsList -> stringResource(Res.string.settings_home_admin_grants_title)
    SettingsRoute.Detail.AdminTestingAccessList -> stringResource(Res.string.settings_home_admin_testing_title)
    SettingsRoute.Detail.AdminModeration -> stringResource(Res.string.settings_admin_moderation_title)
    SettingsRoute.Detail.AdminProfessionalWriters -> stringResource(Res.string.settings_admin_professional_title)
    SettingsRoute.Detail.AdminAnnouncements -> stringResource(Res.string.settings_home_admin_announcements_title)
    SettingsRoute.Detail.AdminDiagnostics -> stringResource(Res.string.settings_admin_diagnostics_stamp)
    else -> stringResource(Res.string.settings_home_title)
}

/**
 * Returns a breadcrumb-style label for the wide top bar: "Settings · <current>"
 * for sub-routes and null for Home.
 */
@Composable
internal fun breadcrumbFor(route: NavKey): String? = if (route == SettingsRoute.Home) null else {
    // The separator is two spaces, a middle dot and two spaces. For example, Language yields the
    // home title, then "  ·  ", then the language detail title. That makes two stringResource
    // lookups per call.
    stringResource(Res.string.settings_home_title) + "  ·  " + titleFor(route)
}

/**
 * Human-readable label for a locale code.
 */
@Composable
internal fun localeDisplayLabel(locale: String): String =
    settingsLocaleDisplayLabel(locale)

/**
 * Rail sign-out entry wired to the view model: shows the logging-out state and
 * sends [SettingsIntent.Logout] on confirm.
 */
@Composable
private fun SettingsRailSignOut(viewModel: SettingsViewModel, state: State<SettingsUiState>) {
    // Delegates to the overload that takes plain values. Reading state.value here subscribes this
    // composable to logout-state changes. remember keyed on viewModel keeps one onConfirm lambda
    // across recompositions until the view model instance changes.
    SettingsRailSignOut(
        isLoggingOut = state.value.isLoggingOut,
        onConfirm = remember(viewModel) { { viewModel.onIntent(SettingsIntent.Logout) } },
    )
}

/**
 * Both animations run together. The incoming route fades in over 220 ms while the outgoing one
 * fades out over 160 ms, so the old content is gone 60 ms before the new one is fully opaque.
 */
internal fun settingsContentTransform(
    @Suppress("UNUSED_PARAMETER") scope: AnimatedContentTransitionScope<NavKey>,
): ContentTransform = fadeIn(tween(220)) togetherWith fadeOut(tween(160))
