/*
 * Mirrors each emitted auth info into the view model's state: admin-console access, owner flag and
 * email. It then starts one initial load of the testing-access and subscription-grant lists per
 * authorized stretch. Flags on the view model record those loads, and losing authorization clears
 * them.
 */
package com.dratebex.telleny.presentation.settings.admin

import com.dratebex.telleny.feature.auth.domain.AuthInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class AuthInfoCollector(
    private val viewModel: AdminConsoleViewModel
) : FlowCollector<AuthInfo?> {
    override suspend fun emit(value: AuthInfo?) {
        val user = value?.user
        // A null info, a null user or a false flag all count as unauthorized.
        val authorized = user?.canAccessAdminConsole == true
        viewModel._state.update {
            it.copy(
                isAuthorized = authorized,
                isOwner = user?.isOwner == true,
                actorEmail = user?.email
            )
        }

        // Load the admin lists once per authorized session
        if (authorized && !viewModel.hasBootstrappedTestingAccess) {
            viewModel.hasBootstrappedTestingAccess = true
            viewModel.refreshTestingAccess(null)
        }

        if (authorized && !viewModel.hasBootstrappedSubscriptionGrants) {
            viewModel.hasBootstrappedSubscriptionGrants = true
            viewModel.refreshSubscriptionGrants(null)
        }

        // Clearing both flags means that signing out and then back in starts both loads again.
        if (!authorized) {
            viewModel.hasBootstrappedTestingAccess = false
            viewModel.hasBootstrappedSubscriptionGrants = false
        }
    }
}
