/*
 * Bridges a flow of login effects to the caller's navigation callback, passing each route on
 * unchanged.
 */
package com.dratebex.telleny.presentation.auth.login

import androidx.navigation3.runtime.NavKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that handles [LoginEffect] emissions: navigation effects are forwarded
 * to [onNavigate], error effects are ignored.
 */
internal class LoginBindingCollector(
    private val onNavigate: (NavKey) -> Unit,
) : FlowCollector<LoginEffect> {
    /**
     * Called once per collected effect; the next one waits until this returns.
     */
    override suspend fun emit(value: LoginEffect) {
        when (value) {
            is LoginEffect.Navigate -> onNavigate(value.route)
            is LoginEffect.ShowError -> Unit
        }
    }
}
