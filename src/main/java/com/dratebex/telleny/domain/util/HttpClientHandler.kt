/*
 * Runs a suspending remote call, turning its value into success and any thrown failure into a
 * remote data error.
 */
package com.dratebex.telleny.domain.util

import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

suspend inline fun <T> responseToResult(
    serviceCall: suspend () -> T
): Result<T, DataError.Remote> {
    return try {
        Result.OnSuccess(serviceCall())
    } catch (th: Throwable) {
        // Propagate cancellation of the calling coroutine instead of mapping it to an error
        if (th is CancellationException)
            // Rethrows only if this coroutine is itself cancelled; any other cancellation, such as
            // one raised inside the call, is mapped below.
            currentCoroutineContext().ensureActive()
        val error = mapThrowableToRemoteError(th)
        Result.OnFailure(error)
    }
}
