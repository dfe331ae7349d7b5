/*
 * Lists the effects settings code can signal: show an error text, navigate to a route, or go back.
 */
package com.dratebex.telleny.presentation.settings

import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.core.presentation.UiText

/**
 * Sealed, so a when over these three cases needs no else branch.
 */
sealed interface SettingsEffect {
    data class ShowError(val message: UiText) : SettingsEffect
    data class Navigate(val route: NavKey) : SettingsEffect
    data object Back : SettingsEffect
}
