package com.dratebex.telleny.presentation.dashboard.shell.storyhub.di

import com.dratebex.telleny.navigation.FeatureNavContributor
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailViewModel
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityListViewModel
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubGridViewModel
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubStorySettingsViewModel
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.navigation.StoryHubNavContributor
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.WorldViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The story hub's bindings: its view models over the gateway and the local map and hub stores. */
val storyModule = module {
    viewModel { WorldViewModel(get(), get(), get()) }
    viewModel { StoryHubGridViewModel(get(), get()) }
    viewModel { StoryHubEntityListViewModel(get(), get()) }
    viewModel { StoryHubEntityDetailViewModel(get(), get()) }
    viewModel { StoryHubStorySettingsViewModel(get(), get()) }
    // The story hub's routes (story grid and world map), beside the other features' contributors.
    single<FeatureNavContributor>(named("nav.storyhub")) { StoryHubNavContributor }
}
