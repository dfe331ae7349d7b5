/*
 * Copies each emitted auth session into the settings view model's state, taking the user's
 * permission flags and email, and starts an eligibility refresh once per new refresh token. A null
 * session clears the eligibility fields and the stored token.
 */
package com.dratebex.telleny.presentation.settings

import com.dratebex.telleny.feature.auth.domain.AuthInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SessionCollector(
    private val viewModel: SettingsViewModel,
) : FlowCollector<AuthInfo?> {

    override suspend fun emit(value: AuthInfo?) {
        // When the session or its user is absent, the flags fall back to false and authEmail
        // becomes null.
        viewModel._state.update {
            it.copy(
                canAccessAdminConsole = value?.user?.canAccessAdminConsole ?: false,
                canUseTestingTools = value?.user?.canUseTestingTools ?: false,
                isOwner = value?.user?.isOwner ?: false,
                authEmail = value?.user?.email,
            )
        }
        if (value != null) {
            // Re-check eligibility only when the session's refresh token changes.
            if (value.refreshToken != viewModel.lastEligibilityRefreshToken) {
                viewModel.lastEligibilityRefreshToken = value.refreshToken
                viewModel.refreshExperimentalEligibility()
            }
        } else {
            // Clearing the stored token means the next non-null session starts a fresh eligibility
            // check, even if its token matches the earlier one.
            viewModel.lastEligibilityRefreshToken = null
            viewModel._state.update {
                it.copy(
                    canAccessExperimentalFeatures = false,
                )
            }
        }
    }
}
