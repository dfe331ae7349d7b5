/*
 * Receives each settings effect as a flow collector and turns it into a call on one of the tablet
 * shell's callbacks or a snackbar on the given host state.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.material3.SnackbarHostState
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * One-shot effect sink for the Settings tablet shell.
 *
 * [SettingsEffect.Navigate] forks two ways: a [SettingsRoute.Detail] route is
 * handed to [onSelectSection], every other route is forwarded to [onNavigate].
 */
internal class SettingsTabletEffectCollector(
    private val onBack: () -> Unit,
    private val onSelectSection: (NavKey) -> Unit,
    private val onNavigate: (NavKey) -> Unit,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : FlowCollector<SettingsEffect> {
    /**
     * Showing a snackbar suspends until it is dismissed, so ShowError runs in its own coroutine on
     * scope and emit returns at once; the message text is also resolved inside that coroutine.
     */
    override suspend fun emit(value: SettingsEffect) {
        when (value) {
            is SettingsEffect.Back -> onBack()
            is SettingsEffect.ShowError ->
                scope.launch { snackbarHostState.showSnackbar(value.message.asStringAsync()) }
            is SettingsEffect.Navigate ->
                when (val route = value.route) {
                    is SettingsRoute.Detail -> onSelectSection(route)
                    else -> onNavigate(route)
                }
        }
    }
}
