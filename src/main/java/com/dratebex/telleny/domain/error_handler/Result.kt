/*
 * Each subtype fixes its unused parameter to Nothing, so covariance lets it stand for any Result.
 */
package com.dratebex.telleny.domain.error_handler

import kotlinx.coroutines.delay

/**
 * Generic success/failure wrapper for domain-layer operations.
 */
sealed interface Result<out D, out E : Error> {
    data class OnSuccess<D>(val data: D) : Result<D, Nothing>
    data class OnFailure<E : Error>(val error: E) : Result<Nothing, E>
}

/*
 * Extension functions that transform, inspect, unwrap and recover a two-case Result, where
 * OnSuccess carries data and OnFailure carries an Error, plus a suspending retry loop built on
 * them. Each inline helper branches once on the case and either applies its lambda or passes the
 * other case through. Calls therefore chain left to right, and a failure skips every later success
 * step. onRetry and onSuspendableResultRetry both run retryInternal, which calls block repeatedly
 * with growing delays and stops early on success or on four DataError.Remote values.
 */

/**
 * Collapses both cases into one value of type R, and exactly one of the two lambdas runs.
 */
inline fun <T, E: Error, R> Result<T, E>.fold(
    onSuccess: (T) -> R,
    onFailure: (E) -> R
): R {
    return when (this) {
        is Result.OnSuccess -> onSuccess(data)
        is Result.OnFailure -> onFailure(error)
    }
}

/**
 * A failure is rebuilt as a new OnFailure with the same error, so the success type can change to R
 * without running map.
 */
inline fun <T, E : Error, R> Result<T, E>.map(
    map: (T) -> R
): Result<R, E> {
    return when (this) {
        is Result.OnSuccess -> Result.OnSuccess(map(data))
        is Result.OnFailure -> Result.OnFailure(error)
    }
}

/**
 * Unlike map, transform itself returns a Result, so a success can become a failure, while failures
 * never reach transform.
 */
inline fun <T, E: Error, R> Result<T, E>.flatMap(
    transform: (T) -> Result<R, E>
): Result<R, E> {
    return when (this) {
        is Result.OnSuccess -> transform(data)
        is Result.OnFailure -> Result.OnFailure(error)
    }
}

/**
 * Only the error side changes, and a success passes through as the same instance.
 */
inline fun <T, E : Error, NE: Error> Result<T, E>.mapError(
    transform: (E) -> NE
): Result<T, NE> {
    return when (this) {
        is Result.OnSuccess -> this
        is Result.OnFailure -> Result.OnFailure(transform(error))
    }
}

// Alias of mapError
inline fun <T, E : Error, NE: Error> Result<T, E>.mapFailure(
    transform: (E) -> NE
): Result<T, NE> = mapError(transform)

/**
 * Drops the success value but keeps any error, so OnSuccess(someList) becomes OnSuccess(Unit).
 */
fun <T, E: DataError> Result<T, E>.asEmptyDataResult(): Result<Unit, E> {
    return map { }
}

/**
 * A success whose data is itself null also yields null, so a null here does not by itself mean
 * failure.
 */
fun <T, E: Error> Result<T, E>.getOrNull(): T? {
    return when (this) {
        is Result.OnSuccess -> data
        is Result.OnFailure -> null
    }
}

fun <T, E: Error> Result<T, E>.errorOrNull(): E? {
    return when (this) {
        is Result.OnSuccess -> null
        is Result.OnFailure -> error
    }
}

/**
 * Every failure becomes a success holding the fallback from transform, and if transform throws,
 * the exception propagates to the caller.
 */
inline fun <T, E : Error> Result<T, E>.recover(
    transform: (E) -> T
): Result<T, E> {
    return when (this) {
        is Result.OnSuccess -> this
        is Result.OnFailure -> Result.OnSuccess(transform(error))
    }
}

inline fun <T, E : Error> Result<T, E>.recoverCatching(
    transform: (E) -> T
): Result<T, E> {
    return when (this) {
        is Result.OnSuccess -> this
        is Result.OnFailure -> {
            // Any Throwable from transform is caught and the original failure is returned, so the
            // result keeps the old error.
            try {
                Result.OnSuccess(transform(error))
            } catch (t: Throwable) {
                // keep original error if transform throws
                this
            }
        }
    }
}

inline fun <T, E: Error> Result<T, E>.onSuccess(
    action: (T) -> Unit
): Result<T, E> {
    return when(this) {
        is Result.OnFailure -> this
        is Result.OnSuccess -> {
            // The action runs only for a success, and the same instance is returned so the chain
            // can continue.
            action(data)
            this
        }
    }
}

