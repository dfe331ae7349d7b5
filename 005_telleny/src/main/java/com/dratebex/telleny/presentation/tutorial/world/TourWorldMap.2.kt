/*
 * Builds an isolated Koin application for the tour's world map, so the world and story hub view
 * models run on the gateway and local sources the caller passes in. All three view models share
 * the same storyHub instance and so read and write the same hub data. The chat prompts are the
 * only value registered for lookup.
 */
package com.dratebex.telleny.presentation.tutorial.world

import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import com.dratebex.telleny.feature.dashboard.data.local.NoopStoryHubLocalDataSource
import com.dratebex.telleny.feature.dashboard.data.local.StoryHubLocalDataSource
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapLocalDataSource
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailViewModel
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubStorySettingsViewModel
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.WorldChatPrompts
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.WorldViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The Koin graph backing the tour's world map. By default the chat prompts
 * resolve to null and the story hub is a no-op source.
 */
fun tourWorldKoin(
    gateway: DashboardBackendGateway,
    map: WorldMapLocalDataSource,
    chatPrompts: WorldChatPrompts = WorldChatPrompts { null },
    storyHub: StoryHubLocalDataSource = NoopStoryHubLocalDataSource,
): KoinApplication = koinApplication {
    // koinApplication creates a Koin instance that is not started globally, so these definitions
    // only reach code that resolves through the returned application.
    modules(
        module {
            // Each viewModel definition captures the function's arguments directly instead of
            // resolving them with get(), so gateway, map and storyHub are not themselves
            // registered in the graph.
            viewModel { WorldViewModel(gateway, map, storyHub) }
            viewModel { StoryHubEntityDetailViewModel(gateway, storyHub) }
            viewModel { StoryHubStorySettingsViewModel(gateway, storyHub) }
            // A single definition returns the same chatPrompts object on every lookup, so
            // consumers resolve it from this graph by type.
            single { chatPrompts }
        },
    )
}
