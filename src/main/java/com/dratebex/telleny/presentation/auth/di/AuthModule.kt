/*
 * Declares the Koin bindings for the auth screens. Both view models get the repository, session
 * storage and handoff from the container, and each dependency is resolved only when an instance is
 * created.
 */
package com.dratebex.telleny.presentation.auth.di

import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.navigation.FeatureNavContributor
import com.dratebex.telleny.presentation.auth.login.LoginViewModel
import com.dratebex.telleny.presentation.auth.login_and_register.LoginAndRegisterViewModel
import com.dratebex.telleny.presentation.auth.navigation.AuthHandoff
import com.dratebex.telleny.presentation.auth.navigation.AuthNavContributor

import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val authModule = module {
    viewModel { LoginViewModel(get<AuthRepository>(), get<SessionStorage>(), get<AuthHandoff>()) }
    viewModel { LoginAndRegisterViewModel(get<AuthRepository>(), get<SessionStorage>(), get<AuthHandoff>()) }

    // A single shared contributor, found only through the "nav.auth" qualifier; an unqualified
    // lookup will not match it.
    single<FeatureNavContributor>(qualifier = named("nav.auth"))  {
        AuthNavContributor(get<AuthHandoff>())
    }
}