inline fun <T, E: Error> Result<T, E>.onFailure(
    action: (E) -> Unit
): Result<T, E> {
    return when(this) {
        is Result.OnFailure -> {
            // Mirrors onSuccess, with the action running only for a failure and the failure
            // returned unchanged.
            action(error)
            this
        }
        is Result.OnSuccess -> this
    }
}

// Aliases of onSuccess / onFailure
inline fun <T, E : Error> Result<T, E>.tapSuccess(
    action: (T) -> Unit
): Result<T, E> = onSuccess(action)

inline fun <T, E : Error> Result<T, E>.tapFailure(
    action: (E) -> Unit
): Result<T, E> = onFailure(action)

/**
 * Return the success value or throw an exception when failure.
 *
 * By default, converts E to an IllegalStateException using toString(). A custom conversion
 * can be passed via [errorMapper].
 */
fun <T, E: Error> Result<T, E>.getOrThrow(
    errorMapper: (E) -> Throwable = { error -> IllegalStateException(error.toString()) }
): T {
    // The Throwable built by errorMapper is thrown, not returned, and by default it is an
    // IllegalStateException carrying the error's toString().
    return when (this) {
        is Result.OnSuccess -> data
        is Result.OnFailure -> throw errorMapper(error)
    }
}

/**
 * onRetry - call [block] up to [times] attempts total, using exponential backoff between attempts.
 *
 * Behavior:
 *  - attempts the call [times] times total.
 *  - If Result.OnSuccess is returned, it's returned immediately.
 *  - If Result.OnFailure is returned, will wait for the current delay and retry, except for
 *    non-transient remote errors, which are returned immediately.
 *  - Delays grow by [factor] and are capped by [maxDelay] milliseconds.
 *  - Exceptions thrown by [block] are NOT caught and will propagate.
 */
suspend fun <T, E : Error> onRetry(
    times: Int = 3,
    initialDelay: Long = 1500L,
    maxDelay: Long = 2500L,
    factor: Double = 2.0,
    block: suspend () -> Result<T, E>
): Result<T, E> {
    // delegate to internal implementation
    return retryInternal(times, initialDelay, maxDelay, factor, block)
}

/** small helper that executes retry loop and returns final Result */
private suspend fun <T, E : Error> retryInternal(
    times: Int,
    initialDelay: Long,
    maxDelay: Long,
    factor: Double,
    block: suspend () -> Result<T, E>
): Result<T, E> {
    // The delay grows across attempts, and with the defaults it goes 1500 ms, then min(3000, 2500)
    // = 2500 ms, then stays at 2500 ms.
    var currentDelay = initialDelay

    // attempt count is times (inclusive). We'll run the loop times - 1 times and then return the last.
    for (attempt in 0 until (times - 1)) {
        // With times of 1 or less the loop range is empty, and block runs exactly once in the
        // final call.
        val result = block()
        when (result) {
            is Result.OnSuccess -> return result
            is Result.OnFailure -> {
                // Don't retry obvious non-transient remote errors
                when (val err = result.error) {
                    is DataError.Remote -> {
                        // These four remote errors end the loop at once without waiting, while
                        // every other Remote value and every non-Remote error is retried.
                        when (err) {
                            DataError.Remote.SERIALIZATION,
                            DataError.Remote.BAD_REQUEST,
                            DataError.Remote.UNAUTHORIZED,
                            DataError.Remote.NOT_FOUND -> return result
                            else -> {
                                // fallthrough to retry
                            }
                        }
                    }
                    else -> {
                        // fallthrough to retry for other errors
                    }
                }

                // wait and retry
                delay(currentDelay)
                // With the defaults, times 3 gives a call, a 1500 ms wait, a call, a 2500 ms wait
                // and then the final call, whose result is returned whatever it is.
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
            }
        }
    }

    // final attempt (no more retries - fail/pass happens here)
    return block()
}

/**
 * onSuspendableResultRetry - same logic but returns the unwrapped value T on success,
 * or null on failure. Useful when you want a simple nullable return.
 */
suspend fun <T, E : Error> onSuspendableResultRetry(
    times: Int = 3,
    initialDelay: Long = 1500L,
    maxDelay: Long = 2500L,
    factor: Double = 2.0,
    block: suspend () -> Result<T, E>
): T? {
    // Returns the success data or null, and the error is discarded, so the caller cannot tell
    // which failure occurred.
    return retryInternal(
        times = times,
        initialDelay = initialDelay,
        maxDelay = maxDelay,
        factor = factor,
        block = block
    ).getOrNull()
}
