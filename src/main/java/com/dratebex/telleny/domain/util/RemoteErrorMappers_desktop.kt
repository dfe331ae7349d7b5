/*
 * Desktop version of the platform hook consulted first by mapThrowableToRemoteError: it maps JVM
 * connection and timeout exceptions to NO_INTERNET or REQUEST_TIMEOUT, and returns null for
 * anything else so the shared mapping decides.
 */
package com.dratebex.telleny.domain.util

import com.dratebex.telleny.domain.error_handler.DataError
import io.ktor.client.plugins.HttpRequestTimeoutException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.channels.UnresolvedAddressException

fun mapPlatformRemoteError(throwable: Throwable): DataError.Remote? {
    return when (throwable) {
        is UnknownHostException,
        is UnresolvedAddressException,
        is ConnectException -> DataError.Remote.NO_INTERNET

        is SocketTimeoutException,
        is HttpRequestTimeoutException -> DataError.Remote.REQUEST_TIMEOUT

        else -> null
    }
}
