/*
 * Builds the list of Koin modules for the whole app and starts the global Koin container from it.
 * The container can start plain or after storing backend, sign-in and billing settings.
 */
package com.dratebex.telleny.di

import com.dratebex.telleny.core.config.initializeAppConfig
import com.dratebex.telleny.core.data.di.coreDataModule
import com.dratebex.telleny.data.di.dataModule
import com.dratebex.telleny.database.di.databaseModule
import com.dratebex.telleny.platform.di.platformCapabilityModule
import com.dratebex.telleny.presentation.auth.di.authModule
import com.dratebex.telleny.presentation.community.di.communityModule
import com.dratebex.telleny.presentation.dashboard.chat.di.chatModule
import com.dratebex.telleny.presentation.dashboard.di.dashboardModule
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.di.storyModule
import com.dratebex.telleny.presentation.navigation.navigationModule
import com.dratebex.telleny.presentation.settings.di.settingsModule
import com.dratebex.telleny.presentation.tutorial.di.tutorialModule

import org.koin.core.context.startKoin

/**
 * startKoin loads exactly this list, so a module that is missing here leaves its definitions
 * unresolvable at injection time.
 */
val injectedModules = listOf(
    coreDataModule,
    dataModule,
    databaseModule,
    platformCapabilityModule,
    navigationModule,
    authModule,
    settingsModule,
    storyModule,
    chatModule,
    speechToTextModule,
    dashboardModule,
    tutorialModule,
    communityModule,
    uiModule,
)

/**
 * Starting the global Koin context twice throws, so this should run once per process.
 */
fun initKoin() {
    startKoin {
        modules(injectedModules)
    }
}

fun initKoinWithConfig(
    backendBaseUrl: String,
    googleServerClientId: String,
    revenueCatApiKey: String,
) {
    // Configuration is stored before Koin starts, so definitions that read the config store, such
    // as the billing client, find it populated.
    initializeAppConfig(
        backendBaseUrl = backendBaseUrl,
        googleServerClientId = googleServerClientId,
        revenueCatApiKey = revenueCatApiKey,
    )
    initKoin()
}
