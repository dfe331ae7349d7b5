/*
 * Each subtype fixes its unused parameter to Nothing, so covariance lets it stand for any Result.
 */
package com.dratebex.telleny.domain.error_handler

/**
 * Generic success/failure wrapper for domain-layer operations.
 */
sealed interface Result<out D, out E : Error> {
    data class OnSuccess<D>(val data: D) : Result<D, Nothing>
    data class OnFailure<E : Error>(val error: E) : Result<Nothing, E>
}
