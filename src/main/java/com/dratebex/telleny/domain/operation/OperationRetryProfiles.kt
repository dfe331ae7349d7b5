/*
 * Provides a shared exponential retry policy for remote calls: at most 3 attempts, starting at 300
 * ms with factor 2, capped at 1,500 ms.
 */
package com.dratebex.telleny.domain.operation

import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Error
import com.dratebex.telleny.domain.error_handler.isRetryableForBackoff

object OperationRetryProfiles {
    /**
     * shouldRetry accepts only DataError.Remote values whose isRetryableForBackoff is true. Any other
     * Error fails the safe cast, so null is compared to true and the error is not retried.
     */
    val DEFAULT_REMOTE_BACKOFF: RetryPolicy<Error> =
        RetryPolicy.Exponential(
            maxAttempts = 3,
            initialDelayMillis = 300,
            maxDelayMillis = 1_500,
            factor = 2.0,
            shouldRetry = { error ->
                (error as? DataError.Remote)?.isRetryableForBackoff() == true
            },
        )
}
