/*
 * Registers Koin singletons that answer each feature's handoff with a destination route. Most
 * return a fixed route. Two first run a side effect (staging a prompt, requesting the plans view),
 * and the story-start handoff drives the navigator itself instead of returning a route. The
 * composable at the end reads every FeatureNavContributor from the Koin root scope.
 */
package com.dratebex.telleny.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dratebex.telleny.navigation.FeatureNavContributor
import com.dratebex.telleny.presentation.auth.navigation.AuthHandoff
import com.dratebex.telleny.presentation.dashboard.chat.WorldChatPromptStore
import com.dratebex.telleny.presentation.dashboard.chat.navigation.ChatDevRoute
import com.dratebex.telleny.presentation.dashboard.chat.navigation.ProfileHandoff
import com.dratebex.telleny.presentation.dashboard.chat.navigation.SubscriptionHandoff
import com.dratebex.telleny.presentation.dashboard.navigation.DashboardRequests
import com.dratebex.telleny.presentation.dashboard.navigation.DashboardRoute
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.WorldChatPrompts
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.presentation.settings.navigation.ToolGalleryHandoff
import com.dratebex.telleny.presentation.settings.navigation.TourHandoff
import com.dratebex.telleny.presentation.settings.subscription.OpenPlansRequest
import com.dratebex.telleny.presentation.tutorial.navigation.StartAStoryHandoff
import com.dratebex.telleny.presentation.tutorial.navigation.TutorialRoute
import org.koin.compose.getKoin
import org.koin.dsl.module

/** Wires the cross-feature navigation handoffs. */
val navigationModule = module {
    // Auth hands off straight to the dashboard home.
    single<AuthHandoff> { AuthHandoff { DashboardRoute.Home } }

    // Stage the world chat prompt in the prompt store and head to the dashboard home.
    single<WorldChatPrompts> {
        // The prompt goes through the store, not the route, because DashboardRoute.Home carries no
        // argument; offer runs on every invocation, before the route is returned.
        WorldChatPrompts { prompt ->
            WorldChatPromptStore.offer(prompt)
            DashboardRoute.Home
        }
    }

    // Request the plans view, then open the Subscription settings detail page.
    single<SubscriptionHandoff> {
        SubscriptionHandoff {
            // The plans request is raised on every invocation, ahead of returning the Subscription
            // route.
            OpenPlansRequest.request()
            SettingsRoute.Detail.Subscription
        }
    }

    // Profile opens the General settings detail page.
    single<ProfileHandoff> { ProfileHandoff { SettingsRoute.Detail.General } }

    // Open the dev tool gallery.
    single<ToolGalleryHandoff> { ToolGalleryHandoff { ChatDevRoute.ToolGallery } }

    // Open the tutorial tour.
    single<TourHandoff> { TourHandoff { TutorialRoute.Tour } }

    // Start a new chat, then pop back to Home; if Home is not on the stack, make it the root.
    single<StartAStoryHandoff> {
        // DashboardRequests is resolved once, when this singleton is first created, so a
        // DashboardRequests definition must be registered or that creation fails.
        val requests = get<DashboardRequests>()
        StartAStoryHandoff { nav ->
            requests.startNewChat()
            // startNewChat runs before any navigation; popUpTo returning false means Home was not
            // on the stack, so Home replaces the root instead.
            if (!nav.popUpTo(DashboardRoute.Home)) nav.replaceRoot(DashboardRoute.Home)
        }
    }
}

/**
 * Collects every [FeatureNavContributor] registered in the Koin root scope, remembered per Koin
 * instance.
 */
@Composable
fun rememberFeatureNavContributors(): List<FeatureNavContributor> {
    val koin = getKoin()
    // Keying remember on the Koin instance rebuilds the list only when a different Koin instance
    // is supplied.
    return remember(koin) { koin.getAll<FeatureNavContributor>() }
}
