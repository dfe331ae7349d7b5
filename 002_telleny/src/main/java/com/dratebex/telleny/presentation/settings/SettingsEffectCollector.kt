/*
 * Turns settings effects collected from a flow into screen actions: back and navigation effects
 * call the given callbacks at once, while error effects resolve their message and show it in a
 * snackbar.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.material3.SnackbarHostState
import androidx.navigation3.runtime.NavKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class SettingsEffectCollector(
    private val onBack: () -> Unit,
    private val onNavigate: (NavKey) -> Unit,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : FlowCollector<SettingsEffect> {
    override suspend fun emit(effect: SettingsEffect) {
        when (effect) {
            is SettingsEffect.Back -> onBack()
            is SettingsEffect.Navigate -> onNavigate(effect.route)
            is SettingsEffect.ShowError -> scope.launch {
                snackbarHostState.showSnackbar(effect.message.asStringAsync())
            }
        }
    }
}
