/*
 * Holds login screen state; defaults mean no providers available, no error and not loading.
 */
package com.dratebex.telleny.presentation.auth.login.state

data class LoginState(
    val isGoogleServicesAvailable: Boolean = false,
    val isAppleServicesAvailable: Boolean = false,
    val error: String? = null,
    val isLoading: Boolean = false
)
