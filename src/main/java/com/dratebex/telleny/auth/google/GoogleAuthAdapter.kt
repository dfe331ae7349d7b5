/*
 * Serves Google sign-in on desktop by delegating to the shared browser auth action for the GOOGLE
 * provider, passing onResult through and returning that action unchanged.
 */
package com.dratebex.telleny.auth.google

import androidx.compose.runtime.Composable
import com.dratebex.telleny.auth.browser.rememberDesktopBrowserAuthAction
import com.dratebex.telleny.contracts.auth.BrowserAuthProvider
import com.dratebex.telleny.feature.auth.domain.service.AuthServiceUser

internal object GoogleAuthAdapter {
    fun initialize(serverClientId: String) = Unit

    @Composable
    fun rememberSignInAction(
        filterByAuthorizedAccounts: Boolean = false,
        isAutoSelectEnabled: Boolean = true,
        scopes: List<String>? = GoogleAuthScopes.basic,
        onResult: (AuthServiceUser?) -> Unit,
    ): () -> Unit = rememberDesktopBrowserAuthAction(
        provider = BrowserAuthProvider.GOOGLE,
        onResult = onResult,
    )
}
