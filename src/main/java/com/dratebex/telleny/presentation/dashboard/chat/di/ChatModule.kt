/*
 * Registers the chat feature's Koin bindings: its navigation contributor under a qualifier, two
 * app-wide singletons for scroll memory and active runs, and a view-model factory that resolves
 * each ChatViewModel dependency from the container.
 */
package com.dratebex.telleny.presentation.dashboard.chat.di

import com.dratebex.telleny.navigation.FeatureNavContributor
import com.dratebex.telleny.presentation.dashboard.chat.ChatViewModel
import com.dratebex.telleny.presentation.dashboard.chat.navigation.ChatNavContributor
import com.dratebex.telleny.presentation.dashboard.chat.run.ChatRunActivityRegistry
import com.dratebex.telleny.presentation.dashboard.chat.scroll.ChatScrollMemoryStore
import com.dratebex.telleny.presentation.dashboard.chat.usage.SubscriptionUsageResetLookup
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

// ChatViewModel is resolved via Koin.
val chatModule = module {
    // The "nav.chat" qualifier keeps this binding apart from other FeatureNavContributor bindings
    // of the same type, and the same ChatNavContributor object is returned on every lookup.
    single<FeatureNavContributor>(named("nav.chat")) { ChatNavContributor }
    // Per-chat scroll position memory.
    single { ChatScrollMemoryStore() }
    // Registry of chat runs that are currently active.
    single { ChatRunActivityRegistry() }
    // ChatViewModel reaches the subscription + profile screens via the
    // SubscriptionHandoff/ProfileHandoff interfaces.
    viewModel {
        // Each get() is resolved by parameter type, so runActivity receives the registry singleton
        // above, while usageResets is built here and so is never shared between view models.
        ChatViewModel(
            sessionStorage = get(),
            runActivity = get(),
            accountSync = get(),
            backend = get(),
            local = get(),
            canvasBackend = get(),
            settingsRepository = get(),
            privacyConsentStore = get(),
            firstRunTourGate = get(),
            profileTodo = get(),
            profileHandoff = get(),
            httpClient = get(),
            sttPreferenceLocal = get(),
            speechToText = get(),
            publicDownloads = get(),
            subscriptionHandoff = get(),
            usageResets = SubscriptionUsageResetLookup(get()),
        )
    }
}
