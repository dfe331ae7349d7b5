/*
 * Turns each settings effect collected from a flow into one UI action: going back, switching the
 * shown settings section, navigating elsewhere or showing an error snackbar.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.material3.SnackbarHostState
import androidx.navigation3.runtime.NavKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Routes [SettingsEffect]s.
 *
 * Settings-family destinations update the selected section through [onSelectSection];
 * everything else falls through to the provided [onNavigate] callback.
 */
internal class SettingsEffectCollector(
    private val onBack: () -> Unit,
    private val onSelectSection: (NavKey) -> Unit,
    private val onNavigate: (NavKey) -> Unit,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : FlowCollector<SettingsEffect> {
    override suspend fun emit(value: SettingsEffect) {
        when (value) {
            is SettingsEffect.Back -> onBack()
            is SettingsEffect.Navigate -> {
                val target = value.route
                // Targets accepted by isSettingsFamily stay inside settings by changing the
                // selected section; all others go to onNavigate.
                if (isSettingsFamily(target)) {
                    onSelectSection(target)
                } else {
                    onNavigate(target)
                }
            }
            is SettingsEffect.ShowError ->
                scope.launch {
                    // Launched in the given scope because showSnackbar suspends until dismissed,
                    // so emit returns at once and later effects aren't held up.
                    snackbarHostState.showSnackbar(message = value.message.asStringAsync())
                }
        }
    }
}
