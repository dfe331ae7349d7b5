package com.dratebex.telleny.presentation.dashboard.shell.storyhub.di

import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.WorldViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The story hub's bindings: the world map's view model over the gateway and the local map and hub stores. */
val storyModule = module {
    viewModel { WorldViewModel(get(), get(), get()) }
}
