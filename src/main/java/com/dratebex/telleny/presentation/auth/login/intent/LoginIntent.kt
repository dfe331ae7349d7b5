/*
 * Defines the closed set of login-screen events: service setup, provider start or failure, a
 * completed login, and navigation requests.
 */
package com.dratebex.telleny.presentation.auth.login.intent

import androidx.navigation3.runtime.NavKey
import com.dratebex.telleny.feature.auth.domain.service.AuthServiceContainerType
import com.dratebex.telleny.feature.auth.domain.service.AuthServiceUser

sealed class LoginIntent {
    data object OnInitAuthenticationService : LoginIntent()
    data object OnAuthProviderStarted : LoginIntent()
    data class OnAuthProviderError(val message: String) : LoginIntent()

    /**
     * Pairs the signed-in user with its container type, so one event carries both.
     */
    data class OnLoggedIn(
        val user: AuthServiceUser,
        val containerType: AuthServiceContainerType
    ) : LoginIntent()

    data class OnNavigate(val route: NavKey) : LoginIntent()
}
