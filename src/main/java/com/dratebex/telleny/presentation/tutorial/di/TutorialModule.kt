/*
 * Registers the tutorial's Koin bindings: a view model built from one injected dependency, and the
 * navigation contributor under a name qualifier so it stays distinct from other contributors.
 */
package com.dratebex.telleny.presentation.tutorial.di

import com.dratebex.telleny.navigation.FeatureNavContributor
import com.dratebex.telleny.presentation.tutorial.TutorialViewModel
import com.dratebex.telleny.presentation.tutorial.navigation.TutorialNavContributor
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val tutorialModule = module {
    viewModel { TutorialViewModel(get()) }
    single<FeatureNavContributor>(named("nav.tutorial")) { TutorialNavContributor }
}
