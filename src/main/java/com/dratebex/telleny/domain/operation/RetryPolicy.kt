/*
 * Chooses how failed operations retry: never, or exponentially with an attempt limit, initial and
 * maximum delays, and a predicate selecting retryable errors.
 */
package com.dratebex.telleny.domain.operation

import com.dratebex.telleny.domain.error_handler.Error

sealed interface RetryPolicy<out E: Error> {
    data object None : RetryPolicy<Error>

    data class Exponential<E : Error>(
        val maxAttempts: Int = 3,
        val initialDelayMillis: Long = 1000,
        val maxDelayMillis: Long = 2500,
        val factor: Double = 2.0,
        val shouldRetry: (E) -> Boolean = { true }
    ) : RetryPolicy<E>
}
