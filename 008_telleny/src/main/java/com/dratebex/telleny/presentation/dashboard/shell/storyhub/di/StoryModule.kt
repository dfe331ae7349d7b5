package com.dratebex.telleny.presentation.dashboard.shell.storyhub.di

import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityDetailViewModel
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubEntityListViewModel
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.StoryHubGridViewModel
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.WorldViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The story hub's bindings: its view models over the gateway and the local map and hub stores. */
val storyModule = module {
    viewModel { WorldViewModel(get(), get(), get()) }
    viewModel { StoryHubGridViewModel(get(), get()) }
    viewModel { StoryHubEntityListViewModel(get(), get()) }
    viewModel { StoryHubEntityDetailViewModel(get(), get()) }
}
