/*
 * Picks how the settings area is drawn for the current window: a tablet arrangement, a multi-pane
 * wide layout, or a compact single screen, checked in that order. The hub and detail entry points
 * both get an active section from SettingsSectionViewModel through rememberActiveSection, seeded
 * with the route they were opened for. On tablet and wide layouts they hand that section and the
 * model's select callback to both NavigationSubLocationKeyEffect and the host, so both work from
 * one section model. On compact layouts a detail route is drawn alone by
 * SettingsDetailCompactContent, which maps each route to its screen.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.core.presentation.TabletArrangement
import com.dratebex.telleny.core.presentation.currentPaneLayout
import com.dratebex.telleny.core.presentation.currentTabletArrangement
import com.dratebex.telleny.navigation.NavigationSubLocationKeyEffect
import com.dratebex.telleny.presentation.settings.admin.AdminDiagnosticsScreen
import com.dratebex.telleny.presentation.settings.admin.AdminSubscriptionGrantsListScreen
import com.dratebex.telleny.presentation.settings.admin.AdminTestingAccessListScreen
import com.dratebex.telleny.presentation.settings.admin.AdminUserScreen
import com.dratebex.telleny.presentation.settings.admin.AdminUsersScreen
import com.dratebex.telleny.presentation.settings.admin.announcements.AdminAnnouncementsScreen
import com.dratebex.telleny.presentation.settings.admin.moderation.AdminModerationScreen
import com.dratebex.telleny.presentation.settings.admin.moderation.AdminProfessionalWritersScreen
import com.dratebex.telleny.presentation.settings.detail.AppearanceSettingsScreen
import com.dratebex.telleny.presentation.settings.detail.EditorSettingsScreen
import com.dratebex.telleny.presentation.settings.detail.FeaturesSettingsScreen
import com.dratebex.telleny.presentation.settings.detail.GeneralSettingsScreen
import com.dratebex.telleny.presentation.settings.detail.LanguageSettingsScreen
import com.dratebex.telleny.presentation.settings.detail.NotificationsSettingsScreen
import com.dratebex.telleny.presentation.settings.intent.SettingsIntent
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.presentation.settings.security.SecuritySessionsScreen
import com.dratebex.telleny.presentation.settings.security.SecuritySessionsViewModel
import com.dratebex.telleny.presentation.settings.subscription.SubscriptionViewModel
import com.dratebex.telleny.presentation.settings.subscription.UsageSettingsScreen
import com.dratebex.telleny.presentation.settings.subscription.v2.SubscriptionScreenV2
import org.koin.compose.viewmodel.koinViewModel

/**
 * Settings hub entry point.
 *
 * On tablet and multi-pane layouts the section hub is mounted together with
 * the detail pane; on compact layouts the plain settings list is shown.
 */
@Composable
fun SettingsHubHost(
    onNavigate: (NavKey) -> Unit,
    onBack: () -> Unit,
    sections: SettingsSectionViewModel = koinViewModel(),
) {
    // Home is the fallback, so the hub has a selection before any section has been chosen.
    val activeSection = rememberActiveSection(sections, SettingsRoute.Home)
    // Leaving settings forgets the section, so the next route opened here shows its own page.
    val leave = { sections.clear(); onBack() }
    val tablet = currentTabletArrangement()
    // Tablet is checked before multi-pane, so a window that passes both checks takes the tablet
    // branch.
    when {
        tablet.isTablet -> {
            // Gets the same active section and select callback as the host below, so both read and
            // write one section state.
            NavigationSubLocationKeyEffect(
                showing = activeSection,
                ownKey = SettingsRoute.Home,
                onRestore = sections::select,
            )
            SettingsTabletHost(
                arrangement = tablet,
                activeRoute = activeSection,
                onSelectSection = sections::select,
                onNavigate = onNavigate,
                onBack = leave,
            )
        }
        // Multi-pane windows that are not tablets use the wide host, which takes no
        // TabletArrangement.
        currentPaneLayout().usesMultiPane -> {
            NavigationSubLocationKeyEffect(
                showing = activeSection,
                ownKey = SettingsRoute.Home,
                onRestore = sections::select,
            )
            SettingsWideHost(
                activeRoute = activeSection,
                onSelectSection = sections::select,
                onNavigate = onNavigate,
                onBack = leave,
            )
        }
        else -> SettingsScreen(
            viewModel = koinViewModel<SettingsViewModel>(),
            onBack = leave,
            onNavigate = onNavigate,
        )
    }
}

/**
 * Mounts the tablet host directly for a caller that already has an arrangement and owns the
 * sidebar toggle. Unlike SettingsHubHost it checks no layout and mounts no
 * NavigationSubLocationKeyEffect.
 */
@Composable
fun SettingsTabletPane(
    arrangement: TabletArrangement,
    onNavigate: (NavKey) -> Unit,
    onBack: () -> Unit,
    onToggleSidebar: () -> Unit,
    sections: SettingsSectionViewModel = koinViewModel(),
) {
    val activeSection = rememberActiveSection(sections, SettingsRoute.Home)
    SettingsTabletHost(
        arrangement = arrangement,
        activeRoute = activeSection,
        onSelectSection = sections::select,
        onNavigate = onNavigate,
        onBack = onBack,
        onToggleSidebar = onToggleSidebar,
    )
}

/**
 * Detail-screen entry point.
 *
 * On tablet / dual-pane layouts, mounts the full master-detail host so
 * tablets keep the section hub visible AND show the detail route inline
 * in the detail pane. On compact (phone) layouts, shows just the
 * inner detail content.
 */
