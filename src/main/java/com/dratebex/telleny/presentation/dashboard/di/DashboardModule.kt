/*
 * Wires the dashboard's screen-level state holders through Koin's view model factory, so each
 * owning screen gets its own instance. The remaining bindings are app-wide singletons that every
 * injection site shares.
 */
package com.dratebex.telleny.presentation.dashboard.di

import com.dratebex.telleny.core.data.layout.TabletLayoutStore
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.chat.backend.ChatBackendGateway
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import com.dratebex.telleny.feature.chat.backend.StoryWorldChanges
import com.dratebex.telleny.feature.chat.data.local.ChatLocalDataSource
import com.dratebex.telleny.feature.chat.sync.AccountSyncCoordinator
import com.dratebex.telleny.feature.dashboard.data.local.DashboardLocalDataSource
import com.dratebex.telleny.feature.profile.domain.CurrentProfileStore
import com.dratebex.telleny.navigation.FeatureNavContributor
import com.dratebex.telleny.presentation.dashboard.chat.run.ChatRunActivityRegistry
import com.dratebex.telleny.presentation.dashboard.navigation.DashboardNavContributor
import com.dratebex.telleny.presentation.dashboard.navigation.DashboardRequests
import com.dratebex.telleny.presentation.dashboard.shell.DashboardLeafViewModel
import com.dratebex.telleny.presentation.dashboard.shell.DashboardViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin bindings for the dashboard shell. The leaf view model gets an optional
 * tablet layout store; the dashboard view model gets the chat, dashboard and
 * profile dependencies.
 */
val dashboardModule =
    module {
        // The viewModel factory runs once per ViewModelStoreOwner, so the instance survives
        // configuration changes but is not shared between separate owners.
        viewModel {
            // getOrNull yields null when no TabletLayoutStore is bound, so this view model still
            // resolves in builds or configurations without that binding.
            DashboardLeafViewModel(
                layoutStore = getOrNull<TabletLayoutStore>(),
            )
        }
        viewModel {
            // Each get resolves lazily when the view model is first requested, and any missing
            // binding throws at that moment rather than when the module loads.
            DashboardViewModel(
                sessionStorage = get<SessionStorage>(),
                chatBackendGateway = get<ChatBackendGateway>(),
                chatLocalDataSource = get<ChatLocalDataSource>(),
                dashboardBackendGateway = get<DashboardBackendGateway>(),
                dashboardLocalDataSource = get<DashboardLocalDataSource>(),
                runActivityRegistry = get<ChatRunActivityRegistry>(),
                accountSyncCoordinator = get<AccountSyncCoordinator>(),
                worldChanges = get<StoryWorldChanges>(),
                currentProfile = get<CurrentProfileStore>(),
            )
        }
        // Nav contributor for the dashboard, bound under its own named qualifier.
        single<FeatureNavContributor>(named("nav.dashboard")) { DashboardNavContributor }
        // Declared with single, so every consumer injecting DashboardRequests receives the same
        // instance.
        single { DashboardRequests() }
    }
