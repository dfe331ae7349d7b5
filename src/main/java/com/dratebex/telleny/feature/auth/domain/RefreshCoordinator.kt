/*
 * Declares a suspending wrapper that runs a caller-supplied refresh call and returns that call's
 * AuthInfo or remote-error result type.
 */
package com.dratebex.telleny.feature.auth.domain

import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result

interface RefreshCoordinator {
    suspend fun refreshSingleFlight(
        refreshCall: suspend () -> Result<AuthInfo, DataError.Remote>
    ): Result<AuthInfo, DataError.Remote>
}
