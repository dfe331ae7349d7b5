/*
 * Skipped entirely when accountSyncCoordinator is null, through the safe call.
 */
package com.dratebex.telleny.presentation.dashboard.shell

/** Передаёт координатору sync `null` в качестве аккаунта. */
internal suspend fun DashboardViewModel.bindAccountForSession() {
    accountSyncCoordinator?.bindAccount(null)
}
