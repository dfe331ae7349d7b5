/*
 * Configures Ktor's HttpRequestRetry so only GET and HEAD requests that are not event streams are
 * retried, with capped, jittered exponential backoff between attempts. Responses are retried when
 * their status is in RETRYABLE_STATUS_CODES. Thrown failures are retried when isTransientException
 * accepts them. Both checks first go through isRetryableRead, so a request that fails that check
 * is sent exactly once. The exported constants let other code reason about the same retry limits.
 */
package com.dratebex.telleny.core.data.networking

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.util.concurrent.CancellationException

/**
 * Automatic retry for *transient* failures, installed on an [HttpClient] config via
 * [installTransientRetry].
 *
 * Bounded exponential backoff (with jitter) on transient failures — rate limits,
 * gateway errors, connection drops. Kept conservative:
 *  - **Idempotent reads only** — `GET`/`HEAD`. Mutations
 *    (`POST`/`PUT`/`PATCH`/`DELETE`) are never auto-retried, so a write is sent
 *    at most once.
 *  - **Bounded** — [TRANSIENT_RETRY_MAX_RETRIES] retries, capped backoff, jittered.
 *  - **Never retries 4xx** other than 408/429, nor 5xx other than the gateway /
 *    unavailable codes, nor timeouts, cancellation or server responses.
 *
 * Streaming (SSE) requests are excluded.
 *
 * [baseDelayMillis] is the first backoff (the backoff grows by [RETRY_BACKOFF_BASE]).
 */
internal fun HttpClientConfig<*>.installTransientRetry(baseDelayMillis: Long = RETRY_BASE_DELAY_MILLIS) {
    install(HttpRequestRetry) {
        // With 2 retries, a read is sent at most three times before the last response or exception
        // reaches the caller.
        maxRetries = TRANSIENT_RETRY_MAX_RETRIES
        // This block sees requests that received a response, so a 500 or a 404 is returned to the
        // caller at once.
        retryIf { request, response ->
            // Streaming responses are never retried.
            isRetryableRead(request.method, request.headers["Accept"]) &&
                    response.status.value in RETRYABLE_STATUS_CODES
        }
        // This block sees requests that threw before producing a response; it reads the Accept
        // header from the request builder.
        retryOnExceptionIf { request, cause ->
            isRetryableRead(request.method, request.headers["Accept"]) &&
                    isTransientException(cause)
        }
        // Exponential delay grows by RETRY_BACKOFF_BASE from the first attempt,
        // capped and modestly randomized to avoid synchronized retries.
        exponentialDelay(
            base = RETRY_BACKOFF_BASE,
            baseDelayMs = baseDelayMillis,
            maxDelayMs = RETRY_MAX_DELAY_MILLIS,
            randomizationMs = RETRY_JITTER_MILLIS,
        )
    }
}

/**
 * A request safe to replay automatically: reads only. Mutations
 * (POST/PUT/PATCH/DELETE) are never auto-retried. Streaming reads
 * (an `Accept` of `text/event-stream`) are not retried either.
 */
internal fun isRetryableRead(method: HttpMethod, accept: String?): Boolean {
    val isRead = method == HttpMethod.Get || method == HttpMethod.Head
    // A null Accept header compares as false through the == true check, so a read without an
    // Accept header counts as retryable; any header value containing "text/event-stream" counts as
    // streaming.
    val isStreaming = accept?.contains(ContentType.Text.EventStream.toString(), ignoreCase = true) == true
    return isRead && !isStreaming
}

/**
 * True for failures worth retrying, by exclusion:
 *
 *  - a timeout is **not** retried;
 *  - cancellation is **never** retried;
 *  - a server response (a [ResponseException]) is not a connection fault.
 *
 * Anything else is treated as a connection-level failure.
 */
internal fun isTransientException(cause: Throwable): Boolean {
    // Checks are made in order, so a ResponseException is rejected here before the class-name
    // timeout test is applied.
    when (cause) {
        is HttpRequestTimeoutException -> return false // timeout → not retried
        is CancellationException -> return false // never swallow cancellation
        is ResponseException -> return false // a server response (4xx/5xx)
    }
    // Catches engine-specific timeouts that are not HttpRequestTimeoutException.
    if (cause.isSocketTimeout()) return false
    return true
}

/**
 * Last-resort timeout guard after the branches above, matched on the class name
 * since engine timeout classes are not referenced directly.
 */
private fun Throwable.isSocketTimeout(): Boolean {
    // Anonymous classes have a null simpleName, so they are not treated as timeouts and are
    // therefore retried.
    val name = this::class.simpleName ?: return false
    // For example, SocketTimeoutException and ConnectTimeoutException match by substring.
    return "SocketTimeout" in name || "ConnectTimeout" in name
}

/**
 * Status codes that are safe to retry: request timeout, rate limit, bad gateway,
 * service unavailable, gateway timeout.
 */
internal val RETRYABLE_STATUS_CODES: Set<Int> = setOf(
    HttpStatusCode.RequestTimeout.value,
    HttpStatusCode.TooManyRequests.value,
    HttpStatusCode.BadGateway.value,
    HttpStatusCode.ServiceUnavailable.value,
    HttpStatusCode.GatewayTimeout.value,
)

/** Bounded retry count. */
internal const val TRANSIENT_RETRY_MAX_RETRIES = 2

/*
 * Backoff tuning: the backoff grows by the base (2x: ~0.5s, then ~1s) capped at
 * the max, with a small randomization to avoid synchronized retries.
 */
private const val RETRY_BACKOFF_BASE = 2.0
private const val RETRY_BASE_DELAY_MILLIS = 500L
/**
 * Caps each computed backoff before jitter is added.
 */
private const val RETRY_MAX_DELAY_MILLIS = 4_000L
/**
 * Up to this many random milliseconds are added to each delay.
 */
private const val RETRY_JITTER_MILLIS = 250L
