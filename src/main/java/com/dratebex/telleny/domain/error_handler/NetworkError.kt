/*
 * Sorts each remote error for callers deciding what to do after a failed request. One predicate
 * flags auth failures that repeating will not fix, and the other flags transient ones worth
 * retrying with backoff. Both whens list every constant with no else branch, so a new Remote value
 * fails compilation until it is placed in each.
 */
package com.dratebex.telleny.domain.error_handler

/**
 * Terminal authentication failures where repeating the same flow will not help.
 */
fun DataError.Remote.isTerminalAuthFailure(): Boolean = when (this) {
    // Errors can be neither terminal nor retryable; SERVER_ERROR, for example, returns false from
    // both predicates.
    DataError.Remote.UNAUTHORIZED,
    DataError.Remote.FORBIDDEN,
    DataError.Remote.NOT_FOUND -> true
    DataError.Remote.BAD_REQUEST,
    DataError.Remote.EMAIL_NOT_VERIFIED,
    DataError.Remote.REQUEST_TIMEOUT,
    DataError.Remote.CONFLICT,
    DataError.Remote.TOO_MANY_REQUESTS,
    DataError.Remote.NO_INTERNET,
    DataError.Remote.UNEXPECTED_REDIRECT,
    DataError.Remote.PAYLOAD_TOO_LARGE,
    DataError.Remote.SERVER_ERROR,
    DataError.Remote.SERVICE_UNAVAILABLE,
    DataError.Remote.SERIALIZATION,
    DataError.Remote.INVALID_FEED_CURSOR,
    DataError.Remote.FEED_CURSOR_EXPIRED,
    DataError.Remote.UNKNOWN -> false
}

/**
 * Transient failures that are worth retrying with backoff.
 */
fun DataError.Remote.isRetryableForBackoff(): Boolean = when (this) {
    DataError.Remote.UNAUTHORIZED,
    DataError.Remote.FORBIDDEN,
    DataError.Remote.NOT_FOUND,
    DataError.Remote.BAD_REQUEST,
    DataError.Remote.EMAIL_NOT_VERIFIED,
    DataError.Remote.CONFLICT,
    DataError.Remote.UNEXPECTED_REDIRECT,
    DataError.Remote.PAYLOAD_TOO_LARGE,
    DataError.Remote.SERVER_ERROR,
    DataError.Remote.SERVICE_UNAVAILABLE,
    DataError.Remote.SERIALIZATION,
    DataError.Remote.INVALID_FEED_CURSOR,
    DataError.Remote.FEED_CURSOR_EXPIRED,
    DataError.Remote.UNKNOWN -> false
    // Only timeouts, rate limits and lost connectivity retry. SERVER_ERROR and SERVICE_UNAVAILABLE
    // fall in the false branch above.
    DataError.Remote.REQUEST_TIMEOUT,
    DataError.Remote.TOO_MANY_REQUESTS,
    DataError.Remote.NO_INTERNET -> true
}
