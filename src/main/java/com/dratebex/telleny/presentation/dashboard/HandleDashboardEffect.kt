/*
 * Turns a one-off dashboard effect into either an in-dashboard mode change or a navigation call.
 * The tablet flag is read as State when the effect is handled, so the choice follows the current
 * layout rather than the layout at setup time.
 */
package com.dratebex.telleny.presentation.dashboard

import androidx.compose.runtime.State
import androidx.navigation3.runtime.NavKey

import com.dratebex.telleny.presentation.dashboard.shell.DashboardEffect
import com.dratebex.telleny.presentation.dashboard.shell.DashboardViewModel
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute

internal suspend fun handleDashboardEffect(
    effect: DashboardEffect,
    dashboardViewModel: DashboardViewModel,
    onNavigate: (NavKey) -> Unit,
    isTablet: State<Boolean>,
) {
    when (effect) {
        DashboardEffect.NavigateSettings -> {
            // On tablet, settings open as a dashboard mode in place; otherwise the settings home
            // route is pushed through onNavigate.
            if (isTablet.value) {
                dashboardViewModel.onIntent(
                    DashboardIntent.SelectMode(DashboardMode.SETTINGS),
                )
            } else {
                onNavigate(SettingsRoute.Home)
            }
        }
    }
}
