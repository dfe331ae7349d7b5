/*
 * Hands ResponsiveLayout a mobile and a large variant of the settings screen. Both render
 * SettingsScreenMobile, and only the mobile variant forwards onOpenSidebar.
 */
package com.dratebex.telleny.presentation.settings

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.core.presentation.ResponsiveLayout

@Composable
internal fun SettingsScreen(
    viewModel: SettingsViewModel,
    onBack: () -> Unit,
    onNavigate: (NavKey) -> Unit,
    onOpenSidebar: (() -> Unit)? = null
) {
    // When onOpenSidebar is left at its null default, both branches call SettingsScreenMobile with
    // the same arguments.
    ResponsiveLayout(
        compact = { SettingsScreenMobile(viewModel, onBack, onNavigate, onOpenSidebar) },
        expandedPointer = { SettingsScreenLarge(viewModel, onBack, onNavigate) },
        layoutTag = "responsive_settings",
    )
}

@Composable
internal fun SettingsScreenLarge(
    viewModel: SettingsViewModel,
    onBack: () -> Unit,
    onNavigate: (NavKey) -> Unit
) {
    // Large screens reuse the mobile layout, without a sidebar toggle
    SettingsScreenMobile(viewModel, onBack, onNavigate, null)
}