@Composable
fun SettingsDetailHost(
    route: SettingsRoute.Detail,
    onNavigate: (NavKey) -> Unit,
    onBack: () -> Unit,
    sections: SettingsSectionViewModel = koinViewModel(),
) {
    // The detail route is the fallback, so on wide layouts the host opens with this route as the
    // active section until the model reports another.
    val activeSection = rememberActiveSection(sections, route)
    val leave = { sections.clear(); onBack() }

    val tablet = currentTabletArrangement()
    when {
        tablet.isTablet -> {
            NavigationSubLocationKeyEffect(
                showing = activeSection,
                ownKey = route,
                onRestore = sections::select,
            )
            SettingsTabletHost(
                arrangement = tablet,
                activeRoute = activeSection,
                onSelectSection = sections::select,
                onNavigate = onNavigate,
                onBack = leave,
            )
            // Returning here skips the compact content, because the when has no else branch and
            // otherwise falls through.
            return
        }
        currentPaneLayout().usesMultiPane -> {
            NavigationSubLocationKeyEffect(
                showing = activeSection,
                ownKey = route,
                onRestore = sections::select,
            )
            SettingsWideHost(
                activeRoute = activeSection,
                onSelectSection = sections::select,
                onNavigate = onNavigate,
                onBack = leave,
            )
            // Same early return for the wide layout.
            return
        }
    }

    // Reached only when the window is neither a tablet arrangement nor multi-pane.
    SettingsDetailCompactContent(route, onNavigate, leave)
}

/**
 * Returns the currently active section. The fallback is seeded into the
 * section model and used while no section is active yet.
 */
@Composable
private fun rememberActiveSection(
    sections: SettingsSectionViewModel,
    fallback: NavKey,
): NavKey {
    // activeSection is nullable and is collected only while the lifecycle is active.
    val active by sections.activeSection.collectAsStateWithLifecycle()
    // Keyed on fallback, so it runs again when the route changes, for example a move from the
    // General detail to the Editor detail seeds Editor. It runs after composition, so the first
    // frame uses the fallback through the elvis below.
    LaunchedEffect(fallback) { sections.seed(fallback) }
    // While the model reports null, for example on the first frame, the caller's route or Home is
    // returned.
    return active ?: fallback
}

@Composable
fun SettingsDetailCompactContent(
    route: SettingsRoute.Detail,
    onNavigate: (NavKey) -> Unit,
    onBack: () -> Unit,
) {
    // One SettingsViewModel supplies state and intents to the Appearance, Language, Editor,
    // Notifications and Features screens.
    val viewModel = koinViewModel<SettingsViewModel>()
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Resolved for every route, and shared by the Subscription and Usage screens.
    val subscriptionViewModel = koinViewModel<SubscriptionViewModel>()

    when (route) {
        SettingsRoute.Detail.General -> GeneralSettingsScreen(onBack = onBack)
        SettingsRoute.Detail.Subscription -> SubscriptionScreenV2(onBack = onBack, viewModel = subscriptionViewModel)
        SettingsRoute.Detail.Usage -> UsageSettingsScreen(onBack, subscriptionViewModel)
        SettingsRoute.Detail.Security -> {
            // Resolved only inside this branch, so other routes never create it.
            val securityViewModel = koinViewModel<SecuritySessionsViewModel>()
            SecuritySessionsScreen(securityViewModel, onBack)
        }
        SettingsRoute.Detail.Appearance -> AppearanceSettingsScreen(state, viewModel::onIntent, onBack)
        SettingsRoute.Detail.Language -> LanguageSettingsScreen(state, viewModel::onIntent, onBack)
        SettingsRoute.Detail.Editor -> EditorSettingsScreen(state, viewModel::onIntent, onBack)
        SettingsRoute.Detail.Notifications -> NotificationsSettingsScreen(state, viewModel::onIntent, onBack)
        SettingsRoute.Detail.Features -> {
            // Features is drawn only when state.canAccessExperimentalFeatures is true.
            if (!state.canAccessExperimentalFeatures) {
                // Without access to experimental features, leave this destination.
                LaunchedEffect(Unit) {
                    // The Navigate intent is sent before onBack, so the view model receives it
                    // while this content is still composed.
                    viewModel.onIntent(
                        SettingsIntent.Navigate(
                            SettingsRoute.Detail.Features,
                        ),
                    )
                    onBack()
                }
            } else {
                FeaturesSettingsScreen(state, viewModel::onIntent, onBack)
            }
        }
        // AdminUsers is the only admin screen given onNavigate. The other admin screens here get
        // only onBack.
        SettingsRoute.Detail.AdminUsers -> AdminUsersScreen(
            onBack = onBack,
            onNavigate = onNavigate,
        )
        // No user argument is passed, so AdminUserScreen gets nothing from this route beyond
        // onBack.
        SettingsRoute.Detail.AdminUser -> AdminUserScreen(onBack = onBack)
        SettingsRoute.Detail.AdminTestingAccessList -> AdminTestingAccessListScreen(onBack = onBack)
        SettingsRoute.Detail.AdminSubscriptionGrantsList ->
            AdminSubscriptionGrantsListScreen(onBack = onBack)
        SettingsRoute.Detail.AdminModeration -> AdminModerationScreen(onBack = onBack)
        SettingsRoute.Detail.AdminProfessionalWriters -> AdminProfessionalWritersScreen(onBack = onBack)
        SettingsRoute.Detail.AdminAnnouncements -> AdminAnnouncementsScreen(onBack = onBack)
        SettingsRoute.Detail.AdminDiagnostics -> AdminDiagnosticsScreen(onBack = onBack)
    }
}
