/*
 * One-shot login-and-register effects; the only kind requests navigation to a route.
 */
package com.dratebex.telleny.presentation.auth.login_and_register

import androidx.navigation3.runtime.NavKey

sealed interface LoginAndRegisterEffect {
    data class Navigate(val route: NavKey) : LoginAndRegisterEffect
}
