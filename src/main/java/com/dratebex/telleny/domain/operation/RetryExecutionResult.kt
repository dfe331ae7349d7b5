/*
 * Outcome of a retried operation: a value or an error, each with the attempts made.
 */
package com.dratebex.telleny.domain.operation

sealed interface RetryExecutionResult<out T, out E> {
    data class Success<out T>(
        val value: T,
        val attempts: Int
    ) : RetryExecutionResult<T, Nothing>

    data class Failure<out E>(
        val error: E,
        val attempts: Int
    ) : RetryExecutionResult<Nothing, E>
}
