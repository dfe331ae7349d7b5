/*
 * Turns failures of remote calls into DataError.Remote values. mapThrowableToRemoteError first
 * asks the platform hook mapPlatformRemoteError and only falls back to matching Ktor, network and
 * serialization exceptions when that hook returns null. For client-error responses it reads the
 * API error code from the body and hands status and code to mapRemoteStatusCode, which checks a
 * few status-and-code pairs before a plain status table.
 */
package com.dratebex.telleny.domain.util

import com.dratebex.telleny.contracts.common.ApiErrorResponse
import com.dratebex.telleny.domain.error_handler.DataError
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.serialization.JsonConvertException
import java.nio.channels.UnresolvedAddressException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

private const val EMAIL_NOT_VERIFIED_CODE = "EMAIL_NOT_VERIFIED"

/**
 * Unknown keys are ignored so that extra fields in an error body do not make decoding fail and
 * lose the code.
 */
private val errorBodyJson = Json { ignoreUnknownKeys = true }

fun mapRemoteStatusCode(statusCode: Int, code: String? = null): DataError.Remote {
    // Specific pairs are tested before the generic table, so 401 with EMAIL_NOT_VERIFIED yields
    // EMAIL_NOT_VERIFIED while 401 with any other code, or none, yields UNAUTHORIZED.
    if (statusCode == 401 && code == EMAIL_NOT_VERIFIED_CODE) return DataError.Remote.EMAIL_NOT_VERIFIED
    if (statusCode == 400 && code == "INVALID_CURSOR") return DataError.Remote.INVALID_FEED_CURSOR
    if (statusCode == 410 && code == "FEED_CURSOR_EXPIRED") return DataError.Remote.FEED_CURSOR_EXPIRED
    return when (statusCode) {
        400 -> DataError.Remote.BAD_REQUEST
        401 -> DataError.Remote.UNAUTHORIZED
        403 -> DataError.Remote.FORBIDDEN
        404 -> DataError.Remote.NOT_FOUND
        408 -> DataError.Remote.REQUEST_TIMEOUT
        409 -> DataError.Remote.CONFLICT
        413 -> DataError.Remote.PAYLOAD_TOO_LARGE
        // 422 is folded into the same BAD_REQUEST as 400.
        422 -> DataError.Remote.BAD_REQUEST
        429 -> DataError.Remote.TOO_MANY_REQUESTS
        500 -> DataError.Remote.SERVER_ERROR
        503 -> DataError.Remote.SERVICE_UNAVAILABLE
        else -> DataError.Remote.UNKNOWN
    }
}

suspend fun mapThrowableToRemoteError(throwable: Throwable): DataError.Remote {
    // A non-null platform result wins, so exceptions listed in both places are decided by the
    // platform mapping.
    return mapPlatformRemoteError(throwable) ?: when (throwable) {
        is ClientRequestException -> {
            val status = throwable.response.status.value
            // The body is read only for client errors, since only those codes are matched.
            val apiCode = throwable.response.errorBodyCodeOrNull()
            mapRemoteStatusCode(status, apiCode)
        }

        is ServerResponseException -> DataError.Remote.SERVER_ERROR
        is RedirectResponseException -> DataError.Remote.UNEXPECTED_REDIRECT
        is UnresolvedAddressException -> DataError.Remote.NO_INTERNET
        is SerializationException -> DataError.Remote.SERIALIZATION
        is JsonConvertException -> DataError.Remote.SERIALIZATION
        is TimeoutCancellationException -> DataError.Remote.REQUEST_TIMEOUT
        else -> DataError.Remote.UNKNOWN
    }
}

// Reads the API error code from the response body; null if the body is missing, blank or unparsable.
private suspend fun HttpResponse.errorBodyCodeOrNull(): String? {
    // Read and decode failures both become null rather than throwing, so the status-only mapping
    // still applies.
    return runCatching { bodyAsText() }
        .getOrNull()
        ?.takeIf { it.isNotBlank() }
        ?.let { body ->
            runCatching { errorBodyJson.decodeFromString<ApiErrorResponse>(body) }.getOrNull()
        }
        ?.code
}
