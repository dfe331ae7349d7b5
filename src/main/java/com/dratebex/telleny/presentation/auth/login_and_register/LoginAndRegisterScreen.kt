/*
 * Renders the login-and-register screen in a mobile or wide layout chosen by ResponsiveLayout,
 * both driven by one shared view model. Each layout collects the view model's state with lifecycle
 * awareness, sends user actions as intents through onIntent, and listens to an effects flow whose
 * Navigate events go to the caller's onNavigate. Back presses in the content become an
 * OnNavigateBack intent rather than direct navigation.
 */
package com.dratebex.telleny.presentation.auth.login_and_register

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.core.presentation.ResponsiveLayout
import com.dratebex.telleny.presentation.auth.login.ComposableSingletonsLoginScreen
import com.dratebex.telleny.presentation.auth.components.AuthWideShell
import com.dratebex.telleny.presentation.auth.login_and_register.intent.LoginAndRegisterIntent
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun LoginAndRegisterScreen(
    onNavigate: (NavKey) -> Unit,
    viewModel: LoginAndRegisterViewModel = koinViewModel()
) {
    ResponsiveLayout(
        compact = {
            LoginAndRegisterScreenMobile(onNavigate, viewModel)
        },
        expandedPointer = {
            LoginAndRegisterScreenLarge(onNavigate, viewModel)
        },
        layoutTag = "responsive_login_register"
    )
}

@Composable
private fun LoginAndRegisterScreenLarge(
    onNavigate: (NavKey) -> Unit,
    viewModel: LoginAndRegisterViewModel
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on Unit, so the collector starts once when this layout enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is LoginAndRegisterEffect.Navigate -> onNavigate(effect.route)
            }
        }
    }
    // Back is routed through the content's onBack intent below.
    AuthWideShell(brandSlot = ComposableSingletonsLoginScreen.brandPanel) {
        LoginAndRegisterWideContent(
            state = state,
            onIntent = viewModel::onIntent,
            onBack = { viewModel.onIntent(LoginAndRegisterIntent.OnNavigateBack) }
        )
    }
}

@Composable
private fun LoginAndRegisterScreenMobile(
    onNavigate: (NavKey) -> Unit,
    viewModel: LoginAndRegisterViewModel
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Mirrors the wide layout's effect collection, so both variants navigate the same way.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is LoginAndRegisterEffect.Navigate -> onNavigate(effect.route)
            }
        }
    }
    LoginAndRegisterContent(
        state = state,
        onIntent = viewModel::onIntent,
        onBack = { viewModel.onIntent(LoginAndRegisterIntent.OnNavigateBack) }
    )
}
