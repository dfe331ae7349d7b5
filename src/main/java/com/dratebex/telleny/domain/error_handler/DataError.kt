/*
 * Groups failure codes into a Remote and a Local enum under one sealed interface, so a when over
 * DataError can cover both. NOT_FOUND and UNKNOWN appear in both enums, and only the enclosing
 * type tells them apart.
 */
package com.dratebex.telleny.domain.error_handler

sealed interface DataError: Error {
    enum class Remote : DataError {
        BAD_REQUEST,
        REQUEST_TIMEOUT,
        UNAUTHORIZED,
        EMAIL_NOT_VERIFIED,
        FORBIDDEN,
        NOT_FOUND,
        CONFLICT,
        TOO_MANY_REQUESTS,
        NO_INTERNET,
        UNEXPECTED_REDIRECT,
        PAYLOAD_TOO_LARGE,
        SERVER_ERROR,
        SERVICE_UNAVAILABLE,
        SERIALIZATION,
        INVALID_FEED_CURSOR,
        FEED_CURSOR_EXPIRED,
        UNKNOWN
    }

    enum class Local : DataError {
        DISK_FULL,
        NOT_FOUND,
        UNKNOWN
    }
}
