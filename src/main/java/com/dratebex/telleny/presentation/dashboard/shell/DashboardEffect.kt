/*
 * One-shot dashboard effects; the only one navigates to settings.
 */
package com.dratebex.telleny.presentation.dashboard.shell

sealed interface DashboardEffect {
    data object NavigateSettings : DashboardEffect
}
