/*
 * Defines the closed set of one-off login outcomes, so a when over them needs no else branch.
 */
package com.dratebex.telleny.presentation.auth.login

import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.core.presentation.UiText

/** Side effects emitted by the Login screen. */
sealed interface LoginEffect {
    data class Navigate(val route: NavKey) : LoginEffect
    data class ShowError(val message: UiText) : LoginEffect
}
