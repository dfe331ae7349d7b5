/*
 * Runs inside the caller's coroutine and does not return while the live stream is being collected.
 * It returns early if the account or generation changed, or if bootstrap failed.
 */
package com.dratebex.telleny.presentation.dashboard.shell

import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.chat.sync.AccountSyncCoordinator

/**
 * [bindAndCollect] runs the offline bind -> first reconcile -> live stream for [userId]. Before the
 * reconcile and before the stream it checks that the view model is still on that exact account and
 * that [syncGeneration] is still the newest one, and stops otherwise.
 */
internal object SessionSync {

    suspend fun bindAndCollect(
        coordinator: AccountSyncCoordinator,
        userId: String,
        viewModel: DashboardViewModel,
        syncGeneration: Long,
    ) {
        coordinator.bindAccount(userId)
        // Stops if the user switched or a newer sync started during the bind. For example,
        // generation 3 against the view model's 4 returns here.
        if (viewModel.currentUserId != userId || syncGeneration != viewModel.accountSyncGeneration) return
        // A failed bootstrap ends the call quietly, without streaming.
        when (coordinator.bootstrap(userId)) {
            is Result.OnFailure -> Unit
            is Result.OnSuccess ->
                if (viewModel.currentUserId == userId && syncGeneration == viewModel.accountSyncGeneration) {
                    // Emitted values are ignored. The collect only keeps the stream running until
                    // it completes or this coroutine is cancelled.
                    coordinator.stream(userId).collect { }
                }
        }
    }
}
