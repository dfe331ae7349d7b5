/*
 * Wraps the desktop browser sign-in action for the Apple provider in a composable, so callers
 * supply only the control that starts sign-in and a handler for the resulting user.
 */
package com.dratebex.telleny.auth.apple

import androidx.compose.runtime.Composable
import com.dratebex.telleny.auth.browser.rememberDesktopBrowserAuthAction
import com.dratebex.telleny.contracts.auth.BrowserAuthProvider
import com.dratebex.telleny.feature.auth.domain.service.AuthServiceUser

object AppleAuthAdapter {
    @Composable
    fun AuthUiContainer(
        onResult: (AuthServiceUser?) -> Unit,
        content: @Composable (onClick: () -> Unit) -> Unit,
    ) {
        val onClick = rememberDesktopBrowserAuthAction(
            provider = BrowserAuthProvider.APPLE,
            onResult = onResult,
        )
        // The content lambda chooses what triggers sign-in and receives only the click handler.
        content(onClick)
    }
}
