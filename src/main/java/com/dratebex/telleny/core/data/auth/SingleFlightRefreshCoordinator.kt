/*
 * Makes sure only one refresh runs at a time: callers that arrive while a refresh is pending share
 * its outcome instead of calling the refresh function themselves. A mutex guards the shared
 * deferred; the first caller installs its own, runs the refresh outside the lock and completes it,
 * while later callers await that deferred. Cleanup then empties the slot so the next call starts a
 * new refresh.
 */
package com.dratebex.telleny.core.data.auth

import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.auth.domain.AuthInfo
import com.dratebex.telleny.feature.auth.domain.RefreshCoordinator
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SingleFlightRefreshCoordinator : RefreshCoordinator {

    private val lock = Mutex()
    /**
     * Null when no refresh is pending; it is read and written only under the lock.
     */
    private var inFlight: CompletableDeferred<Result<AuthInfo, DataError.Remote>>? = null

    override suspend fun refreshSingleFlight(refreshCall: suspend () -> Result<AuthInfo, DataError.Remote>): Result<AuthInfo, DataError.Remote> {
        val deferred = CompletableDeferred<Result<AuthInfo, DataError.Remote>>()

        val joined = lock.withLock {
            // atomic join-or-create; the first caller drives, others await
            val existing = inFlight
            if (existing != null) {
                existing
            } else {
                inFlight = deferred

                null
            }
        }

        // Joiners get the leader's result, or its exception rethrown by await.
        joined?.let { return it.await() }

        // The refresh call runs outside the lock.

        try {
            val result = refreshCall()

            deferred.complete(result)

            return result
        } catch (t: Throwable) {
            // Failures, including cancellation, are passed on to every waiter.
            deferred.completeExceptionally(t)

            throw t
        } finally {
            // NonCancellable so the cleanup still runs when this coroutine is cancelled.
            withContext(NonCancellable) {
                lock.withLock {
                    // The identity check means a caller can only clear the deferred it installed
                    // itself.
                    if (this@SingleFlightRefreshCoordinator.inFlight == deferred) this@SingleFlightRefreshCoordinator.inFlight = null
                }
            }
        }
    }
}
